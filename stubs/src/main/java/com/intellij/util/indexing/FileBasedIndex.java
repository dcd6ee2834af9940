// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.Processor;

import java.util.Collection;

/** File-based indexes: keys and values that index extensions compute per file. */
public abstract class FileBasedIndex {
  public static FileBasedIndex getInstance() { return ApplicationManager.getApplication().getService(FileBasedIndexImpl.class); }

  public abstract <K> boolean processAllKeys(ID<K, ?> indexId, Processor<? super K> processor, Project project);

  public abstract <K, V> Collection<VirtualFile> getContainingFiles(ID<K, V> indexId, K dataKey, GlobalSearchScope filter);

  public abstract <K, V> boolean processValues(ID<K, V> indexId, K dataKey, VirtualFile inFile, ValueProcessor<? super V> processor, GlobalSearchScope filter);

  @FunctionalInterface
  public interface ValueProcessor<V> {
    boolean process(VirtualFile file, V value);
  }
}
