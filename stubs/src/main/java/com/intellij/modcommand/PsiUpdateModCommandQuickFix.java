// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.modcommand;

import com.intellij.codeInspection.LocalQuickFix;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

/** A fix that edits the PSI of the problem's file in place (the stand-in's tree is always writable). */
public abstract class PsiUpdateModCommandQuickFix implements LocalQuickFix {
  protected abstract void applyFix(Project project, PsiElement element, ModPsiUpdater updater);

  @Override public void applyFix(Project project, ProblemDescriptor descriptor) {
    applyFix(project, descriptor.getPsiElement(), new ModPsiUpdater() {
      @Override public <E extends PsiElement> E getWritable(E element) { return element; }
    });
  }
}
