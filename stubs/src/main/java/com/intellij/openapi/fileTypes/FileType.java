// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

public interface FileType {
  String getName();
  String getDescription();
  String getDefaultExtension();
  default boolean isBinary() { return false; }
  default String getDisplayName() { return getName(); }
  default javax.swing.Icon getIcon() { return null; }
}
