/*
 * Adds one Blade component root to the shared dynamic config, with its path resolved against the
 * config file.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot

class BladeViewPath : DynamicConfigRegistrar {
    var path: String = ""
    var namespace: String = ""
    var prefix: String = ""
    var viewNamespace: String = ""

    override fun register(context: RegistrarContext) {
        // The elvis return inside the argument list exits before add runs, so an empty or
        // unresolved path adds no root.
        context.dynamicConfig.bladeComponentRoots.add(
            BladeComponentRoot(
                path = context.calculatePath(path) ?: return,
                namespace = namespace,
                prefix = prefix,
                viewNamespace = viewNamespace
            )
        )
    }
}
