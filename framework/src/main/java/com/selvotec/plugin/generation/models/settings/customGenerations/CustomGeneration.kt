package com.selvotec.plugin.generation.models.settings.customGenerations

import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * A generation the user defined; saved with the settings.
 */
class CustomGeneration {
    var id: String = ""

    fun createGeneration(): CodeGenerationSettings = object : CodeGenerationSettings {
        override val id = this@CustomGeneration.id
    }
}
