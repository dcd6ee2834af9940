// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

import java.util.Map;

/** Maps one input (a file's content) to its keys and values. */
@FunctionalInterface
public interface DataIndexer<Key, Value, Data> {
  Map<Key, Value> map(Data inputData);
}
