// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lexer;

/** A lexer over a base lexer; no layer is registered, so it gives the base lexer's tokens. */
public class LayeredLexer extends DelegateLexer {
  public LayeredLexer(Lexer baseLexer) { super(baseLexer); }
}
