/*
 * Defines a workspace entity holding a list of path URLs and an optional exclude container.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.WorkspaceEntity
import com.intellij.platform.workspace.storage.annotations.Default
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

interface PhpIncludePathsEntity : WorkspaceEntity {
  /**
   * The null getter lets exclude be left unset.
   */
  @Default
  val exclude: PhpExcludePathsContainer?
    get() = null
  val paths: List<VirtualFileUrl>
}
