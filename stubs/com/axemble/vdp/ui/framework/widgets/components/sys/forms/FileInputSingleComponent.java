// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets.components.sys.forms;

import com.axemble.vdp.ui.framework.Constants;
import com.axemble.vdp.ui.framework.components.events.ChangeEvent;
import com.axemble.vdp.ui.framework.components.listeners.ChangeListener;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.utils.parameters.TempUploadFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FileInputSingleComponent extends FileInputComponent {

    private final List<ChangeListener> changeListeners = new ArrayList<>();

    public AbstractField getAbstractField() {
        return getField();
    }

    public void addChangeListener(ChangeListener changeListener) {
        changeListeners.add(changeListener);
    }

    /** The host's part: the user uploads a file. */
    public void upload(File file) throws IOException {
        TempUploadFile upload = new TempUploadFile(file.getName(), Files.createTempDirectory(Paths.get(Constants.UPLOAD_DIR), "upload").toFile());
        try (OutputStream out = upload.getOutputStream()) {
            Files.copy(file.toPath(), out);
        }
        getField().setValue(upload);
        for (ChangeListener changeListener : changeListeners) {
            changeListener.onChange(new ChangeEvent());
        }
    }
}
