// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.foundation;

import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;

import java.util.HashMap;
import java.util.Map;

public class NavigateContext implements INavigateContext {

    private final String name;
    private final Map<String, Object> parameters = new HashMap<>();

    public NavigateContext(String name, String action) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPartName(String partName) {
    }

    @Override
    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }

    @Override
    public String getParameterString(String name) {
        Object value = parameters.get(name);
        return value == null ? null : value.toString();
    }

    @Override
    public Object getParameterObject(String name) {
        return parameters.get(name);
    }
}
