/*
 * PSI node for a written type, exposing it as a PhpType.
 */
package com.jetbrains.php.lang.psi.elements;

import com.jetbrains.php.lang.psi.resolve.types.PhpType;

public interface PhpTypeDeclaration extends PhpPsiElement {
  PhpType getType();
}
