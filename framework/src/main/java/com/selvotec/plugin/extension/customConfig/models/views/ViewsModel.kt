package com.selvotec.plugin.extension.customConfig.models.views

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

/**
 * The "view" section; these parts read nothing from it yet.
 */
class ViewsModel : DynamicConfigRegistrar {
    override fun register(context: RegistrarContext) {}
}
