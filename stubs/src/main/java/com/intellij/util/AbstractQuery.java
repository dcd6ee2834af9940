// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractQuery<Result> implements Query<Result> {
  protected abstract boolean processResults(Processor<? super Result> consumer);
  @Override public Collection<Result> findAll() {
    List<Result> result = new ArrayList<>();
    processResults(r -> { result.add(r); return true; });
    return result;
  }
  @Override public boolean forEach(Processor<? super Result> consumer) { return processResults(consumer); }
}
