// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

public final class LanguageParserDefinitions extends LanguageExtension<ParserDefinition> {
  public static final LanguageParserDefinitions INSTANCE = new LanguageParserDefinitions();
  private LanguageParserDefinitions() { super("com.intellij.lang.parserDefinition"); }
}
