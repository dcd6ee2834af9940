/*
 * Offers two entry points for PhpIncludePathsEntity: editing a stored entity through its builder,
 * and creating a new builder by delegating to PhpIncludePathsEntityType.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.MutableEntityStorage
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

/**
 * Applies modification to a builder for entity in this storage and returns the resulting entity.
 */
fun MutableEntityStorage.modifyPhpIncludePathsEntity(
  entity: PhpIncludePathsEntity,
  modification: PhpIncludePathsEntityBuilder.() -> Unit,
): PhpIncludePathsEntity = modifyEntity(PhpIncludePathsEntityBuilder::class.java, entity, modification)

/**
 * JvmOverloads lets Java callers omit init, and JvmName exposes the function to Java as
 * createPhpIncludePathsEntity.
 */
@JvmOverloads
@JvmName("createPhpIncludePathsEntity")
fun PhpIncludePathsEntity(
  paths: List<VirtualFileUrl>,
  entitySource: EntitySource,
  init: (PhpIncludePathsEntityBuilder.() -> Unit)? = null,
): PhpIncludePathsEntityBuilder = PhpIncludePathsEntityType(paths, entitySource, init)
