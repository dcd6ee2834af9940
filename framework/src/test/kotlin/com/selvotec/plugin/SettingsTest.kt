/*
 * Tests the project settings object and the code generation settings it holds. The tests cover
 * loading saved state, moving old top-level values into the code generation and translation parts,
 * gating PHP features on a numeric version, and the registry of generations contributed by
 * packages. They also check that string values are stored only when they differ from a default.
 * Most tests take settings from LaravelIdeaSettings.getInstance over a temporary project made by
 * testProject. Others build LaravelCodeGeneration directly to check it alone.
 */
package com.selvotec.plugin

import com.jetbrains.php.config.PhpLanguageLevel
import com.jetbrains.php.config.PhpProjectConfigurationFacade
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.settings.LaravelPackage
import com.selvotec.plugin.generation.LaravelCodeGeneration
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.models.settings.customGenerations.CustomGeneration
import com.selvotec.plugin.generation.models.settings.specialGenerations.OptimizeRouteCompletionAction
import com.selvotec.plugin.translation.models.TranslationFileInfo
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class SettingsTest {
    @TempDir
    lateinit var dir: Path

    /**
     * Writes the given files into this test's temporary folder, makes a project over it, and
     * returns the settings looked up for that project.
     */
    private fun settings(files: Map<String, String> = emptyMap()) = LaravelIdeaSettings.getInstance(testProject(dir, files))

    /**
     * Stub generation that counts init calls and takes its availability and sort key from the
     * constructor. This lets the registry test see which generations are kept, initialised and
     * ordered.
     */
    private class Generation(override val id: String, val sort: String, val available: Boolean = true) : CodeGenerationSettings {
        var inits = 0
        override fun isAvailable(settings: LaravelIdeaSettings) = available
        override fun init(settings: LaravelIdeaSettings) { inits++ }
        override fun sortKey() = sort
    }

    @Test
    fun `saved settings load into the code generation and translation settings`() {
        val settings = settings()
        // Fills a second settings object in the shape of saved state. It has one value already in
        // the code generation part, old top-level boolean and string maps, a custom generation, a
        // Blade component namespace, a package lang namespace and a translation default path.
        val saved = LaravelIdeaSettings(settings.project).apply {
            codeGeneration.generationStringSettings["kept"] = "yes"
            generationBooleanSettings["old"] = true
            generationStringSettings["name"] = "value"
            customGenerations.add(CustomGeneration().apply { id = "mine" })
            bladeComponentClassesNamespace = "View\\Parts"
            translation.defaultPath = "res/lang"
            packageLangNamespace = "pkg"
        }
        settings.loadState(saved)
        val generation = settings.codeGeneration
        // After loading, the boolean map and custom generations have moved into the code
        // generation part. The Blade namespace has joined the kept value under
        // createBladeComponent:directory. The old top-level "name" string is not carried across.
        assertEquals(mapOf("old" to true), generation.generationBooleanSettings)
        assertEquals(mapOf("kept" to "yes", "createBladeComponent:directory" to "View\\Parts"), generation.generationStringSettings)
        assertEquals(listOf("mine"), generation.customGenerations.map { it.id })
        // The moved sources are left empty and the Blade namespace is back at View\Components, but
        // the old string map keeps its entry.
        assertTrue(settings.generationBooleanSettings.isEmpty() && settings.customGenerations.isEmpty())
        assertEquals("View\\Components", settings.bladeComponentClassesNamespace)
        assertEquals("value", settings.generationStringSettings["name"])
        // The package lang namespace becomes the translation default namespace. With the loaded
        // default path res/lang, the file res/lang/en/a.php gives language en and prefix pkg::a.
        assertEquals("pkg", settings.translation.defaultNamespace)
        assertEquals(TranslationFileInfo("en", "pkg::a."), settings.translation.getFileInfo("res/lang/en/a.php"))
        // All three line marker switches are on after loading.
        assertTrue(settings.lineMarkers.event && settings.lineMarkers.eloquent && settings.lineMarkers.views)

        // Copying again after a new top-level entry leaves the generation map as it was, so
        // "later" is not added.
        settings.generationBooleanSettings["later"] = false
        generation.temporarilyCopying(settings)
        assertEquals(mapOf("old" to true), generation.generationBooleanSettings)
    }

    @Test
    fun `php version gates quoting and return strings`() {
        // Before any version is given, return types are off and getReturnString returns an empty
        // string.
        val generation = LaravelCodeGeneration()
        assertFalse(generation.generateReturnTypes())
        assertEquals("", generation.getReturnString("int"))
        // At 704, typed properties and primitive parameter types are on, and return strings read
        // ": int". Union types and property promotion stay off.
        generation.changePhpVersion(704)
        assertTrue(generation.generateClassPropertyTypes() && generation.generatePrimitiveParameterTypes())
        assertFalse(generation.useUnionTypes() || generation.useConstructorPropertyPromotion())
        assertEquals(": int", generation.getReturnString("int"))
        // At 800, union types and promotion turn on but readonly properties do not. The two
        // switches set below override the version and turn promotion and return strings off again.
        generation.changePhpVersion(800)
        assertTrue(generation.useUnionTypes() && generation.useConstructorPropertyPromotion())
        assertFalse(generation.useReadOnlyProperties())
        generation.usePropertyPromotion = false
        generation.addReturnTypes = false
        assertFalse(generation.useConstructorPropertyPromotion())
        assertEquals("", generation.getReturnString("int"))
        // At 801, readonly properties turn on. quote wraps text in single quotes until
        // preferredQuote is changed.
        generation.changePhpVersion(801)
        assertTrue(generation.useReadOnlyProperties())
        assertEquals("'users'", generation.quote("users"))
        generation.preferredQuote = "\""
        assertEquals("\"users\"", generation.quote("users"))
    }

    @Test
    fun `project open hands the project's php level to code generation`() {
        val settings = settings()
        // Sets the project's PHP language level before afterProjectOpen, which hands that level to
        // code generation. The result is return and property types on, with promotion and readonly
        // properties off.
        settings.project.getService(PhpProjectConfigurationFacade::class.java).languageLevel = PhpLanguageLevel.PHP740
        settings.afterProjectOpen()
        val generation = settings.codeGeneration
        assertEquals(": int", generation.getReturnString("int"))
        assertTrue(generation.generateClassPropertyTypes())
        assertFalse(generation.useConstructorPropertyPromotion() || generation.useReadOnlyProperties())
    }

    @Test
    fun `generation registry`() {
        val settings = settings()
        val first = Generation("make", "b")
        val replacement = Generation("make", "c")
        val hidden = Generation("hidden", "a", available = false)
        // Three packages are added. The first is enabled and holds make and the unavailable
        // hidden. The second is enabled with another make. The third is disabled.
        settings.packages.all += LaravelPackage(true, listOf(first, hidden))
        settings.packages.all += LaravelPackage(true, listOf(replacement))
        settings.packages.all += LaravelPackage(false, listOf(Generation("off", "a")))
        val generation = settings.codeGeneration
        generation.customGenerations.add(CustomGeneration().apply { id = "a-custom" })
        // getCodeGenerations keeps available generations of enabled packages, keyed by id. The
        // second package's make replaces the first, and only the kept one has its init called.
        assertEquals(mapOf("make" to replacement), generation.getCodeGenerations(settings))
        assertEquals(listOf(0, 1), listOf(first.inits, replacement.inits))
        // allGenerations lists the custom generation a-custom, then make. The hidden and disabled
        // generations are absent.
        assertEquals(listOf("a-custom", "make"), generation.allGenerations.map { it.id })
        // A second lookup does not call init again, so replacement.inits stays at 1.
        generation.getCodeGenerations(settings)
        assertEquals(1, replacement.inits)
        // The special generations come as a list of five, with OptimizeRouteCompletionAction
        // second.
        val special = generation.getSpecialGenerations(settings)
        assertEquals(5, special.size)
        assertTrue(special[1] is OptimizeRouteCompletionAction)
    }

    @Test
    fun `string settings keep only values that differ from the default`() {
        val generation = LaravelCodeGeneration()
        // Arguments are key, value and default. Storing a value equal to the default removes the
        // key, and a missing key reads back as whatever default the caller passes.
        generation.setGenerationStringValue("dir", "Models", "App")
        assertEquals("Models", generation.getGenerationStringValue("dir", "App"))
        generation.setGenerationStringValue("dir", "App", "App")
        assertFalse("dir" in generation.generationStringSettings)
        assertEquals("Other", generation.getGenerationStringValue("dir", "Other"))
    }
}
