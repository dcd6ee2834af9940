package com.jetbrains.php.lang.psi.elements;

import org.jetbrains.annotations.Nullable;

public interface Field extends PhpNamedElement {
  /** The declared type of the field list the field belongs to. */
  @Nullable PhpTypeDeclaration getTypeDeclaration();
}
