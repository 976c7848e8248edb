// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.core.document.fields;

import com.axemble.vdp.ui.framework.document.AbstractDocument;
import com.axemble.vdp.ui.framework.document.AbstractField;
import com.axemble.vdp.ui.framework.widgets.components.sys.forms.AbstractInputComponent;

public class SingleFileField extends AbstractField {

    public SingleFileField(AbstractDocument document, String name, String label) {
        super(document, name, label);
    }

    public AbstractInputComponent getInputComponent() {
        return getDefaultComponent();
    }
}
