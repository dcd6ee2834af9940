// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util;

import java.util.Collection;

public interface Query<Result> extends Iterable<Result> {
  Collection<Result> findAll();
  boolean forEach(Processor<? super Result> consumer);
  default Result findFirst() {
    java.util.Iterator<Result> it = iterator();
    return it.hasNext() ? it.next() : null;
  }
  @Override default java.util.Iterator<Result> iterator() { return findAll().iterator(); }
}
