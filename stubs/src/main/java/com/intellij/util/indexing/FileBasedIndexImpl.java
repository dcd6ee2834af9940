// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.Processor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs the registered index extensions over the files under a project's base folder when the project's index is first
 * asked for, and answers from what they gave: per index, key to file to value.
 */
public class FileBasedIndexImpl extends FileBasedIndex {
  private final Map<Project, Map<ID<?, ?>, Map<Object, Map<VirtualFile, Object>>>> myIndexes = new WeakHashMap<>();

  private synchronized Map<Object, Map<VirtualFile, Object>> data(ID<?, ?> indexId, Project project) {
    // Indexes the whole project once, on the first query, and keeps that result. Unlike the
    // platform, it never re-indexes files that are edited, added or deleted later.
    return myIndexes.computeIfAbsent(project, p -> {
      Map<ID<?, ?>, Map<Object, Map<VirtualFile, Object>>> indexes = new HashMap<>();
      VirtualFile baseDir = p.getBaseDir();
      if (baseDir != null) index(baseDir, p, FileBasedIndexExtension.EXTENSION_POINT_NAME.getExtensionList(), indexes);
      return indexes;
    }).getOrDefault(indexId, Map.of());
  }

  private static void index(VirtualFile file, Project project, List<FileBasedIndexExtension<?, ?>> extensions,
                            Map<ID<?, ?>, Map<Object, Map<VirtualFile, Object>>> indexes) {
    if (file.isDirectory()) {
      for (VirtualFile child : file.getChildren()) index(child, project, extensions, indexes);
      return;
    }
    FileContent content = new FileContent(file, project);
    for (FileBasedIndexExtension<?, ?> extension : extensions) {
      Map<Object, Map<VirtualFile, Object>> keys = indexes.computeIfAbsent(extension.getName(), id -> new LinkedHashMap<>());
      extension.getIndexer().map(content).forEach((key, value) -> keys.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(file, value));
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <K> boolean processAllKeys(ID<K, ?> indexId, Processor<? super K> processor, Project project) {
    for (Object key : new ArrayList<>(data(indexId, project).keySet())) {
      if (!processor.process((K)key)) return false;
    }
    return true;
  }

  @Override
  public <K, V> Collection<VirtualFile> getContainingFiles(ID<K, V> indexId, K dataKey, GlobalSearchScope filter) {
    List<VirtualFile> files = new ArrayList<>(data(indexId, filter.getProject()).getOrDefault(dataKey, Map.of()).keySet());
    files.removeIf(file -> !filter.contains(file));
    return files;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <K, V> boolean processValues(ID<K, V> indexId, K dataKey, VirtualFile inFile, ValueProcessor<? super V> processor,
                                      GlobalSearchScope filter) {
    Map<VirtualFile, Object> files = data(indexId, filter.getProject()).getOrDefault(dataKey, Map.of());
    return !files.containsKey(inFile) || processor.process(inFile, (V)files.get(inFile));
  }
}
