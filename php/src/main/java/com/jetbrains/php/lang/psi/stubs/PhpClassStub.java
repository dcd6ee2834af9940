/*
 * Stub data of a PHP class. Its kind is packed into bit flags, alongside its parent, interface,
 * trait and mixin names, deprecation data, constructor-set fields and backed enum type.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.stubs.StubElement;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpClass.PhpDynamicFieldInitPlace;
import com.jetbrains.php.lang.psi.elements.PhpDeprecationAttributeOwner.PhpDeprecationInfo;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import org.jetbrains.annotations.Nullable;

public interface PhpClassStub extends StubElement<PhpClass> {
  /**
   * Each kind is a distinct bit, so kinds combine by OR: an abstract final class has flags 12, and
   * each default test below checks a single bit.
   */
  short INTERFACE = 1, TRAIT = 2, ABSTRACT = 4, FINAL = 8, ENUM = 16;

  @Nullable String getName();

  String getNamespaceName();

  short getFlags();

  @Nullable String getSuperclass();

  String[] getInterfaces();

  String[] getTraits();

  String[] getMixins();

  @Nullable String getDeprecatedSinceVersion();

  PhpConstructorFieldStubData[] getConstructionFieldsStubData();

  @Nullable PhpDeprecationInfo getDeprecationInfo();

  PhpType getBackedEnumType();

  default boolean isInterface() { return (getFlags() & INTERFACE) != 0; }

  default boolean isTrait() { return (getFlags() & TRAIT) != 0; }

  /** A field a constructor sets: a promoted parameter, or a dynamic field assigned in a method. */
  final class PhpConstructorFieldStubData {
    private final String myName;
    private final PhpType myType;
    private final TextRange myRange;
    private final boolean myDynamic;
    private final PhpDynamicFieldInitPlace myInitPlace;

    /**
     * Fields are stored as given and only read afterwards; PhpFileStubBuilder fills them from
     * promoted constructor parameters, with isDynamic false.
     */
    public PhpConstructorFieldStubData(String name, PhpType type, TextRange range, boolean isDynamic, PhpDynamicFieldInitPlace initPlace) {
      myName = name;
      myType = type;
      myRange = range;
      myDynamic = isDynamic;
      myInitPlace = initPlace;
    }

    public String getName() { return myName; }

    public PhpType getType() { return myType; }

    public TextRange getRange() { return myRange; }

    public boolean isDynamic() { return myDynamic; }

    public PhpDynamicFieldInitPlace getInitPlace() { return myInitPlace; }
  }
}
