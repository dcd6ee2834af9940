package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.WorkspaceEntity
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

/** The root URLs of a PHP library. */
interface PhpLibraryRootEntity : WorkspaceEntity {
  val roots: List<VirtualFileUrl>
}
