// Stand-in for the host platform's SDK class.
package com.axemble.vdp.utils.parameters;

import com.axemble.vdoc.sdk.interfaces.IAttachment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempUploadFile implements IAttachment {

    private final File file;

    public TempUploadFile(String fileName, File dir) {
        this.file = new File(dir, fileName);
    }

    @Override
    public String getURI() {
        return file.toURI().toString();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    public OutputStream getOutputStream() throws IOException {
        return new FileOutputStream(file);
    }
}
