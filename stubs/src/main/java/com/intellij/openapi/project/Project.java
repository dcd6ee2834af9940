// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.vfs.VirtualFile;

public interface Project extends ComponentManager {
  String getName();
  String getBasePath();
  VirtualFile getBaseDir();
  default VirtualFile getProjectFile() { return null; }
  default boolean isDefault() { return false; }
  default boolean isOpen() { return true; }
  default boolean isInitialized() { return true; }
  default String getLocationHash() { return getName(); }
}
