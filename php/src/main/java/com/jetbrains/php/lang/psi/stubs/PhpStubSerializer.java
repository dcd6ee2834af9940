/*
 * Base for PHP stub serializers. Subclasses name their element type, write and read their stubs,
 * and may index them, while this class derives the external id and gives helpers for string arrays
 * and PhpType values.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.IndexSink;
import com.intellij.psi.stubs.ObjectStubSerializer;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.io.IOException;

public abstract class PhpStubSerializer<P extends PsiElement, S extends StubElement<P>> implements ObjectStubSerializer<S, StubElement<?>> {
  public abstract IElementType getElementType();

  @Override
  public String getExternalId() {
    // The id is "php." followed by the element type's string form, so each element type needs a
    // distinct string.
    return "php." + getElementType();
  }

  @Override
  public abstract void serialize(S stub, StubOutputStream dataStream) throws IOException;

  @Override
  public abstract S deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException;

  /**
   * By default no index entries are added for a stub.
   */
  @Override
  public void indexStub(S stub, IndexSink sink) {
  }

  protected static void writeStringArray(StubOutputStream dataStream, String[] strings) throws IOException {
    // The count comes first and readStringArray reads it back to size the array, so the two must
    // stay in step; the array must not be null.
    dataStream.writeInt(strings.length);
    for (String s : strings) dataStream.writeName(s);
  }

  protected static String[] readStringArray(StubInputStream dataStream) throws IOException {
    String[] strings = new String[dataStream.readInt()];
    for (int i = 0; i < strings.length; i++) strings[i] = dataStream.readNameString();
    return strings;
  }

  protected static void writePhpType(StubOutputStream dataStream, PhpType type) throws IOException {
    // Names are written in the set's insertion order, so int then null reads back as int then
    // null.
    writeStringArray(dataStream, type.getTypes().toArray(new String[0]));
  }

  protected static PhpType readPhpType(StubInputStream dataStream) throws IOException {
    PhpType type = new PhpType();
    for (String name : readStringArray(dataStream)) type.add(name);
    return type;
  }
}
