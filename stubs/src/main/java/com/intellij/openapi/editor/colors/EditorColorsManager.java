// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.editor.colors;

public class EditorColorsManager {
  private static final EditorColorsManager ourInstance = new EditorColorsManager();
  private static final EditorColorsScheme DEFAULT = () -> "Default";
  public static EditorColorsManager getInstance() { return ourInstance; }
  public EditorColorsScheme getGlobalScheme() { return DEFAULT; }
}
