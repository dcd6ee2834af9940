/*
 * Two registrars each read one option from a completion model and, if it is usable, register a
 * ready-made string completion into the completion lists of the dynamic config being built. The
 * data classes only carry that option's value. If the option is missing or has the wrong type,
 * each register call returns without registering anything.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.ReadyInstanceStringCompletionFactory

/**
 * Completes the fixed strings of the "strings" option; nothing without it.
 */
class StaticStringsCompletionRegistrar : CompletionRegistrar<StringCompletion>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringCompletion>) {
        // Non-string entries are dropped, so ["a", 1, "b"] yields ["a", "b"]. An empty list still
        // registers a completion with no strings.
        val strings = (model.options["strings"] as? List<*>)?.filterIsInstance<String>() ?: return
        registrar.register(context.dynamicConfig.completion, ReadyInstanceStringCompletionFactory(StaticStringsCompletion(strings)))
    }
}

data class StaticStringsCompletion(val strings: List<String>) : StringCompletion

/**
 * Completes the field names of the class named in the "class" option; nothing without it.
 */
class ClassFieldsCompletionRegistrar : CompletionRegistrar<StringCompletion>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringCompletion>) {
        // A "class" value that is not a string, such as a number, is treated like a missing
        // option.
        val fqn = model.options["class"] as? String ?: return
        registrar.register(context.dynamicConfig.completion, ReadyInstanceStringCompletionFactory(ClassFieldsCompletion(fqn)))
    }
}

data class ClassFieldsCompletion(val classFqn: String) : StringCompletion
