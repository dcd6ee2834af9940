package com.selvotec.plugin.translation.models

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The language of a translation file and the key prefix its keys get. */
data class TranslationFileInfo(val language: String, val prefix: String)

/** A key with its value in each language. */
data class TranslationKeyValue(val key: String, val translations: Map<String, String>)

data class NewTranslationDialogData(val isNew: Boolean, val key: TranslationKey, val request: NewTranslationKeyRequest)

/** A translation key; parsing keys comes with the translation index. */
abstract class TranslationKey {
    companion object {
        fun create(key: String): TranslationKey? = TODO("translation keys come with the translation index")
    }
}

/** The selected text a new translation key is asked for. */
abstract class NewTranslationKeyRequest {
    abstract fun getFullLocalizationString(settings: LaravelIdeaSettings): String

    abstract fun cloneWithNewParameterNames(names: List<String>): NewTranslationKeyRequest
}
