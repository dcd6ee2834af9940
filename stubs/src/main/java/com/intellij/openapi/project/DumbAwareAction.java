// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnAction;

public abstract class DumbAwareAction extends AnAction implements DumbAware {
  protected DumbAwareAction() { }
  protected DumbAwareAction(String text) { super(text); }
}
