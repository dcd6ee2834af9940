/*
 * Marker subtype of PhpPsiElement that declares no members of its own.
 */
package com.jetbrains.php.lang.documentation.phpdoc.psi;

import com.jetbrains.php.lang.psi.elements.PhpPsiElement;

public interface PhpDocType extends PhpPsiElement {
}
