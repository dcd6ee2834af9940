// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.vfs.newvfs;

import com.intellij.openapi.vfs.VirtualFile;

public final class VfsImplUtil {
  private VfsImplUtil() { }
  public static VirtualFile findFileByPath(NewVirtualFileSystem fs, String path) { return fs.findFileByPath(path); }
}
