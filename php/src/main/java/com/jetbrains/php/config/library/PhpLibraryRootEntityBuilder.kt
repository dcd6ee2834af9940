/*
 * Mutable counterpart of PhpLibraryRootEntity; the entity source and the list of root URLs are set
 * through it when the entity is created or modified.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.GeneratedCodeApiVersion
import com.intellij.platform.workspace.storage.WorkspaceEntity
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

@GeneratedCodeApiVersion(version = 3)
interface PhpLibraryRootEntityBuilder : WorkspaceEntity.Builder<PhpLibraryRootEntity> {
  override var entitySource: EntitySource
  var roots: List<VirtualFileUrl>
}
