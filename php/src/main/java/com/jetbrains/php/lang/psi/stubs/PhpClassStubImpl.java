/*
 * Class stub built by PhpFileStubBuilder. The constructor places it under its parent stub and
 * stores every value, and each getter returns its field, converting the three StringRef fields
 * back to strings on read.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.io.StringRef;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpDeprecationAttributeOwner.PhpDeprecationInfo;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;

public class PhpClassStubImpl extends PhpStubBase<PhpClass> implements PhpClassStub {
  /**
   * Name, namespace and deprecated-since version are held as StringRef, while the superclass name
   * is a plain String.
   */
  private final StringRef myName;
  private final StringRef myNamespace;
  private final short myFlags;
  private final String mySuperClass;
  private final String[] myInterfaces;
  private final String[] myTraits;
  private final String[] myMixins;
  private final StringRef myDeprecatedSince;
  private final PhpConstructorFieldStubData[] myFieldsData;
  private final PhpDeprecationInfo myDeprecationInfo;
  private final PhpType myBackedEnumType;

  public PhpClassStubImpl(StubElement<?> parent, IElementType type, StringRef name, StringRef namespace, short flags, String superClass,
                          String[] interfaces, String[] traits, String[] mixins, StringRef deprecatedSince,
                          PhpConstructorFieldStubData[] fieldsData, PhpDeprecationInfo deprecationInfo, PhpType backedEnumType) {
    // StubBase's constructor adds this stub to the parent's children, so creating it is enough to
    // place it in the tree.
    super(parent, type);
    myName = name;
    myNamespace = namespace;
    myFlags = flags;
    mySuperClass = superClass;
    // The arrays are kept as passed rather than copied, so the getters hand out these same arrays
    // and a change to one is seen by every caller.
    myInterfaces = interfaces;
    myTraits = traits;
    myMixins = mixins;
    myDeprecatedSince = deprecatedSince;
    myFieldsData = fieldsData;
    myDeprecationInfo = deprecationInfo;
    myBackedEnumType = backedEnumType;
  }

  @Override public String getName() { return StringRef.toString(myName); }

  @Override public String getNamespaceName() { return StringRef.toString(myNamespace); }

  @Override public short getFlags() { return myFlags; }

  @Override public String getSuperclass() { return mySuperClass; }

  @Override public String[] getInterfaces() { return myInterfaces; }

  @Override public String[] getTraits() { return myTraits; }

  @Override public String[] getMixins() { return myMixins; }

  @Override public String getDeprecatedSinceVersion() { return StringRef.toString(myDeprecatedSince); }

  @Override public PhpConstructorFieldStubData[] getConstructionFieldsStubData() { return myFieldsData; }

  @Override public PhpDeprecationInfo getDeprecationInfo() { return myDeprecationInfo; }

  @Override public PhpType getBackedEnumType() { return myBackedEnumType; }
}
