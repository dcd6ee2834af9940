package com.jetbrains.php.codeInsight.regexp;

import com.intellij.lang.Language;
import com.intellij.psi.tree.IFileElementType;

/** The regular expressions inside PHP string literals (preg_* patterns). */
public final class PhpRegexpParserDefinition {
  public static final Language PHP_REGEXP = new Language("PhpRegExp") { };
  public static final IFileElementType PHP_REGEXP_FILE_TYPE = new IFileElementType("PHP_REGEXP_FILE", PHP_REGEXP);

  private PhpRegexpParserDefinition() {
  }
}
