// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.providers;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IResourceController;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractWizard;
import com.axemble.vdp.ui.framework.composites.base.ISection;
import com.axemble.vdp.ui.framework.document.AbstractDocument;

public class BaseWizardProvider {

    protected INavigateContext context;
    private final AbstractDocument document;
    private final CtlAbstractWizard wizard;

    public BaseWizardProvider(INavigateContext context, AbstractDocument document, CtlAbstractWizard wizard) {
        this.context = context;
        this.document = document;
        this.wizard = wizard;
        wizard.setProvider(this);
    }

    public CtlAbstractWizard getWizard() {
        return wizard;
    }

    public AbstractDocument getDocument() {
        return document;
    }

    public IResourceController getResourceController() {
        return document.getResourceController();
    }

    public String getStaticString(String key) {
        return Modules.getPortalModule().getStaticString(key);
    }

    public void activate(ISection section) {
    }

    public boolean terminate() {
        return true;
    }
}
