// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElement;

/**
 * The platform's ProblemDescriptor is an interface; this stub is a plain holder.
 */
public class ProblemDescriptor {
  private final PsiElement myElement;
  private final String myDescription;
  private final LocalQuickFix[] myFixes;

  public ProblemDescriptor(PsiElement element, String description, LocalQuickFix[] fixes) {
    myElement = element;
    myDescription = description;
    myFixes = fixes;
  }

  public PsiElement getPsiElement() { return myElement; }
  public String getDescriptionTemplate() { return myDescription; }
  public LocalQuickFix[] getFixes() { return myFixes; }
}
