package com.selvotec.plugin.generation

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * The built-in class generations; this plug-in has none, so the list comes from packages, the custom config and the user.
 */
fun initialClassGenerations(settings: LaravelIdeaSettings): List<CodeGenerationSettings> = emptyList()
