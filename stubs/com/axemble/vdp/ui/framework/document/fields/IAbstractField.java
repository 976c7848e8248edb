// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.document.fields;

public interface IAbstractField {

    Object getValue();

    void setValue(Object value);

    IProperty getProperty();

    interface IProperty {

        String getLabel();
    }
}
