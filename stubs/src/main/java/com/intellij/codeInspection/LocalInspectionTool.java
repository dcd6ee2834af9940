// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;

/** Registered as `localInspection`; the host asks isAvailableForFile, then walks the file with buildVisitor's visitor. */
public abstract class LocalInspectionTool {
  public abstract PsiElementVisitor buildVisitor(ProblemsHolder holder, boolean isOnTheFly);
  public boolean isAvailableForFile(PsiFile file) { return true; }
}
