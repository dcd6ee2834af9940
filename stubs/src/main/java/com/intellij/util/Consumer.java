// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util;

@FunctionalInterface
public interface Consumer<T> {
  void consume(T t);
}
