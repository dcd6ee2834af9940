// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}
