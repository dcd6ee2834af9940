// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

public final class PlainTextFileType extends LanguageFileType {
  public static final PlainTextFileType INSTANCE = new PlainTextFileType();
  private PlainTextFileType() { super(PlainTextLanguage.INSTANCE); }
  @Override public String getName() { return "PLAIN_TEXT"; }
  @Override public String getDescription() { return "Plain text"; }
  @Override public String getDefaultExtension() { return "txt"; }
}
