// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.ex.util;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterClient;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

/** Lexes the editor's whole text with the highlighter's lexer when an iterator is made. */
public class LexerEditorHighlighter implements EditorHighlighter {
  private final SyntaxHighlighter myHighlighter;
  private HighlighterClient myEditor;
  private CharSequence myText = "";

  /**
   * The scheme is ignored here; the platform's highlighter keeps it to resolve colours.
   */
  public LexerEditorHighlighter(SyntaxHighlighter highlighter, EditorColorsScheme scheme) { myHighlighter = highlighter; }

  public SyntaxHighlighter getSyntaxHighlighter() { return myHighlighter; }
  @Override public void setEditor(HighlighterClient editor) { myEditor = editor; }
  @Override public void setText(CharSequence text) { myText = text; }

  /**
   * Lexes the whole text again on each call, so no document listener is needed; the platform's
   * highlighter instead keeps its tokens and relexes only the changed part when a document event
   * arrives.
   */
  @Override public HighlighterIterator createIterator(int startOffset) {
    Document document = myEditor == null ? null : myEditor.getDocument();
    CharSequence text = document == null ? myText : document.getImmutableCharSequence();
    Lexer lexer = myHighlighter.getHighlightingLexer();
    lexer.start(text);
    List<IElementType> types = new ArrayList<>();
    List<int[]> ranges = new ArrayList<>();
    for (; lexer.getTokenType() != null; lexer.advance()) {
      types.add(lexer.getTokenType());
      ranges.add(new int[]{lexer.getTokenStart(), lexer.getTokenEnd()});
    }
    int index = 0;
    while (index < ranges.size() && ranges.get(index)[1] <= startOffset) index++;
    int first = index;
    return new HighlighterIterator() {
      int i = first;
      @Override public int getStart() { return ranges.get(i)[0]; }
      @Override public int getEnd() { return ranges.get(i)[1]; }
      @Override public IElementType getTokenType() { return types.get(i); }
      @Override public void advance() { i++; }
      @Override public void retreat() { i--; }
      @Override public boolean atEnd() { return i < 0 || i >= types.size(); }
      @Override public Document getDocument() { return document; }
      @Override public TextAttributesKey[] getTextAttributesKeys() { return myHighlighter.getTokenHighlights(types.get(i)); }
    };
  }
}
