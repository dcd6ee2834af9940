/*
 * Base for registrars driven by a CompletionsModel, creating a registrar per model condition,
 * skipping nulls, and passing each to the hook.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

abstract class CompletionRegistrar<T> {
    open fun register(model: CompletionsModel, context: RegistrarContext) {
        model.condition.mapNotNull { it.createRegistrar<T>() }.forEach { register(model, context, it) }
    }

    /**
     * Does nothing by default, so only overriding subclasses act on the created registrars.
     */
    protected open fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<T>) {}
}
