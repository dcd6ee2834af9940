// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.ui;

import javax.swing.JPanel;

public class DialogPanel extends JPanel {
}
