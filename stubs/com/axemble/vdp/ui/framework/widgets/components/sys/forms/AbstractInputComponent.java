// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets.components.sys.forms;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.document.fields.IAbstractField;
import com.axemble.vdp.ui.framework.writers.CtlFieldErrorMessageWriter;

import org.w3c.dom.Element;

public abstract class AbstractInputComponent {

    private AbstractField field;
    private Element config;
    private boolean editable = true;
    private boolean includeErrorInfo;

    public void init(IAbstractField field, Element config) {
        this.field = (AbstractField) field;
        this.config = config;
        this.field.setDefaultComponent(this);
    }

    public AbstractField getField() {
        return field;
    }

    public String getParameter(String name) {
        return config.hasAttribute(name) ? config.getAttribute(name) : null;
    }

    public boolean isEditable() {
        return editable;
    }

    /** The host's part: makes the field read-only. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isIncludeErrorInfo() {
        return includeErrorInfo;
    }

    public void setIncludeErrorInfo(boolean includeErrorInfo) {
        this.includeErrorInfo = includeErrorInfo;
    }

    public IWritable renderErrorInfo() {
        return new CtlFieldErrorMessageWriter(field.getDocument().getResourceController().getMessage(field.getName()));
    }

    public abstract IWritable render() throws RenderException;
}
