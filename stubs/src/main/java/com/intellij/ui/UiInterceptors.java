// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ui;

import java.util.ArrayDeque;
import java.util.Deque;

/** Lets tests take the place of a dialog about to be shown: the next registered interceptor handles it once. */
public final class UiInterceptors {
  private static final Deque<UiInterceptor<?>> ourInterceptors = new ArrayDeque<>();

  private UiInterceptors() { }

  public static synchronized void register(UiInterceptor<?> interceptor) { ourInterceptors.add(interceptor); }

  public static synchronized boolean tryIntercept(Object uiComponent) {
    UiInterceptor<?> interceptor = ourInterceptors.peek();
    if (interceptor == null || !interceptor.myClass.isInstance(uiComponent)) return false;
    ourInterceptors.remove();
    interceptor.intercept(uiComponent);
    return true;
  }

  public abstract static class UiInterceptor<C> {
    private final Class<C> myClass;

    protected UiInterceptor(Class<C> componentClass) { myClass = componentClass; }

    protected abstract void doIntercept(C component);

    private void intercept(Object component) { doIntercept(myClass.cast(component)); }
  }
}
