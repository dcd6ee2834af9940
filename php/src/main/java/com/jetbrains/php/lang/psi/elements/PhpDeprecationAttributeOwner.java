/*
 * Holds PhpDeprecationInfo, an immutable message and since pair, together with its stub
 * serialization. write emits a presence flag and then, only when the info is present, the two
 * names. read consumes the flag and builds an info only if the flag was true. Both methods must
 * therefore keep the same field order.
 */
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import java.io.IOException;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

/** An element that may carry a #[Deprecated] attribute. */
public interface PhpDeprecationAttributeOwner {
  final class PhpDeprecationInfo {
    private final @Nullable String myMessage;
    private final @Nullable String mySince;

    public PhpDeprecationInfo(@Nullable String message, @Nullable String since) {
      myMessage = message;
      mySince = since;
    }

    public @Nullable String getMessage() { return myMessage; }

    public @Nullable String getSince() { return mySince; }

    public static void write(@Nullable PhpDeprecationInfo info, StubOutputStream out) throws IOException {
      out.writeBoolean(info != null);
      if (info != null) {
        out.writeName(info.myMessage);
        out.writeName(info.mySince);
      }
    }

    public static @Nullable PhpDeprecationInfo read(StubInputStream in) throws IOException {
      // Java evaluates arguments left to right, so the first name read becomes the message and the
      // second the since value, matching write.
      return in.readBoolean() ? new PhpDeprecationInfo(in.readNameString(), in.readNameString()) : null;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PhpDeprecationInfo info && Objects.equals(myMessage, info.myMessage) && Objects.equals(mySince, info.mySince);
    }

    @Override
    public int hashCode() { return Objects.hash(myMessage, mySince); }
  }
}
