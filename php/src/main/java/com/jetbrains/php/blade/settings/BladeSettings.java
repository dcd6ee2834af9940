package com.jetbrains.php.blade.settings;

import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * Project settings of Blade templates.
 */
public final class BladeSettings {
  /**
   * Start and end delimiters of the text blocks, in pairs: content tags, escaped content tags, raw tags.
   */
  public String[] textBlocks = {"{{", "}}", "{{{", "}}}", "{!!", "!!}"};

  public static @NotNull BladeSettings getInstance(@NotNull Project project) {
    return project.getService(BladeSettings.class);
  }
}
