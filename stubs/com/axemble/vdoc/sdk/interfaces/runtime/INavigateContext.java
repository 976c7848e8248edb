// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.interfaces.runtime;

public interface INavigateContext {

    void setParameter(String name, Object value);

    String getParameterString(String name);

    Object getParameterObject(String name);
}
