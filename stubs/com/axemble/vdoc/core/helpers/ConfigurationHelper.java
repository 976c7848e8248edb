// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.core.helpers;

public class ConfigurationHelper {

    public static String getString(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }
}
