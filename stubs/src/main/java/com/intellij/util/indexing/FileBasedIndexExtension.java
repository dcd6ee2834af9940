// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

import com.intellij.openapi.extensions.ExtensionPointName;

/** A file-based index registered as `fileBasedIndex`: its name and the indexer that gives each file's keys and values. */
public abstract class FileBasedIndexExtension<K, V> {
  public static final ExtensionPointName<FileBasedIndexExtension<?, ?>> EXTENSION_POINT_NAME = ExtensionPointName.create("com.intellij.fileBasedIndex");

  public abstract ID<K, V> getName();

  public abstract DataIndexer<K, V, FileContent> getIndexer();
}
