// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.PsiElement;
import java.util.ArrayList;
import java.util.List;

/** A node of the tree: a leaf with text or a composite with children; offsets are computed from the tree. */
public abstract class TreeElement extends UserDataHolderBase implements ASTNode {
  private IElementType myType;
  CompositeElement myParent;

  protected TreeElement(IElementType type) { myType = type; }

  @Override public IElementType getElementType() { return myType; }
  protected void setElementType(IElementType type) { myType = type; }
  @Override public CharSequence getChars() { return getText(); }
  @Override public ASTNode getTreeParent() { return myParent; }
  /**
   * This stub recomputes the offset on each call by adding up the lengths of the earlier siblings
   * at every level up to the root; the platform caches offsets in the parent.
   */
  @Override public int getStartOffset() {
    if (myParent == null) return 0;
    int offset = myParent.getStartOffset();
    for (TreeElement c : myParent.myChildren) {
      if (c == this) break;
      offset += c.getTextLength();
    }
    return offset;
  }
  @Override public TextRange getTextRange() { int start = getStartOffset(); return new TextRange(start, start + getTextLength()); }
  @Override public ASTNode getTreeNext() { return sibling(1); }
  @Override public ASTNode getTreePrev() { return sibling(-1); }
  private ASTNode sibling(int delta) {
    if (myParent == null) return null;
    int i = myParent.myChildren.indexOf(this) + delta;
    return i >= 0 && i < myParent.myChildren.size() ? myParent.myChildren.get(i) : null;
  }
  @Override public ASTNode getFirstChildNode() { return null; }
  @Override public ASTNode getLastChildNode() { return null; }
  @Override public ASTNode[] getChildren(TokenSet filter) {
    List<ASTNode> result = new ArrayList<>();
    for (ASTNode c = getFirstChildNode(); c != null; c = c.getTreeNext()) if (filter == null || filter.contains(c.getElementType())) result.add(c);
    return result.toArray(new ASTNode[0]);
  }
  @Override public ASTNode findChildByType(IElementType type) {
    for (ASTNode c = getFirstChildNode(); c != null; c = c.getTreeNext()) if (c.getElementType() == type) return c;
    return null;
  }
  @Override public ASTNode findChildByType(TokenSet types) {
    for (ASTNode c = getFirstChildNode(); c != null; c = c.getTreeNext()) if (types.contains(c.getElementType())) return c;
    return null;
  }
  @Override public void addChild(ASTNode child) { throw new UnsupportedOperationException("leaf"); }
  @Override public void addChild(ASTNode child, ASTNode anchorBefore) { throw new UnsupportedOperationException("leaf"); }
  @Override public void removeChild(ASTNode child) { throw new UnsupportedOperationException("leaf"); }
  @Override public void replaceChild(ASTNode oldChild, ASTNode newChild) { throw new UnsupportedOperationException("leaf"); }
  @Override public <T extends PsiElement> T getPsi(Class<T> clazz) { return clazz.cast(getPsi()); }
  @Override public String toString() { return getClass().getSimpleName() + "(" + myType + ")"; }
}
