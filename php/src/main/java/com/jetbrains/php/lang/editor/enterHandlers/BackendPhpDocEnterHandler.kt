/*
 * Builds the PhpDoc comment inserted on Enter by passing the project and target to
 * PhpDocCommentGenerator.constructDocComment, with true as its third argument.
 */
package com.jetbrains.php.lang.editor.enterHandlers

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.inspections.phpdoc.PhpDocCommentGenerator

class BackendPhpDocEnterHandler : PhpDocEnterHandler() {
  override fun generateDocComment(project: Project, target: PsiElement): PhpDocComment? {
    return PhpDocCommentGenerator.constructDocComment(project, target, true)
  }
}
