// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.containers;

import com.intellij.util.IncorrectOperationException;

public final class RefValueHashMapUtil {
  private RefValueHashMapUtil() {
  }

  /** For maps with collectable values, where a key's presence says nothing about its value. */
  public static IncorrectOperationException pointlessContainsKey() {
    return new IncorrectOperationException("containsKey() makes no sense for weak/soft map because GC can clear the value any moment now");
  }
}
