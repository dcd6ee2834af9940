package com.selvotec.plugin.extension.settings

import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * The framework packages known in the project.
 */
class LaravelPackages {
    val all: MutableList<LaravelPackage> = mutableListOf()

    fun enabledPackages(): List<LaravelPackage> = all.filter { it.enabled }
}

/** A framework package and the code generations it brings. */
class LaravelPackage(val enabled: Boolean, private val codeGenerations: List<CodeGenerationSettings>) {
    fun getCodeGenerations() = codeGenerations
}
