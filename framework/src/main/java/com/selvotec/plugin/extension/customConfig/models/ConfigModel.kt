/*
 * Root of a configuration tree in which each section is itself a registrar. register hands the
 * same RegistrarContext to every section in a fixed order, so all sections add to one shared
 * dynamic config. Because EMPTY is a single instance with var fields, any change made through it
 * is seen by every holder.
 */
package com.selvotec.plugin.extension.customConfig.models

import com.selvotec.plugin.extension.customConfig.models.blade.BladeModel
import com.selvotec.plugin.extension.customConfig.models.codeGeneration.CodeGenerationModel
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionModel
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.routing.RoutingModel
import com.selvotec.plugin.extension.customConfig.models.views.ViewsModel

class ConfigModel : DynamicConfigRegistrar {
    var completion: CompletionModel = CompletionModel()

    var completions: List<CompletionsModel> = emptyList()

    var view: ViewsModel = ViewsModel()

    var blade: BladeModel = BladeModel()

    var routing: RoutingModel = RoutingModel()

    var codeGenerations: List<CodeGenerationModel> = emptyList()

    /**
     * The order is completion, completions, view, blade, routing, then code generations. The two
     * list sections go through the interface's list helper, so an empty list adds nothing.
     */
    override fun register(context: RegistrarContext) {
        completion.register(context)
        register(completions, context)
        view.register(context)
        blade.register(context)
        routing.register(context)
        register(codeGenerations, context)
    }

    companion object {
        val EMPTY = ConfigModel()
    }
}
