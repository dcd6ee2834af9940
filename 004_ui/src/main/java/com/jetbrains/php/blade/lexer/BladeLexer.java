package com.jetbrains.php.blade.lexer;

import com.intellij.lexer.LexerBase;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.blade.psi.BladeTokenTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splits a Blade template into template text, {@code {{-- --}}} comments, {@code {{ }}} and {@code {!! !!}} echoes and
 * {@code @directive(arguments)}. The whole range is lexed on start; every state is the initial one.
 */
public class BladeLexer extends LexerBase {
  private CharSequence myBuffer = "";
  private int myEnd;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private int myIndex;

  @Override
  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    myTypes.clear();
    myStarts.clear();
    myIndex = 0;
    int i = startOffset;
    while (i < endOffset) {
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
        int j = i + 1;
        while (j < endOffset && !startsWith(j, "{{") && !startsWith(j, "{!!") && !isDirectiveStart(j)) j++;
        i = add(BladeTokenTypes.TEMPLATE_TEXT, i, j);
      }
    }
    myStarts.add(endOffset);
  }

  private int echo(int i, String open, String close, IElementType startType, IElementType endType) {
    i = add(startType, i, i + open.length());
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
    if (end > start) {
      myTypes.add(type);
      myStarts.add(start);
    }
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

  @Override
  public int getState() {
    return 0;
  }

  @Override
  public @Nullable IElementType getTokenType() {
    return myIndex < myTypes.size() ? myTypes.get(myIndex) : null;
  }

  @Override
  public int getTokenStart() {
    return myStarts.get(myIndex);
  }

  @Override
  public int getTokenEnd() {
    return myStarts.get(myIndex + 1);
  }

  @Override
  public void advance() {
    myIndex++;
  }

  @Override
  public @NotNull CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }
}
