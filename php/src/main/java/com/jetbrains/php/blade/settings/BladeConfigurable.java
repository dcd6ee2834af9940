/*
 * Binds a settings page to the project's Blade settings. reset loads the stored delimiter array
 * into a form, isModified compares the form's texts with it element by element, and apply stores
 * them only when the form reports no error. The form is created in createComponent, so the other
 * methods rely on that having run first.
 */
package com.jetbrains.php.blade.settings;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.project.Project;
import com.jetbrains.php.blade.BladeBundle;
import com.jetbrains.php.blade.ui.BladeTextBlocksSettingsForm;

import java.util.Arrays;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * The Blade settings page: the text-block delimiters of the project's Blade settings.
 */
public final class BladeConfigurable implements Configurable {
  private final BladeSettings mySettings;
  private BladeTextBlocksSettingsForm myForm;

  public BladeConfigurable(@NotNull Project project) {
    mySettings = BladeSettings.getInstance(project);
  }

  @Override
  public String getDisplayName() {
    return BladeBundle.message("blade.settings.name");
  }

  @Override
  public JComponent createComponent() {
    myForm = new BladeTextBlocksSettingsForm();
    return myForm.getPanel();
  }

  @Override
  public boolean isModified() {
    return !Arrays.equals(myForm.getTextBlocks(), mySettings.textBlocks);
  }

  @Override
  public void apply() throws ConfigurationException {
    String error = myForm.getError();
    // Throwing leaves the stored delimiters as they were.
    if (error != null) throw new ConfigurationException(error);
    mySettings.textBlocks = myForm.getTextBlocks();
  }

  @Override
  public void reset() {
    myForm.setTextBlocks(mySettings.textBlocks);
  }
}
