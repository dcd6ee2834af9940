/*
 * Builds a Twig settings page whose checkboxes read and write delimiter-editing flags on the
 * object from TwigSmartKeysConfiguration.getInstance(), which BeanConfigurable holds as instance.
 */
package com.jetbrains.twig

import com.intellij.openapi.options.BeanConfigurable
import com.intellij.openapi.options.SearchableConfigurable
import com.jetbrains.twig.TwigBundle.message

internal class TwigSmartKeysConfigurable: BeanConfigurable<TwigSmartKeysConfiguration>(TwigSmartKeysConfiguration.getInstance()), SearchableConfigurable {
    init {
        // Each checkbox pairs a getter with a setter, so the page shows the current flag and
        // writes the edited value back to that same object.
        checkBox(message("smart.keys.simultaneous.delimiter.editing"), instance::isSyncDelimiterEditing,
                instance::setSyncDelimiterEditing)
        checkBox(message("smart.keys.closing.delimiter.auto.insertion"), instance::isClosingDelimiterAutoInsertion,
                instance::setClosingDelimiterAutoInsertion)
    }

    override fun getDisplayName(): String {
        return message("language.name")
    }

    override fun getId(): String {
        // Settings page identifier; searches and navigation look it up by this exact string.
        return "editor.preferences.twigOptions"
    }

    override fun getHelpTopic(): String {
        return "reference.settings.editor.smart.keys.twig"
    }
}
