package com.selvotec.plugin.blade.directives

import com.intellij.openapi.project.Project
import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.selvotec.plugin.blade.BladeSettings

/**
 * Adds or updates the directives in the project's Blade settings.
 */
abstract class BladeDirectivesSync {
    abstract val directives: Map<String, BladeInjectionInfo?>

    fun sync(project: Project) {
        BladeSettings.getInstance(project)?.customDirectives?.putAll(directives)
    }
}
