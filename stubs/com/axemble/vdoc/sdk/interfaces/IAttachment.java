// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.interfaces;

import java.io.IOException;
import java.io.InputStream;

public interface IAttachment {

    String getURI();

    InputStream getInputStream() throws IOException;
}
