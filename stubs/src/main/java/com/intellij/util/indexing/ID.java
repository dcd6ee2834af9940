// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

/** The name of a file-based index. */
public final class ID<K, V> {
  private final String myName;

  private ID(String name) { myName = name; }

  public static <K, V> ID<K, V> create(String name) { return new ID<>(name); }
}
