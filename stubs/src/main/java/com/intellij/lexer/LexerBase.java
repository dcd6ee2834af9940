// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lexer;

/** Position and restore through start(buffer, offset, end, state). */
public abstract class LexerBase extends Lexer {
  @Override public LexerPosition getCurrentPosition() {
    int offset = getTokenStart();
    int state = getState();
    return new LexerPosition() {
      @Override public int getOffset() { return offset; }
      @Override public int getState() { return state; }
    };
  }
  @Override public void restore(LexerPosition position) { start(getBufferSequence(), position.getOffset(), getBufferEnd(), position.getState()); }
}
