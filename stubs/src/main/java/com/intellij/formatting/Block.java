// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.formatting;

import com.intellij.openapi.util.TextRange;
import java.util.List;

public interface Block {
  TextRange getTextRange();
  List<Block> getSubBlocks();
  Indent getIndent();
  boolean isLeaf();
}
