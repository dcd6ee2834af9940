/*
 * Builds PhpIncludePathsEntity builders: invoking the object creates a builder, stores the paths
 * as a workspace list, sets the source and then applies the optional init block.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.EntityType
import com.intellij.platform.workspace.storage.impl.containers.toMutableWorkspaceList
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

@Suppress("INAPPLICABLE_JVM_NAME")
object PhpIncludePathsEntityType : EntityType<PhpIncludePathsEntity, PhpIncludePathsEntityBuilder>() {
  override val entityClass: Class<PhpIncludePathsEntity> get() = PhpIncludePathsEntity::class.java
  operator fun invoke(
    paths: List<VirtualFileUrl>,
    entitySource: EntitySource,
    init: (PhpIncludePathsEntityBuilder.() -> Unit)? = null,
  ): PhpIncludePathsEntityBuilder {
    val builder = builder()
    builder.paths = paths.toMutableWorkspaceList()
    builder.entitySource = entitySource
    // Runs after both required fields are set, so init can read or overwrite paths and
    // entitySource; a null init is simply skipped.
    init?.invoke(builder)
    return builder
  }
}
