/*
 * Element types for the nodes of a parsed PhpDoc comment, from the whole comment down to tags,
 * types, references and variables; each is a separate PhpTokenType compared by identity.
 */
package com.jetbrains.php.lang.documentation.phpdoc.parser;

import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.lexer.PhpTokenType;

public interface PhpDocElementTypes {
  IElementType DOC_COMMENT = new PhpTokenType("PhpDocComment");
  IElementType phpDocTag = new PhpTokenType("PhpDocTag");
  IElementType phpDocMethodTag = new PhpTokenType("PhpDocMethodTag");
  IElementType phpDocTagValue = new PhpTokenType("PhpDocTagValue");
  IElementType phpDocType = new PhpTokenType("PhpDocType");
  IElementType phpDocRef = new PhpTokenType("PhpDocRef");
  IElementType phpDocVariable = new PhpTokenType("PhpDocVariable");
}
