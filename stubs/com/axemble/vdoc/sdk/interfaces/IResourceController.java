// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.interfaces;

import com.axemble.vdp.ui.framework.widgets.CtlButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IResourceController {

    private final Map<String, String> messages = new HashMap<>();
    private final List<String> alerts = new ArrayList<>();
    private final Map<String, CtlButton> bottomButtons = new HashMap<>();
    private final Map<Integer, LinkedList<CtlButton>> buttonContainers = new HashMap<>();

    public void inform(String fieldName, String message) {
        messages.put(fieldName, message);
    }

    public String getMessage(String fieldName) {
        return messages.get(fieldName);
    }

    public void alert(String message) {
        alerts.add(message);
    }

    public List<String> getAlerts() {
        return alerts;
    }

    public CtlButton getBottomButton(String name) {
        return bottomButtons.computeIfAbsent(name, CtlButton::new);
    }

    public LinkedList<CtlButton> getButtonContainer(int index) {
        return buttonContainers.computeIfAbsent(index, i -> new LinkedList<>());
    }
}
