/*
 * Named-element interface for variables, adding no members.
 */
package com.jetbrains.php.lang.psi.elements;

public interface Variable extends PhpNamedElement {
}
