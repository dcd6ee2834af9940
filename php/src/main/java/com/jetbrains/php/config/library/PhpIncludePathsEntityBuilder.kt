/*
 * Declares the mutable builder for PhpIncludePathsEntity, whose settable properties mirror the
 * entity's fields plus its entity source.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.GeneratedCodeApiVersion
import com.intellij.platform.workspace.storage.WorkspaceEntity
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

@GeneratedCodeApiVersion(version = 3)
interface PhpIncludePathsEntityBuilder : WorkspaceEntity.Builder<PhpIncludePathsEntity> {
  override var entitySource: EntitySource
  /**
   * Nullable, matching the entity's optional exclude field that defaults to null.
   */
  var exclude: PhpExcludePathsContainer?
  var paths: List<VirtualFileUrl>
}
