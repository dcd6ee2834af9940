/*
 * Bundles the settings, the config file and the dynamic config that registrars fill, and resolves
 * the paths written in that config.
 */
package com.selvotec.plugin.extension.customConfig.models

import com.intellij.openapi.vfs.VirtualFile
import com.selvotec.plugin.common.addIfNotEmpty
import com.selvotec.plugin.common.getParsedFilePath
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig

class RegistrarContext(val settings: LaravelIdeaSettings, val file: VirtualFile, val dynamicConfig: LaravelIdeaDynamicConfig) {
    fun calculatePath(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }

        // A leading slash skips the config file's folder, so "/resources/views" becomes
        // "resources/views".
        if (path.startsWith("/")) {
            return path.removePrefix("/")
        }

        // Other paths hang off the folder that holds the config file. Folder "config" and path
        // "views/" give "config/views" before parsing. A folder with no in-project path gives
        // null.
        val pathRel = (settings.getInProjectPath(file.parent ?: return null) ?: return null).trimEnd('/').addIfNotEmpty("/") + path.trim('/')

        return pathRel.getParsedFilePath()
    }
}
