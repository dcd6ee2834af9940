package com.jetbrains.php.lang.psi.elements;

public interface StringLiteralExpression extends PhpPsiElement {
  /** The text between the quotes. */
  String getContents();
}
