/*
 * Colors Twig templates in two layers. The base layer runs TwigLexer and maps each token type to a
 * Twig attribute key. Tokens of type TEMPLATE_HTML_TEXT are then lexed again by the highlighter of
 * the template data language's file type. That file type falls back to plain text when there is no
 * project or file, or when the language has no associated file type.
 */
package com.jetbrains.twig;

import com.intellij.lexer.LayeredLexer;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.ex.util.LayerDescriptor;
import com.intellij.openapi.editor.ex.util.LayeredLexerEditorHighlighter;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypes;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterBase;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.webcore.template.TemplateLanguageFileUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TwigHighlighter extends LayeredLexerEditorHighlighter  {
  public TwigHighlighter(@Nullable Project project,
                         @Nullable VirtualFile virtualFile,
                         @NotNull EditorColorsScheme colors) {
    super(new TwigHighlighter.TwigFileHighlighter(project), colors);
    FileType baseFileType = null;

    // Without both a project and a file, the data language can't be looked up, so the plain text
    // fallback below applies.
    if (project != null && virtualFile != null) {
      baseFileType = TemplateLanguageFileUtil.getTemplateDataLanguage(project, virtualFile).getAssociatedFileType();
    }

    if (baseFileType == null) {
      baseFileType = FileTypes.PLAIN_TEXT;
    }

    final SyntaxHighlighter dataLanguageHighlighter = SyntaxHighlighterFactory.getSyntaxHighlighter(baseFileType, project, virtualFile);

    // Only TEMPLATE_HTML_TEXT tokens get this second layer, and all other tokens keep the Twig
    // coloring.
    registerLayer(TwigTokenTypes.TEMPLATE_HTML_TEXT, new LayerDescriptor(dataLanguageHighlighter, ""));
  }

  public static class TwigFileHighlighter extends SyntaxHighlighterBase {
    private final Project myProject;

    public TwigFileHighlighter(@Nullable Project project) {
      this.myProject = project;
    }

    @Override
    public @NotNull Lexer getHighlightingLexer() {
      return new LayeredLexer(new TwigLexer(myProject));
    }

    @Override
    public TextAttributesKey @NotNull [] getTokenHighlights(IElementType tokenType) {
      // TWIG_TEMPLATE is the base key for every token; a token missing from KEYS gets only that
      // key.
      return pack(TwigHighlighterData.TWIG_TEMPLATE, KEYS.get(tokenType));
    }

    /**
     * Built once in the static block and shared by every instance, so it is only read after class
     * loading.
     */
    private static final Map<IElementType, TextAttributesKey> KEYS;
    static
    {
      KEYS = new HashMap<>();

      // fillMap puts each token of the set into the map, so a token in two sets keeps the key from
      // the later call.
      fillMap(KEYS, TwigTokenTypes.KEYWORDS, TwigHighlighterData.KEYWORD);
      fillMap(KEYS, TwigTokenTypes.OPERATORS, TwigHighlighterData.OPERATION_SIGN);
      fillMap(KEYS, TwigTokenTypes.STRING_LITERALS, TwigHighlighterData.STRING);
      fillMap(KEYS, TwigTokenTypes.PARENTHS, TwigHighlighterData.BRACKETS);
      fillMap(KEYS, TwigTokenTypes.COMMENTS, TwigHighlighterData.COMMENT);

      // These direct puts come after the sets, so they replace any key a set gave the same token.
      KEYS.put(TwigTokenTypes.NUMBER, TwigHighlighterData.NUMBER);
      KEYS.put(TwigTokenTypes.BAD_CHARACTER, TwigHighlighterData.BAD_CHARACTER);
      KEYS.put(TwigTokenTypes.IDENTIFIER, TwigHighlighterData.IDENTIFIER);
    }
  }
}
