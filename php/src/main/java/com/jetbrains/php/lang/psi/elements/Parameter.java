/*
 * A named parameter that may carry a declared type.
 */
package com.jetbrains.php.lang.psi.elements;

import org.jetbrains.annotations.Nullable;

public interface Parameter extends PhpNamedElement {
  @Nullable PhpTypeDeclaration getTypeDeclaration();
}
