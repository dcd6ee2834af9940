package com.selvotec.plugin.generation.models.settings

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * One code generation the user can run.
 */
interface CodeGenerationSettings {
    val id: String

    fun isAvailable(settings: LaravelIdeaSettings): Boolean = true

    fun init(settings: LaravelIdeaSettings) {}

    fun sortKey(): String = id
}
