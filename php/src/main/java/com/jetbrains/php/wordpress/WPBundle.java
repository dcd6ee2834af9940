/*
 * Reads localized WordPress messages from the messages.WPBundle resource bundle through one shared
 * instance; message looks up the key and fills in the parameters.
 */
package com.jetbrains.php.wordpress;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public final class WPBundle extends DynamicBundle {
  private static final String BUNDLE = "messages.WPBundle";
  private static final WPBundle INSTANCE = new WPBundle();

  private WPBundle() {
    super(WPBundle.class, BUNDLE);
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }
}
