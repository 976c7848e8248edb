// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.components.listeners;

import com.axemble.vdp.ui.framework.components.events.ActionEvent;

public interface ActionListener {

    void onClick(ActionEvent event);
}
