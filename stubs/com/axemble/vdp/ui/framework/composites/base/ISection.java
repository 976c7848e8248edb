// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.composites.base;

public interface ISection {

    String getName();
}
