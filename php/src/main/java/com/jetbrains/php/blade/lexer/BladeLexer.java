/*
 * Scans the buffer once, left to right. At each position it tries a comment, a raw echo, an
 * escaped echo and a directive, in that order, and otherwise takes template text up to the next
 * possible start. Echo bodies and directive arguments each become one PHP code token between
 * delimiter tokens, and an unclosed construct runs to the buffer end. add drops empty tokens and
 * returns the end offset, which each branch uses as the next position.
 */
package com.jetbrains.php.blade.lexer;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.blade.psi.BladeTokenTypes;
import com.jetbrains.php.lang.lexer.TokenListLexer;

/**
 * Splits a Blade template into template text, {@code {{-- --}}} comments, {@code {{ }}} and {@code {!! !!}} echoes and
 * {@code @directive(arguments)}.
 */
public class BladeLexer extends TokenListLexer {
  @Override
  protected void tokenize(int i) {
    while (i < myEnd) {
      // Tried before "{{", which would otherwise take a comment's opening as an echo; an unclosed
      // comment runs to the buffer end.
      if (startsWith(i, "{{--")) {
        i = add(BladeTokenTypes.COMMENT, i, end(i + 4, "--}}"));
      }
      else if (startsWith(i, "{!!")) {
        i = echo(i, "{!!", "!!}", BladeTokenTypes.RAW_ECHO_START, BladeTokenTypes.RAW_ECHO_END);
      }
      else if (startsWith(i, "{{")) {
        i = echo(i, "{{", "}}", BladeTokenTypes.ECHO_START, BladeTokenTypes.ECHO_END);
      }
      else if (isDirectiveStart(i)) {
        i = directive(i);
      }
      else {
        // j starts one past i, so the scan always moves on, even when i holds an '@' that opens no
        // directive.
        int j = i + 1;
        while (j < myEnd && !startsWith(j, "{{") && !startsWith(j, "{!!") && !isDirectiveStart(j)) j++;
        i = add(BladeTokenTypes.TEMPLATE_TEXT, i, j);
      }
    }
  }

  private int echo(int i, String open, String close, IElementType startType, IElementType endType) {
    i = add(startType, i, i + open.length());
    // With no closing delimiter, indexOf gives myEnd. The rest of the buffer becomes code, and add
    // drops the then-empty end token.
    int closeAt = indexOf(i, close);
    i = add(BladeTokenTypes.PHP_CODE, i, closeAt);
    return add(endType, i, Math.min(myEnd, closeAt + close.length()));
  }

  private int directive(int i) {
    int j = i + 1;
    while (j < myEnd && (Character.isLetterOrDigit(myBuffer.charAt(j)) || myBuffer.charAt(j) == '_')) j++;
    i = add(BladeTokenTypes.DIRECTIVE, i, j);
    while (j < myEnd && (myBuffer.charAt(j) == ' ' || myBuffer.charAt(j) == '\t')) j++;
    if (j >= myEnd || myBuffer.charAt(j) != '(') return i;
    add(TokenType.WHITE_SPACE, i, j);
    i = add(BladeTokenTypes.LPAREN, j, j + 1);
    // the arguments end at the parenthesis that balances the opening one; parentheses in quotes do not count
    int depth = 1;
    // For example, in @if(f(')')) the quoted ')' is skipped, the ')' closing f drops depth to 1,
    // and the last ')' drops it to 0.
    char quote = 0;
    for (j = i; j < myEnd; j++) {
      char c = myBuffer.charAt(j);
      if (quote != 0) {
        if (c == '\\') j++;
        else if (c == quote) quote = 0;
      }
      else if (c == '\'' || c == '"') quote = c;
      else if (c == '(') depth++;
      else if (c == ')' && --depth == 0) break;
    }
    // A trailing backslash can push j one past myEnd, hence the clamp. With no balancing ')', the
    // code runs to the end and no RPAREN is added.
    j = Math.min(j, myEnd);
    i = add(BladeTokenTypes.PHP_CODE, i, j);
    return add(BladeTokenTypes.RPAREN, i, Math.min(myEnd, j + 1));
  }

  /** An {@code @} followed by a letter and not preceded by a word character (so e-mail addresses stay text). */
  private boolean isDirectiveStart(int i) {
    return myBuffer.charAt(i) == '@' && i + 1 < myEnd && Character.isLetter(myBuffer.charAt(i + 1)) &&
           (i == 0 || !Character.isLetterOrDigit(myBuffer.charAt(i - 1)));
  }

  private int add(IElementType type, int start, int end) {
    if (end > start) add(type, start);
    return end;
  }

  private boolean startsWith(int i, String s) {
    return i + s.length() <= myEnd && myBuffer.subSequence(i, i + s.length()).toString().equals(s);
  }

  private int indexOf(int from, String s) {
    for (int i = from; i < myEnd; i++) if (startsWith(i, s)) return i;
    return myEnd;
  }

  private int end(int from, String close) {
    return Math.min(myEnd, indexOf(from, close) + close.length());
  }
}
