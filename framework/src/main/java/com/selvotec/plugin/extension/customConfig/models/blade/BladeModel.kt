/*
 * Registers the components section first, then each directive in list order through the
 * interface's list helper.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeModel : DynamicConfigRegistrar {
    var components: BladeComponents = BladeComponents()
    var directives: List<BladeDirectiveModel> = emptyList()

    override fun register(context: RegistrarContext) {
        components.register(context)
        register(directives, context)
    }
}
