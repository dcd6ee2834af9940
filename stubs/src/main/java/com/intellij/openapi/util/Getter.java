// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

@FunctionalInterface
public interface Getter<T> {
  T get();
}
