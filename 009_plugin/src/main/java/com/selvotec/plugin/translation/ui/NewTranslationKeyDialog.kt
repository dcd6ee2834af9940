package com.selvotec.plugin.translation.ui

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest
import com.selvotec.plugin.translation.models.TranslationKey

/**
 * Asks for the key and value of a new translation; null when cancelled.
 */
class NewTranslationKeyDialog(private val settings: LaravelIdeaSettings, private val request: NewTranslationKeyRequest) {
    val result: Pair<TranslationKey, NewTranslationKeyRequest>?
        get() = TODO("the new-key dialog is a later issue")
}
