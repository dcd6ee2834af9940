package com.selvotec.plugin.generation.models.settings

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * A generation with its own action rather than a template.
 */
interface GenerationAction {
    fun isAvailable(settings: LaravelIdeaSettings): Boolean = true
}
