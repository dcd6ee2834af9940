package com.jetbrains.php.lang.psi.elements;

import org.jetbrains.annotations.Nullable;

public interface PhpClass extends PhpNamedElement {
  /** Where a field that a constructor fills is set. */
  enum PhpDynamicFieldInitPlace { CONSTRUCTOR_PARAMETER, CONSTRUCTOR_BODY, OTHER_METHOD }

  boolean isInterface();

  boolean isTrait();

  boolean isEnum();

  boolean isAbstract();

  boolean isFinal();

  /** The namespace the class is declared in, as "\A\B\" ("\" for the global one). */
  String getNamespaceName();

  @Nullable String getSuperName();

  String[] getInterfaceNames();

  String[] getTraitNames();

  Field[] getOwnFields();

  Function[] getOwnMethods();

  @Nullable PhpTypeDeclaration getBackedEnumType();
}
