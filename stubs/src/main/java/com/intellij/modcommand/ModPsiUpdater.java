// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.modcommand;

import com.intellij.psi.PsiElement;

public interface ModPsiUpdater {
  <E extends PsiElement> E getWritable(E element);
}
