/*
 * A string completion with no members of its own, shared through the instance its companion holds.
 */
package com.selvotec.plugin.translation

import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers translation keys. */
class TranslationCompletion : StringCompletion {
    companion object {
        val INSTANCE = TranslationCompletion()
    }
}
