// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.search;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;

/** Files of a project. */
public abstract class GlobalSearchScope extends SearchScope {
  private final Project myProject;

  protected GlobalSearchScope(Project project) { myProject = project; }

  public Project getProject() { return myProject; }

  /** Every file the project sees. */
  public static GlobalSearchScope allScope(Project project) {
    return new GlobalSearchScope(project) {
      @Override public boolean contains(VirtualFile file) { return true; }
    };
  }

  /** The files under the content roots of the project's modules. */
  public static GlobalSearchScope projectScope(Project project) {
    return new GlobalSearchScope(project) {
      @Override public boolean contains(VirtualFile file) {
        for (Module module : ModuleManager.getInstance(project).getModules()) {
          for (VirtualFile root : ModuleRootManager.getInstance(module).getContentRoots()) if (VfsUtilCore.isAncestor(root, file, false)) return true;
        }
        return false;
      }
    };
  }
}
