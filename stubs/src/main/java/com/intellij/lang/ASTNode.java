// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

/**
 * Unlike the platform's ASTNode, this stub lacks findLeafElementAt, addLeaf and the copyable user
 * data methods.
 */
public interface ASTNode extends UserDataHolder {
  IElementType getElementType();
  String getText();
  CharSequence getChars();
  int getStartOffset();
  int getTextLength();
  TextRange getTextRange();
  ASTNode getTreeParent();
  ASTNode getFirstChildNode();
  ASTNode getLastChildNode();
  ASTNode getTreeNext();
  ASTNode getTreePrev();
  ASTNode[] getChildren(TokenSet filter);
  ASTNode findChildByType(IElementType type);
  ASTNode findChildByType(TokenSet types);
  void addChild(ASTNode child);
  void addChild(ASTNode child, ASTNode anchorBefore);
  void removeChild(ASTNode child);
  void replaceChild(ASTNode oldChild, ASTNode newChild);
  ASTNode copyElement();
  PsiElement getPsi();
  <T extends PsiElement> T getPsi(Class<T> clazz);
}
