// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.formatting;

public interface FormattingModel {
  Block getRootBlock();
}
