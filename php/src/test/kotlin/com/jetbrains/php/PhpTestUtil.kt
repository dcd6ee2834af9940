/*
 * Shared helpers for PHP tests. They provide one project over a fresh temporary folder, in-memory
 * files parsed through that project, and editors with a marked caret. They also offer a lookup of
 * one extension by type and a typed search of PSI descendants.
 */
package com.jetbrains.php

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.testFramework.LightVirtualFile
import com.jetbrains.php.lang.PhpFileType
import java.nio.file.Files

/**
 * Created once at load time and used by phpFile and phpEditor. Every file they make belongs to
 * this one project.
 */
val testProject = ProjectImpl(Files.createTempDirectory("php-test"))

fun phpFile(text: String, type: FileType = PhpFileType.INSTANCE): PsiFile =
  PsiManager.getInstance(testProject).findFile(LightVirtualFile("a." + type.defaultExtension, type, text))!!

/** An editor over a new file; "<caret>" marks the caret. */
fun phpEditor(text: String, type: FileType = PhpFileType.INSTANCE): Pair<Editor, PsiFile> {
  // The marker is stripped before the file is made, so its index in the original text equals the
  // caret offset in the file.
  val file = LightVirtualFile("a." + type.defaultExtension, type, text.replace("<caret>", ""))
  val editor = EditorFactory.getInstance().createEditor(FileDocumentManager.getInstance().getDocument(file), testProject, file)
  editor.caretModel.moveToOffset(text.indexOf("<caret>"))
  return editor to PsiManager.getInstance(testProject).findFile(file)!!
}

/**
 * single throws unless exactly one extension registered on that point is of type T.
 */
inline fun <reified T> extension(name: String): T = ExtensionPointName.create<Any>("com.intellij.$name").extensionList.filterIsInstance<T>().single()

/**
 * Collects descendants of type T at any depth, not only direct children.
 */
inline fun <reified T : PsiElement> PsiElement.all(): List<T> = PsiTreeUtil.findChildrenOfType(this, T::class.java).toList()
