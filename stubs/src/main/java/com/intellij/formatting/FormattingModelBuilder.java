// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.formatting;

/** Registered per language as `lang.formatter`. */
public interface FormattingModelBuilder {
  FormattingModel createModel(FormattingContext formattingContext);
}
