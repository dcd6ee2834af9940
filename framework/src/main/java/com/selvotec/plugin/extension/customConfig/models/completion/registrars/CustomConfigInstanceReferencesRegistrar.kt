/*
 * Connects a references model to the dynamic config. It passes the dynamic config's references
 * storage and its own factory to the place registrar, which picks the list and appends the result
 * with its condition. The model argument is not read.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * Registers the factory's references at every place of the model's conditions.
 */
class CustomConfigInstanceReferencesRegistrar(private val factory: StringCompletionFactory<StringReferences>) : CompletionRegistrar<StringReferences>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringReferences>) {
        // Writes into the references storage, whereas CustomConfigInstanceCompletionRegistrar
        // writes into the completion storage.
        registrar.register(context.dynamicConfig.references, factory)
    }
}
