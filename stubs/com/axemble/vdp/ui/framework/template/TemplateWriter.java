// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.template;

import com.axemble.vdoc.sdk.interfaces.ui.IWritable;

import java.util.HashMap;
import java.util.Map;

public class TemplateWriter implements IWritable {

    private final String template;
    private final Map<String, String> entries = new HashMap<>();

    public TemplateWriter(String template) {
        this.template = template;
    }

    public void setEntry(String name, IWritable entry) {
        entries.put(name, entry.toHtml());
    }

    public void setEntry(String name, String entry) {
        entries.put(name, entry);
    }

    @Override
    public String toHtml() {
        String html = template;
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            html = html.replace("@@" + entry.getKey() + "@@", entry.getValue());
        }
        return html;
    }
}
