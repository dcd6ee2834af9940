package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.WorkspaceEntity
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

/** The roots of the PHP runtime-extension stubs. */
interface PhpRuntimeExtensionsEntity : WorkspaceEntity {
  val roots: List<VirtualFileUrl>
}
