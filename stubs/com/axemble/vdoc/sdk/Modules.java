// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Properties;

public class Modules {

    private static final Modules PORTAL_MODULE = new Modules();
    private final Properties strings = new Properties();

    private Modules() {
        try (InputStream in = Modules.class.getResourceAsStream("/strings.properties")) {
            strings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Modules getPortalModule() {
        return PORTAL_MODULE;
    }

    public String getStaticString(String key, String... values) {
        String string = strings.getProperty(key);
        return string == null ? key : MessageFormat.format(string, (Object[]) values);
    }
}
