package com.selvotec.plugin.translation.models

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The language of a translation file and the key prefix its keys get. */
data class TranslationFileInfo(val language: String, val prefix: String)

/** A key with its value in each language. */
data class TranslationKeyValue(val key: String, val translations: Map<String, String>)

data class NewTranslationDialogData(val isNew: Boolean, val key: TranslationKey, val request: NewTranslationKeyRequest)

/** A translation key: an optional "namespace::", the file (group) and the key within it, e.g. "pkg::messages.user.name". */
data class TranslationKey(val namespace: String, val group: String, val key: String) {
    companion object {
        private val KEY_PATTERN = Regex("(?:(\\w[\\w-]*)::)?([\\w-]+(?:/[\\w-]+)*)\\.(\\S+)")

        /** null when the text is no "group.key" with an optional "namespace::" in front. */
        fun create(key: String): TranslationKey? =
            KEY_PATTERN.matchEntire(key)?.destructured?.let { (namespace, group, name) -> TranslationKey(namespace, group, name) }
    }
}

/**
 * The selected text a new translation key is asked for: text pieces with a parameter (its name and the code that gives
 * it) between each two.
 */
data class NewTranslationKeyRequest(val texts: List<String>, val parameters: List<Parameter> = emptyList()) {
    data class Parameter(val name: String, val expression: String)

    /** The text with each parameter written as the settings' parameter prefix, its name and suffix, e.g. "Hi :name". */
    fun getFullLocalizationString(settings: LaravelIdeaSettings): String = buildString {
        texts.forEachIndexed { i, text ->
            append(text)
            parameters.getOrNull(i)?.let {
                append(settings.translation.generationParameterPrefix, it.name, settings.translation.generationParameterSuffix)
            }
        }
    }

    /** The same request with its parameter names, in order of first appearance, replaced by [names]. */
    fun cloneWithNewParameterNames(names: List<String>): NewTranslationKeyRequest {
        val renamed = parameters.map { it.name }.distinct().zip(names).toMap()
        return copy(parameters = parameters.map { it.copy(name = renamed[it.name] ?: it.name) })
    }
}
