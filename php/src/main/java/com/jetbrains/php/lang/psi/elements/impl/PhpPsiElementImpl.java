/*
 * Base PSI element for PHP nodes. It gives subclasses child lookups by PSI class, by token type
 * and by name token, and it prints the node's element type as its string form.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class PhpPsiElementImpl extends ASTWrapperPsiElement implements PhpPsiElement {
  public PhpPsiElementImpl(ASTNode node) {
    super(node);
  }

  protected @Nullable <T> T findChild(Class<T> aClass) {
    // Only direct children are scanned, first to last, so the first match wins and nested elements
    // are never returned.
    for (PsiElement e = getFirstChild(); e != null; e = e.getNextSibling()) if (aClass.isInstance(e)) return aClass.cast(e);
    return null;
  }

  protected @Nullable PsiElement findChild(IElementType type) {
    ASTNode node = getNode().findChildByType(type);
    return node == null ? null : node.getPsi();
  }

  protected <T> List<T> findChildren(@Nullable PsiElement parent, Class<T> aClass) {
    List<T> result = new ArrayList<>();
    // A null parent gives an empty list rather than an error, and matches keep their source order.
    if (parent != null) for (PsiElement e = parent.getFirstChild(); e != null; e = e.getNextSibling()) if (aClass.isInstance(e)) result.add(aClass.cast(e));
    return result;
  }

  /** The text of the last name token (identifier or keyword) among the children before the first child of the given type. */
  protected @Nullable String nameBefore(@Nullable IElementType stop) {
    String name = null;
    // The scan stops before the stop child; with a null stop it runs over every child.
    for (ASTNode n = getNode().getFirstChildNode(); n != null && n.getElementType() != stop; n = n.getTreeNext()) {
      IElementType t = n.getElementType();
      // && binds tighter than ||, so every identifier counts while keywords count only when they
      // are not modifiers; a later match overwrites an earlier one.
      if (t == PhpTokenTypes.IDENTIFIER || PhpTokenTypes.KEYWORDS.containsValue(t) && !PhpTokenTypes.MODIFIERS.contains(t)) name = n.getText();
    }
    return name;
  }

  @Override
  public String toString() {
    return getNode().getElementType().toString();
  }
}
