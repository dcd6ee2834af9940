// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public abstract class AnAction {
  private final String myText;
  protected AnAction() { this((String)null); }
  protected AnAction(String text) { myText = text; }
  protected AnAction(Supplier<String> text) { this(text.get()); }
  public abstract void actionPerformed(AnActionEvent e);
  public void update(AnActionEvent e) { }
  public String getTemplateText() { return myText; }
}
