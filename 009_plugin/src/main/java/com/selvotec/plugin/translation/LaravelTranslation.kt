package com.selvotec.plugin.translation

import com.intellij.psi.search.GlobalSearchScope
import com.intellij.util.indexing.FileBasedIndex
import com.selvotec.plugin.common.collectTranslationParameters
import com.selvotec.plugin.extension.FixedClass
import com.selvotec.plugin.extension.indices.TranslationIndex
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.models.NewTranslationDialogData
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest
import com.selvotec.plugin.translation.models.TranslationKey
import com.selvotec.plugin.translation.models.TranslationKeyValue
import com.selvotec.plugin.translation.ui.NewTranslationKeyDialog

import javax.swing.JOptionPane

@FixedClass
class LaravelTranslation {
    var generationParameterPrefix = ":"
    var generationParameterSuffix = ""
    var generationPhpPrefix = "__("
    var generationPhpSuffix = ")"
    var generationBladePrefix = "{{ __("
    var generationBladeSuffix = ") }}"
    var generationUnescapedBladePrefix = "{!! __("
    var generationUnescapedBladeSuffix = ") !!}"
    var previewTranslationValues = true

    fun getAllKeysWithMainTranslation(settings: LaravelIdeaSettings): Map<String, String> {
        val index = FileBasedIndex.getInstance()
        val keyWithMainTranslation = mutableMapOf<String, String>()
        val scope = GlobalSearchScope.allScope(settings.project)
        index.processAllKeys(TranslationIndex.KEY, { key ->
            for (file in index.getContainingFiles(TranslationIndex.KEY, key, scope)) {
                val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue
                if (fileInfo.language == settings.defaultLanguage) {
                    index.processValues(TranslationIndex.KEY, key, file, { _, v ->
                        keyWithMainTranslation[key] = v
                        true
                    }, scope)
                    // Only the first default-language file counts; other files with that language
                    // are ignored.
                    break
                }
                // Runs only for files in other languages, so a key found solely in non-default
                // languages maps to "". A default-language file found later overwrites this.
                keyWithMainTranslation[key] = ""
            }
            true
        }, settings.project)
        return keyWithMainTranslation
    }

    fun getKeyMainTranslation(settings: LaravelIdeaSettings, key: String): String {
        val index = FileBasedIndex.getInstance()
        val scope = GlobalSearchScope.allScope(settings.project)
        val containingFiles = index.getContainingFiles(TranslationIndex.KEY, key, scope).iterator()
        while (containingFiles.hasNext()) {
            val file = containingFiles.next()
            val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue
            if (fileInfo.language != settings.defaultLanguage) {
                continue
            }

            var value = ""
            index.processValues(TranslationIndex.KEY, key, file, { _, v ->
                value = v
                true
            }, scope)
            // Returns "" if the default-language file yields no value.
            return value
        }
        return ""
    }

    fun getAllKeysWithTranslations(settings: LaravelIdeaSettings): List<TranslationKeyValue> {
        val index = FileBasedIndex.getInstance()
        val keyValueList = mutableListOf<TranslationKeyValue>()
        val scope = GlobalSearchScope.allScope(settings.project)
        index.processAllKeys(TranslationIndex.KEY, { key ->
            val values = mutableMapOf<String, String>()
            for (file in index.getContainingFiles(TranslationIndex.KEY, key, scope)) {
                val fileInfo = settings.moduleSystem.getTranslationFileInfo(file) ?: continue
                index.processValues(TranslationIndex.KEY, key, file, { _, v ->
                    values[fileInfo.language] = v
                    true
                }, scope)
            }
            // Keys whose files all fail to resolve are still listed, with an empty map.
            keyValueList += TranslationKeyValue(key, values)
            true
        }, settings.project)
        return keyValueList
    }

    fun getNewTranslationKey(
        settings: LaravelIdeaSettings,
        request: NewTranslationKeyRequest,
    ): NewTranslationDialogData? {
        val fullLocalizationString = request.getFullLocalizationString(settings)
        val normalizedTranslationValue = normalizeTranslationValue(fullLocalizationString)

        // Blank values skip the lookup, since an empty value would match every key recorded with
        // an empty main translation.
        if (normalizedTranslationValue.trim().isNotEmpty()) {
            val existingKey = getAllKeysWithMainTranslation(settings)
                .entries.firstOrNull { normalizeTranslationValue(it.value) == normalizedTranslationValue }
            if (existingKey != null && JOptionPane.showConfirmDialog(
                    null,
                    "\"${existingKey.key}\" => \"${existingKey.value}\".\nDo you want to use it?",
                    "Translation with the same value found",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
                ) == JOptionPane.YES_OPTION
            ) {
                // If the existing key cannot be parsed, this falls through to the new-key dialog.
                TranslationKey.create(existingKey.key)
                    ?.let { return NewTranslationDialogData(false, it, request.cloneWithNewParameterNames(collectTranslationParameters(existingKey.value))) }
            }
        }

        // Null when the dialog yields no result; the true flag marks a newly created key.
        return NewTranslationKeyDialog(settings, request)
            .result
            ?.let { NewTranslationDialogData(true, it.first, it.second) }
    }

    // Replaces parameter names with their positions so values differing only in parameter names compare equal
    fun normalizeTranslationValue(value: String): String {
        var result = value
        // If the collected parameters are name and count, "Hi :name, :count" becomes "Hi :0, :1".
        collectTranslationParameters(value).forEachIndexed { index, parameterName ->
            result = result.replace(":${parameterName}", ":$index")
        }

        return result
    }
}
