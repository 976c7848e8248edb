// Stand-in for the host platform's SDK class.
package com.axemble.vdp.ui.framework.components.events;

public class ChangeEvent {
}
