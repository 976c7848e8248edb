// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.document;

import com.axemble.vdoc.sdk.interfaces.IResourceController;

import java.util.HashMap;
import java.util.Map;

public class AbstractDocument {

    private final Map<String, AbstractField> fields = new HashMap<>();
    private final IResourceController resourceController = new IResourceController();

    void add(AbstractField field) {
        fields.put(field.getName(), field);
    }

    public AbstractField getAbstractFieldByName(String name) {
        return fields.get(name);
    }

    public Object getDefaultWidget(String name) {
        return fields.get(name);
    }

    public IResourceController getResourceController() {
        return resourceController;
    }
}
