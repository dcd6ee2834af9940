/*
 * Tests the translation file index and the look-ups built on it. The project has English and
 * German message files, a vendor package file and a config file that is not a translation. Index
 * keys are full dotted keys, with the package prefix for vendor files. The settings' translation
 * part reads these keys to give each key's text in the default language, all languages' texts, or
 * a new key chosen through a dialog. The tests answer that dialog with a UI interceptor. Key
 * parsing, escape resolution and parameter renaming are also checked on their own.
 */
package com.selvotec.plugin

import com.intellij.psi.search.GlobalSearchScope
import com.intellij.ui.UiInterceptors
import com.intellij.util.indexing.FileBasedIndex
import com.selvotec.plugin.common.collectTranslationParameters
import com.selvotec.plugin.extension.indices.TranslationIndex
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.models.NewTranslationDialogData
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest.Parameter
import com.selvotec.plugin.translation.models.TranslationKey
import com.selvotec.plugin.translation.models.TranslationKeyValue
import com.selvotec.plugin.translation.ui.NewTranslationKeyDialog
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class TranslationIndexTest {
    @TempDir
    lateinit var dir: Path

    /**
     * The English file nests arrays and holds a number under count. The vendor file uses array()
     * syntax, and config/app.php lies outside the lang folders.
     */
    private fun settings() = LaravelIdeaSettings.getInstance(testProject(dir, mapOf(
        "resources/lang/en/messages.php" to """<?php
            return ['welcome' => 'Welcome, :name', 'user' => ['title' => "User", 'roles' => ['admin' => 'Admin']], 'count' => 3];""",
        "resources/lang/de/messages.php" to "<?php return ['welcome' => 'Willkommen, :name', 'only_de' => 'Nur deutsch'];",
        "resources/lang/vendor/pkg/en/mail.php" to "<?php return array('subject' => 'Hello');",
        "config/app.php" to "<?php return ['debug' => 'yes'];",
    )))

    @Test
    fun `the index maps each full key of the translation files to its value`() {
        val settings = settings()
        val index = FileBasedIndex.getInstance()
        val keys = mutableListOf<String>()
        index.processAllKeys(TranslationIndex.KEY, { keys.add(it) }, settings.project)
        // Only string leaves become keys. The number under count and the user and roles arrays are
        // absent, config/app.php adds nothing, and the vendor key is prefixed pkg::.
        assertEquals(setOf("messages.welcome", "messages.only_de", "messages.user.title", "messages.user.roles.admin", "pkg::mail.subject"), keys.toSet())

        val scope = GlobalSearchScope.allScope(settings.project)
        // Both language files hold messages.welcome. They come back de before en, and values are
        // then read from the last one (en) alone.
        val files = index.getContainingFiles(TranslationIndex.KEY, "messages.welcome", scope)
        assertEquals(listOf("de", "en"), files.map { it.parent.name })
        val values = mutableListOf<String>()
        index.processValues(TranslationIndex.KEY, "messages.welcome", files.last(), { _, value -> values.add(value) }, scope)
        assertEquals(listOf("Welcome, :name"), values)
    }

    @Test
    fun `look-ups give the default language's value, or empty when only another language has the key`() {
        val settings = settings()
        val translation = settings.translation
        // A key found only in another language maps to an empty string rather than being left out.
        val main = translation.getAllKeysWithMainTranslation(settings)
        assertEquals(mapOf("messages.welcome" to "Welcome, :name", "messages.only_de" to "", "messages.user.title" to "User",
            "messages.user.roles.admin" to "Admin", "pkg::mail.subject" to "Hello"), main)
        assertEquals("Welcome, :name", translation.getKeyMainTranslation(settings, "messages.welcome"))
        assertEquals("", translation.getKeyMainTranslation(settings, "messages.only_de"))
        assertTrue(TranslationKeyValue("messages.welcome", mapOf("en" to "Welcome, :name", "de" to "Willkommen, :name")) in
            translation.getAllKeysWithTranslations(settings))

        // Switching defaultLanguage changes which file gives the main text. only_de gains a value,
        // welcome gives the German text, and the vendor key, present only in English, becomes
        // empty.
        settings.defaultLanguage = "de"
        assertEquals("Nur deutsch", translation.getKeyMainTranslation(settings, "messages.only_de"))
        assertEquals("Willkommen, :name", translation.getAllKeysWithMainTranslation(settings)["messages.welcome"])
        assertEquals("", translation.getKeyMainTranslation(settings, "pkg::mail.subject"))
    }

    @Test
    fun `keys and values are stored with their escapes resolved`() {
        val settings = LaravelIdeaSettings.getInstance(testProject(dir, mapOf("resources/lang/en/m.php" to
            """<?php return ['it\'s' => 'It\'s here', 'path' => 'C:\\temp\n', "q\"" => "She said \"hi\"\t\x41\101\u{e9}\\\q"];""")))
        assertEquals(mapOf("m.it's" to "It's here", "m.path" to "C:\\temp\\n", "m.q\"" to "She said \"hi\"\tAA\u00e9\\\\q"),
            settings.translation.getAllKeysWithMainTranslation(settings))
    }

    /**
     * Registers an answer for NewTranslationKeyDialog. A null key cancels the dialog. Any other
     * key clicks the default button and sets keyField's text to that key.
     */
    private fun answerKeyDialog(key: String?) = UiInterceptors.register(object : UiInterceptors.UiInterceptor<NewTranslationKeyDialog>(NewTranslationKeyDialog::class.java) {
        override fun doIntercept(component: NewTranslationKeyDialog) {
            if (key == null) component.doCancelAction() else component.keyField.text = key.also { component.clickDefaultButton() }
        }
    })

    @Test
    fun `a new key is asked for when no key has the same value`() {
        val settings = settings()
        // The text parts surround one parameter named user, bound to $user->name.
        val request = NewTranslationKeyRequest(listOf("Good bye, ", "!"), listOf(Parameter("user", "\$user->name")))
        answerKeyDialog(" messages.bye ")
        // No existing key has this value, so the dialog is asked. The typed key is trimmed and
        // parses into group messages and key bye, with no namespace.
        assertEquals(NewTranslationDialogData(true, TranslationKey("", "messages", "bye"), request),
            settings.translation.getNewTranslationKey(settings, request))
        // Cancelling the dialog gives null.
        answerKeyDialog(null)
        assertNull(settings.translation.getNewTranslationKey(settings, request))
        answerKeyDialog("bye")
        // A request whose only text is blank gives null even though an answer is registered.
        assertNull(settings.translation.getNewTranslationKey(settings, NewTranslationKeyRequest(listOf(" "))))
    }

    @Test
    fun `keys parse into namespace, group and key`() {
        assertEquals(TranslationKey("", "messages", "welcome"), TranslationKey.create("messages.welcome"))
        // The namespace comes before ::, and the group runs to the first dot and may contain
        // slashes. The rest, dots included, is the key.
        assertEquals(TranslationKey("pkg", "admin/users", "roles.admin"), TranslationKey.create("pkg::admin/users.roles.admin"))
        // Each of these gives null: no dot, an empty key, an empty group, a space in the text, or
        // empty text.
        for (text in listOf("welcome", "messages.", "pkg::.a", "a b.c", "")) assertNull(TranslationKey.create(text), text)
    }

    @Test
    fun `requests write their parameters and take new names in order of first appearance`() {
        val settings = LaravelIdeaSettings(testProject(dir))
        // There is one more text part than parameters, and user is used twice.
        val request = NewTranslationKeyRequest(listOf("", " has ", " of ", ""),
            listOf(Parameter("user", "\$u"), Parameter("count", "\$n"), Parameter("user", "\$u")))
        assertEquals(":user has :count of :user", request.getFullLocalizationString(settings))
        // New names are handed out per distinct old name in order of first appearance, so both
        // uses of user become who and count becomes n. collectTranslationParameters likewise lists
        // each name once, in that order.
        assertEquals(":who has :n of :who", request.cloneWithNewParameterNames(listOf("who", "n")).getFullLocalizationString(settings))
        assertEquals(listOf("who", "n"), "Hi :who, :n and :who".collectTranslationParameters())
    }
}
