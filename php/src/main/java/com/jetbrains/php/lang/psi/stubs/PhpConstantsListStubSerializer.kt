/*
 * Serializes the constants-list stub as nothing at all: serialize writes no bytes and deserialize
 * rebuilds the stub from its parent and the CONSTANTS element type alone, so the stub records only
 * where it sits in the tree.
 */
package com.jetbrains.php.lang.psi.stubs

import com.intellij.psi.stubs.StubElement
import com.intellij.psi.stubs.StubInputStream
import com.intellij.psi.stubs.StubOutputStream
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.PhpConstantsList

class PhpConstantsListStubSerializer : PhpStubSerializer<PhpConstantsList, PhpConstantsListStub>() {
    override fun getElementType(): IElementType {
        return PhpElementTypes.CONSTANTS
    }

    override fun serialize(stub: PhpConstantsListStub, dataStream: StubOutputStream) {
    }

    override fun deserialize(dataStream: StubInputStream, parentStub: StubElement<*>?): PhpConstantsListStub {
        return PhpConstantsListStubImpl(parentStub, PhpElementTypes.CONSTANTS)
    }
}
