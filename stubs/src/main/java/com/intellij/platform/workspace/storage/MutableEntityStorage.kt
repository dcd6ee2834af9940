// Stand-in for the IDE platform API (workspace model): only what the plug-ins use.
package com.intellij.platform.workspace.storage

interface MutableEntityStorage {
  fun <T : WorkspaceEntity> addEntity(entity: WorkspaceEntity.Builder<T>): T

  fun <M : WorkspaceEntity.Builder<out T>, T : WorkspaceEntity> modifyEntity(clazz: Class<M>, entity: T, change: M.() -> Unit): T

  companion object {
    @JvmStatic
    fun create(): MutableEntityStorage = Impl()
  }

  /** Keeps the added entities; an entity and its builders are proxies over a copy of the property values. */
  private class Impl : MutableEntityStorage {
    private val entities = mutableListOf<WorkspaceEntity>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : WorkspaceEntity> addEntity(entity: WorkspaceEntity.Builder<T>): T {
      val values = EntityType.Values.of(entity)
      return (EntityType.Values(values.entityClass, values.map.toMutableMap()).proxy(values.entityClass) as T).also { entities += it }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <M : WorkspaceEntity.Builder<out T>, T : WorkspaceEntity> modifyEntity(clazz: Class<M>, entity: T, change: M.() -> Unit): T {
      val index = entities.indexOf(entity)
      check(index >= 0) { "Entity is not in this storage: $entity" }
      val values = EntityType.Values.of(entity)
      val builder = EntityType.Values(values.entityClass, values.map.toMutableMap()).proxy(clazz)
      builder.change()
      val modified = EntityType.Values(values.entityClass, EntityType.Values.of(builder).map).proxy(values.entityClass) as T
      entities[index] = modified
      return modified
    }
  }
}
