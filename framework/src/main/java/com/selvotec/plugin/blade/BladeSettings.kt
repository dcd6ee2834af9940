package com.selvotec.plugin.blade

import com.intellij.openapi.project.Project
import com.jetbrains.php.blade.injection.BladeInjectionInfo

/**
 * Per-project Blade settings: the custom directives, "@name" to the PHP injection of their argument.
 */
class BladeSettings {
    val customDirectives: MutableMap<String, BladeInjectionInfo?> = linkedMapOf()

    companion object {
        fun getInstance(project: Project): BladeSettings? = project.getService(BladeSettings::class.java)
    }
}
