package com.selvotec.plugin.extension.customConfig.models.routing

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/**
 * The "routing" section; this plug-in reads nothing from it.
 */
class RoutingModel : DynamicConfigRegistrar {
    override fun register(context: RegistrarContext) {}
}
