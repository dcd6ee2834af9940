/*
 * Registers config-key string completion for a completions model. register passes the context's
 * dynamicConfig.completion target, plus a factory built by create, to the given registrar. create
 * picks the completion kind from the optional prefix option, and each factory builds a new
 * completion for every lookup element factory it receives.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.config.ConfigCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.selvotec.plugin.misc.ConfigRootBasedCompletion

class ConfigCompletionRegistrar: CompletionRegistrar<StringCompletion>() {
    override fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<StringCompletion>
    ) {
        registrar.register(context.dynamicConfig.completion, create(model))
    }

    private fun create(model: CompletionsModel): StringCompletionFactory<StringCompletion> {
        // A missing prefix, or one that is not a String, counts as null.
        val prefix = model.options["prefix"] as? String

        // A null prefix yields ConfigCompletion; any string, for example "app", yields an
        // anonymous ConfigRootBasedCompletion subclass built with that prefix.
        return if (prefix == null) {
            object : StringCompletionFactory<StringCompletion>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = ConfigCompletion(lookupElementFactory)
            }
        } else {
            object : StringCompletionFactory<StringCompletion>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory) =
                    object : ConfigRootBasedCompletion(prefix, lookupElementFactory) {}
            }
        }
    }
}
