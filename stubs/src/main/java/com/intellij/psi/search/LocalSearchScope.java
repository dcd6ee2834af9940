// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.search;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import java.util.Objects;

/** The given elements only. */
public class LocalSearchScope extends SearchScope {
  private final PsiElement[] myScope;

  public LocalSearchScope(PsiElement... scope) { myScope = scope; }

  public PsiElement[] getScope() { return myScope; }

  @Override public boolean contains(VirtualFile file) {
    for (PsiElement e : myScope) if (Objects.equals(e.getContainingFile().getVirtualFile(), file)) return true;
    return false;
  }
}
