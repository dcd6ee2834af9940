// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

public abstract class PsiRecursiveElementVisitor extends PsiElementVisitor {
  @Override public void visitElement(PsiElement element) { element.acceptChildren(this); }
}
