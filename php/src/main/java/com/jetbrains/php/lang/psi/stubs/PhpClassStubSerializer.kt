/*
 * Turns PHP class stubs into a byte stream, rebuilds them from that stream and records them in the
 * stub indexes. The stream carries no field tags, so serialize and deserialize must walk the same
 * fields in the same order with matching write and read calls. That order is name, namespace,
 * flags, superclass, the interface, trait and mixin lists, deprecation version, constructor field
 * records, deprecation info and backed enum type. indexStub runs separately from the stream and
 * keys lower-cased short names and parent names, so index lookups ignore case.
 */
package com.jetbrains.php.lang.psi.stubs

import com.intellij.openapi.util.TextRange
import com.intellij.openapi.util.text.StringUtil
import com.intellij.psi.stubs.IndexSink
import com.intellij.psi.stubs.StubElement
import com.intellij.psi.stubs.StubIndexKey
import com.intellij.psi.stubs.StubInputStream
import com.intellij.psi.stubs.StubOutputStream
import com.intellij.psi.tree.IElementType
import com.jetbrains.php.lang.PhpLangUtil.concat
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.jetbrains.php.lang.psi.elements.PhpClass.PhpDynamicFieldInitPlace
import com.jetbrains.php.lang.psi.elements.PhpDeprecationAttributeOwner.PhpDeprecationInfo
import com.jetbrains.php.lang.psi.stubs.PhpClassStub.PhpConstructorFieldStubData
import com.jetbrains.php.lang.psi.stubs.indexes.PhpClassIndex
import com.jetbrains.php.lang.psi.stubs.indexes.PhpInheritanceIndex
import com.jetbrains.php.lang.psi.stubs.indexes.PhpInterfaceIndex
import com.jetbrains.php.lang.psi.stubs.indexes.PhpTraitFqnIndex
import com.jetbrains.php.lang.psi.stubs.indexes.PhpTraitIndex

class PhpClassStubSerializer : PhpStubSerializer<PhpClass, PhpClassStub>() {
    override fun serialize(stub: PhpClassStub, dataStream: StubOutputStream) {
        dataStream.writeName(stub.name)
        dataStream.writeName(stub.namespaceName)
        dataStream.writeShort(stub.flags.toInt())
        dataStream.writeName(stub.superclass)
        writeStringArray(dataStream, stub.interfaces)
        writeStringArray(dataStream, stub.traits)
        writeStringArray(dataStream, stub.mixins)
        dataStream.writeName(stub.deprecatedSinceVersion)

        val data = stub.constructionFieldsStubData
        // The count goes first so that deserialize can size its array before it reads the records,
        // and an empty list writes just a zero.
        dataStream.writeInt(data.size)
        for (datum in data) {
            dataStream.writeInt(datum.range.startOffset)
            dataStream.writeInt(datum.range.endOffset)
            dataStream.writeName(datum.name)
            writePhpType(dataStream, datum.type)
            dataStream.writeBoolean(datum.isDynamic)
            // The enum ordinal is stored rather than its name, so reordering the
            // PhpDynamicFieldInitPlace entries changes how stored stubs read back.
            dataStream.writeInt(datum.initPlace.ordinal)
        }
        PhpDeprecationInfo.write(stub.getDeprecationInfo(), dataStream)
        writePhpType(dataStream, stub.backedEnumType)
    }

    override fun deserialize(dataStream: StubInputStream, parentStub: StubElement<*>): PhpClassStub {
        val name = dataStream.readName()
        val namespace = dataStream.readName()
        val flags = dataStream.readShort()
        // Read as a String, matching the single name that serialize writes for the superclass.
        val superClass = dataStream.readNameString()
        val interfaces = readStringArray(dataStream)
        val traits = readStringArray(dataStream)
        val mixins = readStringArray(dataStream)
        val deprecatedSinceRef = dataStream.readName()

        val constructorFieldStubDataSize = dataStream.readInt()
        // The loop below fills every slot, so no slot stays null once all the records have been
        // read.
        val data = arrayOfNulls<PhpConstructorFieldStubData>(constructorFieldStubDataSize)
        for (i in 0..<constructorFieldStubDataSize) {
            val startOffset = dataStream.readInt()
            val endOffset = dataStream.readInt()
            val dataName = dataStream.readNameString()
            val type = readPhpType(dataStream)
            val isDynamic = dataStream.readBoolean()
            // An ordinal outside the current entries makes this index lookup throw.
            val initPlace = PhpDynamicFieldInitPlace.entries[dataStream.readInt()]
            data[i] = PhpConstructorFieldStubData(dataName, type, TextRange.create(startOffset, endOffset), isDynamic, initPlace)
        }
        val deprecationInfo = PhpDeprecationInfo.read(dataStream)
        val backedEnumType = readPhpType(dataStream)

        return PhpClassStubImpl(
            parentStub, getElementType(), name, namespace, flags, superClass,
            interfaces, traits, mixins, deprecatedSinceRef, data, deprecationInfo, backedEnumType
        )
    }

    override fun getElementType(): IElementType {
        return PhpElementTypes.CLASS
    }

    override fun indexStub(stub: PhpClassStub, sink: IndexSink) {
        val shortName = stub.name
        if (shortName != null) {
            val indexKey: StubIndexKey<String, *>
            // Interface is checked before trait, and anything else counts as a class, so each
            // named stub lands in exactly one of these three indexes.
            if (stub.isInterface) {
                indexKey = PhpInterfaceIndex.KEY
            }
            else if (stub.isTrait) {
                indexKey = PhpTraitIndex.KEY
            }
            else {
                indexKey = PhpClassIndex.KEY
            }
            sink.occurrence(indexKey, StringUtil.toLowerCase(shortName))
        }
        // Only the superclass and the interfaces feed the inheritance index, while traits and
        // mixins do not.
        stub.superclass?.let { sink.occurrence(PhpInheritanceIndex.KEY, StringUtil.toLowerCase(it)) }
        for (superName in stub.interfaces) {
            sink.occurrence(PhpInheritanceIndex.KEY, StringUtil.toLowerCase(superName))
        }
        // The trait FQN key joins the namespace and the short name without lowercasing, unlike the
        // other keys here.
        if (stub.isTrait && shortName != null) {
            sink.occurrence(PhpTraitFqnIndex.KEY, concat(stub.namespaceName, shortName))
        }
    }
}
