// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.Lexer;
import com.intellij.psi.impl.source.tree.*;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Lexes the text, lets a parser place markers over the tokens, and builds the tree (white space and comments stay outside markers' edges). */
public class PsiBuilderImpl implements PsiBuilder {
  private final CharSequence myText;
  private final TokenSet myWhitespace;
  private final TokenSet myComments;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private final List<MarkerImpl> myMarkers = new ArrayList<>();
  private int myIndex;
  private int myDoneCounter;
  private ASTNode myRoot;

  public PsiBuilderImpl(ParserDefinition definition, Lexer lexer, CharSequence text) {
    myText = text;
    myWhitespace = definition.getWhitespaceTokens();
    myComments = definition.getCommentTokens();
    lexer.start(text);
    while (lexer.getTokenType() != null) {
      myTypes.add(lexer.getTokenType());
      myStarts.add(lexer.getTokenStart());
      lexer.advance();
    }
    myStarts.add(text.length());
    skipWhitespace();
  }

  private boolean isHidden(int i) { return myWhitespace.contains(myTypes.get(i)) || myComments.contains(myTypes.get(i)); }
  private void skipWhitespace() { while (myIndex < myTypes.size() && isHidden(myIndex)) myIndex++; }

  @Override public IElementType getTokenType() { return myIndex < myTypes.size() ? myTypes.get(myIndex) : null; }
  @Override public String getTokenText() { return myIndex < myTypes.size() ? myText.subSequence(myStarts.get(myIndex), myStarts.get(myIndex + 1)).toString() : null; }
  @Override public int getCurrentOffset() { return myStarts.get(Math.min(myIndex, myTypes.size())); }
  @Override public void advanceLexer() { if (myIndex < myTypes.size()) { myIndex++; skipWhitespace(); } }
  @Override public boolean eof() { return myIndex >= myTypes.size(); }
  @Override public Marker mark() { MarkerImpl m = new MarkerImpl(myIndex); myMarkers.add(m); return m; }
  @Override public void error(String message) { mark().error(message); }
  @Override public IElementType lookAhead(int steps) {
    int i = myIndex;
    for (int s = 0; s < steps && i < myTypes.size(); s++) { i++; while (i < myTypes.size() && isHidden(i)) i++; }
    return i < myTypes.size() ? myTypes.get(i) : null;
  }
  @Override public IElementType rawLookup(int steps) { int i = myIndex + steps; return i >= 0 && i < myTypes.size() ? myTypes.get(i) : null; }
  /**
   * A negative index is clamped to the first token's start here, while the platform returns -1 for
   * it; past the end both give the text length.
   */
  @Override public int rawTokenTypeStart(int steps) { return myStarts.get(Math.max(0, Math.min(myIndex + steps, myTypes.size()))); }
  @Override public int rawTokenIndex() { return myIndex; }
  @Override public CharSequence getOriginalText() { return myText; }

  @Override public ASTNode getTreeBuilt() {
    if (myRoot == null) myRoot = build();
    return myRoot;
  }

  private int endBefore(int index, int start) {
    while (index > start && isHidden(index - 1)) index--;
    return index;
  }

  private ASTNode build() {
    List<MarkerImpl> done = new ArrayList<>();
    for (MarkerImpl m : myMarkers) if (m.myType != null || m.myError != null) done.add(m);
    // at the same start, the outer marker comes first: it precedes the inner one in the marker list
    Map<MarkerImpl, Integer> order = new IdentityHashMap<>();
    for (MarkerImpl m : myMarkers) order.put(m, order.size());
    done.sort(Comparator.<MarkerImpl>comparingInt(m -> m.myStart).thenComparingInt(order::get));
    List<CompositeElement> stack = new ArrayList<>();
    List<MarkerImpl> open = new ArrayList<>();
    CompositeElement root = null;
    int next = 0;
    for (int i = 0; i <= myTypes.size(); i++) {
      while (true) {
        MarkerImpl top = open.isEmpty() ? null : open.get(open.size() - 1);
        MarkerImpl m = next < done.size() && done.get(next).myStart <= i ? done.get(next) : null;
        // an empty marker at the end of an open one that was done after it (e.g. an error at a statement's end) stays inside it
        if (top != null && top.myEnd <= i && !(m != null && m.myEnd == i && order.get(top) < order.get(m) && m.myDoneOrder < top.myDoneOrder)) {
          open.remove(open.size() - 1);
          stack.remove(stack.size() - 1);
          continue;
        }
        if (m == null) break;
        next++;
        CompositeElement node = m.myError != null ? new PsiErrorElementImpl(m.myError) : new CompositeElement(m.myType);
        if (stack.isEmpty()) { if (root == null) root = node; else root.addChild(node); }
        else stack.get(stack.size() - 1).addChild(node);
        if (m.myEnd > i) { open.add(m); stack.add(node); }
      }
      if (i == myTypes.size()) break;
      LeafElement leaf = createLeaf(i);
      if (stack.isEmpty()) {
        if (root == null) throw new IllegalStateException("Token outside the root marker");
        root.addChild(leaf);
      }
      else stack.get(stack.size() - 1).addChild(leaf);
    }
    return root;
  }

  private LeafElement createLeaf(int i) {
    IElementType type = myTypes.get(i);
    CharSequence text = myText.subSequence(myStarts.get(i), myStarts.get(i + 1));
    if (myWhitespace.contains(type)) return new PsiWhiteSpaceImpl(text);
    if (myComments.contains(type)) return new PsiCommentImpl(type, text);
    // Leaves are always one of these three classes here, while the platform lets an
    // ILeafElementType token create its own leaf node.
    return new LeafPsiElement(type, text);
  }

  private final class MarkerImpl implements Marker {
    int myStart;
    int myEnd;
    int myDoneOrder;
    IElementType myType;
    String myError;

    MarkerImpl(int start) { myStart = start; }

    @Override public Marker precede() {
      MarkerImpl m = new MarkerImpl(myStart);
      myMarkers.add(myMarkers.indexOf(this), m);
      return m;
    }
    @Override public void drop() { myMarkers.remove(this); }
    @Override public void rollbackTo() {
      myIndex = myStart;
      int i = myMarkers.indexOf(this);
      while (myMarkers.size() > i) myMarkers.remove(myMarkers.size() - 1);
    }
    @Override public void done(IElementType type) {
      myType = type;
      myDoneOrder = ++myDoneCounter;
      if (type instanceof IFileElementType) { myStart = 0; myEnd = myTypes.size(); }
      else myEnd = Math.max(myStart, endBefore(myIndex, myStart));
    }
    /**
     * Unlike the platform, which merges the marker's tokens into one leaf of the given type, this
     * only finishes an ordinary composite node over them.
     */
    @Override public void collapse(IElementType type) { done(type); }
    @Override public void doneBefore(IElementType type, Marker before) {
      myType = type;
      myDoneOrder = ++myDoneCounter;
      myEnd = Math.max(myStart, endBefore(((MarkerImpl)before).myStart, myStart));
    }
    @Override public void error(String message) {
      myError = message;
      myDoneOrder = ++myDoneCounter;
      // an empty error binds to the left of the white space before it, as in the platform
      if (myStart == myIndex) myStart = myEnd = endBefore(myIndex, 0);
      else myEnd = Math.max(myStart, endBefore(myIndex, myStart));
    }
    @Override public void errorBefore(String message, Marker before) { myError = message; myDoneOrder = ++myDoneCounter; myEnd = Math.max(myStart, endBefore(((MarkerImpl)before).myStart, myStart)); }
  }
}
