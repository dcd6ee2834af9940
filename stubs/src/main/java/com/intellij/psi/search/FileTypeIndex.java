// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.search;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** The files of a type: the stand-in walks the content roots of the scope's project. */
public final class FileTypeIndex {
  private FileTypeIndex() { }

  public static Collection<VirtualFile> getFiles(FileType fileType, GlobalSearchScope scope) {
    Set<VirtualFile> result = new LinkedHashSet<>();
    for (Module module : ModuleManager.getInstance(scope.getProject()).getModules()) {
      for (VirtualFile root : ModuleRootManager.getInstance(module).getContentRoots()) collect(root, fileType, scope, result);
    }
    return result;
  }

  private static void collect(VirtualFile file, FileType fileType, GlobalSearchScope scope, Set<VirtualFile> result) {
    if (file.isDirectory()) {
      for (VirtualFile child : file.getChildren()) collect(child, fileType, scope, result);
    }
    else if (file.getFileType() == fileType && scope.contains(file)) result.add(file);
  }
}
