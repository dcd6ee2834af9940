// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lexer;

public interface LexerPosition {
  int getOffset();
  int getState();
}
