// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

public interface ContentEntry {
  VirtualFile getFile();
}
