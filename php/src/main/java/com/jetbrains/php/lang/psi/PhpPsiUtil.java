/*
 * Tree-walking helpers over PSI. Both ancestor searches start at the parent, not at the element
 * itself, and stop before the PsiFile, so the file is never returned and a null element yields
 * null. The type checks compare a node's element type by identity.
 */
package com.jetbrains.php.lang.psi;

import com.intellij.openapi.util.Condition;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import org.jetbrains.annotations.Nullable;

public final class PhpPsiUtil {
  private PhpPsiUtil() {
  }

  /** The nearest strict ancestor of the class, not looking above the file. */
  public static @Nullable <T> T getParentOfClass(@Nullable PsiElement element, Class<T> aClass) {
    for (PsiElement e = element == null ? null : element.getParent(); e != null && !(e instanceof PsiFile); e = e.getParent()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
    }
    return null;
  }

  /** The nearest strict ancestor meeting the condition; null once an ancestor meets the stop condition first. */
  @SuppressWarnings("unchecked")
  public static @Nullable <T> T getParentByCondition(@Nullable PsiElement element, Condition<PsiElement> condition,
                                                     @Nullable Condition<PsiElement> stopCondition) {
    for (PsiElement e = element == null ? null : element.getParent(); e != null && !(e instanceof PsiFile); e = e.getParent()) {
      // condition is tested before stopCondition, so an ancestor meeting both is returned. The
      // cast to T is unchecked, so a mismatched T surfaces as a ClassCastException only where the
      // caller uses the result.
      if (condition.value(e)) return (T)e;
      if (stopCondition != null && stopCondition.value(e)) return null;
    }
    return null;
  }

  public static boolean isOfType(@Nullable PsiElement element, IElementType type) {
    return element != null && element.getNode().getElementType() == type;
  }

  public static @Nullable PsiElement getChildOfType(@Nullable PsiElement element, IElementType type) {
    // Only direct children are scanned, and the first match in sibling order is returned.
    for (PsiElement c = element == null ? null : element.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (isOfType(c, type)) return c;
    }
    return null;
  }
}
