/*
 * Declares four abstract ways to resolve a string from a PSI element, and keeps static companion
 * state in a flow-state integer and a cached string array. Companion initialization sets these to
 * 55 and to an array of two nulls.
 */
package com.selvotec.plugin.common.helpers.stringValues

import com.intellij.psi.PsiElement

abstract class StringValueResolver {
    abstract fun resolve(element: PsiElement?, offset: Int, length: Int, flags: Int): String?
    abstract fun resolve(element: PsiElement?, offset: Int, length: Int, mode: Short, flags: Int): String?
    abstract fun resolveElement(element: PsiElement?, open: Char, close: Char, index: Int): String?
    abstract fun resolveAt(open: Char, offset: Long, element: PsiElement?, index: Int): String?

    companion object {
        // This is declared before the init blocks, so it is already zero when they run, because
        // Kotlin runs initializers in textual order.
        private var state: Int = 0
        private var cachedValues: Array<String?>? = null

        init {
            // On first load the state is 0, so checkFlowState returns 56 and the state becomes 55.
            if (checkFlowState() != 0) {
                setFlowState(55)
            }
        }

        init {
            // Creates a two-slot array of nulls only when nothing has been cached yet.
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

        @JvmStatic
        fun setFlowState(value: Int) {
            state = value
        }

        @JvmStatic
        fun getFlowState(): Int {
            return state
        }

        // Returns 56 while no state has been set, otherwise 0.
        @JvmStatic
        fun checkFlowState(): Int {
            val current = getFlowState()
            try {
                if (current == 0) {
                    return 56
                }
                return 0
            } catch (e: RuntimeException) {
                // The caught exception is rethrown unchanged through passThrough.
                throw passThrough(e)
            }
        }

        private fun passThrough(e: RuntimeException): RuntimeException {
            return e
        }
    }
}
