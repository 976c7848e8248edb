// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework;

public class Constants {

    public static final String UPLOAD_DIR = System.getProperty("java.io.tmpdir");
}
