package com.jetbrains.php.lang;

import com.intellij.lang.Commenter;

public class PhpCommenter implements Commenter {
  @Override public String getLineCommentPrefix() { return "//"; }

  @Override public String getBlockCommentPrefix() { return "/*"; }

  @Override public String getBlockCommentSuffix() { return "*/"; }
}
