// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.application;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Runs the computation, then the UI-thread consumer, when submitted (synchronously). */
public class NonBlockingReadAction<T> {
  private final Callable<? extends T> myTask;
  private Consumer<? super T> myUiConsumer;

  NonBlockingReadAction(Callable<? extends T> task) { myTask = task; }

  public NonBlockingReadAction<T> finishOnUiThread(ModalityState state, Consumer<? super T> consumer) { myUiConsumer = consumer; return this; }

  public CompletableFuture<T> submit(Executor executor) {
    CompletableFuture<T> result = new CompletableFuture<>();
    try {
      T value = myTask.call();
      if (myUiConsumer != null) myUiConsumer.accept(value);
      result.complete(value);
    }
    catch (Throwable t) {
      result.completeExceptionally(t);
    }
    return result;
  }
}
