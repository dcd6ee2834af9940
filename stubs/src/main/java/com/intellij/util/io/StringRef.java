// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.io;

public final class StringRef {
  private final String myString;

  private StringRef(String string) { myString = string; }

  public static StringRef fromString(String string) { return string == null ? null : new StringRef(string); }
  public static String toString(StringRef ref) { return ref == null ? null : ref.myString; }
  public String getString() { return myString; }
  @Override public String toString() { return myString; }
}
