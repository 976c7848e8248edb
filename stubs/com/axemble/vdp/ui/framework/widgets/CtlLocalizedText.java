// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

public class CtlLocalizedText implements IWritable {

    private final String key;

    public CtlLocalizedText(String key) {
        this.key = key;
    }

    @Override
    public String toHtml() {
        return new CtlText(Modules.getPortalModule().getStaticString(key)).toHtml();
    }
}
