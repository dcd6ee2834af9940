// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

/** A composite node that is its own PSI. */
public class CompositePsiElement extends CompositeElement implements PsiElement {
  public CompositePsiElement(IElementType type) { super(type); }
  @Override public ASTNode getNode() { return this; }
  @Override public PsiElement getPsi() { return this; }
  @Override public String toString() { return getClass().getSimpleName() + "(" + getElementType() + ")"; }
}
