// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.impl.source.xml;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.xml.XmlTag;

public class XmlTagImpl extends CompositePsiElement implements XmlTag {
  private final String myName;

  public XmlTagImpl(IElementType type, String name) {
    super(type);
    myName = name;
  }

  @Override public String getName() { return myName; }
}
