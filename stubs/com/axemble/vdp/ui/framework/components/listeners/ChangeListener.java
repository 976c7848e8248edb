// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.components.listeners;

import com.axemble.vdp.ui.framework.components.events.ChangeEvent;

public interface ChangeListener {

    void onChange(ChangeEvent event);
}
