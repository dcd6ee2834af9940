/*
 * Turns the completion kind named in a custom config model into a registrar that supplies
 * suggestions for that kind. Most kinds wrap a ready-made completion object in
 * ReadyInstanceStringCompletionFactory and hand it to CustomConfigInstanceCompletionRegistrar.
 * Validation rules and view names instead go through a references factory and
 * CustomConfigInstanceReferencesRegistrar. Config keys, static strings, class fields and directory
 * files have dedicated registrars. Artisan command parameters get their factory from
 * StringCompletionFactory.make. A kind the mapping does not know yields null.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.intellij.openapi.project.Project
import com.selvotec.plugin.authorization.GateNamesCompletion
import com.selvotec.plugin.blade.livewire.LivewireComponentCompletion
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ClassFieldsCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceReferencesRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.DirectoryFilesCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.StaticStringsCompletionRegistrar
import com.selvotec.plugin.files.AssetCompletion
import com.selvotec.plugin.files.ModuleNameCompletion
import com.selvotec.plugin.misc.console.ConsoleCommandSignatureCompletion
import com.selvotec.plugin.packages.inertia.InertiaPagesCompletion
import com.selvotec.plugin.routing.completions.ActionMethodCompletion
import com.selvotec.plugin.routing.completions.MiddlewareCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.translation.TranslationCompletion
import com.selvotec.plugin.validation.MultipleValidationRuleReferences
import com.selvotec.plugin.validation.SingleValidationRuleReferences
import com.selvotec.plugin.views.ViewsFileNameReferences

/**
 * Holds no state, so each lookup stands alone and the result depends only on the kind string.
 */
class StandardCustomConfigCompletionContributor : CustomConfigCompletionContributor {
    /**
     * Every call builds a new registrar and a new inner completion or references object, so
     * callers never share these instances between lookups. A null result means this contributor
     * offers nothing for the model's kind.
     */
    override fun getCompletion(project: Project, model: CompletionsModel): CompletionRegistrar<*>? {
        // Kinds match exactly and case-sensitively, so "routeName" gets route name completion but
        // "RouteName" or "routeNames" falls through to null. Several kinds can share one branch,
        // as policy, gate and authRule do. Adding a kind means adding a branch here; otherwise it
        // stays null. The registrar type decides what the editor gets: a completion registrar
        // offers suggestions, while a references registrar, used here for validationRule,
        // validationRules and viewName, serves references built by its factory. The only branch
        // that does not pass a pre-built instance is artisanCommandParameter, which obtains its
        // factory through the generic StringCompletionFactory.make call.
        return when (model.complete) {
            "artisanCommandName" -> CustomConfigInstanceCompletionRegistrar(
                ReadyInstanceStringCompletionFactory(
                    ConsoleCommandSignatureCompletion()
                )
            )

            "staticStrings" -> StaticStringsCompletionRegistrar()
            "classFields" -> ClassFieldsCompletionRegistrar()
            // Policy, gate and auth rule values all complete gate names
            "policy", "gate", "authRule" -> CustomConfigInstanceCompletionRegistrar(
                ReadyInstanceStringCompletionFactory(GateNamesCompletion())
            )

            "translationKey" -> CustomConfigInstanceCompletionRegistrar(
                ReadyInstanceStringCompletionFactory(
                    TranslationCompletion()
                )
            )

            "moduleName" -> CustomConfigInstanceCompletionRegistrar(
                ReadyInstanceStringCompletionFactory(
                    ModuleNameCompletion()
                )
            )

            "configKey" -> ConfigCompletionRegistrar()
            "livewireComponent" -> CustomConfigInstanceCompletionRegistrar(
                ReadyInstanceStringCompletionFactory(
                    LivewireComponentCompletion()
                )
            )

            "validationRule" -> CustomConfigInstanceReferencesRegistrar(
                ReadyInstanceStringReferencesFactory(
                    SingleValidationRuleReferences()
                )
            )

            "validationRules" -> CustomConfigInstanceReferencesRegistrar(
                ReadyInstanceStringReferencesFactory(
                    MultipleValidationRuleReferences()
                )
            )

            "routeName" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(RouteNamesCompletion()))
            "artisanCommandParameter" -> CustomConfigInstanceCompletionRegistrar(
                StringCompletionFactory.make<ArtisanCommandParameterCompletionFactory>()
            )

            "viewName" -> CustomConfigInstanceReferencesRegistrar(
                ReadyInstanceStringReferencesFactory(
                    ViewsFileNameReferences()
                )
            )

            "directoryFiles" -> DirectoryFilesCompletionRegistrar()
            "assetPath" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(AssetCompletion()))
            "routeAction" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ActionMethodCompletion()))
            "routeMiddleware" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(MiddlewareCompletion()))
            "inertiaPage" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(InertiaPagesCompletion()))
            else -> null
        }
    }
}
