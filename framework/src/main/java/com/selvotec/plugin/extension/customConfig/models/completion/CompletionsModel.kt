/*
 * Holds one completion entry of a custom config (complete, condition, options) and hands it to the
 * first contributor that returns a registrar for it.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class CompletionsModel: DynamicConfigRegistrar {
    var complete: String = ""

    var condition: List<CompletionCondition> = emptyList()

    var options: Map<String, Any> = emptyMap()

    override fun register(context: RegistrarContext) {
        CustomConfigCompletionContributor.EP.extensionList
            .firstNotNullOfOrNull {
                it.getCompletion(context.settings.project, this)
            }
            ?.register(this, context)
    }
}
