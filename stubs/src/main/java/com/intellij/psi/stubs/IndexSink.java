// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

public interface IndexSink {
  <Psi extends com.intellij.psi.PsiElement, K> void occurrence(StubIndexKey<K, Psi> indexKey, K value);
}
