// Stand-in for the IDE platform API (workspace model): only what the plug-ins use.
package com.intellij.platform.workspace.storage

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

abstract class EntityType<T : WorkspaceEntity, B : WorkspaceEntity.Builder<T>> {
  protected open val entityClass: Class<T>? get() = null

  /** A new builder of [B] (the second type argument of the subclass): a proxy keeping its property values. */
  @Suppress("UNCHECKED_CAST")
  protected fun builder(): B {
    val builderClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<B>
    return Values(entityClass!!, mutableMapOf()).proxy(builderClass)
  }

  /** Property values behind an entity or builder proxy: `getX`/`isX` read property `x`, `setX` writes it. */
  internal class Values(val entityClass: Class<*>, val map: MutableMap<String, Any?>) : InvocationHandler {
    fun <X> proxy(type: Class<X>): X = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), this))

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
      val name = method.name
      val property = name.removePrefix(if (name.startsWith("is")) "is" else name.take(3)).replaceFirstChar { it.lowercase() }
      return when {
        name == "equals" -> proxy === args!![0]
        name == "hashCode" -> System.identityHashCode(proxy)
        name == "toString" -> "${entityClass.simpleName}$map"
        name.startsWith("set") && args?.size == 1 -> { map[property] = args[0]; null }
        property in map -> map[property]
        method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
        else -> null
      }
    }

    companion object {
      fun of(proxy: Any): Values = Proxy.getInvocationHandler(proxy) as Values
    }
  }
}
