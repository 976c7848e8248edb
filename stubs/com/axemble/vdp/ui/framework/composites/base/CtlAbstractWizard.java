// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.composites.base;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.providers.BaseWizardProvider;
import com.axemble.vdp.ui.framework.widgets.CtlText;

import java.util.List;

public class CtlAbstractWizard {

    private final List<ISection> sections;
    private int current;
    private BaseWizardProvider provider;
    private CtlText label;
    private boolean closed;

    public CtlAbstractWizard(List<ISection> sections) {
        this.sections = sections;
    }

    public ISection getCurrentSection() {
        return sections.get(current);
    }

    public void goNext() {
        current++;
        provider.activate(getCurrentSection());
    }

    /** The host's part: the user finishes the wizard. */
    public void finish() {
        if (provider.terminate()) {
            close();
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public BaseWizardProvider getProvider() {
        return provider;
    }

    public void setProvider(BaseWizardProvider provider) {
        this.provider = provider;
    }

    public String getStaticString(String key, String... values) {
        return Modules.getPortalModule().getStaticString(key, values);
    }

    public CtlText getLabel() {
        return label;
    }

    public void setLabel(CtlText label) {
        this.label = label;
    }
}
