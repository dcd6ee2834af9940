/*
 * A resolver whose four lookups return null whatever element, offsets, delimiters or flags they
 * get; it is open, so subclasses inherit this behaviour unless they override.
 */
package com.selvotec.plugin.common.helpers.stringValues

import com.intellij.psi.PsiElement

/**
 * Resolves nothing: every form gives null.
 */
open class PrimaryStringValueSource : StringValueResolver() {
    /**
     * Every argument is ignored, a null element included.
     */
    override fun resolve(element: PsiElement?, offset: Int, length: Int, flags: Int): String? = null
    override fun resolve(element: PsiElement?, offset: Int, length: Int, mode: Short, flags: Int): String? = null
    override fun resolveElement(element: PsiElement?, open: Char, close: Char, index: Int): String? = null
    override fun resolveAt(open: Char, offset: Long, element: PsiElement?, index: Int): String? = null
}
