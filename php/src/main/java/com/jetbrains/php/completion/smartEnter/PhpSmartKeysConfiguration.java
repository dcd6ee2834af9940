/*
 * Application-level service holding three on/off typing options, each on by default, each read
 * through a matching getter; callers get it from the application's service container through
 * getInstance.
 */
package com.jetbrains.php.completion.smartEnter;

import com.intellij.openapi.application.ApplicationManager;

/** The PHP "smart keys" options (application level). */
public class PhpSmartKeysConfiguration {
  /**
   * The getters read these fields directly, so a changed value is seen on the next call.
   */
  public boolean AUTO_INSERT_SEMICOLON_AFTER_FUNCTION_CALL = true;
  public boolean AUTO_INSERT_FULL_PHP_OPEN_TAG = true;
  public boolean INSERT_CLOSING_HTML_TAG_IN_PHPDOC = true;

  public static PhpSmartKeysConfiguration getInstance() {
    return ApplicationManager.getApplication().getService(PhpSmartKeysConfiguration.class);
  }

  public boolean isAutoInsertSemicolonAfterFunctionCall() { return AUTO_INSERT_SEMICOLON_AFTER_FUNCTION_CALL; }

  public boolean isAutoInsertFullPhpOpenTag() { return AUTO_INSERT_FULL_PHP_OPEN_TAG; }

  public boolean isInsertClosingHtmlTagInPhpDoc() { return INSERT_CLOSING_HTML_TAG_IN_PHPDOC; }
}
