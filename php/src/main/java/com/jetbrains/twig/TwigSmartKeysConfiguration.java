/*
 * Keeps two application-wide Twig editor switches, both on by default and stored in editor.xml:
 * syncing delimiter edits and closing-delimiter auto-insertion. TwigTest expects a backspace on
 * one delimiter character to also remove its partner only while syncing is on. The component is
 * its own state object: getState returns this, and loadState copies the two flags.
 */
package com.jetbrains.twig;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.State;
import com.intellij.openapi.components.Storage;

import org.jetbrains.annotations.NotNull;

@State(name = "TwigSmartKeysConfiguration", storages = @Storage("editor.xml"))
public final class TwigSmartKeysConfiguration implements PersistentStateComponent<TwigSmartKeysConfiguration> {
  private boolean mySyncDelimiterEditing = true;
  private boolean myClosingDelimiterAutoInsertion = true;

  public static @NotNull TwigSmartKeysConfiguration getInstance() {
    return ApplicationManager.getApplication().getService(TwigSmartKeysConfiguration.class);
  }

  public boolean isSyncDelimiterEditing() {
    return mySyncDelimiterEditing;
  }

  public void setSyncDelimiterEditing(boolean syncDelimiterEditing) {
    mySyncDelimiterEditing = syncDelimiterEditing;
  }

  public boolean isClosingDelimiterAutoInsertion() {
    return myClosingDelimiterAutoInsertion;
  }

  public void setClosingDelimiterAutoInsertion(boolean closingDelimiterAutoInsertion) {
    myClosingDelimiterAutoInsertion = closingDelimiterAutoInsertion;
  }

  @Override
  public @NotNull TwigSmartKeysConfiguration getState() {
    return this;
  }

  @Override
  public void loadState(@NotNull TwigSmartKeysConfiguration state) {
    // The flags are copied rather than the reference kept, because the serialized state is this
    // same object.
    mySyncDelimiterEditing = state.mySyncDelimiterEditing;
    myClosingDelimiterAutoInsertion = state.myClosingDelimiterAutoInsertion;
  }
}
