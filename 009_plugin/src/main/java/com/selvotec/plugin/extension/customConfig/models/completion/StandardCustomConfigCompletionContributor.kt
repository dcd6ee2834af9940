package com.selvotec.plugin.extension.customConfig.models.completion

import com.intellij.openapi.project.Project
import com.selvotec.plugin.authorization.GateNamesCompletion
import com.selvotec.plugin.blade.livewire.LivewireComponentCompletion
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceReferencesRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.DirectoryFilesCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.StaticStringsCompletionRegistrar
import com.selvotec.plugin.files.AssetCompletion
import com.selvotec.plugin.files.ModuleNameCompletion
import com.selvotec.plugin.misc.console.ConsoleCommandParameterCompletion
import com.selvotec.plugin.misc.console.ConsoleCommandSignatureCompletion
import com.selvotec.plugin.packages.inertia.InertiaPagesCompletion
import com.selvotec.plugin.routing.completions.ActionMethodCompletion
import com.selvotec.plugin.routing.completions.MiddlewareCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.translation.TranslationCompletion
import com.selvotec.plugin.validation.MultipleValidationRuleReferences
import com.selvotec.plugin.validation.SingleValidationRuleReferences
import com.selvotec.plugin.views.ViewsFileNameReferences

class StandardCustomConfigCompletionContributor: CustomConfigCompletionContributor {
    override fun getCompletion(project: Project, model: CompletionsModel): CompletionRegistrar<*>? {
        // Unknown kinds return null so other contributors can claim them. "policy" and "gate" both
        // map to gateRuleCompletion. "authRule" builds an equal GateNamesCompletion through its
        // own helper.
        return when(model.complete) {
            "policy" -> gateRuleCompletion()
            "routeName" -> routeNamesCompletion()
            "routeAction" -> routeActionCompletion()
            "routeMiddleware" -> routeMiddlewareCompletion()
            "artisanCommandName" -> artisanCommandNameCompletion()
            "artisanCommandParameter" -> artisanCommandParameterCompletion()
            "inertiaPage" -> inertiaPageCompletion()
            "configKey" -> configCompletionRegistrar()
            "staticStrings" -> StaticStringsCompletionRegistrar()
            "livewireComponent" -> livewireComponentCompletion()
            "validationRule" -> validationRuleCompletion()
            "validationRules" -> validationRulesCompletion()
            "translationKey" -> translationCompletion()
            "viewName" -> viewNameCompletion()
            "moduleName" -> moduleNameCompletion()
            "authRule" -> authRuleCompletion()
            "assetPath" -> assetPathCompletion()
            "gate" -> gateRuleCompletion()
            "directoryFiles" -> DirectoryFilesCompletionRegistrar()
            else -> null
        }
    }

    /**
     * Each call builds a new completion object, so registrations made from different models never
     * share an instance.
     */
    private fun routeNamesCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(RouteNamesCompletion()))
    }

    private fun routeActionCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ActionMethodCompletion()))
    }

    private fun routeMiddlewareCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(MiddlewareCompletion()))
    }

    private fun artisanCommandNameCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ConsoleCommandSignatureCompletion()))
    }

    private fun artisanCommandParameterCompletion(): CompletionRegistrar<*> {
        // Unlike the ready-instance entries, this factory builds a new
        // ConsoleCommandParameterCompletion from whatever lookup element factory it is given.
        return CustomConfigInstanceCompletionRegistrar(object : StringCompletionFactory<ConsoleCommandParameterCompletion>() {
            override fun create(lookupElementFactory: StringLiteralLookupElementFactory) = ConsoleCommandParameterCompletion(lookupElementFactory)
        })
    }

    private fun inertiaPageCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(InertiaPagesCompletion()))
    }

    /**
     * Config keys need the model's "prefix" option, so they use a dedicated registrar instead of a
     * ready instance.
     */
    private fun configCompletionRegistrar(): CompletionRegistrar<*> {
        return ConfigCompletionRegistrar()
    }

    private fun livewireComponentCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(LivewireComponentCompletion()))
    }

    /**
     * Validation rules and view names are wired as references rather than plain completions, so
     * these helpers are typed CompletionRegistrar<StringReferences>.
     */
    private fun validationRuleCompletion(): CompletionRegistrar<StringReferences> {
        return CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(SingleValidationRuleReferences()))
    }

    private fun validationRulesCompletion(): CompletionRegistrar<StringReferences> {
        return CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(MultipleValidationRuleReferences()))
    }

    private fun translationCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(TranslationCompletion()))
    }

    private fun viewNameCompletion(): CompletionRegistrar<StringReferences> {
        return CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(ViewsFileNameReferences()))
    }

    private fun moduleNameCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ModuleNameCompletion()))
    }

    private fun authRuleCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(GateNamesCompletion()))
    }

    private fun assetPathCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(AssetCompletion()))
    }

    /**
     * Shared by "policy" and "gate". Changing it leaves "authRule" untouched, because
     * authRuleCompletion builds its own instance.
     */
    private fun gateRuleCompletion(): CompletionRegistrar<*> {
        return CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(GateNamesCompletion()))
    }
}
