/*
 * A code generation entry that, once registered, sits in the dynamic config's list of code
 * generations beside the others.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * A code generation from the "codeGenerations" section.
 */
class CodeGenerationModel : DynamicConfigRegistrar, CodeGenerationSettings {
    override var id: String = ""

    override fun register(context: RegistrarContext) {
        // Adds this very instance, so later changes to its id show through the list.
        context.dynamicConfig.codeGenerations.add(this)
    }
}
