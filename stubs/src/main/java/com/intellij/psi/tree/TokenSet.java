// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.tree;

import com.intellij.psi.TokenType;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TokenSet {
  public static final TokenSet EMPTY = new TokenSet(Set.of());
  public static final TokenSet WHITE_SPACE = create(TokenType.WHITE_SPACE);
  private final Set<IElementType> myTypes;

  private TokenSet(Set<IElementType> types) { myTypes = types; }

  public static TokenSet create(IElementType... types) { return new TokenSet(new LinkedHashSet<>(Arrays.asList(types))); }
  public boolean contains(IElementType t) { return t != null && myTypes.contains(t); }
  /**
   * Gives types in the order they were passed to create, with duplicates dropped; the platform's
   * bit-set TokenSet gives them in order of their registration index.
   */
  public IElementType[] getTypes() { return myTypes.toArray(new IElementType[0]); }
  @Override public String toString() { return myTypes.toString(); }
}
