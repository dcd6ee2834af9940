// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.html;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.ASTNode;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypes;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.psi.impl.source.xml.XmlTagImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.xml.util.HtmlUtil;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The HTML tree of a file's text: tags (an element with its content) and text; "<?...?>" blocks are text; a "<" that starts no tag is an error. */
public class HtmlFileImpl extends PsiFileBase {
  public static final IFileElementType HTML_FILE = new IFileElementType("HTML_FILE", HTMLLanguage.INSTANCE);
  public static final IElementType XML_TAG = new IElementType("XML_TAG", HTMLLanguage.INSTANCE);
  public static final IElementType XML_TEXT = new IElementType("XML_TEXT", HTMLLanguage.INSTANCE);
  private static final Pattern TAG = Pattern.compile("<(/?)([A-Za-z][\\w-]*)(?:<\\?.*?\\?>|[^>])*>?|<(?![A-Za-z/!?])", Pattern.DOTALL);
  private FileElement myTree;

  public HtmlFileImpl(FileViewProvider viewProvider) { super(viewProvider, HTMLLanguage.INSTANCE); }

  /**
   * This stub reports the plain-text file type, where the platform's HTML file reports the HTML
   * file type.
   */
  @Override public FileType getFileType() { return FileTypes.PLAIN_TEXT; }

  /**
   * The tree is built once and never rebuilt. A tag's whole header, attributes included, is one
   * text leaf, and "<!" starts no node, so comments and doctypes are read as text. The platform
   * builds full XML PSI instead.
   */
  @Override public synchronized ASTNode getNode() {
    if (myTree == null) {
      CharSequence text = getViewProvider().getContents();
      FileElement root = new FileElement(HTML_FILE, this);
      Deque<CompositeElement> open = new ArrayDeque<>();
      open.push(root);
      Matcher m = TAG.matcher(text);
      int pos = 0;
      while (m.find()) {
        if (m.start() > pos) open.peek().addChild(new LeafPsiElement(XML_TEXT, text.subSequence(pos, m.start())));
        String name = m.group(2);
        if (name == null) {
          open.peek().addChild(new LeafPsiElement(XML_TEXT, m.group()));
          open.peek().addChild(new PsiErrorElementImpl("Tag name expected"));
        }
        else if (m.group(1).isEmpty()) {
          XmlTagImpl tag = new XmlTagImpl(XML_TAG, name);
          open.peek().addChild(tag);
          tag.addChild(new LeafPsiElement(XML_TEXT, m.group()));
          if (!HtmlUtil.isSingleHtmlTag(name, false) && !m.group().endsWith("/>")) open.push(tag);
        }
        else {
          open.peek().addChild(new LeafPsiElement(XML_TEXT, m.group()));
          if (open.peek() instanceof XmlTagImpl tag && tag.getName().equalsIgnoreCase(name)) open.pop();
        }
        pos = m.end();
      }
      if (pos < text.length()) open.peek().addChild(new LeafPsiElement(XML_TEXT, text.subSequence(pos, text.length())));
      myTree = root;
    }
    return myTree;
  }
}
