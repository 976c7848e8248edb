// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

public class CtlText implements IWritable {

    private final String text;

    public CtlText() {
        this("");
    }

    public CtlText(String text) {
        this.text = text;
    }

    @Override
    public String toHtml() {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
