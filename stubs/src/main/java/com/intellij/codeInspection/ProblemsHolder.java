// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;
import java.util.ArrayList;
import java.util.List;

public class ProblemsHolder {
  private final List<ProblemDescriptor> myResults = new ArrayList<>();

  public void registerProblem(PsiElement element, String descriptionTemplate, LocalQuickFix... fixes) {
    myResults.add(new ProblemDescriptor(element, descriptionTemplate, fixes));
  }
  public List<ProblemDescriptor> getResults() { return myResults; }
}
