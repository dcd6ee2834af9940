// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.colors;

public interface EditorColorsScheme {
  String getName();
}
