// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

/** A node with children; its PSI is made by the language's parser definition on first request. */
public class CompositeElement extends TreeElement {
  final List<TreeElement> myChildren = new ArrayList<>();
  private PsiElement myPsi;

  public CompositeElement(IElementType type) { super(type); }

  @Override public String getText() {
    StringBuilder sb = new StringBuilder();
    for (TreeElement c : myChildren) sb.append(c.getText());
    return sb.toString();
  }
  @Override public int getTextLength() {
    int length = 0;
    for (TreeElement c : myChildren) length += c.getTextLength();
    return length;
  }
  @Override public ASTNode getFirstChildNode() { return myChildren.isEmpty() ? null : myChildren.get(0); }
  @Override public ASTNode getLastChildNode() { return myChildren.isEmpty() ? null : myChildren.get(myChildren.size() - 1); }
  @Override public void addChild(ASTNode child) { addChild(child, null); }
  /**
   * An anchor that is not a child of this node makes the child go at the end here, where the
   * platform asserts that the anchor's parent is this node.
   */
  @Override public void addChild(ASTNode child, ASTNode anchorBefore) {
    TreeElement c = (TreeElement)child;
    if (c.myParent != null) c.myParent.removeChild(c);
    int i = anchorBefore == null ? myChildren.size() : myChildren.indexOf(anchorBefore);
    myChildren.add(i < 0 ? myChildren.size() : i, c);
    c.myParent = this;
  }
  @Override public void removeChild(ASTNode child) {
    if (myChildren.remove(child)) ((TreeElement)child).myParent = null;
  }
  @Override public void replaceChild(ASTNode oldChild, ASTNode newChild) {
    int i = myChildren.indexOf(oldChild);
    if (i < 0) throw new IllegalArgumentException("Not a child: " + oldChild);
    TreeElement n = (TreeElement)newChild;
    if (n.myParent != null) n.myParent.removeChild(n);
    myChildren.set(i, n);
    ((TreeElement)oldChild).myParent = null;
    n.myParent = this;
  }
  @Override public ASTNode copyElement() {
    CompositeElement copy = createCopy();
    for (TreeElement c : myChildren) copy.addChild(c.copyElement());
    return copy;
  }
  protected CompositeElement createCopy() { return new CompositeElement(getElementType()); }

  public List<TreeElement> getChildrenList() { return myChildren; }

  /**
   * With no parser definition for the type's language, this stub gives an ASTWrapperPsiElement;
   * the platform's composite gives null there.
   */
  @Override public PsiElement getPsi() {
    if (this instanceof PsiElement self) return self;
    if (myPsi == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(getElementType().getLanguage());
      myPsi = definition != null ? definition.createElement(this) : new ASTWrapperPsiElement(this);
    }
    return myPsi;
  }
  public void setPsi(PsiElement psi) { myPsi = psi; }
}
