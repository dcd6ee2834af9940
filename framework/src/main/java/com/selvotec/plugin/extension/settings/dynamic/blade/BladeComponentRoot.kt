package com.selvotec.plugin.extension.settings.dynamic.blade

/**
 * A folder of Blade components, its path relative to the project.
 */
data class BladeComponentRoot(val path: String, val namespace: String, val prefix: String, val viewNamespace: String)
