/*
 * Maps four completion kinds (route names, action methods, view file names and translations) to
 * the lists of CompletionCondition rules that trigger them. register walks each pair and turns
 * every rule into a registrar. Each registrar then stores that kind's shared completion instance
 * in the dynamic config's completion storage.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.routing.completions.ActionMethodCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.translation.TranslationCompletion
import com.selvotec.plugin.views.ViewsFileNameCompletion

class CompletionModel : DynamicConfigRegistrar {
    var route: List<CompletionCondition> = listOf()
    var routeAction: List<CompletionCondition> = listOf()
    var view: List<CompletionCondition> = listOf()
    var translation: List<CompletionCondition> = listOf()

    override fun register(context: RegistrarContext) {
        buildParameterCompletions().forEach {
            // Rules without any method, function or new-class setting return null and are dropped
            // here.
            val registrars = it.first.mapNotNull { config -> config.createRegistrar<Any>() }
            registrars.forEach { registrar ->
                registrar.register(context.dynamicConfig.completion, ReadyInstanceStringCompletionFactory(it.second))
            }
        }
    }

    /**
     * Pairs each configured rule list with its completion singleton, so an empty list registers
     * nothing for that kind.
     */
    private fun buildParameterCompletions(): List<Pair<List<CompletionCondition>, StringCompletion>> {
        return listOf(
            Pair(route, RouteNamesCompletion.INSTANCE),
            Pair(routeAction, ActionMethodCompletion.INSTANCE),
            Pair(view, ViewsFileNameCompletion.INSTANCE),
            Pair(translation, TranslationCompletion.INSTANCE),
        )
    }
}
