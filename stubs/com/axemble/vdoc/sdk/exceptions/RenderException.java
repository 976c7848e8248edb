// Stand-in for the host platform's SDK class.
package com.axemble.vdoc.sdk.exceptions;

public class RenderException extends Exception {
}
