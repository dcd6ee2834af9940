/*
 * Connects a completion model to the dynamic config. It hands the dynamic config's completion
 * storage and its own factory to the place registrar, and that registrar's place decides which
 * list gets the new completion. The model argument is not read.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * Registers the factory's completion at every place of the model's conditions.
 */
class CustomConfigInstanceCompletionRegistrar(private val factory: StringCompletionFactory<StringCompletion>) : CompletionRegistrar<StringCompletion>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringCompletion>) {
        // Writes into the completion storage, whereas CustomConfigInstanceReferencesRegistrar
        // writes into the references storage.
        registrar.register(context.dynamicConfig.completion, factory)
    }
}
