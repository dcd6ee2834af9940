// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public class LeafPsiElement extends LeafElement implements PsiElement {
  public LeafPsiElement(IElementType type, CharSequence text) { super(type, text); }

  @Override public ASTNode getNode() { return this; }
  public IElementType getTokenType() { return getElementType(); }
  @Override public PsiElement getPsi() { return this; }
  @Override public String toString() { return "PsiElement(" + getElementType() + ")"; }

  static LeafElement createLeaf(IElementType type, CharSequence text, LeafElement like) {
    if (like instanceof PsiWhiteSpaceImpl) return new PsiWhiteSpaceImpl(text);
    if (like instanceof PsiCommentImpl) return new PsiCommentImpl(type, text);
    return new LeafPsiElement(type, text);
  }
}
