/*
 * Finds the PSI element at the editor caret in Blade files and returns its parent. It also holds a
 * shared nullable string array, which callers can read or replace through the static accessors and
 * which starts with five null slots.
 */
package com.selvotec.plugin.blade.editor

import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.jetbrains.php.blade.psi.BladeFileImpl

object CaretElementResolver {


    private var strings: Array<String?>? = null


    /**
     * Without an element at the caret this returns null whether or not strings is set.
     */
    private fun resolveCaretParent(editor: Editor?, psiFile: PsiFile?): PsiElement? {
        val caretElement = findCaretElement(editor, psiFile)

        if (caretElement == null && strings != null) {
            return null
        }

        return caretElement?.parent
    }


    private fun findCaretElement(editor: Editor?, psiFile: PsiFile?): PsiElement? =
        if (editor == null || psiFile !is BladeFileImpl) {
            null
        } else {
            psiFile.findElementAt(editor.caretModel.offset)
        }


    @JvmStatic
    fun findCaretParent(editor: Editor?, psiFile: PsiFile?): PsiElement? =
        resolveCaretParent(editor, psiFile)


    @JvmStatic
    fun getStrings(): Array<String?>? {
        return strings

    }


    @JvmStatic
    fun setStrings(value: Array<String?>?) {
        strings = value
    }


    /**
     * The property initializer runs first, so strings is still null here and gets five null
     * entries.
     */
    init {
        if (getStrings() == null) {
            setStrings(arrayOfNulls<String?>(5))


        }
    }

}
