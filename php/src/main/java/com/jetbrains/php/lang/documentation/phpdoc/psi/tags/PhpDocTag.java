package com.jetbrains.php.lang.documentation.phpdoc.psi.tags;

import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

public interface PhpDocTag extends PhpPsiElement {
  /** The tag name with its '@', e.g. "@param". */
  String getName();
}
