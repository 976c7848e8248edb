// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets.components.sys.forms;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

public class FileInputComponent extends AbstractInputComponent {

    public void setThrowEvents(boolean throwEvents) {
    }

    public void setMaxFileNumber(int maxFileNumber) {
    }

    @Override
    public IWritable render() throws RenderException {
        return () -> "<input type=\"file\" name=\"" + getField().getName() + "\"/>";
    }
}
