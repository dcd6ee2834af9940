// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolder;
import java.util.ArrayList;
import java.util.List;

/** A PSI element over a node of the tree our parsers build; navigation, text and offsets come from the tree. */
public interface PsiElement extends UserDataHolder {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  ASTNode getNode();

  default Project getProject() {
    PsiFile file = getContainingFile();
    if (file == null) throw new IllegalStateException("Element outside a file: " + this);
    return file.getProject();
  }
  default Language getLanguage() { return getNode().getElementType().getLanguage(); }
  default PsiElement getParent() {
    ASTNode parent = getNode().getTreeParent();
    return parent == null ? null : parent.getPsi();
  }
  default PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (ASTNode c = getNode().getFirstChildNode(); c != null; c = c.getTreeNext()) result.add(c.getPsi());
    return result.toArray(EMPTY_ARRAY);
  }
  default PsiElement getFirstChild() { ASTNode c = getNode().getFirstChildNode(); return c == null ? null : c.getPsi(); }
  default PsiElement getLastChild() { ASTNode c = getNode().getLastChildNode(); return c == null ? null : c.getPsi(); }
  default PsiElement getNextSibling() { ASTNode c = getNode().getTreeNext(); return c == null ? null : c.getPsi(); }
  default PsiElement getPrevSibling() { ASTNode c = getNode().getTreePrev(); return c == null ? null : c.getPsi(); }
  default PsiFile getContainingFile() {
    for (PsiElement e = this; e != null; e = e.getParent()) if (e instanceof PsiFile f) return f;
    return null;
  }
  default String getText() { return getNode().getText(); }
  default TextRange getTextRange() { return getNode().getTextRange(); }
  default int getStartOffsetInParent() {
    ASTNode parent = getNode().getTreeParent();
    return parent == null ? 0 : getNode().getStartOffset() - parent.getStartOffset();
  }
  default TextRange getTextRangeInParent() { return TextRange.from(getStartOffsetInParent(), getTextLength()); }
  default int getTextLength() { return getNode().getTextLength(); }
  default int getTextOffset() { return getNode().getStartOffset(); }
  default boolean textContains(char c) { return getText().indexOf(c) >= 0; }
  default boolean textMatches(CharSequence text) { return getText().contentEquals(text); }
  default char[] textToCharArray() { return getText().toCharArray(); }
  /** The leaf at an offset relative to this element's start. */
  default PsiElement findElementAt(int offset) {
    if (offset < 0 || offset >= getTextLength()) return null;
    ASTNode node = getNode();
    while (node.getFirstChildNode() != null) {
      ASTNode child = node.getFirstChildNode();
      int pos = node.getStartOffset();
      ASTNode found = null;
      for (; child != null; child = child.getTreeNext()) {
        int len = child.getTextLength();
        if (getNode().getStartOffset() + offset < pos + len) { found = child; break; }
        pos += len;
      }
      if (found == null) return null;
      node = found;
    }
    return node.getPsi();
  }
  default void accept(PsiElementVisitor visitor) { visitor.visitElement(this); }
  default void acceptChildren(PsiElementVisitor visitor) {
    for (PsiElement c = getFirstChild(); c != null; c = c.getNextSibling()) c.accept(visitor);
  }
  default PsiElement copy() { return getNode().copyElement().getPsi(); }
  default PsiElement add(PsiElement element) { getNode().addChild(element.getNode()); return element; }
  default PsiElement addBefore(PsiElement element, PsiElement anchor) {
    getNode().addChild(element.getNode(), anchor == null ? getNode().getFirstChildNode() : anchor.getNode());
    return element;
  }
  default PsiElement addAfter(PsiElement element, PsiElement anchor) {
    ASTNode before = anchor == null ? getNode().getFirstChildNode() : anchor.getNode().getTreeNext();
    getNode().addChild(element.getNode(), before);
    return element;
  }
  default PsiElement replace(PsiElement newElement) {
    ASTNode parent = getNode().getTreeParent();
    if (parent == null) throw new IllegalStateException("Cannot replace a root");
    parent.replaceChild(getNode(), newElement.getNode());
    return newElement;
  }
  default void delete() {
    ASTNode parent = getNode().getTreeParent();
    if (parent != null) parent.removeChild(getNode());
  }
  /**
   * Validity here only asks whether the parent chain still reaches a file, unlike the platform,
   * which also tracks whether the element itself has been invalidated.
   */
  default boolean isValid() { return getContainingFile() != null; }
  /**
   * Every element counts as physical here, even one made by copy(), whereas the platform answers
   * false for elements that are not in real files.
   */
  default boolean isPhysical() { return true; }
  /**
   * Always writable here, whereas the platform follows the containing file, so elements of
   * read-only files answer false there.
   */
  default boolean isWritable() { return true; }
  default PsiElement getContext() { return getParent(); }
  default PsiElement getNavigationElement() { return this; }
  default PsiElement getOriginalElement() { return this; }
  default PsiReference getReference() { return null; }
  default PsiReference[] getReferences() { return PsiReference.EMPTY_ARRAY; }
  @Override default <T> T getUserData(Key<T> key) { return getNode().getUserData(key); }
  @Override default <T> void putUserData(Key<T> key, T value) { getNode().putUserData(key, value); }
}
