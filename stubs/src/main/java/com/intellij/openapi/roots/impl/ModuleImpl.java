// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.roots.impl;

import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;

public class ModuleImpl extends ServiceContainer implements Module {
  private final String myName;
  private final Project myProject;

  public ModuleImpl(String name, Project project) { super("module"); myName = name; myProject = project; }

  @Override public String getName() { return myName; }
  @Override public Project getProject() { return myProject; }
}
