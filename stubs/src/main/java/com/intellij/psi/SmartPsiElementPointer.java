// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

public interface SmartPsiElementPointer<E extends PsiElement> {
  E getElement();
}
