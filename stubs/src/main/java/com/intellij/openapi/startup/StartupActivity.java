// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.startup;

import com.intellij.openapi.project.Project;

/** Runs once a project is open (extension point com.intellij.postStartupActivity). */
public interface StartupActivity {
  void runActivity(Project project);
}
