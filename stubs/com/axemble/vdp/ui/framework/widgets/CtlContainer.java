// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

import java.util.ArrayList;
import java.util.List;

public class CtlContainer implements IWritable {

    private final List<IWritable> contents = new ArrayList<>();

    public void add(IWritable content) {
        contents.add(content);
    }

    /** The host's part: the button of that name among the contents, or null. */
    public CtlButton findButton(String name) {
        for (IWritable content : contents) {
            if (content instanceof CtlButton && ((CtlButton) content).getName().equals(name)) {
                return (CtlButton) content;
            }
        }
        return null;
    }

    @Override
    public String toHtml() {
        StringBuilder html = new StringBuilder();
        for (IWritable content : contents) {
            html.append(content.toHtml());
        }
        return html.toString();
    }
}
