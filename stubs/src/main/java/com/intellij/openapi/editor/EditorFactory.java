// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.ex.util.LexerEditorHighlighter;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.fileTypes.PlainSyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class EditorFactory {
  private static final EditorFactory ourInstance = new EditorFactory();

  /**
   * One static instance serves every caller here, while the platform gets its editor factory as an
   * application service.
   */
  public static EditorFactory getInstance() { return ourInstance; }

  /** An editor of a file's document, highlighted by the file type's syntax highlighter. */
  public Editor createEditor(Document document, Project project, VirtualFile file) {
    SyntaxHighlighter highlighter = file == null ? null : SyntaxHighlighterFactory.getSyntaxHighlighter(file.getFileType(), project, file);
    return new EditorImpl(document, project, file, new LexerEditorHighlighter(highlighter != null ? highlighter : new PlainSyntaxHighlighter(), null));
  }

  public Editor createEditor(Document document, Project project) {
    return createEditor(document, project, FileDocumentManager.getInstance().getFile(document));
  }
}
