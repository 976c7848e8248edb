// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

public class CtlDiv extends CtlContainer {

    private final StringBuilder attributes = new StringBuilder();

    public void addAttribute(String name, String value) {
        attributes.append(' ').append(name).append("=\"").append(new CtlText(value).toHtml()).append('"');
    }

    public void addContent(IWritable content) {
        add(content);
    }

    @Override
    public String toHtml() {
        return "<div" + attributes + ">" + super.toHtml() + "</div>";
    }
}
