// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

import com.intellij.openapi.util.ThrowableComputable;
import java.util.concurrent.Callable;

public final class ReadAction {
  private ReadAction() { }
  public static <T, E extends Throwable> T compute(ThrowableComputable<T, E> action) throws E { return action.compute(); }
  public static void run(Runnable action) { action.run(); }
  public static <T> NonBlockingReadAction<T> nonBlocking(Callable<? extends T> task) { return new NonBlockingReadAction<>(task); }
}
