/*
 * Wires PHP into the IntelliJ parsing pipeline by handing out the PhpLexer, the PhpParser, the
 * FILE root type, and the comment and string token sets. It also turns each AST node into a PSI
 * element. The static FACTORIES map pairs element types with constructors of PSI implementation
 * classes. createElement looks a node's type up in that map and falls back to PhpPsiElementImpl
 * for any type not registered. Files are built as PhpFileImpl around the given view provider.
 */
package com.jetbrains.php.lang.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes;
import com.jetbrains.php.lang.documentation.phpdoc.psi.impl.*;
import com.jetbrains.php.lang.lexer.PhpLexer;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.psi.elements.impl.*;
import com.jetbrains.php.lang.psi.impl.PhpFileImpl;
import java.util.HashMap;
import java.util.Map;

import static com.jetbrains.php.lang.parser.PhpElementTypes.*;

public class PhpParserDefinition implements ParserDefinition {
  /**
   * Maps element type to PSI constructor; it is written only in the static block and read only by
   * createElement, so a new node type needs an entry here to get its own PSI class.
   */
  private static final Map<IElementType, java.util.function.Function<ASTNode, PsiElement>> FACTORIES = new HashMap<>();

  static {
    // All statement-like node types, NAMESPACE included, share StatementImpl; because this is a
    // HashMap, a later put for the same type replaces the earlier one.
    for (IElementType t : new IElementType[]{STATEMENT, GROUP_STATEMENT, ECHO, RETURN, IF, ELSE_IF, ELSE, WHILE, FOR, FOREACH, NAMESPACE}) {
      FACTORIES.put(t, StatementImpl::new);
    }
    // Plain functions, closures and methods all become FunctionImpl, which tells a closure apart
    // by its CLOSURE element type.
    for (IElementType t : new IElementType[]{FUNCTION, CLOSURE, CLASS_METHOD}) FACTORIES.put(t, FunctionImpl::new);
    for (IElementType t : new IElementType[]{FUNCTION_CALL, METHOD_REFERENCE}) FACTORIES.put(t, FunctionReferenceImpl::new);
    for (IElementType t : new IElementType[]{TYPE, RETURN_TYPE}) FACTORIES.put(t, PhpTypeDeclarationImpl::new);
    FACTORIES.put(PARAMETER, ParameterImpl::new);
    FACTORIES.put(CLASS_FIELD, FieldImpl::new);
    FACTORIES.put(CLASS, PhpClassImpl::new);
    FACTORIES.put(CONSTANTS, PhpConstantsListImpl::new);
    FACTORIES.put(PARAMETER_LIST, ParameterListImpl::new);
    FACTORIES.put(STRING, StringLiteralExpressionImpl::new);
    FACTORIES.put(PhpElementTypes.VARIABLE, VariableImpl::new);
    FACTORIES.put(ASSIGNMENT_EXPRESSION, AssignmentExpressionImpl::new);
    FACTORIES.put(FIELD_REFERENCE, FieldReferenceImpl::new);
    FACTORIES.put(CLONE_EXPRESSION, PhpCloneImpl::new);
    FACTORIES.put(PhpDocElementTypes.DOC_COMMENT, PhpDocCommentImpl::new);
    FACTORIES.put(PhpDocElementTypes.phpDocTag, PhpDocTagImpl::new);
    FACTORIES.put(PhpDocElementTypes.phpDocMethodTag, PhpDocMethodTagImpl::new);
    FACTORIES.put(PhpDocElementTypes.phpDocType, PhpDocTypeImpl::new);
    FACTORIES.put(PhpDocElementTypes.phpDocRef, PhpDocRefImpl::new);
    // PhpDoc variables reuse VariableImpl, the same class as PHP variables.
    FACTORIES.put(PhpDocElementTypes.phpDocVariable, VariableImpl::new);
  }

  @Override public Lexer createLexer(Project project) { return new PhpLexer(); }

  @Override public PsiParser createParser(Project project) { return new PhpParser(); }

  @Override public IFileElementType getFileNodeType() { return FILE; }

  @Override public TokenSet getCommentTokens() { return PhpTokenTypes.COMMENTS; }

  /**
   * Both single-quoted and other string literal tokens count as string literals.
   */
  @Override public TokenSet getStringLiteralElements() { return TokenSet.create(PhpTokenTypes.STRING_LITERAL_SINGLE_QUOTE, PhpTokenTypes.STRING_LITERAL); }

  @Override
  public PsiElement createElement(ASTNode node) {
    // Any type missing from FACTORIES, FILE included, gets a plain PhpPsiElementImpl.
    return FACTORIES.getOrDefault(node.getElementType(), PhpPsiElementImpl::new).apply(node);
  }

  @Override public PsiFile createFile(FileViewProvider viewProvider) { return new PhpFileImpl(viewProvider); }
}
