/*
 * Lets platform features rewrite the text between a string literal's quotes by rebuilding the
 * whole literal from edited text.
 */
package com.jetbrains.php.lang.psi.manipulators;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.AbstractElementManipulator;
import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.PhpPsiElementFactory;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

/** The value of a string literal lies between its quotes. */
public class StringLiteralExpressionManipulator extends AbstractElementManipulator<StringLiteralExpression> {
  @Override
  public StringLiteralExpression handleContentChange(StringLiteralExpression element, TextRange range, String newContent) {
    // The new content replaces the range within the full literal text, so for 'abc' with range 1
    // to 4 and content xy the text becomes 'xy'.
    String text = element.getText().substring(0, range.getStartOffset()) + newContent + element.getText().substring(range.getEndOffset());
    PsiElement literal = PhpPsiElementFactory.createPhpPsiFromText(element.getProject(), PhpElementTypes.STRING, text);
    // If no string element can be built from the text, the original element is returned unchanged.
    return literal == null ? element : (StringLiteralExpression)element.replace(literal);
  }

  @Override
  public TextRange getRangeInElement(StringLiteralExpression element) {
    return TextRange.create(1, 1 + element.getContents().length());
  }
}
