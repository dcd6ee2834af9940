// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.model;

/** Finds a value again later; null once it is gone. */
@FunctionalInterface
public interface Pointer<T> {
  T dereference();
}
