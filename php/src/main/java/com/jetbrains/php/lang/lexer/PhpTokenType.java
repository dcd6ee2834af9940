/*
 * A PHP-language element type whose toString is its debug name.
 */
package com.jetbrains.php.lang.lexer;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.PhpLanguage;

public class PhpTokenType extends IElementType {
  public PhpTokenType(String debugName) {
    super(debugName, PhpLanguage.INSTANCE);
  }
}
