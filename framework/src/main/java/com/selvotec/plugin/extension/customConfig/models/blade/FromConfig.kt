/*
 * Describes Blade components taken from a config file. register resolves both file paths, turns
 * the two Fetch settings into strategies and appends one BladeComponentsFromConfig to the shared
 * dynamic config.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentsFromConfig

class FromConfig : DynamicConfigRegistrar {
    var file: String = ""
    var fallbackFile: String = ""
    var key: String = "components"
    var prefixKey: String = "prefix"
    var namespaceKey: String = "namespace"
    var classFetch: Fetch = Fetch("string")
    var viewFetch: Fetch = Fetch("empty")

    override fun register(context: RegistrarContext) {
        // Unlike BladeViewPath, an unresolved path is passed on as null rather than dropping the
        // entry.
        context.dynamicConfig.bladeComponentsFromConfig.add(
            BladeComponentsFromConfig(
                context.settings,
                context.calculatePath(file),
                context.calculatePath(fallbackFile),
                key,
                prefixKey,
                namespaceKey,
                classFetch.createStrategy(),
                viewFetch.createStrategy(),
            )
        )
    }

    /**
     * Only "string" and "arrayKey" are recognized. Any other type, including viewFetch's "empty"
     * default, gives the empty strategy, and key is used only for "arrayKey".
     */
    class Fetch(var type: String = "string", var key: String = "") {
        public fun createStrategy(): BladeComponentsFromConfig.FetchStrategy =
            when (type) {
                "string" -> BladeComponentsFromConfig.StringFetchStrategy()
                "arrayKey" -> BladeComponentsFromConfig.ArrayKeyFetchStrategy(key)
                else -> BladeComponentsFromConfig.EmptyFetchStrategy()
            }
    }
}
