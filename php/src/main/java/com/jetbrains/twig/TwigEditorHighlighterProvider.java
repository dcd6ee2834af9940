/*
 * Supplies the editor highlighter for Twig files by building a new TwigHighlighter on each request
 * from the project, the virtual file and the colour scheme. The project and the file may both be
 * null.
 */
package com.jetbrains.twig;

import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.fileTypes.EditorHighlighterProvider;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TwigEditorHighlighterProvider implements EditorHighlighterProvider {
  @Override
  public @NotNull EditorHighlighter getEditorHighlighter(@Nullable Project project, @NotNull FileType fileType,
                                                         @Nullable VirtualFile virtualFile, @NotNull EditorColorsScheme colors) {
    return new TwigHighlighter(project, virtualFile, colors);
  }
}
