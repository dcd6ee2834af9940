// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs;

public abstract class VirtualFileSystem {
  public abstract String getProtocol();
  public abstract VirtualFile findFileByPath(String path);
}
