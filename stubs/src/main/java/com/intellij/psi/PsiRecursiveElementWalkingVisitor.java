// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

public abstract class PsiRecursiveElementWalkingVisitor extends PsiElementVisitor {
  private boolean myStopped;
  @Override public void visitElement(PsiElement element) {
    for (PsiElement c = element.getFirstChild(); c != null && !myStopped; c = c.getNextSibling()) c.accept(this);
  }
  public void stopWalking() { myStopped = true; }
}
