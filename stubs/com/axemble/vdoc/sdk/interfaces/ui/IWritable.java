// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.interfaces.ui;

public interface IWritable {

    String toHtml();
}
