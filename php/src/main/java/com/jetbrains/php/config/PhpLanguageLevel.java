/*
 * Levels are declared oldest first, so enum order is version order.
 */
package com.jetbrains.php.config;

import com.intellij.openapi.project.Project;

/** PHP versions, oldest first. */
public enum PhpLanguageLevel {
  PHP740, PHP800, PHP810, PHP820, PHP830, PHP840, PHP850;

  public static final PhpLanguageLevel DEFAULT = PHP850;

  public boolean isAtLeast(PhpLanguageLevel level) {
    // Compares ordinals: PHP820.isAtLeast(PHP810) is true, and every level is at least itself.
    return compareTo(level) >= 0;
  }

  /** The level configured for the project. */
  public static PhpLanguageLevel current(Project project) {
    return project.getService(PhpProjectConfigurationFacade.class).getLanguageLevel();
  }
}
