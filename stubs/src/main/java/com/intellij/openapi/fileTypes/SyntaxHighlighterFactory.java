// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageExtension;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/** Registered per language as `lang.syntaxHighlighterFactory`; plain text gets a one-token highlighter. */
public abstract class SyntaxHighlighterFactory {
  private static final LanguageExtension<SyntaxHighlighterFactory> EP = new LanguageExtension<>("com.intellij.lang.syntaxHighlighterFactory");

  public abstract SyntaxHighlighter getSyntaxHighlighter(Project project, VirtualFile virtualFile);

  public static SyntaxHighlighter getSyntaxHighlighter(Language language, Project project, VirtualFile file) {
    SyntaxHighlighterFactory factory = EP.forLanguage(language);
    return factory != null ? factory.getSyntaxHighlighter(project, file) : new PlainSyntaxHighlighter();
  }

  public static SyntaxHighlighter getSyntaxHighlighter(FileType fileType, Project project, VirtualFile file) {
    return fileType instanceof LanguageFileType lft ? getSyntaxHighlighter(lft.getLanguage(), project, file) : new PlainSyntaxHighlighter();
  }
}
