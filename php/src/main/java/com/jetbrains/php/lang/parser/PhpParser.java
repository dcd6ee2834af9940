/*
 * Builds the PHP tree by recursive descent over a PsiBuilder. parse stores the builder in b, skips
 * HTML and tag tokens, and hands everything else to statement, which dispatches to control-flow,
 * declaration and expression parsers. Expressions pass through assignment, ternary, binary, unary,
 * postfix and primary levels; each level opens a marker, drops it when nothing wraps, and uses
 * precede to nest chains from left to right. Errors become builder errors or one-token error
 * nodes, and recovery loops always consume something. Doc comments are parsed both as statements
 * and as class members, and their tags get type, reference, variable and value nodes.
 */
package com.jetbrains.php.lang.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import java.util.Set;

import static com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.*;
import static com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes.*;
import static com.jetbrains.php.lang.lexer.PhpTokenTypes.*;
import static com.jetbrains.php.lang.parser.PhpElementTypes.*;

/** A recursive-descent parser of PHP statements, declarations, expressions and PhpDoc comments. */
public class PhpParser implements PsiParser {
  /**
   * Tokens without PHP content, consumed without creating nodes.
   */
  private static final TokenSet OUTSIDE_PHP = TokenSet.create(HTML, PHP_OPENING_TAG, PHP_ECHO_OPENING_TAG, PHP_CLOSING_TAG);
  private static final TokenSet CLASS_KEYWORDS = TokenSet.create(kwCLASS, kwINTERFACE, kwTRAIT, kwENUM);
  private static final Set<String> TYPED_TAGS = Set.of("@param", "@return", "@var", "@throws", "@property", "@property-read",
                                                       "@property-write");
  private static final Set<String> REF_TAGS = Set.of("@see", "@uses", "@link", "@covers", "@mixin");
  /**
   * Set by parse before any other method runs; every helper reads the current token through it.
   */
  private PsiBuilder b;

  @Override
  public ASTNode parse(IElementType root, PsiBuilder builder) {
    b = builder;
    PsiBuilder.Marker file = b.mark();
    while (!b.eof()) {
      if (OUTSIDE_PHP.contains(b.getTokenType())) b.advanceLexer();
      else statement();
    }
    file.done(root);
    return b.getTreeBuilt();
  }

  private boolean is(IElementType type) { return b.getTokenType() == type; }

  /**
   * Keywords count as names, so "$a->class" or "Foo::new()" still finds a name after the operator.
   */
  private boolean isName() {
    IElementType t = b.getTokenType();
    return t == IDENTIFIER || KEYWORDS.containsValue(t);
  }

  private boolean eat(IElementType type) {
    if (!is(type)) return false;
    b.advanceLexer();
    return true;
  }

  private boolean expect(IElementType type, String what) {
    if (eat(type)) return true;
    b.error(what + " expected");
    return false;
  }

  private void semicolon() {
    // A closing tag also ends a statement, as in "<?php echo 1 ?>", and is left unconsumed for the
    // enclosing loop.
    if (!eat(opSEMICOLON) && !is(PHP_CLOSING_TAG)) b.error("';' expected");
  }

  /**
   * Wraps exactly one token in an error node and consumes it, which is how the recovery loops keep
   * advancing.
   */
  private void errorToken(String message) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    m.error(message);
  }

  // ---- statements

  private void statement() {
    IElementType t = b.getTokenType();
    if (t == DOC_COMMENT_START) docComment();
    else if (t == chLBRACE) group();
    else if (t == kwIF) ifStatement();
    else if (t == kwWHILE || t == kwFOREACH || t == kwFOR) loop(t);
    else if (t == kwRETURN || t == kwECHO) simple(t == kwRETURN ? RETURN : ECHO);
    else if (t == kwNAMESPACE || t == kwUSE) namespaceOrUse(t);
    else if (t == kwFUNCTION && b.lookAhead(1) == IDENTIFIER) function(b.mark(), FUNCTION);
    else if (CLASS_KEYWORDS.contains(t) || (t == kwABSTRACT || t == kwFINAL || t == kwREADONLY) && !is(chLPAREN)) classDeclaration();
    else if (OUTSIDE_PHP.contains(t)) b.advanceLexer();
    else {
      PsiBuilder.Marker m = b.mark();
      // A lone ';' is an empty statement; when no expression starts here, one token is consumed as
      // an error so the caller's loop advances.
      if (is(opSEMICOLON) || expression()) semicolon();
      else errorToken("Statement expected");
      m.done(STATEMENT);
    }
  }

  private void group() {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    while (!b.eof() && !is(chRBRACE)) statement();
    expect(chRBRACE, "'}'");
    m.done(GROUP_STATEMENT);
  }

  private void condition() {
    expect(chLPAREN, "'('");
    if (!expression()) b.error("Expression expected");
    expect(chRPAREN, "')'");
  }

  private void ifStatement() {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    condition();
    // An else after an unbraced nested if is taken by that inner if, because the nested
    // statement() runs its own else loop first.
    statement();
    while (is(kwELSEIF) || is(kwELSE)) {
      PsiBuilder.Marker branch = b.mark();
      boolean elseIf = is(kwELSEIF);
      b.advanceLexer();
      if (elseIf) condition();
      statement();
      branch.done(elseIf ? ELSE_IF : ELSE);
    }
    m.done(IF);
  }

  private void loop(IElementType keyword) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    if (keyword == kwWHILE) condition();
    else {
      expect(chLPAREN, "'('");
      // The for or foreach header is read loosely as expressions and separators; the loop also
      // stops at '{' so that a missing ')' does not swallow the body.
      while (!b.eof() && !is(chRPAREN) && !is(chLBRACE)) {
        if (!eat(opSEMICOLON) && !eat(opCOMMA) && !eat(kwAS) && !eat(opHASH_ARRAY) && !expression()) errorToken("Expression expected");
      }
      expect(chRPAREN, "')'");
    }
    statement();
    m.done(keyword == kwWHILE ? WHILE : keyword == kwFOR ? FOR : FOREACH);
  }

  private void simple(IElementType type) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Parses a comma-separated list: "echo $a, $b;" gives two expressions, and "return;" gives
    // none because ';' stops the loop at once.
    while (!is(opSEMICOLON) && !is(PHP_CLOSING_TAG) && !b.eof() && expression() && eat(opCOMMA)) {
    }
    semicolon();
    m.done(type);
  }

  private void namespaceOrUse(IElementType keyword) {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    while (isName() || is(opCOMMA)) b.advanceLexer();
    if (keyword == kwNAMESPACE && is(chLBRACE)) group();
    else semicolon();
    m.done(keyword == kwNAMESPACE ? NAMESPACE : USE_LIST);
  }

  // ---- declarations

  private void modifiers() {
    PsiBuilder.Marker m = b.mark();
    while (MODIFIERS.contains(b.getTokenType())) b.advanceLexer();
    m.done(MODIFIER_LIST);
  }

  private boolean type(IElementType elementType) {
    PsiBuilder.Marker m = b.mark();
    eat(opQUEST);
    if (!isName()) {
      // Rolling back also undoes an eaten '?', leaving the token for the caller.
      m.rollbackTo();
      return false;
    }
    b.advanceLexer();
    // A '|' or '&' continues the type only when a name follows it, and an '&' followed by a
    // variable or '...' is left for the by-reference or variadic marker. Example: "A|B $x" gives a
    // TYPE over "A|B", while in "A &$x" the TYPE is just "A".
    while ((is(opBIT_OR) || is(opBIT_AND) && b.lookAhead(1) != PhpTokenTypes.VARIABLE && b.lookAhead(1) != opVARIADIC) && isNameAt(1)) {
      b.advanceLexer();
      b.advanceLexer();
    }
    m.done(elementType);
    return true;
  }

  private boolean isNameAt(int steps) {
    IElementType t = b.lookAhead(steps);
    return t == IDENTIFIER || KEYWORDS.containsValue(t);
  }

  private void parameters() {
    expect(chLPAREN, "'('");
    PsiBuilder.Marker m = b.mark();
    while (!b.eof() && !is(chRPAREN) && !is(chLBRACE)) {
      PsiBuilder.Marker p = b.mark();
      modifiers();
      if (!is(PhpTokenTypes.VARIABLE)) type(TYPE);
      eat(opBIT_AND);
      eat(opVARIADIC);
      if (expect(PhpTokenTypes.VARIABLE, "Variable") && eat(opASGN) && !expression()) b.error("Expression expected");
      p.done(PARAMETER);
      // On any other token, one token is consumed as an error, so even a parameter that matched
      // nothing lets the loop advance.
      if (!eat(opCOMMA) && !is(chRPAREN)) errorToken("',' or ')' expected");
    }
    m.done(PARAMETER_LIST);
    expect(chRPAREN, "')'");
  }

  /** From the 'function'/'fn' keyword (the marker may already cover modifiers) to the end of the body. */
  private void function(PsiBuilder.Marker m, IElementType type) {
    boolean arrow = is(kwFN);
    b.advanceLexer();
    eat(opBIT_AND);
    // Named functions and methods need a name, which may be any keyword except use; closures take
    // none.
    if (type != CLOSURE && !(isName() && !is(kwUSE))) b.error("Name expected");
    else if (type != CLOSURE) b.advanceLexer();
    parameters();
    if (type == CLOSURE && eat(kwUSE)) {
      expect(chLPAREN, "'('");
      while (eat(PhpTokenTypes.VARIABLE) || eat(opCOMMA) || eat(opBIT_AND)) {
      }
      expect(chRPAREN, "')'");
    }
    if (eat(opCOLON)) type(RETURN_TYPE);
    if (arrow) {
      if (expect(opHASH_ARRAY, "'=>'") && !expression()) b.error("Expression expected");
    }
    else if (is(chLBRACE)) group();
    else semicolon();
    // m may have been opened by the caller before modifiers or static, in which case the node
    // covers them; a method without a body ends at its ';'.
    m.done(type);
  }

  private void classDeclaration() {
    PsiBuilder.Marker m = b.mark();
    modifiers();
    // Reached after modifiers not followed by a class keyword; the empty CLASS node keeps the
    // consumed modifiers in the tree.
    if (!CLASS_KEYWORDS.contains(b.getTokenType())) {
      b.error("'class' expected");
      m.done(CLASS);
      return;
    }
    boolean isEnum = is(kwENUM);
    b.advanceLexer();
    if (isName()) b.advanceLexer();
    if (isEnum && eat(opCOLON)) type(TYPE);
    nameList(kwEXTENDS, EXTENDS_LIST);
    nameList(kwIMPLEMENTS, IMPLEMENTS_LIST);
    if (expect(chLBRACE, "'{'")) {
      while (!b.eof() && !is(chRBRACE)) member();
      expect(chRBRACE, "'}'");
    }
    m.done(CLASS);
  }

  private void nameList(IElementType keyword, IElementType type) {
    // Both lists are created even when the keyword is absent; only IDENTIFIER tokens and commas
    // are taken, so a list ends at the first other token.
    PsiBuilder.Marker m = b.mark();
    if (eat(keyword)) {
      while (is(IDENTIFIER) || is(opCOMMA)) b.advanceLexer();
    }
    m.done(type);
  }

  private void member() {
    if (is(DOC_COMMENT_START)) {
      // A doc comment becomes a sibling of the member it precedes, not its child.
      docComment();
      return;
    }
    PsiBuilder.Marker m = b.mark();
    if (is(kwUSE) || is(kwCASE)) {
      boolean use = is(kwUSE);
      while (!b.eof() && !is(opSEMICOLON) && !is(chRBRACE)) b.advanceLexer();
      semicolon();
      m.done(use ? USE_LIST : ENUM_CASE);
      return;
    }
    modifiers();
    if (eat(kwCONST)) {
      // A type is present only when two names follow const: "const int A = 1" gives TYPE "int",
      // while "const A = 1" gives none.
      if (isName() && isNameAt(1)) type(TYPE);
      do {
        PsiBuilder.Marker c = b.mark();
        if (isName()) b.advanceLexer();
        if (expect(opASGN, "'='") && !expression()) b.error("Expression expected");
        c.done(CLASS_CONSTANT);
      }
      while (eat(opCOMMA));
      semicolon();
      m.done(CONSTANTS);
    }
    else if (is(kwFUNCTION)) {
      function(m, CLASS_METHOD);
    }
    else if (type(TYPE) || is(PhpTokenTypes.VARIABLE)) {
      // The optional type has already been consumed by type(TYPE), so "public int $a = 1, $b;"
      // gives one CLASS_FIELDS with two CLASS_FIELD children.
      do {
        PsiBuilder.Marker f = b.mark();
        expect(PhpTokenTypes.VARIABLE, "Variable");
        if (eat(opASGN) && !expression()) b.error("Expression expected");
        f.done(CLASS_FIELD);
      }
      while (eat(opCOMMA));
      semicolon();
      m.done(CLASS_FIELDS);
    }
    else {
      // The outer marker is dropped while the already closed MODIFIER_LIST stays; one token is
      // then consumed as an error.
      m.drop();
      errorToken("Class member expected");
    }
  }

  // ---- expressions

  private boolean expression() {
    PsiBuilder.Marker m = b.mark();
    if (!ternary()) {
      m.drop();
      return false;
    }
    // Assignment recurses on the right, so "$a = $b = 1" nests as $a = ($b = 1); compound
    // operators such as += are opBINARY tokens and are handled in binary.
    if (eat(opASGN)) {
      eat(opBIT_AND);
      if (!expression()) b.error("Expression expected");
      m.done(ASSIGNMENT_EXPRESSION);
    }
    else m.drop();
    return true;
  }

  private boolean ternary() {
    PsiBuilder.Marker m = b.mark();
    if (!binary()) {
      m.drop();
      return false;
    }
    if (eat(opQUEST)) {
      if (!is(opCOLON)) expression();
      if (expect(opCOLON, "':'") && !expression()) b.error("Expression expected");
      m.done(TERNARY_EXPRESSION);
    }
    else m.drop();
    return true;
  }

  private boolean binary() {
    PsiBuilder.Marker m = b.mark();
    if (!unary()) {
      m.drop();
      return false;
    }
    // Binary operators have no precedence here and group from left to right: "1 + 2 * 3" becomes
    // (1 + 2) * 3. Each pass closes the node and precedes it, so the next operator wraps
    // everything parsed so far.
    while (is(opBINARY) || is(opBIT_AND) || is(opBIT_OR) || is(kwINSTANCEOF)) {
      b.advanceLexer();
      if (!unary()) b.error("Expression expected");
      m.done(BINARY_EXPRESSION);
      m = m.precede();
    }
    m.drop();
    return true;
  }

  private boolean unary() {
    PsiBuilder.Marker m = b.mark();
    // Prefix forms are !, ++, --, & and operator tokens whose text is -, +, @ or ~; recursion
    // nests repeated prefixes such as "!!$a".
    if (is(opNOT) || is(opINCREMENT) || is(opBIT_AND) || is(opBINARY) && "-+@~".contains(b.getTokenText())) {
      b.advanceLexer();
      if (!unary()) b.error("Expression expected");
      m.done(UNARY_EXPRESSION);
      return true;
    }
    if (eat(kwCLONE)) {
      if (eat(chLPAREN)) {
        if (!expression()) b.error("Expression expected");
        if (eat(opCOMMA) && !is(chRPAREN) && !expression()) b.error("Expression expected");
        expect(chRPAREN, "')'");
      }
      else if (!unary()) b.error("Expression expected");
      m.done(CLONE_EXPRESSION);
      return true;
    }
    m.drop();
    return postfix();
  }

  private boolean postfix() {
    PsiBuilder.Marker m = b.mark();
    if (!primary()) {
      m.drop();
      return false;
    }
    // Each suffix closes m around everything parsed so far and then precedes it, so "$a->b()[0]"
    // is an array access wrapping a method reference wrapping $a.
    while (true) {
      if (eat(ARROW)) {
        if (is(PhpTokenTypes.VARIABLE) || isName()) b.advanceLexer();
        else b.error("Name expected");
        boolean call = is(chLPAREN);
        if (call) arguments();
        m.done(call ? METHOD_REFERENCE : FIELD_REFERENCE);
      }
      else if (eat(SCOPE_RESOLUTION)) {
        // After '::', a variable gives a static field, a name followed by '(' gives a method call,
        // and any other name, including the keyword class, gives a class constant reference.
        boolean field = is(PhpTokenTypes.VARIABLE);
        if (field || isName()) b.advanceLexer();
        else b.error("Name expected");
        if (is(chLPAREN)) {
          arguments();
          m.done(METHOD_REFERENCE);
        }
        else m.done(field ? FIELD_REFERENCE : CLASS_CONSTANT_REFERENCE);
      }
      else if (eat(chLBRACKET)) {
        if (!is(chRBRACKET)) expression();
        expect(chRBRACKET, "']'");
        m.done(ARRAY_ACCESS_EXPRESSION);
      }
      else if (is(chLPAREN)) {
        arguments();
        m.done(FUNCTION_CALL);
      }
      else if (is(opINCREMENT)) {
        b.advanceLexer();
        m.done(UNARY_EXPRESSION);
      }
      else break;
      m = m.precede();
    }
    m.drop();
    return true;
  }

  private boolean primary() {
    IElementType t = b.getTokenType();
    PsiBuilder.Marker m = b.mark();
    if (t == PhpTokenTypes.VARIABLE) {
      b.advanceLexer();
      m.done(PhpElementTypes.VARIABLE);
    }
    else if (t == INTEGER_LITERAL || t == FLOAT_LITERAL) {
      b.advanceLexer();
      m.done(NUMBER);
    }
    else if (t == STRING_LITERAL_SINGLE_QUOTE) {
      b.advanceLexer();
      m.done(STRING);
    }
    else if (t == chLDOUBLE_QUOTE) {
      b.advanceLexer();
      while (is(STRING_LITERAL) || is(PhpTokenTypes.VARIABLE)) {
        PsiBuilder.Marker v = is(PhpTokenTypes.VARIABLE) ? b.mark() : null;
        b.advanceLexer();
        if (v != null) v.done(PhpElementTypes.VARIABLE);
      }
      expect(chRDOUBLE_QUOTE, "'\"'");
      m.done(STRING);
    }
    else if (t == chLBRACKET || t == kwARRAY && b.lookAhead(1) == chLPAREN) {
      IElementType close = t == chLBRACKET ? chRBRACKET : chRPAREN;
      b.advanceLexer();
      if (t == kwARRAY) b.advanceLexer();
      while (!b.eof() && !is(close)) {
        PsiBuilder.Marker e = b.mark();
        if (!expression()) {
          // An element that fails to parse costs one error token, so the loop always advances.
          e.drop();
          errorToken("Expression expected");
          continue;
        }
        boolean hash = eat(opHASH_ARRAY);
        if (hash && !expression()) b.error("Expression expected");
        e.done(hash ? HASH_ARRAY_ELEMENT : ARRAY_VALUE);
        if (!eat(opCOMMA) && !is(close)) b.error("',' expected");
      }
      expect(close, close == chRBRACKET ? "']'" : "')'");
      m.done(ARRAY_CREATION_EXPRESSION);
    }
    else if (t == chLPAREN) {
      b.advanceLexer();
      if (!expression()) b.error("Expression expected");
      expect(chRPAREN, "')'");
      m.done(PARENTHESIZED_EXPRESSION);
    }
    else if (t == kwFUNCTION || t == kwFN || t == kwSTATIC && (b.lookAhead(1) == kwFUNCTION || b.lookAhead(1) == kwFN)) {
      eat(kwSTATIC);
      function(m, CLOSURE);
    }
    else if (t == kwNEW) {
      b.advanceLexer();
      PsiBuilder.Marker ref = b.mark();
      if (isName() || is(PhpTokenTypes.VARIABLE)) {
        b.advanceLexer();
        ref.done(CLASS_REFERENCE);
      }
      else ref.error("Class name expected");
      if (is(chLPAREN)) arguments();
      m.done(NEW_EXPRESSION);
    }
    else if (t == IDENTIFIER || t == kwSTATIC || t == kwARRAY) {
      b.advanceLexer();
      if (is(chLPAREN)) {
        arguments();
        m.done(FUNCTION_CALL);
      }
      else m.done(is(SCOPE_RESOLUTION) ? CLASS_REFERENCE : CONSTANT_REF);
    }
    else {
      m.drop();
      return false;
    }
    return true;
  }

  private void arguments() {
    b.advanceLexer();
    PsiBuilder.Marker m = b.mark();
    while (!b.eof() && !is(chRPAREN)) {
      if (is(IDENTIFIER) && b.lookAhead(1) == opCOLON) {
        b.advanceLexer();
        b.advanceLexer();
      }
      eat(opVARIADIC);
      if (!expression() && !is(chRPAREN)) {
        // Statement boundaries end the list instead of being swallowed as errors, leaving them to
        // the enclosing parser.
        if (is(opSEMICOLON) || is(chLBRACE) || is(chRBRACE)) break;
        errorToken("Expression expected");
        continue;
      }
      // With no comma and no ')', the list ends and the expect below reports the missing ')'.
      if (!eat(opCOMMA) && !is(chRPAREN)) break;
    }
    m.done(PARAMETER_LIST);
    expect(chRPAREN, "')'");
  }

  // ---- PhpDoc

  private void docComment() {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    while (!b.eof() && !is(DOC_COMMENT_END)) {
      if (is(DOC_TAG_NAME)) docTag();
      else b.advanceLexer();
    }
    eat(DOC_COMMENT_END);
    m.done(DOC_COMMENT);
  }

  private void docTag() {
    PsiBuilder.Marker tag = b.mark();
    String name = b.getTokenText();
    b.advanceLexer();
    boolean method = "@method".equals(name);
    if (method) {
      eat(DOC_STATIC);
      // Two identifiers in a row mean a return type and then a name: "@method int foo()" gives
      // type int, while "@method foo()" gives none.
      if (is(DOC_IDENTIFIER) && b.lookAhead(1) == DOC_IDENTIFIER) docType();
      eat(DOC_IDENTIFIER);
      if (eat(DOC_LPAREN)) {
        while (!b.eof() && !is(DOC_RPAREN) && !is(DOC_TAG_NAME) && !is(DOC_COMMENT_END)) {
          if (is(DOC_VARIABLE)) docVariable();
          else b.advanceLexer();
        }
        eat(DOC_RPAREN);
      }
    }
    PsiBuilder.Marker value = b.mark();
    int start = b.rawTokenIndex();
    if (method) {
      // the description follows the signature
    }
    else if (TYPED_TAGS.contains(name) && is(DOC_IDENTIFIER)) docType();
    else if (REF_TAGS.contains(name) && is(DOC_IDENTIFIER)) {
      PsiBuilder.Marker ref = b.mark();
      b.advanceLexer();
      ref.done(phpDocRef);
    }
    if (is(DOC_VARIABLE)) docVariable();
    // asterisk marks the first leading asterisk since the last other token, and any other token
    // clears it, so after the loop it is set only when the tag ends in leading asterisks; text
    // becomes true once a type, reference or variable, or any non-asterisk token, has been
    // consumed.
    PsiBuilder.Marker asterisk = null;
    boolean text = b.rawTokenIndex() != start;
    while (!b.eof() && !is(DOC_TAG_NAME) && !is(DOC_COMMENT_END)) {
      if (is(DOC_LEADING_ASTERISK)) {
        if (asterisk == null) asterisk = b.mark();
      }
      else if (asterisk != null) {
        asterisk.drop();
        asterisk = null;
      }
      text |= asterisk == null;
      b.advanceLexer();
    }
    IElementType valueType = method ? DOC_METHOD_DESCRIPTION : phpDocTagValue;
    // A tag with nothing after its name, such as a bare @deprecated before the comment end, gets
    // no value node.
    if (!text) value.drop();
    else if (asterisk != null) value.doneBefore(valueType, asterisk);
    else value.done(valueType);
    if (asterisk != null) {
      // Both the value and the tag end before the trailing asterisks, which stay direct children
      // of the comment; the asterisk marker only served as that boundary.
      tag.doneBefore(method ? phpDocMethodTag : phpDocTag, asterisk);
      asterisk.drop();
    }
    else tag.done(method ? phpDocMethodTag : phpDocTag);
  }

  private void docType() {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    // Joins union members, so "int|string" is one phpDocType; a '|' not followed by an identifier
    // ends the type.
    while (is(DOC_PIPE) && b.lookAhead(1) == DOC_IDENTIFIER) {
      b.advanceLexer();
      b.advanceLexer();
    }
    m.done(phpDocType);
  }

  private void docVariable() {
    PsiBuilder.Marker m = b.mark();
    b.advanceLexer();
    m.done(phpDocVariable);
  }
}
