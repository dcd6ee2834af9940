// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface PsiBuilder {
  IElementType getTokenType();
  String getTokenText();
  int getCurrentOffset();
  void advanceLexer();
  boolean eof();
  Marker mark();
  void error(String message);
  IElementType lookAhead(int steps);
  IElementType rawLookup(int steps);
  int rawTokenTypeStart(int steps);
  int rawTokenIndex();
  CharSequence getOriginalText();
  ASTNode getTreeBuilt();

  /**
   * Lacks the platform's setCustomEdgeTokenBinders, so how white space and comments bind at marker
   * edges cannot be changed.
   */
  interface Marker {
    Marker precede();
    void drop();
    void rollbackTo();
    void done(IElementType type);
    void collapse(IElementType type);
    void doneBefore(IElementType type, Marker before);
    void error(String message);
    void errorBefore(String message, Marker before);
  }
}
