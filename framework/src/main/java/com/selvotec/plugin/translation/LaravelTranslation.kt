/*
 * Holds Laravel translation settings, maps a translation file's path to its locale and key prefix,
 * and reads translation keys and values from `TranslationIndex`. `getFileInfo` matches against
 * `translationFilePattern`, which is compiled from `defaultPath`; after `defaultPath` changes,
 * `changeDefaultPath` or `loadState` must run so the pattern follows it. The lookup methods walk
 * the index keys and their containing files, using `settings.moduleSystem` to learn each file's
 * language. `getNewTranslationKey` builds on these lookups: it offers reuse of an existing key
 * whose normalized default-language value is equal, and otherwise opens `NewTranslationKeyDialog`.
 */
package com.selvotec.plugin.translation

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.util.indexing.FileBasedIndex
import com.selvotec.plugin.common.addIfNotEmpty
import com.selvotec.plugin.common.collectTranslationParameters
import com.selvotec.plugin.common.normalizeFilePath
import com.selvotec.plugin.extension.FixedClass
import com.selvotec.plugin.extension.indices.TranslationIndex
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.models.NewTranslationDialogData
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest
import com.selvotec.plugin.translation.models.TranslationFileInfo
import com.selvotec.plugin.translation.models.TranslationKey
import com.selvotec.plugin.translation.models.TranslationKeyValue
import com.selvotec.plugin.translation.ui.NewTranslationKeyDialog
import java.util.regex.Pattern
import javax.swing.JOptionPane

@FixedClass
class LaravelTranslation() {

    var generationParameterPrefix = ":"
    var generationParameterSuffix = ""
    var generationPhpPrefix = "__("
    var generationPhpSuffix = ")"
    var generationBladePrefix = "{{ __("
    var generationBladeSuffix = ") }}"
    var generationUnescapedBladePrefix = "{!! __("
    var generationUnescapedBladeSuffix = ") !!}"
    var previewTranslationValues = true

    var defaultPath = "resources/lang"
    var defaultNamespace = ""
    /**
     * Compiled once from the initial `defaultPath`; assigning `defaultPath` directly leaves this
     * pattern on the old path until `loadState` runs.
     */
    private var translationFilePattern: Pattern = compileFilePattern()

    // Matches <defaultPath>[/vendor/<package>]/<locale>/<file>.php
    private fun compileFilePattern(): Pattern
        = Pattern.compile(defaultPath + "(/vendor/\\w+)?/(\\w{2}|\\w{2}[_|-]\\w{2})/(.*)\\.php$")

    /**
     * Normalizes the path before recompiling, because the pattern must match the path text
     * exactly.
     */
    fun changeDefaultPath(newPath: String) {
        defaultPath = newPath.normalizeFilePath()
        translationFilePattern = compileFilePattern()
    }

    fun loadState() {
        translationFilePattern = compileFilePattern()
    }

    /**
     * `matches()` requires the whole path to fit, so the path must begin with `defaultPath`. For
     * example, "resources/lang/vendor/pkg/en/messages.php" gives locale "en" and prefix
     * "pkg::messages."; without a vendor segment, the namespace comes from `defaultNamespace`
     * passed through `addIfNotEmpty`.
     */
    fun getFileInfo(path: String): TranslationFileInfo? {
        val matcher = translationFilePattern.matcher(path)

        if (!matcher.matches()) {
            return null
        }

        val namespace: String = (matcher.group(1)?.removePrefix("/vendor/")?.plus("::"))
            ?: defaultNamespace.addIfNotEmpty("::")

        return TranslationFileInfo(
            matcher.group(2),
            namespace + matcher.group(3) + "."
        )
    }

    /**
     * Copies each setting only while this object still holds its built-in default, so a value
     * already changed here is kept.
     */
    fun temporarilyCopying(settings: LaravelIdeaSettings) {
        if (this.defaultPath == "resources/lang" && settings.langDirectory != "resources/lang") {
            this.changeDefaultPath(settings.langDirectory)
        }

        if (this.defaultNamespace == "" && settings.packageLangNamespace != "") {
            this.defaultNamespace = settings.packageLangNamespace
        }
    }

    /**
     * Falls back to a top-level "lang" directory only when the path is still the default,
     * "resources/lang" does not exist and "lang" does.
     */
    fun afterProjectOpen(settings: LaravelIdeaSettings) {
        if (defaultPath == "resources/lang" && settings.getProjectFile("resources/lang") == null
            && settings.getProjectFile("lang") != null) {
            changeDefaultPath("lang")
        }
    }

    /**
     * Maps each index key to its default-language value. The first default-language file found for
     * a key supplies the value, and scanning that key's files stops there. Files in other
     * languages store "" first, so keys without a default-language file map to "". Keys whose
     * files all lack file info are left out.
     */
    fun getAllKeysWithMainTranslation(settings: LaravelIdeaSettings): MutableMap<String, String> {
        val index = FileBasedIndex.getInstance()
        val result: MutableMap<String, String> = mutableMapOf()
        val scope = GlobalSearchScope.allScope(settings.project)

        index.processAllKeys(TranslationIndex.KEY, { localizationName ->
            val files: MutableCollection<VirtualFile> =
                index.getContainingFiles(TranslationIndex.KEY, localizationName, scope)
            for (file in files) {
                val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue

                if (fileInfo.language == settings.defaultLanguage) {
                    index.processValues<String, String>(TranslationIndex.KEY, localizationName, file, { file, value ->
                        result[localizationName] = value

                        true
                    }, scope)

                    // Returning true from the key callback ends this key's file loop but lets
                    // `processAllKeys` continue with the next key.
                    return@processAllKeys true
                } else {
                    result[localizationName] = ""
                }
            }

            true
        }, settings.project)

        return result
    }

    /**
     * Returns the value from the first default-language file that holds the key, or "" when no
     * such file exists.
     */
    fun getKeyMainTranslation(settings: LaravelIdeaSettings, key: String): String {
        val index = FileBasedIndex.getInstance()
        val scope = GlobalSearchScope.allScope(settings.project)
        val files: MutableCollection<VirtualFile> =
            index.getContainingFiles(TranslationIndex.KEY, key, scope)
        for (file in files) {
            val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue

            if (fileInfo.language == settings.defaultLanguage) {
                var result = ""
                index.processValues<String, String>(TranslationIndex.KEY, key, file, { file, value ->
                    result = value

                    true
                }, scope)

                return result
            }
        }

        return ""
    }

    /**
     * Adds one entry per index key, even when no file yields file info. A later file in the same
     * language overwrites an earlier value.
     */
    fun getAllKeysWithTranslations(settings: LaravelIdeaSettings): MutableList<TranslationKeyValue> {
        val index = FileBasedIndex.getInstance()
        val result: MutableList<TranslationKeyValue> = mutableListOf()
        val scope = GlobalSearchScope.allScope(settings.project)

        index.processAllKeys(TranslationIndex.KEY, { localizationName ->
            val translations: MutableMap<String, String> = mutableMapOf()
            val files: MutableCollection<VirtualFile> =
                index.getContainingFiles(TranslationIndex.KEY, localizationName, scope)

            for (file in files) {
                val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue

                index.processValues<String, String>(TranslationIndex.KEY, localizationName, file, { file, value ->
                    translations[fileInfo.language] = value

                    true
                }, scope)
            }

            result.add(TranslationKeyValue(localizationName, translations))

            true
        }, settings.project)

        return result
    }

    /**
     * A blank normalized value skips the search for duplicates.
     */
    fun getNewTranslationKey(settings: LaravelIdeaSettings, request: NewTranslationKeyRequest): NewTranslationDialogData? {
        val fullLocalizationString = normalizeTranslationValue(request.getFullLocalizationString(settings))

        if (fullLocalizationString.trim().isNotEmpty()) {
            // Both sides are normalized, so values that differ only in parameter names compare
            // equal.
            val sameValuedExample = getAllKeysWithMainTranslation(settings).entries.firstOrNull {
                normalizeTranslationValue(it.value) == fullLocalizationString
            }

            if (sameValuedExample != null) {
                val result = JOptionPane.showConfirmDialog(
                    null,
                    "\"${sameValuedExample.key}\" => \"${sameValuedExample.value}\".\nDo you want to use it?",
                    "Translation with the same value found",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
                )

                // If the user accepts but `TranslationKey.create` returns null, control falls
                // through to the dialog.
                if (result == JOptionPane.YES_OPTION) {
                    val translationKey = TranslationKey.create(sameValuedExample.key)
                    if (translationKey != null) {
                        // `false` marks reuse of an existing key, in contrast to `true` for a
                        // dialog result. The request is cloned with the existing value's parameter
                        // names.
                        return NewTranslationDialogData(
                            false,
                            translationKey,
                            request.cloneWithNewParameterNames(sameValuedExample.value.collectTranslationParameters())
                        )
                    }
                }
            }
        }

        // A null dialog result, when no key was chosen, makes the whole method return null.
        val (key, dialogRequest) = NewTranslationKeyDialog(settings, request).result ?: return null
        return NewTranslationDialogData(true, key, dialogRequest)
    }

    /**
     * Renames each parameter to its position index. If `collectTranslationParameters` yields
     * ["name", "count"], then "Hi :name, :count new" becomes "Hi :0, :1 new". The `\b` boundary
     * stops ":name" from matching inside ":names".
     */
    fun normalizeTranslationValue(value: String): String {
        var result = value

        value.collectTranslationParameters().forEachIndexed { idx, parameterName ->
            result = result.replace(Regex(":$parameterName\\b"), ":$idx")
        }

        return result
    }
}
