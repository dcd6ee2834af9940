package com.selvotec.plugin.extension.indices

import com.intellij.util.indexing.ID

/**
 * Translation key to value, per translation file.
 */
class TranslationIndex {
    companion object {
        val KEY: ID<String, String> = ID.create("com.selvotec.plugin.translations")
    }
}
