// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.ex.util;

import com.intellij.lexer.Lexer;
import com.intellij.lexer.LexerBase;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A lexer editor highlighter whose tokens of a registered type are lexed again, and coloured, by that layer's highlighter. */
public class LayeredLexerEditorHighlighter extends LexerEditorHighlighter {
  public LayeredLexerEditorHighlighter(SyntaxHighlighter highlighter, EditorColorsScheme scheme) {
    super(new Layered(highlighter), scheme);
  }

  /**
   * Only the layer's highlighter is kept, and the descriptor's token separator is dropped; the
   * platform uses that separator to join a layer's fragments into one text before lexing them.
   */
  public void registerLayer(IElementType tokenType, LayerDescriptor layer) {
    ((Layered)getSyntaxHighlighter()).myLayers.put(tokenType, layer.getLayerHighlighter());
  }

  private static final class Layered implements SyntaxHighlighter {
    private final SyntaxHighlighter myBase;
    private final Map<IElementType, SyntaxHighlighter> myLayers = new HashMap<>();
    private final Map<IElementType, SyntaxHighlighter> myOwners = new HashMap<>();

    Layered(SyntaxHighlighter base) { myBase = base; }

    @Override public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
      return myOwners.getOrDefault(tokenType, myBase).getTokenHighlights(tokenType);
    }

    @Override public Lexer getHighlightingLexer() {
      Lexer base = myBase.getHighlightingLexer();
      return new LexerBase() {
        final List<IElementType> myTypes = new ArrayList<>();
        final List<int[]> myRanges = new ArrayList<>();
        int myIndex;

        @Override public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
          myTypes.clear();
          myRanges.clear();
          myIndex = 0;
          for (base.start(buffer, startOffset, endOffset, initialState); base.getTokenType() != null; base.advance()) {
            SyntaxHighlighter layer = myLayers.get(base.getTokenType());
            if (layer == null) {
              add(base.getTokenType(), base.getTokenStart(), base.getTokenEnd());
              continue;
            }
            Lexer lexer = layer.getHighlightingLexer();
            // Each base token is lexed on its own from state 0 here, whereas the platform lexes
            // all fragments of one layer together as one joined text.
            for (lexer.start(buffer, base.getTokenStart(), base.getTokenEnd(), 0); lexer.getTokenType() != null; lexer.advance()) {
              myOwners.put(lexer.getTokenType(), layer);
              add(lexer.getTokenType(), lexer.getTokenStart(), lexer.getTokenEnd());
            }
          }
        }
        private void add(IElementType type, int start, int end) { myTypes.add(type); myRanges.add(new int[]{start, end}); }
        @Override public int getState() { return 0; }
        @Override public IElementType getTokenType() { return myIndex < myTypes.size() ? myTypes.get(myIndex) : null; }
        @Override public int getTokenStart() { return myIndex < myTypes.size() ? myRanges.get(myIndex)[0] : base.getBufferEnd(); }
        @Override public int getTokenEnd() { return myIndex < myTypes.size() ? myRanges.get(myIndex)[1] : base.getBufferEnd(); }
        @Override public void advance() { myIndex++; }
        @Override public CharSequence getBufferSequence() { return base.getBufferSequence(); }
        @Override public int getBufferEnd() { return base.getBufferEnd(); }
      };
    }
  }
}
