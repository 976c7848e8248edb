// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.widgets.components.sys.forms;

import com.axemble.vdoc.sdk.exceptions.RenderException;
import com.axemble.vdoc.sdk.interfaces.ui.IWritable;
import com.axemble.vdp.ui.framework.template.TemplateWriter;
import com.axemble.vdp.ui.framework.widgets.CtlText;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class HiddenInputComponent extends AbstractInputComponent {

    @Override
    public IWritable render() throws RenderException {
        Object value = getField().getValue();
        return () -> "<input type=\"hidden\" name=\"" + getField().getName() + "\" value=\"" + new CtlText(value == null ? "" : value.toString()).toHtml() + "\"/>";
    }

    public TemplateWriter getCtrlTemplateWriter(String path) {
        try (InputStream in = getClass().getResourceAsStream("/" + URI.create("controls/").resolve(path))) {
            return new TemplateWriter(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
