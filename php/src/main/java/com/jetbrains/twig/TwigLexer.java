/*
 * Splits a Twig template into tokens with a hand-written scanner driven by a state with four
 * values: outside any tag, or inside a block, a print block or a comment. In template text,
 * advance looks for the longest start delimiter. Inside a tag it first checks for the matching end
 * delimiter, then lexes either comment text or a single in-tag token. The delimiters are read from
 * TwigConfiguration once, at construction, and indexed by state. getState reports the state at the
 * start of the current token, so lexing can restart at any token boundary.
 */
package com.jetbrains.twig;

import com.intellij.lexer.LexerBase;
import com.intellij.openapi.project.Project;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Template text, the block, print and comment delimiters of the project's {@link TwigConfiguration}, comment text, and the
 * tokens inside blocks. The state is where the current token starts: template text, a block, a print block or a comment.
 */
public final class TwigLexer extends LexerBase {
  /**
   * The state values double as indexes into myStarts and myEnds; TEMPLATE is 0 and has no
   * delimiter.
   */
  private static final int TEMPLATE = 0;
  private static final int BLOCK = 1;
  private static final int PRINT = 2;
  private static final int COMMENT = 3;

  /**
   * A whole identifier lexes as KEYWORD only on an exact, case-sensitive match, so If is an
   * IDENTIFIER.
   */
  private static final Set<String> KEYWORDS = Set.of(
    "if", "elseif", "else", "endif", "for", "endfor", "in", "set", "endset", "block", "endblock", "extends", "include",
    "embed", "endembed", "macro", "endmacro", "import", "from", "as", "with", "endwith", "only", "ignore", "missing",
    "apply", "endapply", "autoescape", "endautoescape", "verbatim", "endverbatim", "do", "flush", "sandbox",
    "endsandbox", "use", "deprecated", "and", "or", "not", "is", "matches", "starts", "ends", "true", "false", "null",
    "none");
  /**
   * Pairs tried after a single operator character; see lexInBlock for when a pair is refused.
   */
  private static final List<String> TWO_CHAR_OPERATORS = List.of("==", "!=", "<=", ">=", "..", "//", "**", "??", "?:");
  private static final String OPERATOR_CHARS = "+-*/%~=<>!?:.,|";
  private static final String PARENTH_CHARS = "()[]{}";

  /**
   * Slot 0 holds null and is never read: advance handles TEMPLATE before it indexes myEnds, and
   * startDelimiterAt begins at BLOCK.
   */
  private final String[] myStarts;
  private final String[] myEnds;
  private CharSequence myBuffer;
  private int myBufferEnd;
  private int myTokenStart;
  private int myTokenEnd;
  /**
   * myTokenState is the state where the current token begins; myState is the state for the next
   * token and changes as delimiters open and close.
   */
  private int myTokenState;
  private int myState;
  private IElementType myTokenType;

  public TwigLexer(@Nullable Project project) {
    TwigConfiguration.TwigLexerProperties properties = TwigConfiguration.getInstance(project).getState();
    myStarts = new String[]{null, properties.blockStart, properties.printStart, properties.commentStart};
    myEnds = new String[]{null, properties.blockEnd, properties.printEnd, properties.commentEnd};
  }

  @Override
  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    // Setting myTokenEnd to startOffset makes advance begin the first token there. initialState
    // must be one of the four state values, because advance uses it as an array index.
    myBuffer = buffer;
    myBufferEnd = endOffset;
    myTokenEnd = startOffset;
    myState = initialState;
    advance();
  }

  @Override
  public int getState() {
    return myTokenState;
  }

  @Override
  public @Nullable IElementType getTokenType() {
    return myTokenType;
  }

  @Override
  public int getTokenStart() {
    return myTokenStart;
  }

  @Override
  public int getTokenEnd() {
    return myTokenEnd;
  }

  @Override
  public @NotNull CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myBufferEnd;
  }

  @Override
  public void advance() {
    // Each token starts where the previous one ended. The state is recorded before lexing because
    // the branches below may switch myState.
    myTokenStart = myTokenEnd;
    myTokenState = myState;
    // A null type marks the end of the range. The offsets stay equal, so further calls keep
    // returning null.
    if (myTokenStart >= myBufferEnd) {
      myTokenType = null;
    }
    else if (myState == TEMPLATE) {
      lexTemplate();
    }
    else if (startsWith(myTokenStart, myEnds[myState])) {
      myTokenType = myState == BLOCK ? TwigTokenTypes.STATEMENT_BLOCK_END
                  : myState == PRINT ? TwigTokenTypes.PRINT_BLOCK_END : TwigTokenTypes.COMMENT_END;
      myTokenEnd = myTokenStart + myEnds[myState].length();
      myState = TEMPLATE;
    }
    else if (myState == COMMENT) {
      // Comment text runs to the next comment end delimiter, or to the range end if the comment is
      // never closed. For {# a #} the text token is " a ", and the next advance emits #}.
      int end = indexOf(myEnds[COMMENT], myTokenStart);
      myTokenType = TwigTokenTypes.COMMENT_TEXT;
      myTokenEnd = end < 0 ? myBufferEnd : end;
    }
    else {
      lexInBlock();
    }
  }

  private void lexTemplate() {
    // An opening delimiter becomes a token of its own and switches the state, so the next advance
    // lexes the tag body.
    int start = startDelimiterAt(myTokenStart);
    if (start != TEMPLATE) {
      myTokenType = start == BLOCK ? TwigTokenTypes.STATEMENT_BLOCK_START
                  : start == PRINT ? TwigTokenTypes.PRINT_BLOCK_START : TwigTokenTypes.COMMENT_START;
      myTokenEnd = myTokenStart + myStarts[start].length();
      myState = start;
      return;
    }
    // Template text is at least one character long and runs until the next offset where any start
    // delimiter begins; for a{% x %} the text token is just a.
    int end = myTokenStart + 1;
    while (end < myBufferEnd && startDelimiterAt(end) == TEMPLATE) end++;
    myTokenType = TwigTokenTypes.TEMPLATE_HTML_TEXT;
    myTokenEnd = end;
  }

  private void lexInBlock() {
    int pos = myTokenStart;
    // The first character alone picks the token kind. Every branch ends at least one character
    // further on, so advance always makes progress.
    char c = myBuffer.charAt(pos);
    int end = pos + 1;
    // A run of whitespace becomes one WHITE_SPACE token; an end delimiter after it is found by the
    // next advance.
    if (Character.isWhitespace(c)) {
      while (end < myBufferEnd && Character.isWhitespace(myBuffer.charAt(end))) end++;
      myTokenType = TokenType.WHITE_SPACE;
    }
    else if (Character.isLetter(c) || c == '_') {
      while (end < myBufferEnd && (Character.isLetterOrDigit(myBuffer.charAt(end)) || myBuffer.charAt(end) == '_')) end++;
      // Letters, digits and underscores are read first, then the whole word is looked up, so endif
      // is a keyword but endifx is an identifier.
      myTokenType = KEYWORDS.contains(myBuffer.subSequence(pos, end).toString()) ? TwigTokenTypes.KEYWORD : TwigTokenTypes.IDENTIFIER;
    }
    else if (Character.isDigit(c)) {
      end = skipDigits(end);
      // The dot counts only when a digit follows it, so 1.5 is one token while 1..3 lexes as 1, ..
      // and 3.
      if (end + 1 < myBufferEnd && myBuffer.charAt(end) == '.' && Character.isDigit(myBuffer.charAt(end + 1))) end = skipDigits(end + 1);
      myTokenType = TwigTokenTypes.NUMBER;
    }
    else if (c == '\'' || c == '"') {
      while (end < myBufferEnd && myBuffer.charAt(end) != c) end += myBuffer.charAt(end) == '\\' ? 2 : 1;
      // The loop skips the character after each backslash and stops on the matching quote, which
      // min then includes. An unclosed quote takes the rest of the range, end delimiters included,
      // and min also caps an overshoot after a trailing backslash.
      end = Math.min(end + 1, myBufferEnd);
      myTokenType = TwigTokenTypes.STRING;
    }
    else if (PARENTH_CHARS.indexOf(c) >= 0) {
      // Each bracket is a one-character token; braces reach this branch only where advance found
      // no end delimiter first.
      myTokenType = TwigTokenTypes.PARENTH;
    }
    else if (OPERATOR_CHARS.indexOf(c) >= 0) {
      // A pair is refused when its second character begins the end delimiter. With blockEnd set to
      // =>, "a ==>" lexes = as an operator and => as the block end.
      if (end < myBufferEnd && TWO_CHAR_OPERATORS.contains(myBuffer.subSequence(pos, end + 1).toString()) && !startsWith(end, myEnds[myState])) end++;
      myTokenType = TwigTokenTypes.OPERATOR;
    }
    else {
      // Any other single character, such as @, becomes a one-character BAD_CHARACTER token, and
      // lexing continues after it.
      myTokenType = TwigTokenTypes.BAD_CHARACTER;
    }
    myTokenEnd = end;
  }

  /**
   * The state a start delimiter at this offset opens (the longest if several match), or TEMPLATE if none starts here.
   */
  private int startDelimiterAt(int offset) {
    int found = TEMPLATE;
    for (int state = BLOCK; state <= COMMENT; state++) {
      // Ties keep the earlier state, so BLOCK wins over PRINT and PRINT over COMMENT. With
      // commentStart {%# and blockStart {%, the text {%# opens a comment.
      if (startsWith(offset, myStarts[state]) && (found == TEMPLATE || myStarts[state].length() > myStarts[found].length())) {
        found = state;
      }
    }
    return found;
  }

  private boolean startsWith(int offset, String s) {
    // An empty delimiter never matches, so it never opens or closes a tag; a delimiter that would
    // run past the range end does not match either.
    if (s.isEmpty() || offset + s.length() > myBufferEnd) return false;
    for (int i = 0; i < s.length(); i++) {
      if (myBuffer.charAt(offset + i) != s.charAt(i)) return false;
    }
    return true;
  }

  private int indexOf(String s, int from) {
    // Tries each offset from the start onward and returns -1 when s does not occur before the
    // range end, which always happens for an empty s.
    for (int i = from; i + s.length() <= myBufferEnd; i++) {
      if (startsWith(i, s)) return i;
    }
    return -1;
  }

  /**
   * Returns the first offset that is not a digit, or the range end; Character.isDigit also accepts
   * non-ASCII decimal digits.
   */
  private int skipDigits(int offset) {
    while (offset < myBufferEnd && Character.isDigit(myBuffer.charAt(offset))) offset++;
    return offset;
  }
}
