/*
 * Holds per-project preferences for generated PHP code and builds the registry of available code
 * generations. Several user switches are combined with checks on the stored PHP version, so a
 * feature is emitted only when both allow it. getCodeGenerations fills a cached map on first use
 * from the built-in list and enabled packages, and updateCodeGenerations rebuilds that map under a
 * lock, initializes each entry and assembles the sorted allGenerations list. temporarilyCopying
 * moves older values out of LaravelIdeaSettings into this object once.
 */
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
@Suppress("MemberVisibilityCanBePrivate")
class LaravelCodeGeneration {
    var preferredQuote: String = "'"

    var bladeRouteNamePrefix: String = "{{ route("
    var bladeRouteNameSuffix: String = ") }}"

    var addTableToMigrations: Boolean = true

    var pluralControllerName: Boolean = true

    var fakerUseMethods: Boolean = true

    var useGlobalFakerCall: Boolean = false
    var globalFakerCall: String = "fake()"

    var suggestEloquentMethods: Boolean = true
    var useReturnForEloquentScopes: Boolean = true
    var useNewEloquentAttributes: Boolean = true

    var autoFillClassSuffixes: Boolean = true
    var addPhpDocs: Boolean = false
    var addReturnTypes: Boolean = true
    var usePropertyPromotion: Boolean = true
    var useUnionTypes: Boolean = true
    var guessNamespacesForInClassGenerations: Boolean = true
    var guessNamespacesForEloquentGenerations = true

    /**
     * Starts from PhpVersion(504) until changePhpVersion replaces it; every derived check below
     * reads the current value on each call.
     */
    private var phpVersion = PhpVersion(504)

    fun changePhpVersion(newVersion: Int) {
        phpVersion = PhpVersion(newVersion)
    }

    fun generateReturnTypes(): Boolean = addReturnTypes && phpVersion.returnTypesAllowed()

    /**
     * Example: getReturnString("Builder") gives ": Builder" when return types are enabled and
     * allowed, otherwise an empty string.
     */
    fun getReturnString(returnClassName: String): String = if (generateReturnTypes()) ": $returnClassName" else ""

    fun generatePrimitiveParameterTypes(): Boolean = phpVersion.primitiveParameterTypesAllowed()

    fun generateClassPropertyTypes(): Boolean = phpVersion.classPropertyTypesAllowed()

    fun useConstructorPropertyPromotion(): Boolean = usePropertyPromotion && phpVersion.constructorPropertyPromotion()

    fun useUnionTypes(): Boolean = useUnionTypes && phpVersion.unionTypes()

    fun useReadOnlyProperties(): Boolean = phpVersion.readOnlyProperties()

    fun quote(s: String): String {
        // The text is placed between the quotes as is.
        return "$preferredQuote$s$preferredQuote"
    }

    private var codeGenerations: Map<String, CodeGenerationSettings>? = null
    fun getCodeGenerations(settings: LaravelIdeaSettings): Map<String, CodeGenerationSettings> {
        // The field is read once into a local; a null cache triggers a full rebuild, and the empty
        // map is returned only if the field is still null afterwards.
        val cached = codeGenerations

        return if (cached == null) {
            updateCodeGenerations(settings)

            codeGenerations ?: emptyMap()
        } else {
            cached
        }
    }

    var allGenerations: List<CodeGenerationSettings> = listOf()
        private set

    fun updateCodeGenerations(settings: LaravelIdeaSettings) {
        synchronized(this) {
            // Unavailable generations are dropped before keying, and associateBy keeps the last
            // entry for a repeated id, so a package generation replaces a built-in one with the
            // same id.
            codeGenerations = initialClassGenerations(settings)
                .plus(settings.packages.enabledPackages().flatMap { it.getCodeGenerations() })
                .filter { it.isAvailable(settings) }
                .associateBy { it.id }
            // init runs only for the generations that passed the availability filter.
            codeGenerations?.values?.forEach {
                it.init(settings)
            }
            // The map was just assigned, so getCodeGenerations returns it without rebuilding.
            // Dynamic config entries and fresh objects from customGenerations are added
            // unfiltered, then everything is ordered by sortKey.
            allGenerations = getCodeGenerations(settings).values.plus(settings.dynamicConfig.codeGenerations)
                .plus(customGenerations.map { it.createGeneration() })
                .sortedBy { it.sortKey() }
        }
    }

    fun getSpecialGenerations(settings: LaravelIdeaSettings): List<GenerationAction> {
        // The filter runs on every call against the shared companion list, so the result is never
        // cached.
        return specialGenerations.filter { it.isAvailable(settings) }
    }

    var generationBooleanSettings: MutableMap<String, Boolean> = mutableMapOf()

    var generationStringSettings: MutableMap<String, String> = mutableMapOf()

    fun getGenerationStringValue(name: String, defaultValue: String) = generationStringSettings[name] ?: defaultValue

    fun setGenerationStringValue(name: String, value: String, defaultValue: String) {
        // Only non-default values are stored; writing the default removes the key, so later reads
        // fall back to whatever default the caller supplies.
        if (value != defaultValue) {
            generationStringSettings[name] = value
        } else {
            generationStringSettings.remove(name)
        }
    }

    var customGenerations: MutableList<CustomGeneration> = mutableListOf()

    companion object {
        // One list shared by every instance.
        private val specialGenerations: List<GenerationAction> = listOf(
            HelperCodeGeneration(),
            OptimizeRouteCompletionAction(),
            BladeCustomDirectivesRegistration(),
            FindUnusedViewsAction(),
            UpdateIdeJsonGeneration(),
        )
    }

    fun temporarilyCopying(settings: LaravelIdeaSettings) {
        // Each group is copied only when this side is still empty, so values already stored here
        // are never overwritten. The copy is taken before the old settings are cleared.
        if (generationBooleanSettings.isEmpty() && settings.generationBooleanSettings.isNotEmpty()) {
            generationBooleanSettings = settings.generationBooleanSettings.toMutableMap()
            settings.generationBooleanSettings.clear()
        }

        if (generationStringSettings.isEmpty() && settings.generationStringSettings.isNotEmpty()) {
            generationStringSettings = settings.generationStringSettings.toMutableMap()
            settings.generationStringSettings.clear()
        }

        if (customGenerations.isEmpty() && settings.customGenerations.isNotEmpty()) {
            customGenerations = settings.customGenerations.toMutableList()
            settings.customGenerations.clear()
        }

        // Runs only for a non-default namespace and only when no directory value exists yet; the
        // old field is then reset so a later call does not copy it again. If the key is already
        // set, the old namespace is left untouched.
        if (settings.bladeComponentClassesNamespace != "View\\Components") {
            val key = "createBladeComponent:directory"
            if (!generationStringSettings.containsKey(key)) {
                generationStringSettings[key] = settings.bladeComponentClassesNamespace
                settings.bladeComponentClassesNamespace = "View\\Components"
            }
        }
    }
}
