/*
 * Gives find-usages a hook target at a caret offset: the string literal enclosing the element
 * there, if it is the hook name of a call that registers or fires a hook.
 */
package com.jetbrains.php.wordpress.hooks.findUsages;

import com.intellij.find.usages.api.SearchTarget;
import com.intellij.find.usages.api.SearchTargetProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;
import com.jetbrains.php.wordpress.hooks.WPHookUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Makes the hook at the caret a search target when the caret is on a hook-name literal.
 */
public final class WPHookSearchTargetProvider implements SearchTargetProvider {
  @Override
  public @Nullable SearchTarget getSearchTarget(@NotNull PsiFile file, int offset) {
    // Passing false lets the literal itself match when the element at the offset is one; a null
    // element yields null.
    StringLiteralExpression literal = PsiTreeUtil.getParentOfType(file.findElementAt(offset), StringLiteralExpression.class, false);
    return literal != null && WPHookUtils.isHookName(literal) ? new WPHookSymbol(literal) : null;
  }
}
