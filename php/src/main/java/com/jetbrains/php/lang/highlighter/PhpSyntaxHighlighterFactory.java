/*
 * Gives the editor a highlighter for PHP files: it lexes with a fresh PhpLexer and colours only
 * keywords and ordinary comments, leaving every other token type without attributes.
 */
package com.jetbrains.php.lang.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.DefaultLanguageHighlighterColors;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterBase;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpLexer;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;

public class PhpSyntaxHighlighterFactory extends SyntaxHighlighterFactory {
  @Override
  public SyntaxHighlighter getSyntaxHighlighter(Project project, VirtualFile virtualFile) {
    return new SyntaxHighlighterBase() {
      @Override
      public Lexer getHighlightingLexer() {
        // A new lexer per request, because PhpLexer keeps its buffer and token list as instance
        // state.
        return new PhpLexer();
      }

      @Override
      public TextAttributesKey[] getTokenHighlights(IElementType type) {
        if (PhpTokenTypes.KEYWORDS.containsValue(type)) return pack(DefaultLanguageHighlighterColors.KEYWORD);
        // Block comments share the line-comment colour; doc-comment tokens are not in COMMENTS and
        // so get no highlighting.
        if (PhpTokenTypes.COMMENTS.contains(type)) return pack(DefaultLanguageHighlighterColors.LINE_COMMENT);
        return EMPTY;
      }
    };
  }
}
