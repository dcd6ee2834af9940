// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.ex.util;

import com.intellij.openapi.fileTypes.SyntaxHighlighter;

public class LayerDescriptor {
  private final SyntaxHighlighter myLayerHighlighter;

  public LayerDescriptor(SyntaxHighlighter layerHighlighter, String tokenSeparator) { myLayerHighlighter = layerHighlighter; }

  public SyntaxHighlighter getLayerHighlighter() { return myLayerHighlighter; }
}
