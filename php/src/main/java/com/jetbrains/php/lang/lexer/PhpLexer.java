/*
 * Splits a buffer of PHP mixed with HTML into the flat token list of TokenListLexer, recording
 * each token by type and start offset so that it ends where the next one begins. tokenize
 * alternates between two modes. Outside PHP, everything up to the next "<?" becomes one HTML
 * token. Inside PHP, a branch is chosen by the current character until "?>" switches back.
 * Double-quoted strings and doc comments are handed to helpers that emit their own inner tokens
 * and return the offset where scanning resumes.
 */
package com.jetbrains.php.lang.lexer;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import java.util.Map;

import static com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.*;
import static com.jetbrains.php.lang.lexer.PhpTokenTypes.*;

/**
 * Splits PHP text (with the HTML around it) into tokens; PhpDoc comments are split into PhpDoc tokens.
 */
public class PhpLexer extends TokenListLexer {
  /**
   * Longer operators come before their prefixes ("===" before "=="), because the scan below takes
   * the first entry that matches.
   */
  private static final String[] OPERATORS = {"...", "<=>", "===", "!==", "**=", "??=", "<<=", ">>=", "?->", "->", "::", "=>", "==",
    "!=", "<>", "<=", ">=", "&&", "||", "??", "++", "--", "+=", "-=", "*=", "/=", ".=", "%=", "&=", "|=", "^=", "<<", ">>", "**"};
  /**
   * Operators with a dedicated token type; "->" and "?->" share ARROW, and "++" and "--" share
   * opINCREMENT.
   */
  private static final Map<String, IElementType> SPECIAL = Map.ofEntries(
    Map.entry("(", chLPAREN), Map.entry(")", chRPAREN), Map.entry("{", chLBRACE), Map.entry("}", chRBRACE), Map.entry("[", chLBRACKET),
    Map.entry("]", chRBRACKET), Map.entry(";", opSEMICOLON), Map.entry(",", opCOMMA), Map.entry("=", opASGN), Map.entry("->", ARROW),
    Map.entry("?->", ARROW), Map.entry("::", SCOPE_RESOLUTION), Map.entry("=>", opHASH_ARRAY), Map.entry("?", opQUEST),
    Map.entry(":", opCOLON), Map.entry("!", opNOT), Map.entry("...", opVARIADIC), Map.entry("&", opBIT_AND), Map.entry("|", opBIT_OR),
    Map.entry("++", opINCREMENT), Map.entry("--", opINCREMENT));

  private boolean at(int i, String s) {
    // Case-insensitive, so "<?PHP" matches too; false when s would run past myEnd.
    return i + s.length() <= myEnd && myBuffer.subSequence(i, i + s.length()).toString().equalsIgnoreCase(s);
  }

  /**
   * Returns 0 past myEnd, so lookahead such as ch(i + 1) needs no bounds check.
   */
  private char ch(int i) { return i < myEnd ? myBuffer.charAt(i) : 0; }

  private static boolean isIdStart(char c) { return Character.isLetter(c) || c == '_' || c >= 0x80; }

  private static boolean isIdPart(char c) { return isIdStart(c) || Character.isDigit(c); }

  private int skipWhile(int i, String chars, boolean letters) {
    while (i < myEnd && (chars.indexOf(ch(i)) >= 0 || letters && isIdPart(ch(i)))) i++;
    return i;
  }

  @Override
  protected void tokenize(int i) {
    boolean php = false;
    while (i < myEnd) {
      if (!php) {
        int tag = myBuffer.toString().indexOf("<?", i);
        int j = tag < 0 || tag >= myEnd ? myEnd : tag;
        if (j > i) add(HTML, i);
        if (j < myEnd) {
          add(at(j, "<?=") ? PHP_ECHO_OPENING_TAG : PHP_OPENING_TAG, j);
          i = at(j, "<?php") ? j + 5 : at(j, "<?=") ? j + 3 : j + 2;
          php = true;
        }
        else i = j;
        continue;
      }
      char c = ch(i);
      int start = i;
      if (Character.isWhitespace(c)) {
        i = skipWhile(i, " \t\r\n\f", false);
        add(WHITE_SPACE, start);
      }
      else if (at(i, "?>")) {
        add(PHP_CLOSING_TAG, i);
        i += 2;
        php = false;
      }
      else if (c == '#' || at(i, "//")) {
        while (i < myEnd && ch(i) != '\n' && !at(i, "?>")) i++;
        add(LINE_COMMENT, start);
      }
      else if (at(i, "/**") && !at(i, "/**/")) {
        i = docComment(i);
      }
      else if (at(i, "/*")) {
        int end = myBuffer.toString().indexOf("*/", i + 2);
        i = end < 0 || end + 2 > myEnd ? myEnd : end + 2;
        add(C_STYLE_COMMENT, start);
      }
      else if (c == '$' && isIdStart(ch(i + 1))) {
        i = skipWhile(i + 1, "", true);
        add(VARIABLE, start);
      }
      else if (isIdStart(c) || c == '\\' && isIdStart(ch(i + 1))) {
        // Backslashes belong to names, so \Foo\Bar is one IDENTIFIER; only the lowercased whole
        // text is looked up as a keyword.
        i = skipWhile(i, "\\", true);
        IElementType keyword = KEYWORDS.get(myBuffer.subSequence(start, i).toString().toLowerCase());
        add(keyword != null ? keyword : IDENTIFIER, start);
      }
      else if (Character.isDigit(c)) {
        // Hex letters, x and underscores are absorbed, so 0x1F and 1_000 are single tokens; a
        // float needs a digit after the dot, so "1." gives INTEGER_LITERAL followed by "." as an
        // operator.
        i = skipWhile(i, "0123456789_xXabcdefABCDEF", false);
        boolean isFloat = ch(i) == '.' && Character.isDigit(ch(i + 1));
        if (isFloat) i = skipWhile(i + 1, "0123456789eE", false);
        add(isFloat ? FLOAT_LITERAL : INTEGER_LITERAL, start);
      }
      else if (c == '\'') {
        // A backslash makes the scan skip the following character, so \' does not end the string;
        // the clamp keeps that skip within myEnd.
        i++;
        while (i < myEnd && ch(i) != '\'') i += ch(i) == '\\' ? 2 : 1;
        i = Math.min(i + 1, myEnd);
        add(STRING_LITERAL_SINGLE_QUOTE, start);
      }
      else if (c == '"') {
        i = doubleQuoted(i);
      }
      else {
        String op = String.valueOf(c);
        for (String o : OPERATORS) {
          if (at(i, o)) { op = o; break; }
        }
        i += op.length();
        add(SPECIAL.getOrDefault(op, "+-*/%.<>^~@".indexOf(c) >= 0 || op.length() > 1 ? opBINARY : TokenType.BAD_CHARACTER), start);
      }
    }
  }

  /** A double-quoted string: quotes, text fragments and the simple variables interpolated in it. */
  private int doubleQuoted(int i) {
    add(chLDOUBLE_QUOTE, i++);
    // Start of the current text run, or -1 after a variable so that the next text opens a new
    // STRING_LITERAL: "a$b c" gives quote, "a", $b, " c", quote.
    int fragment = -1;
    while (i < myEnd && ch(i) != '"') {
      if (ch(i) == '$' && isIdStart(ch(i + 1))) {
        fragment = -1;
        add(VARIABLE, i);
        i = skipWhile(i + 1, "", true);
      }
      else {
        if (fragment < 0) add(STRING_LITERAL, fragment = i);
        i += ch(i) == '\\' ? 2 : 1;
      }
    }
    if (i < myEnd) add(chRDOUBLE_QUOTE, i++);
    return Math.min(i, myEnd);
  }

  private int docComment(int i) {
    add(DOC_COMMENT_START, i);
    i += 3;
    // Set by whitespace that contains a newline and cleared by any other token; only while it is
    // set is a "*" read as DOC_LEADING_ASTERISK.
    boolean lineStart = false;
    String lastTag = null;
    int wordsSinceTag = 0;
    while (i < myEnd) {
      char c = ch(i);
      int start = i;
      if (at(i, "*/")) {
        add(DOC_COMMENT_END, i);
        return i + 2;
      }
      if (Character.isWhitespace(c)) {
        i = skipWhile(i, " \t\r\n\f", false);
        lineStart |= myBuffer.subSequence(start, i).toString().indexOf('\n') >= 0;
        add(WHITE_SPACE, start);
        continue;
      }
      if (c == '*' && lineStart) {
        add(DOC_LEADING_ASTERISK, i++);
      }
      else if (c == '@' && isIdStart(ch(i + 1))) {
        i = skipWhile(i + 1, "-\\", true);
        add(DOC_TAG_NAME, start);
        lastTag = myBuffer.subSequence(start, i).toString();
        wordsSinceTag = 0;
      }
      else if (c == '$' && isIdStart(ch(i + 1))) {
        i = skipWhile(i + 1, "", true);
        add(DOC_VARIABLE, start);
      }
      else if ("|(),".indexOf(c) >= 0) {
        add(c == '|' ? DOC_PIPE : c == '(' ? DOC_LPAREN : c == ')' ? DOC_RPAREN : DOC_COMMA, i++);
      }
      else if (isIdStart(c) || c == '\\') {
        i = skipWhile(i, "\\[]", true);
        // Only an identifier "static" that comes first after @method, with no earlier identifier
        // or text word, becomes DOC_STATIC; the comparison is case-sensitive.
        boolean isStatic = "@method".equals(lastTag) && wordsSinceTag++ == 0 && "static".equals(myBuffer.subSequence(start, i).toString());
        add(isStatic ? DOC_STATIC : DOC_IDENTIFIER, start);
      }
      else {
        while (i < myEnd && !Character.isWhitespace(ch(i)) && "|(),$@".indexOf(ch(i)) < 0 && !at(i, "*/")) i++;
        // Ensures progress when a character starts no token by itself, such as a "$" not followed
        // by a name.
        if (i == start) i++;
        add(DOC_TEXT, start);
        wordsSinceTag++;
      }
      lineStart = false;
    }
    return i;
  }
}
