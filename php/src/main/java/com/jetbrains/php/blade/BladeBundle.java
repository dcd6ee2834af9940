/*
 * Looks up Blade messages in the messages.BladeBundle resource bundle through one private
 * singleton, formatting them with the given parameters.
 */
package com.jetbrains.php.blade;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public final class BladeBundle extends DynamicBundle {
  private static final String BUNDLE = "messages.BladeBundle";
  private static final BladeBundle INSTANCE = new BladeBundle();

  private BladeBundle() {
    // Passing the class lets the bundle be loaded through this class's class loader.
    super(BladeBundle.class, BUNDLE);
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }
}
