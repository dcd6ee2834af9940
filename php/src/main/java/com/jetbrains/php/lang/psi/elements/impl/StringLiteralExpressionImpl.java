/*
 * PSI element for a string literal, whose contents are its text without the quotes.
 */
package com.jetbrains.php.lang.psi.elements.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

public class StringLiteralExpressionImpl extends PhpPsiElementImpl implements StringLiteralExpression {
  public StringLiteralExpressionImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getContents() {
    String text = getText();
    // The last character is dropped only when it matches the first, so 'abc' gives abc and an
    // unterminated 'ab gives ab.
    boolean closed = text.length() > 1 && text.charAt(text.length() - 1) == text.charAt(0);
    return text.substring(1, closed ? text.length() - 1 : text.length());
  }
}
