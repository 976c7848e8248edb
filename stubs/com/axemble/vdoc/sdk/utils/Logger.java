// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.utils;

public class Logger {

    public static Logger getLogger(Class<?> type) {
        return new Logger();
    }

    public void error(Object message) {
        System.err.println("ERROR " + message);
    }
}
