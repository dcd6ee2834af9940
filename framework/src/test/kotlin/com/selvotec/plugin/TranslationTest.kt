/*
 * Tests LaravelTranslation on its own. It covers mapping a file path to its language and key
 * prefix under the default path, picking that path when a project opens, moving old lang settings
 * across, and normalising parameter names. A plain assignment to defaultPath reaches getFileInfo
 * only after loadState, while changeDefaultPath takes effect at once.
 */
package com.selvotec.plugin

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.LaravelTranslation
import com.selvotec.plugin.translation.models.TranslationFileInfo
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class TranslationTest {
    @TempDir
    lateinit var dir: Path

    @Test
    fun `translation files give their language and key prefix`() {
        val translation = LaravelTranslation()
        // Under resources/lang, a file gives its language folder plus its remaining path without
        // .php and with a trailing dot. vendor/pkg adds the pkg:: prefix, and subfolders stay in
        // the prefix.
        assertEquals(TranslationFileInfo("en", "messages."), translation.getFileInfo("resources/lang/en/messages.php"))
        assertEquals(TranslationFileInfo("en", "pkg::messages."), translation.getFileInfo("resources/lang/vendor/pkg/en/messages.php"))
        assertEquals(TranslationFileInfo("en_US", "admin/users."), translation.getFileInfo("resources/lang/en_US/admin/users.php"))
        // en, en_US and en-US are accepted as languages. eng, a .json file and a path outside the
        // default path all give null.
        assertEquals("en-US", translation.getFileInfo("resources/lang/en-US/a.php")?.language)
        assertNull(translation.getFileInfo("resources/lang/eng/a.php"))
        assertNull(translation.getFileInfo("resources/lang/en/a.json"))
        assertNull(translation.getFileInfo("lang/en/a.php"))
        // The default namespace becomes the prefix of non-vendor files. changeDefaultPath drops
        // the trailing backslash before storing the path.
        translation.defaultNamespace = "app"
        translation.changeDefaultPath("lang\\")
        assertEquals("lang", translation.defaultPath)
        assertEquals(TranslationFileInfo("de", "app::a."), translation.getFileInfo("lang/de/a.php"))
        // After a direct assignment, getFileInfo still rejects the new folder until loadState
        // runs.
        translation.defaultPath = "i18n"
        assertNull(translation.getFileInfo("i18n/de/a.php"))
        translation.loadState()
        assertNotNull(translation.getFileInfo("i18n/de/a.php"))
    }

    @Test
    fun `project open switches to lang only when resources lang is missing`() {
        // Each project gets its own subfolder. Only a lone lang folder moves the default path to
        // lang; with both folders or neither, it stays at resources/lang.
        val withLang = LaravelIdeaSettings(testProject(dir.resolve("a"), mapOf("lang/" to "")))
        withLang.afterProjectOpen()
        assertEquals("lang", withLang.translation.defaultPath)
        val withBoth = LaravelIdeaSettings(testProject(dir.resolve("b"), mapOf("lang/" to "", "resources/lang/" to "")))
        withBoth.afterProjectOpen()
        assertEquals("resources/lang", withBoth.translation.defaultPath)
        val neither = LaravelIdeaSettings(testProject(dir.resolve("c"), mapOf("app/" to "")))
        neither.afterProjectOpen()
        assertEquals("resources/lang", neither.translation.defaultPath)
    }

    @Test
    fun `old lang settings move over only while the defaults stand`() {
        val settings = LaravelIdeaSettings(testProject(dir))
        // The old directory's trailing slash is dropped on copying. A second copy after the old
        // value changes keeps resources/i18n.
        settings.langDirectory = "resources/i18n/"
        settings.packageLangNamespace = "pkg"
        val translation = LaravelTranslation()
        translation.temporarilyCopying(settings)
        assertEquals("resources/i18n", translation.defaultPath)
        assertEquals("pkg", translation.defaultNamespace)
        settings.langDirectory = "other"
        translation.temporarilyCopying(settings)
        assertEquals("resources/i18n", translation.defaultPath)
    }

    @Test
    fun `parameters are renamed by position`() {
        val translation = LaravelTranslation()
        // Each distinct name is replaced by the index of its first appearance. Texts that differ
        // only in names therefore normalise alike, and user and username still get separate
        // indices.
        assertEquals("Hi :0, :1 left, bye :0", translation.normalizeTranslationValue("Hi :name, :count left, bye :name"))
        assertEquals(translation.normalizeTranslationValue("Hi :who"), translation.normalizeTranslationValue("Hi :name"))
        assertEquals("No parameters", translation.normalizeTranslationValue("No parameters"))
        assertEquals(":0 is not :1", translation.normalizeTranslationValue(":user is not :username"))
    }
}
