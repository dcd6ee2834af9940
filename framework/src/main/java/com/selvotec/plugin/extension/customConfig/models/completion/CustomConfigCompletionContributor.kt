/*
 * Extension point contract where each contributor may return a registrar for a completions model
 * in a project, or null to let the next contributor try.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface CustomConfigCompletionContributor {
    fun getCompletion(project: Project, model: CompletionsModel): CompletionRegistrar<*>?

    companion object {
        val EP = ExtensionPointName<CustomConfigCompletionContributor>("com.selvotec.plugin.customConfigCompletionContributor")
    }
}
