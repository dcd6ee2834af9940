/*
 * Calls afterProjectOpen on the project's settings once the project opens.
 */
package com.selvotec.plugin.extension.settings

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.StartupActivity

/**
 * Runs the settings' project-open step.
 */
class LaravelIdeaStartupActivity : StartupActivity {
    override fun runActivity(project: Project) {
        LaravelIdeaSettings.getInstance(project).afterProjectOpen()
    }
}
