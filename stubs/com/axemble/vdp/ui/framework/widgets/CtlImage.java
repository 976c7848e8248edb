// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

public class CtlImage implements IWritable {

    private final String uri;
    private String cssClass = "";

    public CtlImage(String uri) {
        this.uri = uri;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    @Override
    public String toHtml() {
        return "<img src=\"" + new CtlText(uri).toHtml() + "\" class=\"" + cssClass + "\"/>";
    }
}
