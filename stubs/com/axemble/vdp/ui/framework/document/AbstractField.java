// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.document;

import com.axemble.vdp.ui.framework.document.fields.IAbstractField;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.AbstractInputComponent;

public class AbstractField implements IAbstractField {

    private final AbstractDocument document;
    private final String name;
    private final String label;
    private Object value;
    private AbstractInputComponent defaultComponent;

    public AbstractField(AbstractDocument document, String name, String label) {
        this.document = document;
        this.name = name;
        this.label = label;
        document.add(this);
    }

    public AbstractDocument getDocument() {
        return document;
    }

    public String getName() {
        return name;
    }

    @Override
    public IProperty getProperty() {
        return () -> label;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public AbstractInputComponent getDefaultComponent() {
        return defaultComponent;
    }

    public void setDefaultComponent(AbstractInputComponent defaultComponent) {
        this.defaultComponent = defaultComponent;
    }
}
