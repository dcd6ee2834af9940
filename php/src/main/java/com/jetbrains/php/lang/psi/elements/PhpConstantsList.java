/*
 * PSI type for the CONSTANTS node, with no members of its own.
 */
package com.jetbrains.php.lang.psi.elements;

public interface PhpConstantsList extends PhpPsiElement {
}
