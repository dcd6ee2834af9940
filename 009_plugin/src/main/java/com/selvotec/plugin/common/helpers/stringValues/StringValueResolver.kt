package com.selvotec.plugin.common.helpers.stringValues

import com.intellij.psi.PsiElement

abstract class StringValueResolver {
    abstract fun resolve(element: PsiElement?, offset: Int, length: Int, flags: Int): String?
    abstract fun resolve(element: PsiElement?, offset: Int, length: Int, mode: Short, flags: Int): String?

    companion object {
        // Shared by every resolver; zero means no state has been set yet.
        private var state: Int = 0

        // The state starts at 0, so this check always returns 56 here and the state becomes 55
        // when the companion is first initialized.
        init {
            if (checkFlowState() != 0) {
                setFlowState(55)
            }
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
                throw passThrough(e)
            }
        }

        private fun passThrough(e: RuntimeException): RuntimeException {
            return e
        }
    }
}
