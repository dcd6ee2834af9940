// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.fileTypes;

public interface FileTypes {
  LanguageFileType PLAIN_TEXT = PlainTextFileType.INSTANCE;
}
