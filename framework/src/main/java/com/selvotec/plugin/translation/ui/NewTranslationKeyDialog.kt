/*
 * A modal dialog that shows the request's text, with each parameter written as the settings'
 * placeholder, above a key field. Reading result opens the dialog and turns the trimmed input into
 * a translation key paired with the unchanged request.
 */
package com.selvotec.plugin.translation.ui

import com.intellij.openapi.ui.DialogWrapper
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.translation.models.NewTranslationKeyRequest
import com.selvotec.plugin.translation.models.TranslationKey
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTextField

/**
 * Asks for the key of a new translation; null when cancelled or when the text entered is no key.
 */
class NewTranslationKeyDialog(private val settings: LaravelIdeaSettings, private val request: NewTranslationKeyRequest) :
    DialogWrapper(settings.project) {
    val keyField = JTextField(30)

    init {
        setTitle("New Translation Key")
        // Kotlin runs property initialisers and init blocks in declaration order, so keyField
        // already exists when init() builds the centre panel.
        init()
    }

    override fun createCenterPanel(): JComponent = JPanel(BorderLayout(0, 4)).apply {
        add(JLabel("Key for \"${request.getFullLocalizationString(settings)}\":"), BorderLayout.NORTH)
        add(keyField, BorderLayout.CENTER)
    }

    /**
     * Because this is lazy, the dialog is shown at most once, and later reads return the first
     * answer.
     */
    val result: Pair<TranslationKey, NewTranslationKeyRequest>? by lazy {
        if (showAndGet()) TranslationKey.create(keyField.text.trim())?.let { it to request } else null
    }
}
