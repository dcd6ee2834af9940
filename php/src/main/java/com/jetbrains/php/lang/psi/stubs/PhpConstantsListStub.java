/*
 * Stub for a class constants list, with no data beyond its place in the stub tree.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.StubElement;
import com.jetbrains.php.lang.psi.elements.PhpConstantsList;

public interface PhpConstantsListStub extends StubElement<PhpConstantsList> {
}
