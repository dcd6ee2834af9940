// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import java.util.ArrayList;

/** A file whose tree is parsed, on first request, by its language's parser definition from the view provider's text. */
public abstract class PsiFileBase implements PsiFile {
  private final FileViewProvider myViewProvider;
  private final Language myLanguage;
  private FileElement myTree;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    myViewProvider = viewProvider;
    myLanguage = language;
  }

  @Override public FileViewProvider getViewProvider() { return myViewProvider; }
  @Override public Project getProject() { return myViewProvider.getManager().getProject(); }
  @Override public Language getLanguage() { return myLanguage; }

  @Override public synchronized ASTNode getNode() {
    if (myTree == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage);
      CharSequence text = myViewProvider.getContents();
      PsiBuilderImpl builder = new PsiBuilderImpl(definition, definition.createLexer(getProject()), text);
      ASTNode root = definition.createParser(getProject()).parse(definition.getFileNodeType(), builder);
      FileElement tree = new FileElement(definition.getFileNodeType(), this);
      for (TreeElement child : new ArrayList<>(((CompositeElement)root).getChildrenList())) tree.addChild(child);
      myTree = tree;
    }
    return myTree;
  }

  /** Drops the tree, whose elements so stop being valid, so that the next request parses the current text. */
  public synchronized void subtreeChanged() {
    if (myTree != null) for (TreeElement child : new ArrayList<>(myTree.getChildrenList())) myTree.removeChild(child);
    myTree = null;
  }

  @Override public void accept(PsiElementVisitor visitor) { visitor.visitFile(this); }
  /**
   * User data lives on the tree's root node, so reading or writing it parses the file first and is
   * lost when subtreeChanged drops the tree; the platform keeps a file's user data on the file
   * itself.
   */
  @Override public <T> T getUserData(Key<T> key) { return getNode().getUserData(key); }
  @Override public <T> void putUserData(Key<T> key, T value) { getNode().putUserData(key, value); }
  @Override public String toString() { return getClass().getSimpleName() + ":" + getName(); }
}
