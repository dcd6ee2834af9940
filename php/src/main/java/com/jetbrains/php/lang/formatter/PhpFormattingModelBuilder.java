/*
 * Builds a block tree rooted at the file's AST node with no indent; each block makes its
 * sub-blocks from its node's children on request. createModel forwards to createModelInternal,
 * which subclasses can override.
 */
package com.jetbrains.php.lang.formatter;

import com.intellij.formatting.Block;
import com.intellij.formatting.FormattingContext;
import com.intellij.formatting.FormattingModel;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.TokenType;
import com.jetbrains.php.lang.lexer.PhpTokenTypes;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import java.util.ArrayList;
import java.util.List;

/** A block per non-white-space node of the file; what stands between braces of a block or class is indented one level. */
public class PhpFormattingModelBuilder implements FormattingModelBuilder {
  @Override
  public FormattingModel createModel(FormattingContext formattingContext) {
    return createModelInternal(formattingContext);
  }

  protected FormattingModel createModelInternal(FormattingContext formattingContext) {
    Block root = new PhpBlock(formattingContext.getContainingFile().getNode(), Indent.getNoneIndent());
    return () -> root;
  }

  private record PhpBlock(ASTNode node, Indent indent) implements Block {
    @Override
    public TextRange getTextRange() {
      return node.getTextRange();
    }

    @Override
    public List<Block> getSubBlocks() {
      List<Block> blocks = new ArrayList<>();
      // Only group statements and classes indent. inside turns off before a '}' child is added and
      // on after a '{' child, so both braces stay at the parent's level: children "{", "a", "}"
      // get none, normal, none.
      boolean braced = node.getElementType() == PhpElementTypes.GROUP_STATEMENT || node.getElementType() == PhpElementTypes.CLASS;
      boolean inside = false;
      for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
        if (child.getElementType() == PhpTokenTypes.chRBRACE) inside = false;
        if (child.getElementType() != TokenType.WHITE_SPACE && child.getTextLength() > 0) {
          blocks.add(new PhpBlock(child, braced && inside ? Indent.getNormalIndent() : Indent.getNoneIndent()));
        }
        if (child.getElementType() == PhpTokenTypes.chLBRACE) inside = true;
      }
      return blocks;
    }

    @Override
    public Indent getIndent() {
      return indent;
    }

    @Override
    public boolean isLeaf() {
      // A node with no children is a leaf.
      return node.getFirstChildNode() == null;
    }
  }
}
