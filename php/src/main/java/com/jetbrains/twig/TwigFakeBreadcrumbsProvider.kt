package com.jetbrains.twig

import com.intellij.lang.Language
import com.intellij.psi.PsiElement
import com.intellij.ui.breadcrumbs.BreadcrumbsProvider

// Claims the Twig language but accepts no element, so Twig files show no breadcrumbs.
class TwigFakeBreadcrumbsProvider : BreadcrumbsProvider {
    override fun getLanguages() = arrayOf<Language>(TwigLanguage.INSTANCE)
    override fun acceptElement(element: PsiElement): Boolean = false
    /**
     * Only reached for accepted elements, so this empty text is never shown.
     */
    override fun getElementInfo(element: PsiElement): String = ""
}
