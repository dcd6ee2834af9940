/*
 * Holds each project's settings as a persisted IDE service and loads what ide.json files register.
 * On load, loadState copies the saved fields, lets codeGeneration and translation absorb the
 * legacy fields kept here, and recompiles the translation path pattern. On project open,
 * afterProjectOpen settles the translation folder and PHP version, then rebuilds the dynamic
 * config before rebuilding code generations, which read it. ModuleSystem turns a file into
 * translation file info through its project-relative path.
 */
package com.selvotec.plugin.extension.settings

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VfsUtilCore
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.php.config.PhpLanguageLevel
import com.selvotec.plugin.extension.customConfig.models.ConfigModel
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.lineMarkers.LineMarkerSettings
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig
import com.selvotec.plugin.generation.LaravelCodeGeneration
import com.selvotec.plugin.generation.models.settings.customGenerations.CustomGeneration
import com.selvotec.plugin.translation.LaravelTranslation

/**
 * The project's settings, and what its custom config files register.
 */
class LaravelIdeaSettings(val project: Project) : PersistentStateComponent<LaravelIdeaSettings> {
    var codeGeneration = LaravelCodeGeneration()
    var translation = LaravelTranslation()
    var lineMarkers = LineMarkerSettings()
    /**
     * Compared with each translation file's language to choose which value counts as the main
     * translation.
     */
    var defaultLanguage = "en"

    // Stored here by older versions; loadState moves them into codeGeneration and translation.
    var generationBooleanSettings: MutableMap<String, Boolean> = mutableMapOf()
    var generationStringSettings: MutableMap<String, String> = mutableMapOf()
    var customGenerations: MutableList<CustomGeneration> = mutableListOf()
    /**
     * Also legacy fields. translation takes langDirectory and packageLangNamespace only while its
     * own values are still the defaults. codeGeneration takes a non-default namespace only if no
     * directory value is stored yet.
     */
    var bladeComponentClassesNamespace = "View\\Components"
    var langDirectory = "resources/lang"
    var packageLangNamespace = ""

    val packages = LaravelPackages()
    val moduleSystem = ModuleSystem()
    var dynamicConfig = LaravelIdeaDynamicConfig()
        /**
         * Only loadCustomConfig replaces this field, and it is not restored from saved state.
         */
        private set

    /**
     * The live object is its own state, so saving writes this instance's fields.
     */
    override fun getState() = this

    override fun loadState(state: LaravelIdeaSettings) {
        codeGeneration = state.codeGeneration
        translation = state.translation
        lineMarkers = state.lineMarkers
        defaultLanguage = state.defaultLanguage
        generationBooleanSettings = state.generationBooleanSettings
        generationStringSettings = state.generationStringSettings
        customGenerations = state.customGenerations
        bladeComponentClassesNamespace = state.bladeComponentClassesNamespace
        langDirectory = state.langDirectory
        packageLangNamespace = state.packageLangNamespace
        // These calls must come after all assignments, because both copy steps read and clear the
        // legacy fields of this instance. translation.loadState then compiles the pattern from the
        // restored defaultPath.
        codeGeneration.temporarilyCopying(this)
        translation.temporarilyCopying(this)
        translation.loadState()
    }

    fun afterProjectOpen() {
        translation.afterProjectOpen(this)
        // The level's name holds major and minor, e.g. PHP740 is 704.
        codeGeneration.changePhpVersion(PhpLanguageLevel.current(project).name.let { it[3].digitToInt() * 100 + it[4].digitToInt() })
        // Must run before updateCodeGenerations, which appends dynamicConfig.codeGenerations to
        // allGenerations.
        loadCustomConfig()
        codeGeneration.updateCodeGenerations(this)
    }

    /**
     * Reads every ide.json file of the project into a new dynamic config; a file that is no valid JSON is skipped.
     */
    fun loadCustomConfig() {
        // Files register into a fresh config, and the field is swapped only at the end, so the old
        // config stays in place until every file is read.
        val config = LaravelIdeaDynamicConfig()
        val files = mutableListOf<VirtualFile>()
        // Without a base directory nothing is read and the result is an empty config.
        project.baseDir?.let { collectConfigFiles(it, files) }
        for (file in files) {
            val model = try {
                // Gson returns null for empty text, and such a file is skipped like an invalid
                // one.
                Gson().fromJson(VfsUtilCore.loadText(file), ConfigModel::class.java) ?: continue
            } catch (e: JsonParseException) {
                LOG.warn("Cannot read ${file.path}: ${e.message}")
                continue
            }
            model.register(RegistrarContext(this, file, config))
        }
        dynamicConfig = config
    }

    /**
     * Recurses depth-first through every subdirectory and collects each file with the exact name
     * ide.json at any depth.
     */
    private fun collectConfigFiles(dir: VirtualFile, files: MutableList<VirtualFile>) {
        for (child in dir.children) {
            if (child.isDirectory) collectConfigFiles(child, files) else if (child.name == CONFIG_FILE_NAME) files.add(child)
        }
    }

    fun getProjectFile(path: String): VirtualFile? = project.baseDir?.findFileByRelativePath(path)

    /** The path relative to the project folder ("" for the folder itself), or null outside it. */
    fun getInProjectPath(file: VirtualFile): String? = project.baseDir?.let { VfsUtilCore.getRelativePath(file, it) }

    inner class ModuleSystem {
        /**
         * Null when the file lies outside the project or its relative path, for example
         * "resources/lang/en/messages.php", fails the translation pattern.
         */
        fun getTranslationFileInfo(file: VirtualFile) = getInProjectPath(file)?.let { translation.getFileInfo(it) }
    }

    companion object {
        const val CONFIG_FILE_NAME = "ide.json"
        private val LOG = Logger.getInstance(LaravelIdeaSettings::class.java)

        /**
         * Each project gets its own instance from the project service container.
         */
        fun getInstance(project: Project): LaravelIdeaSettings = project.getService(LaravelIdeaSettings::class.java)
    }
}
