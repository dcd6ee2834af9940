/*
 * Contract for config nodes that write into a RegistrarContext, with a helper for registering
 * lists.
 */
package com.selvotec.plugin.extension.customConfig.models

interface DynamicConfigRegistrar {
    fun register(context: RegistrarContext)

    public fun register(registrars: List<DynamicConfigRegistrar>, context: RegistrarContext) {
        registrars.forEach { it.register(context) }
    }
}
