package com.selvotec.plugin.extension.customConfig.models.routing

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/**
 * The "routing" section; these parts read nothing from it yet.
 */
class RoutingModel : DynamicConfigRegistrar {
    override fun register(context: RegistrarContext) {}
}
