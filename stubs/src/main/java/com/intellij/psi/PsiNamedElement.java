// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

public interface PsiNamedElement extends PsiElement {
  String getName();
  default PsiElement setName(String name) { throw new UnsupportedOperationException(); }
}
