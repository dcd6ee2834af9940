// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.util.Consumer;

public final class ModuleRootModificationUtil {
  private ModuleRootModificationUtil() { }
  /**
   * Unlike the platform, this stub commits on the calling thread, with no write action.
   */
  public static void updateModel(Module module, Consumer<? super ModifiableRootModel> task) {
    ModifiableRootModel model = ModuleRootManager.getInstance(module).getModifiableModel();
    task.consume(model);
    model.commit();
  }
  public static void addContentRoot(Module module, com.intellij.openapi.vfs.VirtualFile root) { updateModel(module, m -> m.addContentEntry(root)); }
}
