// Stand-in for the IDE platform API: only what the plug-ins use.
@file:JvmName("PsiUtilsKt")
package com.intellij.grazie.utils

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiWhiteSpace

/** The element and its siblings that pass [check], separated only by white space with at most one line break, in order. */
fun getNotSoDistantSimilarSiblings(element: PsiElement, check: (PsiElement) -> Boolean): List<PsiElement> {
  fun walk(next: (PsiElement) -> PsiElement?): List<PsiElement> {
    val result = mutableListOf<PsiElement>()
    var e = next(element)
    while (e != null) {
      if (e is PsiWhiteSpace) { if (e.text.count { it == '\n' } > 1) break }
      else if (check(e)) result += e else break
      e = next(e)
    }
    return result
  }
  return walk { it.prevSibling }.reversed() + element + walk { it.nextSibling }
}
