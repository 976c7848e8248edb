// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Properties;

public class Modules {

    private static Modules portalModule;
    private final Properties strings = new Properties();

    public static synchronized Modules getPortalModule() {
        if (portalModule == null) {
            portalModule = new Modules();
            try (InputStream in = Modules.class.getResourceAsStream("/strings.properties")) {
                portalModule.strings.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return portalModule;
    }

    public String getStaticString(String key, String... values) {
        String string = strings.getProperty(key);
        return string == null ? key : MessageFormat.format(string, (Object[]) values);
    }
}
