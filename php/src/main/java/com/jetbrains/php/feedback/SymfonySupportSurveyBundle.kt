/*
 * Looks up localized strings for the Symfony support survey from a single resource bundle and
 * fills in any parameters.
 */
package com.jetbrains.php.feedback

import com.intellij.DynamicBundle
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey

@NonNls
private const val BUNDLE = "messages.SymfonySupportSurveyBundle"

object SymfonySupportSurveyBundle : DynamicBundle(BUNDLE) {
  /**
   * The annotation ties each key to BUNDLE, so the IDE can flag keys missing from it.
   */
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
