/*
 * Creates the formatting model by passing the formatting context unchanged to the inherited
 * createModelInternal.
 */
package com.jetbrains.php.lang.formatter

import com.intellij.formatting.FormattingContext
import com.intellij.formatting.FormattingModel

class BackendPhpFormattingModelBuilder : PhpFormattingModelBuilder() {
  override fun createModel(formattingContext: FormattingContext): FormattingModel {
    return createModelInternal(formattingContext)
  }
}
