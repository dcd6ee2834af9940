// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.Key;
import com.intellij.psi.PsiElement;

/** PSI over a composite node of the tree. */
public class ASTWrapperPsiElement implements PsiElement {
  private final ASTNode myNode;

  public ASTWrapperPsiElement(ASTNode node) { myNode = node; }

  @Override public ASTNode getNode() { return myNode; }
  @Override public <T> T getUserData(Key<T> key) { return myNode.getUserData(key); }
  @Override public <T> void putUserData(Key<T> key, T value) { myNode.putUserData(key, value); }
  @Override public String toString() { return getClass().getSimpleName() + "(" + myNode.getElementType() + ")"; }
}
