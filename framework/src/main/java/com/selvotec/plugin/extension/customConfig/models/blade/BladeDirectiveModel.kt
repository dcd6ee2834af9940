/*
 * Turns one configured directive into a Blade directive sync for the project. An injection is
 * added only when both prefix and suffix are given.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.selvotec.plugin.blade.BladeSettings
import com.selvotec.plugin.blade.directives.BladeDirectivesSync
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeDirectiveModel : DynamicConfigRegistrar {
    var name: String = ""

    var prefix: String = ""

    var suffix: String = ""

    override fun register(context: RegistrarContext) {
        if (name.isEmpty()) {
            return
        }

        // Without Blade settings for the project, there is nothing to sync into, so the entry is
        // dropped.
        if (BladeSettings.getInstance(context.settings.project) == null) {
            return
        }

        // If either affix is empty, the directive is still synced, but with a null injection.
        val directive = when {
            prefix.isNotEmpty() && suffix.isNotEmpty() -> BladeInjectionInfo.createForDirective(prefix, suffix)
            else -> null
        }

        // Builds a one-entry map keyed by the name with "@" in front, so name "datetime" is synced
        // as "@datetime".
        object : BladeDirectivesSync() {
            override val directives: Map<String, BladeInjectionInfo?>
                get() = mapOf("@$name" to directive)
        }.sync(context.settings.project)
    }
}
