// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.util;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public final class PsiUtilCore {
  private PsiUtilCore() { }
  public static IElementType getElementType(PsiElement element) {
    if (element == null) return null;
    ASTNode node = element.getNode();
    return node == null ? null : node.getElementType();
  }
  public static IElementType getElementType(ASTNode node) { return node == null ? null : node.getElementType(); }
}
