/*
 * Holds one project's Twig delimiter settings as a persistent component stored in twig.xml; its
 * state object TwigLexerProperties is handed out and replaced whole. TwigLexer copies these
 * delimiters when it is constructed, so a change reaches only lexers created afterwards.
 */
package com.jetbrains.twig;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.State;
import com.intellij.openapi.components.Storage;
import com.intellij.openapi.project.Project;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Per-project Twig lexer settings: the block, print and comment delimiters (Twig's tag_block, tag_variable and
 * tag_comment options).
 */
@State(name = "TwigConfiguration", storages = @Storage("twig.xml"))
public final class TwigConfiguration implements PersistentStateComponent<TwigConfiguration.TwigLexerProperties> {
  private TwigLexerProperties myState = new TwigLexerProperties();

  /**
   * Without a project the default delimiters apply.
   */
  public static @NotNull TwigConfiguration getInstance(@Nullable Project project) {
    // Each call without a project builds a new instance, so its state always starts at the default
    // delimiters.
    return project == null ? new TwigConfiguration() : project.getService(TwigConfiguration.class);
  }

  @Override
  public @NotNull TwigLexerProperties getState() {
    return myState;
  }

  @Override
  public void loadState(@NotNull TwigLexerProperties state) {
    // The loaded object is kept by reference, and getState returns that same object, so changing
    // its fields changes the live settings.
    myState = state;
  }

  public static class TwigLexerProperties {
    /**
     * Compared by value through equals, so any state whose six delimiters equal the defaults
     * matches DEFAULT.
     */
    public static final TwigLexerProperties DEFAULT = new TwigLexerProperties();

    public String blockStart = "{%";
    public String blockEnd = "%}";
    public String printStart = "{{";
    public String printEnd = "}}";
    public String commentStart = "{#";
    public String commentEnd = "#}";

    @Override
    public boolean equals(Object o) {
      // A null field in this object throws NullPointerException here, while a null field in the
      // other object only makes the result false.
      return o instanceof TwigLexerProperties p &&
             blockStart.equals(p.blockStart) && blockEnd.equals(p.blockEnd) &&
             printStart.equals(p.printStart) && printEnd.equals(p.printEnd) &&
             commentStart.equals(p.commentStart) && commentEnd.equals(p.commentEnd);
    }

    @Override
    public int hashCode() {
      return Objects.hash(blockStart, blockEnd, printStart, printEnd, commentStart, commentEnd);
    }
  }
}
