package com.selvotec.plugin.generation

import com.selvotec.plugin.PhpVersion
import com.selvotec.plugin.extension.FixedClass
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.models.settings.GenerationAction
import com.selvotec.plugin.generation.models.settings.customGenerations.CustomGeneration
import com.selvotec.plugin.generation.models.settings.specialGenerations.BladeCustomDirectivesRegistration
import com.selvotec.plugin.generation.models.settings.specialGenerations.OptimizeRouteCompletionAction
import com.selvotec.plugin.generation.models.settings.specialGenerations.UpdateIdeJsonGeneration
import com.selvotec.plugin.helperCodeGeneration.HelperCodeGeneration
import com.selvotec.plugin.views.usages.unused.FindUnusedViewsAction

@FixedClass
class LaravelCodeGeneration {
    var preferredQuote: String = "'"

    var bladeRouteNamePrefix = "{{ route("
    var bladeRouteNameSuffix = ") }}"

    var addTableToMigrations = true

    var pluralControllerName = true
    var fakerUseMethods = true

    var autoFillClassSuffixes = true

    var addPhpDocs = false
    var addReturnTypes = true

    var usePropertyPromotion = true
    var useUnionTypes = true

    var guessNamespacesForEloquentGenerations = true

    private var phpVersion: PhpVersion = PhpVersion(5_04)

    private var codeGenerations: Map<String, CodeGenerationSettings>? = null

    var allGenerations: List<CodeGenerationSettings> = emptyList()
        private set

    var generationBooleanSettings: MutableMap<String, Boolean> = mutableMapOf()

    var generationStringSettings: MutableMap<String, String> = mutableMapOf()

    var customGenerations = mutableListOf<CustomGeneration>()


    fun changePhpVersion(newVersion: Int) {
        phpVersion = PhpVersion(newVersion)
    }

    /**
     * Needs both the user option and a PHP version that allows return types.
     */
    fun generateReturnTypes() = addReturnTypes && phpVersion.returnTypesAllowed()

    fun generatePrimitiveParameterTypes() = phpVersion.primitiveParameterTypesAllowed()
    fun generateClassPropertyTypes() = phpVersion.classPropertyTypesAllowed()

    fun useConstructorPropertyPromotion() = usePropertyPromotion && phpVersion.constructorPropertyPromotion()
    fun useUnionTypes() = useUnionTypes && phpVersion.unionTypes()

    /**
     * For example, with the default quote, quote("users") gives 'users'.
     */
    fun quote(s: String) = "${preferredQuote}${s}${preferredQuote}"


    /**
     * Built lazily: a null map means it was never built, so the first call builds it and then
     * reads the stored result.
     */
    fun getCodeGenerations(settings: LaravelIdeaSettings) =
        codeGenerations ?: updateCodeGenerations(settings).let { codeGenerations.orEmpty() }

    fun updateCodeGenerations(settings: LaravelIdeaSettings) {
        synchronized(this) {
            // associateBy keeps the last entry per id, so a package generation with the same id as
            // an initial one replaces it. Unavailable entries are dropped before the map is built.
            codeGenerations = (initialClassGenerations(settings) +
                    settings.packages.enabledPackages().flatMap { it.codeGenerations })
                .filter { it.isAvailable(settings) }
                .associateBy { it.id }
                .toMap()

            codeGenerations?.values?.forEach {
                it.init(settings)
            }

            // Runs after codeGenerations is set, so this call returns the fresh map instead of
            // rebuilding it. The lock is reentrant, so calling it here does not deadlock.
            allGenerations = (getCodeGenerations(settings).values + settings.dynamicConfig.codeGenerations +
                    customGenerations.map { it.createGeneration() }
                    ).sortedBy { it.sortKey() }
        }
    }

    fun getSpecialGenerations(settings: LaravelIdeaSettings) = specialGenerations.filter { it.isAvailable(settings) }

    fun getGenerationStringValue(name: String, defaultValue: String): String =
        generationStringSettings[name] ?: defaultValue

    /**
     * Only values that differ from the default are stored. Saving the default removes the key, so
     * later reads fall back to whatever default the caller passes then.
     */
    fun setGenerationStringValue(name: String, value: String, defaultValue: String) {
        if (value != defaultValue) {
            generationStringSettings[name] = value
        } else {
            generationStringSettings.remove(name)
        }
    }

    fun temporarilyCopying(settings: LaravelIdeaSettings) {
        if (generationBooleanSettings.isEmpty() && settings.generationBooleanSettings.isNotEmpty()) {
            generationBooleanSettings = settings.generationBooleanSettings
            settings.generationBooleanSettings.clear()
        }
        if (generationStringSettings.isEmpty() && settings.generationStringSettings.isNotEmpty()) {
            generationStringSettings = settings.generationStringSettings
            settings.generationStringSettings.clear()
        }
        if (customGenerations.isEmpty() && settings.customGenerations.isNotEmpty()) {
            customGenerations = settings.customGenerations
            settings.customGenerations.clear()
        }
    }

    companion object {
        private val specialGenerations: List<GenerationAction> = listOf(
            HelperCodeGeneration(),
            OptimizeRouteCompletionAction(),
            BladeCustomDirectivesRegistration(),
            FindUnusedViewsAction(),
            UpdateIdeJsonGeneration(),
        )
    }
}
