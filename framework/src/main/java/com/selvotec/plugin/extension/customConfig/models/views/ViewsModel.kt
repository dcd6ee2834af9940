package com.selvotec.plugin.extension.customConfig.models.views

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/**
 * The "view" section; this plug-in reads nothing from it.
 */
class ViewsModel : DynamicConfigRegistrar {
    override fun register(context: RegistrarContext) {}
}
