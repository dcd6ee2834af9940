/*
 * An ordered set of type names. Duplicates are ignored, insertion order is kept for getTypes and
 * toString, and equality compares the names without regard to order.
 */
package com.jetbrains.php.lang.psi.resolve.types;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set of type names, e.g. "int", "\Foo\Bar". */
public class PhpType {
  private final Set<String> myTypes = new LinkedHashSet<>();

  public PhpType add(String type) {
    myTypes.add(type);
    return this;
  }

  public Set<String> getTypes() { return Collections.unmodifiableSet(myTypes); }

  public boolean isEmpty() { return myTypes.isEmpty(); }

  @Override
  public boolean equals(Object o) { return o instanceof PhpType t && t.myTypes.equals(myTypes); }

  @Override
  public int hashCode() { return myTypes.hashCode(); }

  /**
   * Names are joined with |, so int added before null prints int|null.
   */
  @Override
  public String toString() { return String.join("|", myTypes); }
}
