// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.util;

/**
 * Lacks the platform Pair's toString, so printing gives Object's class@hash form.
 */
public class Pair<A, B> {
  public final A first;
  public final B second;
  public Pair(A first, B second) { this.first = first; this.second = second; }
  public static <A, B> Pair<A, B> create(A first, B second) { return new Pair<>(first, second); }
  public static <A, B> Pair<A, B> pair(A first, B second) { return new Pair<>(first, second); }
  public A getFirst() { return first; }
  public B getSecond() { return second; }
  @Override public boolean equals(Object o) { return o instanceof Pair<?, ?> p && java.util.Objects.equals(first, p.first) && java.util.Objects.equals(second, p.second); }
  @Override public int hashCode() { return java.util.Objects.hash(first, second); }
}
