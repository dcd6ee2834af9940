// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.containers;

import java.util.*;

public final class ContainerUtil {
  private ContainerUtil() { }
  public static <T> List<T> emptyList() { return Collections.emptyList(); }
  public static <T, V> List<V> map(Collection<? extends T> c, java.util.function.Function<? super T, ? extends V> f) {
    // An empty input still gives a new mutable list, where the platform returns its shared empty
    // list.
    List<V> result = new ArrayList<>();
    for (T t : c) result.add(f.apply(t));
    return result;
  }
  public static <T> List<T> filter(Collection<? extends T> c, java.util.function.Predicate<? super T> p) {
    List<T> result = new ArrayList<>();
    for (T t : c) if (p.test(t)) result.add(t);
    return result;
  }
  public static <T> T find(Iterable<? extends T> c, java.util.function.Predicate<? super T> p) {
    for (T t : c) if (p.test(t)) return t;
    return null;
  }
}
