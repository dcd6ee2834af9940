/*
 * Builds PhpLibraryRootEntity builders: invoking the object creates a builder, fills roots from
 * the given list, sets the entity source and finally runs the optional init.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.EntityType
import com.intellij.platform.workspace.storage.impl.containers.toMutableWorkspaceList
import com.intellij.platform.workspace.storage.url.VirtualFileUrl

@Suppress("INAPPLICABLE_JVM_NAME")
object PhpLibraryRootEntityType : EntityType<PhpLibraryRootEntity, PhpLibraryRootEntityBuilder>() {
  /**
   * Reports PhpLibraryRootEntity as the entity class this type produces.
   */
  override val entityClass: Class<PhpLibraryRootEntity> get() = PhpLibraryRootEntity::class.java
  operator fun invoke(
    roots: List<VirtualFileUrl>,
    entitySource: EntitySource,
    init: (PhpLibraryRootEntityBuilder.() -> Unit)? = null,
  ): PhpLibraryRootEntityBuilder {
    val builder = builder()
    builder.roots = roots.toMutableWorkspaceList()
    builder.entitySource = entitySource
    // Called last so settings made in init take precedence over the roots and source assigned
    // above.
    init?.invoke(builder)
    return builder
  }
}
