/*
 * Tests the PHP workspace-model entity builders and the storage modify helper. Builders take a
 * list of URLs and an entity source, copy the list, and then run an optional init block that can
 * override any of those values. After storing an entity, `modifyPhpIncludePathsEntity` yields a
 * changed entity while the one read earlier keeps its old values.
 */
package com.jetbrains.php.config.library

import com.intellij.platform.workspace.storage.EntitySource
import com.intellij.platform.workspace.storage.MutableEntityStorage
import com.intellij.platform.workspace.storage.url.VirtualFileUrl
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpWorkspaceEntitiesTest {
  /**
   * Anonymous objects compare by identity, so `a` and `b` are distinct values.
   */
  private val source = object : EntitySource {}
  private val a: VirtualFileUrl = object : VirtualFileUrl {}
  private val b: VirtualFileUrl = object : VirtualFileUrl {}

  @Test
  fun `include paths builder holds a copy of the paths and the source, and init overrides them`() {
    val paths: MutableList<VirtualFileUrl> = mutableListOf(a)
    val builder = PhpIncludePathsEntity(paths, source)
    // The builder copied the list, so adding `b` afterwards leaves `builder.paths` as just `a`.
    paths += b
    assertEquals(listOf(a), builder.paths)
    assertSame(source, builder.entitySource)
    // Without an init block, `exclude` stays null.
    assertNull(builder.exclude)

    val other = object : EntitySource {}
    // The init block runs after the constructor arguments are assigned, so its paths, source and
    // exclude win.
    val overridden = PhpIncludePathsEntity(listOf(a), source) {
      this.paths = listOf(b)
      entitySource = other
      exclude = PhpExcludePathsContainer(listOf(a))
    }
    assertEquals(listOf(b), overridden.paths)
    assertSame(other, overridden.entitySource)
    // `PhpExcludePathsContainer` instances with equal lists compare equal.
    assertEquals(PhpExcludePathsContainer(listOf(a)), overridden.exclude)
  }

  @Test
  fun `modifying a stored include paths entity returns the changed entity`() {
    val storage = MutableEntityStorage.create()
    // `addEntity` returns the stored entity, which is what the modify call needs.
    val entity = storage.addEntity(PhpIncludePathsEntity(listOf(a), source))
    assertNull(entity.exclude)
    // Inside the block, `paths` reads the current value, so `paths + b` appends to `[a]`.
    val modified = storage.modifyPhpIncludePathsEntity(entity) {
      paths = paths + b
      exclude = PhpExcludePathsContainer(listOf(b))
    }
    assertEquals(listOf(a, b), modified.paths)
    assertEquals(PhpExcludePathsContainer(listOf(b)), modified.exclude)
    assertSame(source, modified.entitySource)
    // The entity read before modification still reports its original paths.
    assertEquals(listOf(a), entity.paths)
  }

  @Test
  fun `library root and runtime extension builders hold the roots and source, init last`() {
    val roots: MutableList<VirtualFileUrl> = mutableListOf(a)
    val library = PhpLibraryRootEntityType(roots, source)
    // The init block replaces the roots with `[b]` before the `+= b` below, which affects neither
    // builder.
    val extensions = PhpRuntimeExtensionsEntityType(roots, source) { this.roots = listOf(b) }
    roots += b
    assertEquals(listOf(a), library.roots)
    assertSame(source, library.entitySource)
    assertEquals(listOf(b), extensions.roots)
    assertSame(source, extensions.entitySource)
  }
}
