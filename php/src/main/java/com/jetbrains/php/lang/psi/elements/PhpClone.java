/*
 * PSI type for clone expressions, with no members of its own.
 */
package com.jetbrains.php.lang.psi.elements;

public interface PhpClone extends PhpPsiElement {
}
