/*
 * Collects what ide.json files register: string completions and references, which share one
 * placement structure, along with Blade component roots, config-listed components and extra code
 * generations. A fresh instance is filled on every loadCustomConfig.
 */
package com.selvotec.plugin.extension.settings.dynamic

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentsFromConfig
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * What the project's custom config files registered.
 */
class LaravelIdeaDynamicConfig {
    val completion = DynamicConfigStringParameterCompletion<StringCompletion>()
    val references = DynamicConfigStringParameterCompletion<StringReferences>()
    val bladeComponentRoots: MutableList<BladeComponentRoot> = mutableListOf()
    val bladeComponentsFromConfig: MutableList<BladeComponentsFromConfig> = mutableListOf()
    /**
     * updateCodeGenerations adds these after the package generations and sorts them together with
     * the rest.
     */
    val codeGenerations: MutableList<CodeGenerationSettings> = mutableListOf()
}
