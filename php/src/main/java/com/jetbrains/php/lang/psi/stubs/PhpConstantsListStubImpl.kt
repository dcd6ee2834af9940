/*
 * Stub for a PHP constants list that holds no data of its own, only the parent link and element
 * type handed to PhpStubBase.
 */
package com.jetbrains.php.lang.psi.stubs

import com.intellij.psi.stubs.StubElement
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.psi.elements.PhpConstantsList

class PhpConstantsListStubImpl(parent: StubElement<*>?, elementType: IElementType): PhpStubBase<PhpConstantsList>(parent, elementType), PhpConstantsListStub
