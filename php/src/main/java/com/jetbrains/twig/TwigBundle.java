/*
 * Looks up localized Twig messages in the messages.TwigBundle resource bundle through one shared
 * DynamicBundle instance, and message fills the key's text with the given parameters.
 */
package com.jetbrains.twig;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public final class TwigBundle extends DynamicBundle {
  private static final String BUNDLE = "messages.TwigBundle";
  private static final TwigBundle INSTANCE = new TwigBundle();

  private TwigBundle() {
    super(TwigBundle.class, BUNDLE);
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }
}
