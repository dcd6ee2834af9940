/*
 * A PhpDoc comment is both a PSI comment and a PHP PSI element.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi;

import com.intellij.psi.PsiComment;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

public interface PhpDocComment extends PsiComment, PhpPsiElement {
}
