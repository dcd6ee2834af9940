/*
 * Class-like PSI for classes, interfaces, traits and enums that answers every query by scanning
 * child nodes. Keyword tokens directly under the class or inside its MODIFIER_LIST set the kind
 * and modifier flags. IDENTIFIER tokens in EXTENDS_LIST, IMPLEMENTS_LIST and USE_LIST give related
 * names, while CLASS_FIELDS groups and Function children give members. isInterface decides how
 * EXTENDS_LIST is read. The namespace is found by walking backwards through earlier siblings and
 * ancestors.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.elements.Field;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import java.util.ArrayList;
import java.util.List;

public class PhpClassImpl extends PhpPsiElementImpl implements PhpClass {
  public PhpClassImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return nameBefore(PhpElementTypes.EXTENDS_LIST);
  }

  /**
   * A keyword counts whether it is a direct child or sits inside the modifier list, so both
   * "abstract class" and "interface" are detected.
   */
  private boolean has(IElementType keyword) {
    PsiElement modifiers = findChild(PhpElementTypes.MODIFIER_LIST);
    return findChild(keyword) != null || modifiers != null && modifiers.getNode().findChildByType(keyword) != null;
  }

  @Override public boolean isInterface() { return has(PhpTokenTypes.kwINTERFACE); }

  @Override public boolean isTrait() { return has(PhpTokenTypes.kwTRAIT); }

  @Override public boolean isEnum() { return has(PhpTokenTypes.kwENUM); }

  @Override public boolean isAbstract() { return has(PhpTokenTypes.kwABSTRACT); }

  @Override public boolean isFinal() { return has(PhpTokenTypes.kwFINAL); }

  @Override
  public String getNamespaceName() {
    PsiElement e = this;
    while (e != null) {
      // Steps to the previous sibling, or to the parent once none is left, so the first NAMESPACE
      // met going back is used; "namespace App;" before the class gives \App\.
      e = e.getPrevSibling() != null ? e.getPrevSibling() : e.getParent();
      if (e != null && e.getNode().getElementType() == PhpElementTypes.NAMESPACE) {
        ASTNode name = e.getNode().findChildByType(PhpTokenTypes.IDENTIFIER);
        // A NAMESPACE node without an IDENTIFIER token maps to the global namespace.
        return name == null ? "\\" : "\\" + name.getText() + "\\";
      }
    }
    return "\\";
  }

  private static List<String> names(PsiElement list) {
    List<String> result = new ArrayList<>();
    if (list != null) {
      for (ASTNode n = list.getNode().getFirstChildNode(); n != null; n = n.getTreeNext()) {
        // Only direct IDENTIFIER child nodes are collected, in source order.
        if (n.getElementType() == PhpTokenTypes.IDENTIFIER) result.add(n.getText());
      }
    }
    return result;
  }

  @Override
  public String getSuperName() {
    // An interface has no superclass; its EXTENDS_LIST names parent interfaces, which
    // getInterfaceNames returns.
    if (isInterface()) return null;
    List<String> names = names(findChild(PhpElementTypes.EXTENDS_LIST));
    // Only the first extended name is taken, and an empty or missing list gives null.
    return names.isEmpty() ? null : names.get(0);
  }

  /** The implemented interfaces; for an interface, the ones it extends. */
  @Override
  public String[] getInterfaceNames() {
    return names(findChild(isInterface() ? PhpElementTypes.EXTENDS_LIST : PhpElementTypes.IMPLEMENTS_LIST)).toArray(new String[0]);
  }

  @Override
  public String[] getTraitNames() {
    List<String> result = new ArrayList<>();
    for (PsiElement e = getFirstChild(); e != null; e = e.getNextSibling()) {
      // Names from every USE_LIST child are appended in order, so several trait use statements all
      // count.
      if (e.getNode().getElementType() == PhpElementTypes.USE_LIST) result.addAll(names(e));
    }
    return result.toArray(new String[0]);
  }

  @Override
  public Field[] getOwnFields() {
    List<Field> result = new ArrayList<>();
    for (PsiElement e = getFirstChild(); e != null; e = e.getNextSibling()) {
      // Fields are gathered from every CLASS_FIELDS group, and one group can hold several fields.
      if (e.getNode().getElementType() == PhpElementTypes.CLASS_FIELDS) result.addAll(findChildren(e, Field.class));
    }
    return result.toArray(new Field[0]);
  }

  @Override
  public Function[] getOwnMethods() {
    return findChildren(this, Function.class).toArray(new Function[0]);
  }

  @Override
  public PhpTypeDeclaration getBackedEnumType() {
    // The backing type is the PhpTypeDeclaration that findChild yields on the class node, whether
    // or not isEnum holds.
    return findChild(PhpTypeDeclaration.class);
  }
}
