// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInspection;

import com.intellij.openapi.project.Project;

public interface LocalQuickFix {
  String getFamilyName();
  void applyFix(Project project, ProblemDescriptor descriptor);
}
