/*
 * Registers file-path string completion for a completions model, using a directory taken from its
 * options. create resolves that directory through the context. It chooses
 * LaravelSuffixedPathCompletion when suffixToClear is set and LaravelPathCompletion otherwise.
 * Both factories ignore the lookup element factory they are given.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.selvotec.plugin.files.LaravelPathCompletion
import com.selvotec.plugin.files.LaravelSuffixedPathCompletion

class DirectoryFilesCompletionRegistrar: CompletionRegistrar<StringCompletion>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<StringCompletion>) {
        // If create returns null because the directory could not be resolved, register returns
        // early and the registrar receives nothing.
        registrar.register(context.dynamicConfig.completion, create(model, context) ?: return)
    }

    private fun create(model: CompletionsModel, context: RegistrarContext): StringCompletionFactory<StringCompletion>? {
        // "directory" takes precedence over "prefix"; when neither holds a String, null is passed
        // to calculatePath.
        val directory = (model.options["directory"] as? String) ?: (model.options["prefix"] as? String)
        val calculatedDirectory = context.calculatePath(directory) ?: return null

        // A missing or non-String value here leaves the plain path completion, while a string such
        // as "Controller" selects the suffixed variant.
        val suffixToClear = model.options["suffixToClear"] as? String

        return when {
            suffixToClear != null -> object : StringCompletionFactory<StringCompletion>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = LaravelSuffixedPathCompletion(
                    calculatedDirectory,
                    suffixToClear
                )
            }

            else -> object : StringCompletionFactory<StringCompletion>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = LaravelPathCompletion(
                    calculatedDirectory
                )
            }
        }
    }
}
