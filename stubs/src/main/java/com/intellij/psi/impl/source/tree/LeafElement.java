// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public class LeafElement extends TreeElement {
  private final CharSequence myText;

  public LeafElement(IElementType type, CharSequence text) {
    super(type);
    myText = text.toString();
  }

  @Override public String getText() { return myText.toString(); }
  @Override public int getTextLength() { return myText.length(); }
  /**
   * A copy keeps only the white-space and comment leaf classes; platform copies clone the leaf's
   * exact class.
   */
  @Override public ASTNode copyElement() { return LeafPsiElement.createLeaf(getElementType(), myText, this); }
  @Override public PsiElement getPsi() { return (PsiElement)this; }
}
