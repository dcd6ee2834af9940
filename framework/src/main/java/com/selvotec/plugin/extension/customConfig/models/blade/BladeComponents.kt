/*
 * Holds the two kinds of Blade component sources. It registers every view-path entry before any
 * from-config entry, each in list order.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeComponents : DynamicConfigRegistrar {
    var viewPaths: List<BladeViewPath> = emptyList()

    var fromConfig: List<FromConfig> = emptyList()

    override fun register(context: RegistrarContext) {
        viewPaths.forEach { it.register(context) }
        fromConfig.forEach { it.register(context) }
    }
}
