// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ui.components;

import javax.swing.JLabel;

public class JBLabel extends JLabel {
  public JBLabel(String text, int horizontalAlignment) { super(text, horizontalAlignment); }
}
