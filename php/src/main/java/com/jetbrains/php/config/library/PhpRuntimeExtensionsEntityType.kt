/*
 * Builds PhpRuntimeExtensionsEntity builders: the invoke operator creates a builder, converts
 * roots to a workspace list, assigns the entity source and then lets an optional init block adjust
 * it.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.EntityType
import com.intellij.platform.workspace.storage.impl.containers.toMutableWorkspaceList
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

@Suppress("INAPPLICABLE_JVM_NAME")
object PhpRuntimeExtensionsEntityType : EntityType<PhpRuntimeExtensionsEntity, PhpRuntimeExtensionsEntityBuilder>() {
  /**
   * Reports PhpRuntimeExtensionsEntity as the entity class this type produces.
   */
  override val entityClass: Class<PhpRuntimeExtensionsEntity> get() = PhpRuntimeExtensionsEntity::class.java
  operator fun invoke(
    roots: List<VirtualFileUrl>,
    entitySource: EntitySource,
    init: (PhpRuntimeExtensionsEntityBuilder.() -> Unit)? = null,
  ): PhpRuntimeExtensionsEntityBuilder {
    val builder = builder()
    builder.roots = roots.toMutableWorkspaceList()
    builder.entitySource = entitySource
    // Because it runs last, init can replace roots or entitySource; when init is null the builder
    // is returned as filled above.
    init?.invoke(builder)
    return builder
  }
}
