// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

public final class AppExecutorUtil {
  private AppExecutorUtil() { }

  public static ExecutorService getAppExecutorService() { return ForkJoinPool.commonPool(); }
}
