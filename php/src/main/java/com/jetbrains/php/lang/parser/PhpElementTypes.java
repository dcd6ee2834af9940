/*
 * Declares the composite node types that PhpParser marks in the tree, with FILE as the root; each
 * of the others is a PhpTokenType and so belongs to the PHP language.
 */
package com.jetbrains.php.lang.parser;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.lexer.PhpTokenType;

public interface PhpElementTypes {
  /**
   * Root type passed to PhpParser.parse and closed over the whole file.
   */
  IFileElementType FILE = new IFileElementType(PhpLanguage.INSTANCE);

  /**
   * Wraps an expression statement, a lone ';', or a token rejected as a statement.
   */
  IElementType STATEMENT = new PhpTokenType("Statement");
  /**
   * A braced block; it is also used for function bodies and braced namespace bodies.
   */
  IElementType GROUP_STATEMENT = new PhpTokenType("Group statement");
  /**
   * ECHO and RETURN each hold a comma-separated expression list, which may be empty.
   */
  IElementType ECHO = new PhpTokenType("Echo");
  IElementType RETURN = new PhpTokenType("Return");
  IElementType IF = new PhpTokenType("If");
  IElementType ELSE_IF = new PhpTokenType("ElseIf");
  IElementType ELSE = new PhpTokenType("Else");
  IElementType WHILE = new PhpTokenType("While");
  IElementType FOR = new PhpTokenType("For");
  IElementType FOREACH = new PhpTokenType("Foreach");
  IElementType NAMESPACE = new PhpTokenType("Namespace");
  /**
   * Used both for top-level use statements and for trait use inside class bodies.
   */
  IElementType USE_LIST = new PhpTokenType("Use list");

  IElementType FUNCTION = new PhpTokenType("Function");
  IElementType CLOSURE = new PhpTokenType("Closure");
  /**
   * Also wraps call arguments; in both cases it covers only what lies between the parentheses.
   */
  IElementType PARAMETER_LIST = new PhpTokenType("Parameter list");
  IElementType PARAMETER = new PhpTokenType("Parameter");
  /**
   * Parameter, field, constant and enum backing types, whose names may be joined with | or &.
   */
  IElementType TYPE = new PhpTokenType("Type");
  IElementType RETURN_TYPE = new PhpTokenType("Return type");
  IElementType CLASS = new PhpTokenType("Class");
  IElementType EXTENDS_LIST = new PhpTokenType("Extends list");
  IElementType IMPLEMENTS_LIST = new PhpTokenType("Implements list");
  IElementType MODIFIER_LIST = new PhpTokenType("Modifier list");
  IElementType CLASS_METHOD = new PhpTokenType("Class method");
  /**
   * One field declaration; each variable in it is a CLASS_FIELD child, just as CONSTANTS holds
   * CLASS_CONSTANT children.
   */
  IElementType CLASS_FIELDS = new PhpTokenType("Class fields");
  IElementType CLASS_FIELD = new PhpTokenType("Class field");
  IElementType CONSTANTS = new PhpTokenType("Class constants");
  IElementType CLASS_CONSTANT = new PhpTokenType("Class constant");
  IElementType ENUM_CASE = new PhpTokenType("Enum case");

  /**
   * The node for a variable, distinct from the lexer token of the same name.
   */
  IElementType VARIABLE = new PhpTokenType("Variable");
  IElementType CONSTANT_REF = new PhpTokenType("Constant reference");
  /**
   * The class after new, or a name directly followed by ::.
   */
  IElementType CLASS_REFERENCE = new PhpTokenType("Class reference");
  IElementType NUMBER = new PhpTokenType("Number");
  IElementType STRING = new PhpTokenType("String");
  IElementType ARRAY_CREATION_EXPRESSION = new PhpTokenType("Array creation expression");
  IElementType HASH_ARRAY_ELEMENT = new PhpTokenType("Hash array element");
  IElementType ARRAY_VALUE = new PhpTokenType("Array value");
  IElementType ARRAY_ACCESS_EXPRESSION = new PhpTokenType("Array access expression");
  IElementType ASSIGNMENT_EXPRESSION = new PhpTokenType("Assignment expression");
  IElementType BINARY_EXPRESSION = new PhpTokenType("Binary expression");
  /**
   * Prefix operators as well as postfix ++ and --.
   */
  IElementType UNARY_EXPRESSION = new PhpTokenType("Unary expression");
  IElementType TERNARY_EXPRESSION = new PhpTokenType("Ternary expression");
  IElementType PARENTHESIZED_EXPRESSION = new PhpTokenType("Parenthesized expression");
  IElementType FUNCTION_CALL = new PhpTokenType("Function call");
  /**
   * A call through -> or ::, arguments included; without parentheses the same syntax yields a
   * field or class constant reference.
   */
  IElementType METHOD_REFERENCE = new PhpTokenType("Method reference");
  IElementType FIELD_REFERENCE = new PhpTokenType("Field reference");
  IElementType CLASS_CONSTANT_REFERENCE = new PhpTokenType("Class constant reference");
  IElementType NEW_EXPRESSION = new PhpTokenType("New expression");
  IElementType CLONE_EXPRESSION = new PhpTokenType("Clone expression");
}
