/*
 * Holds the key of a stub index named php.class.index, mapping String keys to PhpClass elements;
 * never instantiated.
 */
package com.jetbrains.php.lang.psi.stubs.indexes;

import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.php.lang.psi.elements.PhpClass;

public final class PhpClassIndex {
  public static final StubIndexKey<String, PhpClass> KEY = StubIndexKey.createIndexKey("php.class.index");

  private PhpClassIndex() {
  }
}
