package com.jetbrains.php.lang.lexer;

import com.intellij.lexer.LexerBase;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

/**
 * A lexer that tokenizes the whole range on start() into a list of tokens, each ending where the next one starts,
 * and then walks that list; the state is always 0.
 */
public abstract class TokenListLexer extends LexerBase {
  protected CharSequence myBuffer = "";
  protected int myEnd;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private int myIndex;

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    myTypes.clear();
    myStarts.clear();
    myIndex = 0;
    tokenize(startOffset);
  }

  /** Adds the tokens from the offset up to myEnd. */
  protected abstract void tokenize(int i);

  @Override public int getState() { return 0; }
  @Override public IElementType getTokenType() { return myIndex < myTypes.size() ? myTypes.get(myIndex) : null; }
  @Override public int getTokenStart() { return myIndex < myTypes.size() ? myStarts.get(myIndex) : myEnd; }
  @Override public int getTokenEnd() { return myIndex + 1 < myStarts.size() ? myStarts.get(myIndex + 1) : myEnd; }
  @Override public void advance() { myIndex++; }
  @Override public CharSequence getBufferSequence() { return myBuffer; }
  @Override public int getBufferEnd() { return myEnd; }

  protected void add(IElementType type, int start) {
    myTypes.add(type);
    myStarts.add(start);
  }
}
