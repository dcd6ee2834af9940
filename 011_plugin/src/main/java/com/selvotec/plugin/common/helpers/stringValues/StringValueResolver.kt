package com.selvotec.plugin.common.helpers.stringValues

import com.intellij.psi.PsiElement

abstract class StringValueResolver {
    abstract fun resolveElement(element: PsiElement?, open: Char, close: Char, index: Int): String?
    abstract fun resolveAt(open: Char, offset: Long, element: PsiElement?, index: Int): String?

    companion object {
        private var cachedValues: Array<String?>? = null

        // Runs once on first companion access; the field above starts null, so this always leaves
        // a two-slot array of nulls.
        init {
            if (getCachedValues() == null) {
                setCachedValues(arrayOfNulls(2))
            }
        }

        @JvmStatic
        fun setCachedValues(values: Array<String?>?) {
            cachedValues = values
        }

        @JvmStatic
        fun getCachedValues(): Array<String?>? {
            return cachedValues
        }
    }
}
