// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.lang;

/** Registered per language as `lang.commenter`. */
public interface Commenter {
  String getLineCommentPrefix();
  String getBlockCommentPrefix();
  String getBlockCommentSuffix();
}
