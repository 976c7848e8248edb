// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.components.events.ActionEvent;
import com.axemble.vdp.ui.framework.components.listeners.ActionListener;

import java.util.ArrayList;
import java.util.List;

public class CtlButton implements IWritable {

    private final String name;
    private final List<ActionListener> actionListeners = new ArrayList<>();
    private IWritable label = new CtlText();
    private String additionnalCssStyle = "";
    private boolean hidden;

    public CtlButton(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLabel(CtlLocalizedText label) {
        this.label = label;
    }

    public void setAdditionnalCssStyle(String additionnalCssStyle) {
        this.additionnalCssStyle = additionnalCssStyle;
    }

    public void addActionListener(ActionListener actionListener) {
        actionListeners.add(actionListener);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The host's part: the user clicks the button. */
    public void click() {
        for (ActionListener actionListener : actionListeners) {
            actionListener.onClick(new ActionEvent());
        }
    }

    @Override
    public String toHtml() {
        return hidden ? "" : "<button name=\"" + name + "\" class=\"" + additionnalCssStyle + "\">" + label.toHtml() + "</button>";
    }
}
