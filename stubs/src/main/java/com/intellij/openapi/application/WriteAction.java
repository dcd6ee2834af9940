// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

import com.intellij.openapi.util.ThrowableComputable;

public final class WriteAction {
  private WriteAction() { }
  public static <T, E extends Throwable> T compute(ThrowableComputable<T, E> action) throws E { return action.compute(); }
  public static void run(Runnable action) { action.run(); }
}
