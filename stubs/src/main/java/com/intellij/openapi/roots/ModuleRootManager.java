// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;

/** Module service: the module's content roots. */
public class ModuleRootManager {
  final List<VirtualFile> myContentRoots = new ArrayList<>();

  public static ModuleRootManager getInstance(Module module) { return module.getService(ModuleRootManager.class); }

  public VirtualFile[] getContentRoots() { return myContentRoots.toArray(VirtualFile.EMPTY_ARRAY); }
  public ModifiableRootModel getModifiableModel() { return new ModifiableRootModel(this); }
}
