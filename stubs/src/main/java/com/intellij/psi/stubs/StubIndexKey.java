// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

/** A named index key; keys with the same name are equal. */
public final class StubIndexKey<K, Psi extends PsiElement> {
  private final String myName;

  private StubIndexKey(String name) { myName = name; }

  public static <K, Psi extends PsiElement> StubIndexKey<K, Psi> createIndexKey(String name) { return new StubIndexKey<>(name); }
  public String getName() { return myName; }
  @Override public boolean equals(Object o) { return o instanceof StubIndexKey<?, ?> k && k.myName.equals(myName); }
  @Override public int hashCode() { return myName.hashCode(); }
  @Override public String toString() { return myName; }
}
