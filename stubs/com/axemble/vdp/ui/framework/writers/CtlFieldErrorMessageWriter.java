// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.writers;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.widgets.CtlText;

public class CtlFieldErrorMessageWriter implements IWritable {

    private final String message;

    public CtlFieldErrorMessageWriter(String message) {
        this.message = message;
    }

    @Override
    public String toHtml() {
        return message == null ? "" : "<span class=\"field-error\">" + new CtlText(message).toHtml() + "</span>";
    }
}
