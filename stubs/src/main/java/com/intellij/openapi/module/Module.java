// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.module;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.project.Project;

public interface Module extends ComponentManager {
  String getName();
  Project getProject();
}
