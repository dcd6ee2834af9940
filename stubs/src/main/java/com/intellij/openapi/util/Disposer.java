// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;
import java.util.*;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> ourChildren = new WeakHashMap<>();
  private static final Set<Disposable> ourDisposed = Collections.newSetFromMap(new WeakHashMap<>());

  private Disposer() { }
  public static Disposable newDisposable() { return new Disposable() { @Override public void dispose() { } }; }
  public static synchronized void register(Disposable parent, Disposable child) {
    // If the parent is already disposed, this stub disposes the child at once; the platform throws
    // in that case instead.
    if (ourDisposed.contains(parent)) { dispose(child); return; }
    ourChildren.computeIfAbsent(parent, k -> new ArrayList<>()).add(child);
  }
  public static void dispose(Disposable d) {
    List<Disposable> children;
    synchronized (Disposer.class) {
      if (!ourDisposed.add(d)) return;
      children = ourChildren.remove(d);
    }
    if (children != null) for (int i = children.size() - 1; i >= 0; i--) dispose(children.get(i));
    d.dispose();
  }
}
