/*
 * Declares the token types shared by PhpLexer, the highlighter and PhpParser, plus the keyword map
 * and token sets built from them. The lexer recognises a keyword by looking up the lowercased word
 * in KEYWORDS, whose keys are the debug names, so each keyword's debug name has to match its PHP
 * spelling.
 */
package com.jetbrains.php.lang.lexer;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import java.util.HashMap;
import java.util.Map;

public interface PhpTokenTypes {
  /**
   * The platform's own whitespace type, not a PHP-specific one.
   */
  IElementType WHITE_SPACE = TokenType.WHITE_SPACE;
  /**
   * One token for each run of text outside PHP tags.
   */
  IElementType HTML = new PhpTokenType("HTML");
  IElementType PHP_OPENING_TAG = new PhpTokenType("php opening tag");
  IElementType PHP_ECHO_OPENING_TAG = new PhpTokenType("php echo opening tag");
  IElementType PHP_CLOSING_TAG = new PhpTokenType("php closing tag");
  /**
   * Produced for both # and // comments.
   */
  IElementType LINE_COMMENT = new PhpTokenType("line comment");
  IElementType C_STYLE_COMMENT = new PhpTokenType("C style comment");

  IElementType VARIABLE = new PhpTokenType("VARIABLE");
  IElementType IDENTIFIER = new PhpTokenType("IDENTIFIER");
  /**
   * The lexer also folds hex letters, x and underscores into this token.
   */
  IElementType INTEGER_LITERAL = new PhpTokenType("integer");
  IElementType FLOAT_LITERAL = new PhpTokenType("float");
  /**
   * A whole single-quoted string, quotes included; double-quoted strings are split into quote,
   * fragment and variable tokens instead.
   */
  IElementType STRING_LITERAL_SINGLE_QUOTE = new PhpTokenType("single quoted string");
  IElementType STRING_LITERAL = new PhpTokenType("string");
  IElementType chLDOUBLE_QUOTE = new PhpTokenType("opening double quote");
  IElementType chRDOUBLE_QUOTE = new PhpTokenType("closing double quote");

  IElementType chLPAREN = new PhpTokenType("(");
  IElementType chRPAREN = new PhpTokenType(")");
  IElementType chLBRACE = new PhpTokenType("{");
  IElementType chRBRACE = new PhpTokenType("}");
  IElementType chLBRACKET = new PhpTokenType("[");
  IElementType chRBRACKET = new PhpTokenType("]");
  IElementType opSEMICOLON = new PhpTokenType(";");
  IElementType opCOMMA = new PhpTokenType(",");
  IElementType opASGN = new PhpTokenType("=");
  IElementType ARROW = new PhpTokenType("->");
  IElementType SCOPE_RESOLUTION = new PhpTokenType("::");
  /**
   * Used for array keys, arrow-function bodies and foreach headers.
   */
  IElementType opHASH_ARRAY = new PhpTokenType("=>");
  IElementType opQUEST = new PhpTokenType("?");
  IElementType opCOLON = new PhpTokenType(":");
  IElementType opNOT = new PhpTokenType("!");
  IElementType opVARIADIC = new PhpTokenType("...");
  /**
   * The parser also reads this as a by-reference marker and as an intersection-type separator.
   */
  IElementType opBIT_AND = new PhpTokenType("&");
  /**
   * Also separates union types in parameter and return types.
   */
  IElementType opBIT_OR = new PhpTokenType("|");
  /**
   * Shared by ++ and --; only the token text tells them apart.
   */
  IElementType opINCREMENT = new PhpTokenType("++/--");
  /** Every other operator (arithmetic, comparison, logical, compound assignment). */
  IElementType opBINARY = new PhpTokenType("operator");

  /**
   * Keyword debug names are their exact lowercase spelling; renaming one changes which word the
   * lexer reads as that keyword.
   */
  IElementType kwCLONE = new PhpTokenType("clone");
  IElementType kwNEW = new PhpTokenType("new");
  IElementType kwFUNCTION = new PhpTokenType("function");
  IElementType kwFN = new PhpTokenType("fn");
  IElementType kwCLASS = new PhpTokenType("class");
  IElementType kwINTERFACE = new PhpTokenType("interface");
  IElementType kwTRAIT = new PhpTokenType("trait");
  IElementType kwENUM = new PhpTokenType("enum");
  IElementType kwEXTENDS = new PhpTokenType("extends");
  IElementType kwIMPLEMENTS = new PhpTokenType("implements");
  IElementType kwABSTRACT = new PhpTokenType("abstract");
  IElementType kwFINAL = new PhpTokenType("final");
  IElementType kwPUBLIC = new PhpTokenType("public");
  IElementType kwPROTECTED = new PhpTokenType("protected");
  IElementType kwPRIVATE = new PhpTokenType("private");
  IElementType kwSTATIC = new PhpTokenType("static");
  IElementType kwREADONLY = new PhpTokenType("readonly");
  IElementType kwVAR = new PhpTokenType("var");
  IElementType kwCONST = new PhpTokenType("const");
  IElementType kwCASE = new PhpTokenType("case");
  IElementType kwRETURN = new PhpTokenType("return");
  IElementType kwIF = new PhpTokenType("if");
  IElementType kwELSEIF = new PhpTokenType("elseif");
  IElementType kwELSE = new PhpTokenType("else");
  IElementType kwWHILE = new PhpTokenType("while");
  IElementType kwFOR = new PhpTokenType("for");
  IElementType kwFOREACH = new PhpTokenType("foreach");
  IElementType kwAS = new PhpTokenType("as");
  IElementType kwECHO = new PhpTokenType("echo");
  IElementType kwNAMESPACE = new PhpTokenType("namespace");
  IElementType kwUSE = new PhpTokenType("use");
  IElementType kwARRAY = new PhpTokenType("array");
  IElementType kwINSTANCEOF = new PhpTokenType("instanceof");

  /**
   * Maps a lowercase word to its keyword type; the lexer looks words up by key, while the parser
   * and the highlighter test membership by value.
   */
  Map<String, IElementType> KEYWORDS = Keywords.map(kwCLONE, kwNEW, kwFUNCTION, kwFN, kwCLASS, kwINTERFACE, kwTRAIT, kwENUM,
    kwEXTENDS, kwIMPLEMENTS, kwABSTRACT, kwFINAL, kwPUBLIC, kwPROTECTED, kwPRIVATE, kwSTATIC, kwREADONLY, kwVAR, kwCONST, kwCASE,
    kwRETURN, kwIF, kwELSEIF, kwELSE, kwWHILE, kwFOR, kwFOREACH, kwAS, kwECHO, kwNAMESPACE, kwUSE, kwARRAY, kwINSTANCEOF);
  /**
   * The tokens accepted in a modifier list; var is included so that "var $x;" parses as a field
   * declaration.
   */
  TokenSet MODIFIERS = TokenSet.create(kwABSTRACT, kwFINAL, kwPUBLIC, kwPROTECTED, kwPRIVATE, kwSTATIC, kwREADONLY, kwVAR);
  TokenSet COMMENTS = TokenSet.create(LINE_COMMENT, C_STYLE_COMMENT);

  final class Keywords {
    private static Map<String, IElementType> map(IElementType... types) {
      Map<String, IElementType> result = new HashMap<>();
      // Keyed by toString, which is the debug name; if a name repeated, the later type would win.
      for (IElementType type : types) result.put(type.toString(), type);
      return result;
    }
  }
}
