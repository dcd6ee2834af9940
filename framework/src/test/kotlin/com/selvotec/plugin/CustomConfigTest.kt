/*
 * Tests how ide.json files in a project become registrations. openProject writes the files into a
 * temporary project, runs only the settings' start-up activity and returns the settings, whose
 * dynamic config and Blade settings the first two tests inspect. The other tests skip project open
 * and call registrars directly. They do this either through a RegistrarContext that pairs the
 * settings, one ide.json file and a fresh LaravelIdeaDynamicConfig, or through
 * registeredCondition. That helper builds a registrar from one condition and reports which place
 * list it filled and with what condition.
 */
package com.selvotec.plugin

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.startup.StartupActivity
import com.selvotec.plugin.blade.BladeSettings
import com.selvotec.plugin.common.conditions.string.InCondition
import com.selvotec.plugin.common.conditions.string.TrueCondition
import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.*
import com.selvotec.plugin.config.ConfigCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.*
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ClassFieldsCompletion
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.StaticStringsCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.settings.LaravelIdeaStartupActivity
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentsFromConfig
import com.selvotec.plugin.files.LaravelPathCompletion
import com.selvotec.plugin.files.LaravelSuffixedPathCompletion
import com.selvotec.plugin.misc.ConfigRootBasedCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.views.ViewsFileNameReferences
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class CustomConfigTest {
    /**
     * JUnit supplies each test method a fresh temporary folder, so projects written by different
     * tests never share files.
     */
    @TempDir
    lateinit var dir: Path

    private fun openProject(files: Map<String, String>): LaravelIdeaSettings {
        val project = testProject(dir, files)
        // single() fails the test unless exactly one LaravelIdeaStartupActivity is registered; the
        // other start-up activities are not run here.
        ExtensionPointName<StartupActivity>("com.intellij.postStartupActivity").extensionList
            .filterIsInstance<LaravelIdeaStartupActivity>().single().runActivity(project)
        return LaravelIdeaSettings.getInstance(project)
    }

    @Test
    fun `project open loads every section of ide json`() {
        // The file sits in config/ide, so relative paths in it resolve from that folder and paths
        // with a leading slash resolve from the project root.
        val settings = openProject(mapOf("config/ide/ide.json" to """{
            "completion": {"route": [{"methods": ["redirectTo"], "parameters": [0]}], "view": [{"place": "arrayKey"}]},
            "completions": [
              {"complete": "viewName", "condition": [{"functionNames": ["render"], "place": "arrayValue"}]},
              {"complete": "directoryFiles", "options": {"directory": "/resources/svg", "suffixToClear": ".svg"},
               "condition": [{"methodNames": ["icon"], "keys": ["name"], "place": "arrayValueWithKey"}]}
            ],
            "blade": {
              "components": {"viewPaths": [{"path": "views/", "prefix": "ui"}],
                             "fromConfig": [{"file": "/config/ui.php", "viewFetch": {"type": "arrayKey", "key": "view"}}]},
              "directives": [{"name": "money", "prefix": "<?php echo money(", "suffix": "); ?>"}, {"name": "raw", "prefix": "x"}]
            },
            "codeGenerations": [{"id": "custom.dto"}]
        }"""))
        val config = settings.dynamicConfig
        // The route entry under "completion", with method redirectTo and parameter 0, becomes a
        // MethodParameterCondition paired with RouteNamesCompletion's shared instance.
        assertEquals(listOf(CompletionPair(MethodParameterCondition(0, setOf("redirectTo")), RouteNamesCompletion.INSTANCE)),
            config.completion.parameterCompletions)
        // The view entry under "completion" names no methods or functions and adds nothing to
        // completion's arrayKey list.
        assertTrue(config.completion.arrayKeyCompletions.isEmpty())
        // viewName is a reference, so it lands in references rather than completion, and its
        // functionNames turn into a FunctionNameCondition.
        val view = config.references.arrayValueCompletions.single()
        assertEquals(FunctionNameCondition(setOf("render")), view.condition)
        assertTrue(view.completion is ViewsFileNameReferences)
        // keys become an InCondition on the array key, the directory loses its leading slash, and
        // a suffixToClear string selects the suffixed path completion.
        assertEquals(listOf(Pair(InCondition(setOf("name")), CompletionPair(MethodNameCondition(setOf("icon")),
            LaravelSuffixedPathCompletion("resources/svg", ".svg")))), config.completion.arrayValueWithKeyCompletions)
        // "views/" resolves against config/ide and drops its trailing slash; namespace and
        // viewNamespace default to empty, and prefix "ui" is kept.
        assertEquals(listOf(BladeComponentRoot("config/ide/views", "", "ui", "")), config.bladeComponentRoots)
        val fromConfig = config.bladeComponentsFromConfig.single()
        // The leading slash of file is dropped, the missing fallbackFile stays null, and
        // classFetch defaults to the string strategy.
        assertEquals("config/ui.php", fromConfig.file)
        assertNull(fromConfig.fallbackFile)
        assertTrue(fromConfig.classFetch is BladeComponentsFromConfig.StringFetchStrategy)
        assertEquals(BladeComponentsFromConfig.ArrayKeyFetchStrategy("view"), fromConfig.viewFetch)
        val directives = BladeSettings.getInstance(settings.project)!!.customDirectives
        // Both names are kept in order with "@" added, but "@raw", given no suffix, maps to null
        // rather than to a directive.
        assertEquals(listOf("@money", "@raw"), directives.keys.toList())
        assertEquals("<?php echo money(", directives["@money"]!!.prefix)
        assertNull(directives["@raw"])
        // The built-in generation list is empty, so the one ide.json entry is the whole list.
        assertEquals(listOf("custom.dto"), settings.codeGeneration.allGenerations.map { it.id })
    }

    @Test
    fun `mistakes in ide json register nothing`() {
        // The root ide.json has a directive without a name, a path leaving the project and an
        // empty path, while broken/ide.json is cut off mid-object. Opening still succeeds, and
        // none of these register anything.
        val settings = openProject(mapOf(
            "ide.json" to """{"blade": {"directives": [{"prefix": "a", "suffix": "b"}],
                "components": {"viewPaths": [{"path": "../../outside"}, {"path": ""}]}}}""",
            "broken/ide.json" to """{"completion": """,
        ))
        assertTrue(settings.dynamicConfig.bladeComponentRoots.isEmpty())
        assertTrue(BladeSettings.getInstance(settings.project)!!.customDirectives.isEmpty())
    }

    /**
     * The cast reaches ProjectImpl's file lookup; the fresh dynamic config gives every context
     * empty lists to register into.
     */
    private fun context(settings: LaravelIdeaSettings, path: String) =
        RegistrarContext(settings, (settings.project as com.intellij.openapi.project.impl.ProjectImpl).file(path), LaravelIdeaDynamicConfig())

    @Test
    fun `calculatePath resolves against the project or the config file's folder`() {
        // The project lives in the subfolder p, so its parent dir exists and can serve as a place
        // outside the project.
        val project = testProject(dir.resolve("p"), mapOf("config/ide/ide.json" to "{}", "ide.json" to "{}"))
        val settings = LaravelIdeaSettings(project)
        val nested = context(settings, "config/ide/ide.json")
        // null and "" give null; a leading slash means the project root, so "/app/x" is app/x.
        assertNull(nested.calculatePath(null))
        assertNull(nested.calculatePath(""))
        assertEquals("app/x", nested.calculatePath("/app/x"))
        // Relative paths start at config/ide: "views/" gives config/ide/views and "../lang" climbs
        // one level to config/lang.
        assertEquals("config/ide/views", nested.calculatePath("views/"))
        assertEquals("config/lang", nested.calculatePath("../lang"))
        // From the root ide.json, "x/" is x, but "../x" would leave the project and gives null.
        assertEquals("x", context(settings, "ide.json").calculatePath("x/"))
        assertNull(context(settings, "ide.json").calculatePath("../x"))
        // Here the context's file is the project folder p itself, whose parent lies outside the
        // project, so even "x" gives null.
        val outside = RegistrarContext(settings, project.file("..").findChild("p")!!, LaravelIdeaDynamicConfig())
        assertNull(outside.calculatePath("x"))
    }

    @Test
    fun `every complete key of the contributor registers its completion`() {
        val settings = LaravelIdeaSettings(testProject(dir, mapOf("ide.json" to "{}")))
        // The keys are case-sensitive: "RouteName" registers nothing, as does the unknown "other";
        // null means nothing registered.
        val expected = mapOf(
            "policy" to "GateNamesCompletion", "gate" to "GateNamesCompletion", "authRule" to "GateNamesCompletion",
            "routeName" to "RouteNamesCompletion", "routeAction" to "ActionMethodCompletion", "routeMiddleware" to "MiddlewareCompletion",
            "artisanCommandName" to "ConsoleCommandSignatureCompletion", "artisanCommandParameter" to "ConsoleCommandParameterCompletion",
            "inertiaPage" to "InertiaPagesCompletion", "configKey" to "ConfigCompletion", "staticStrings" to "StaticStringsCompletion",
            "classFields" to "ClassFieldsCompletion", "livewireComponent" to "LivewireComponentCompletion",
            "validationRule" to "SingleValidationRuleReferences", "validationRules" to "MultipleValidationRuleReferences",
            "translationKey" to "TranslationCompletion", "viewName" to "ViewsFileNameReferences", "moduleName" to "ModuleNameCompletion",
            "assetPath" to "AssetCompletion", "directoryFiles" to "LaravelPathCompletion", "RouteName" to null, "other" to null,
        )
        for ((key, className) in expected) {
            // Each key gets its own context, so earlier keys cannot leave entries behind.
            val context = context(settings, "ide.json")
            // The options supply strings, class and directory, so staticStrings, classFields and
            // directoryFiles, which need them, also register.
            completions(key, mapOf("strings" to listOf("a"), "class" to "App\\User", "directory" to "/app")).register(context)
            // A key may land in completion or references; singleOrNull yields null when nothing
            // registered or when more than one entry did.
            val registered = context.dynamicConfig.completion.parameterCompletions + context.dynamicConfig.references.parameterCompletions
            // The key is the assertion message, so a failure names the key that went wrong.
            assertEquals(className, registered.singleOrNull()?.completion?.javaClass?.simpleName, key)
        }
    }

    /**
     * One condition on method m with no place set, which puts the registration in the parameter
     * list.
     */
    private fun completions(key: String, options: Map<String, Any> = emptyMap()) = CompletionsModel().apply {
        complete = key
        condition = listOf(CompletionCondition().apply { methods = setOf("m") })
        this.options = options
    }

    @Test
    fun `option registrars follow their options`() {
        val settings = LaravelIdeaSettings(testProject(dir, mapOf("ide.json" to "{}")))
        // Each call uses a fresh context and returns only the completions registered for call
        // parameters.
        fun registered(key: String, options: Map<String, Any>) = context(settings, "ide.json")
            .also { completions(key, options).register(it) }.dynamicConfig.completion.parameterCompletions.map { it.completion }
        // A non-string prefix is ignored and gives plain ConfigCompletion; a string prefix gives a
        // root-based completion with that root.
        assertTrue(registered("configKey", mapOf("prefix" to 5)).single() is ConfigCompletion)
        assertEquals("app", (registered("configKey", mapOf("prefix" to "app")).single() as ConfigRootBasedCompletion).prefix)
        // Without directory, prefix serves as the folder, its slash dropped; a non-string
        // suffixToClear is ignored, giving the unsuffixed completion.
        assertEquals(listOf(LaravelPathCompletion("res")), registered("directoryFiles", mapOf("prefix" to "/res", "suffixToClear" to 1)))
        // directory takes precedence over prefix, and a string suffixToClear selects the suffixed
        // completion.
        assertEquals(listOf(LaravelSuffixedPathCompletion("a", ".php")),
            registered("directoryFiles", mapOf("directory" to "/a", "prefix" to "/b", "suffixToClear" to ".php")))
        // Without their required option, directoryFiles and staticStrings register nothing at all.
        assertTrue(registered("directoryFiles", emptyMap()).isEmpty())
        assertTrue(registered("staticStrings", emptyMap()).isEmpty())
        assertEquals(listOf(StaticStringsCompletion(listOf("x", "y"))), registered("staticStrings", mapOf("strings" to listOf("x", "y"))))
        assertEquals(listOf(ClassFieldsCompletion("App\\User")), registered("classFields", mapOf("class" to "App\\User")))
    }

    /**
     * Returns null when the condition yields no registrar. Otherwise it registers RouteNames
     * through a factory and returns the name of the one non-empty place list with its single
     * condition. The two WithKey lists are mapped to their completion pairs so that the key
     * condition is left out.
     */
    private fun registeredCondition(condition: CompletionCondition): Pair<String, Any?>? {
        val config = LaravelIdeaDynamicConfig()
        val registrar = condition.createRegistrar<Any>() ?: return null
        registrar.register(config.completion, ReadyInstanceStringCompletionFactory(RouteNamesCompletion.INSTANCE))
        val lists = with(config.completion) {
            mapOf("parameter" to parameterCompletions, "arrayKey" to arrayKeyCompletions, "arrayValue" to arrayValueCompletions,
                "arrayOnlyKey" to arrayOnlyKeyCompletions, "arrayInArrayKey" to arrayInArrayKeyCompletions,
                "arrayInArrayValue" to arrayInArrayValueCompletions, "arrayInArrayOnlyKey" to arrayInArrayOnlyKeyCompletions,
                "arrayValueWithKey" to arrayValueWithKeyCompletions.map { it.second }, "arrayValueWithKeyArray" to arrayValueWithKeyArrayCompletions.map { it.second })
        }
        // single fails the test when the registrar filled no list or more than one.
        val (place, list) = lists.entries.single { it.value.isNotEmpty() }
        return place to list.single().condition
    }

    @Test
    fun `completion conditions build the condition and pick the place`() {
        // Class names with parameters but no function or method names give no registrar.
        assertNull(registeredCondition(CompletionCondition().apply { classNames = setOf("User"); parameters = setOf(0) }))
        // Each place name sends a function condition to the list with that name.
        for (place in listOf("arrayKey", "arrayValue", "arrayOnlyKey", "arrayInArrayKey", "arrayInArrayValue", "arrayInArrayOnlyKey",
            "arrayValueWithKey", "arrayValueWithKeyArray", "parameter")) {
            assertEquals(place, registeredCondition(CompletionCondition().apply { functions = setOf("f"); this.place = place })!!.first)
        }
        // functionNames and functions merge into one set of names; together with parameters they
        // form a FunctionParametersCondition, and the unknown place "nowhere" falls back to
        // parameter.
        assertEquals("parameter" to FunctionParametersCondition(setOf("f", "g"), setOf(0, 1)),
            registeredCondition(CompletionCondition().apply { functionNames = setOf("f"); functions = setOf("g"); parameters = setOf(0, 1); place = "nowhere" }))
        // methods with parameters make a MethodParameterCondition. The class name and the class
        // FQN each match statically or by resolution, either one suffices, and that group is
        // required together with the method in an AllCondition.
        assertEquals(AllCondition(listOf(MethodParameterCondition(1, setOf("get")),
            AnyCondition(listOf(AnyCondition(listOf(StaticClassNameCondition(setOf("Cache")), ResolvedClassNameCondition(setOf("Cache")))),
                AnyCondition(listOf(StaticClassFqnCondition(setOf("\\Cache")), ResolvedClassFqnCondition(setOf("\\Cache")))))))),
            registeredCondition(CompletionCondition().apply { methods = setOf("get"); parameters = setOf(1); classNames = setOf("Cache"); classFqn = setOf("\\Cache") })!!.second)
        // Without parameters, methodNames give a MethodNameCondition, and either it or a
        // constructed class, matched by FQN or by name with an empty second set, satisfies the
        // AnyCondition.
        assertEquals(AnyCondition(listOf(MethodNameCondition(setOf("make")),
            AnyCondition(listOf(NewClassFqnCondition(setOf("\\A"), emptySet()), NewClassNameCondition(setOf("A"), emptySet()))))),
            registeredCondition(CompletionCondition().apply { methodNames = setOf("make"); newClassFqn = setOf("\\A"); newClassNames = setOf("A") })!!.second)
    }

    @Test
    fun `array value with key registrars use a true condition without keys`() {
        val config = LaravelIdeaDynamicConfig()
        // An empty key set means no key restriction.
        ArrayValueWithKeyArrayCompletionRegistrar<Any>(MethodNameCondition(setOf("m")), emptySet())
            .register(config.completion, ReadyInstanceStringCompletionFactory(RouteNamesCompletion.INSTANCE))
        // assertSame checks identity, so the registrar must reuse the shared TrueCondition rather
        // than build a new one.
        assertSame(TrueCondition.INSTANCE, config.completion.arrayValueWithKeyArrayCompletions.single().first)
    }
}
