/*
 * Reacts to edits in a Swing text document by calling validateAndInform on the settings form it
 * was given, once per change event.
 */
package com.jetbrains.php.blade.ui;

import com.intellij.ui.DocumentAdapter;

import javax.swing.event.DocumentEvent;

import org.jetbrains.annotations.NotNull;

class TextChangeListener extends DocumentAdapter {

  final BladeTextBlocksSettingsForm form;

  TextChangeListener(final BladeTextBlocksSettingsForm form) {
    this.form = form;
  }

  @Override
  protected void textChanged(@NotNull DocumentEvent e) {
    form.validateAndInform();
  }
}
