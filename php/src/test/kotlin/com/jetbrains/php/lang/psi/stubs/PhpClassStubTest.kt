/*
 * Checks the PHP class stub from parsing to storage: stubs are built from PHP source, written and
 * read back through the class serializer, and turned into index keys. classStubs runs the snippet
 * through the language stub definition's builder and treats each top-level stub as a class stub.
 * keys replays PhpClassStubSerializer.indexStub into an IndexSink that only records occurrences,
 * so a test sees the exact keys and their order. The last test covers the constants-list
 * serializer and the definition's stub version.
 */
package com.jetbrains.php.lang.psi.stubs

import com.intellij.psi.stubs.IndexSink
import com.intellij.psi.stubs.StubIndexKey
import com.intellij.psi.stubs.StubInputStream
import com.intellij.psi.stubs.StubOutputStream
import com.intellij.psi.stubs.StubRegistry
import com.intellij.psi.tree.TemplateLanguageStubBaseVersion
import com.intellij.util.io.StringRef
import com.jetbrains.php.extension
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.PhpDeprecationAttributeOwner.PhpDeprecationInfo
import com.jetbrains.php.lang.psi.stubs.indexes.*
import com.jetbrains.php.phpFile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PhpClassStubTest {
  /**
   * Found by the extension name "languageStubDefinition"; the builder and the version check in the
   * last test both come from it.
   */
  private val definition = extension<PhpLanguageStubDefinition>("languageStubDefinition")

  /**
   * The "<?php\n" prefix makes the snippet parse as PHP code; the cast throws if any top-level
   * stub is not a PhpClassStub, so snippets hold only class-like declarations besides a namespace
   * statement.
   */
  private fun classStubs(php: String): List<PhpClassStub> =
    definition.builder.buildStubTree(phpFile("<?php\n$php")).childrenStubs.map { it as PhpClassStub }

  /**
   * Pairs are kept in the order indexStub reports them, and tests compare whole lists, so a
   * reordering of the occurrences fails too.
   */
  private fun keys(stub: PhpClassStub): List<Pair<String, Any?>> {
    val keys = mutableListOf<Pair<String, Any?>>()
    PhpClassStubSerializer().indexStub(stub, object : IndexSink {
      // Only the key's name is kept, not the key object, so the expected lists can be written as
      // name-to-value pairs.
      override fun <Psi : com.intellij.psi.PsiElement?, K : Any?> occurrence(indexKey: StubIndexKey<K, Psi>, value: K) {
        keys += indexKey.name to value
      }
    })
    return keys
  }

  @Test
  fun stubRoundTripKeepsEveryField() {
    // The source fills each field once: a namespace, a @mixin tag, final, a superclass, two
    // interfaces, a trait use, a constant, and a constructor with a promoted property p beside a
    // plain parameter q.
    val built = classStubs("namespace N;\n/** @mixin M */\nfinal class C extends B implements I, J { use T; const X = 1;\n" +
                           "function __construct(private int \$p, \$q) {} }").single()
    // Of the class body only the constant leaves a child stub, the constants list; the method and
    // the trait use add none.
    assertEquals(PhpElementTypes.CONSTANTS, built.childrenStubs.single().stubType)
    // A hand-made stub covers what the parsed class leaves empty, a deprecated-since version and a
    // deprecation info, so both reach the serializer with values.
    val stub = PhpClassStubImpl(null, PhpElementTypes.CLASS, null, null, 0, null, arrayOf(), arrayOf(), arrayOf(), StringRef.fromString("8.1"),
                                arrayOf(), PhpDeprecationInfo("old", "8.4"), built.backedEnumType)
    for (original in listOf(built, stub)) {
      // Taking the serializer from StubRegistry and casting it also checks that CLASS is
      // registered with PhpClassStubSerializer.
      val serializer = StubRegistry.getInstance().getStubSerializer(PhpElementTypes.CLASS) as PhpClassStubSerializer
      val bytes = ByteArrayOutputStream().also { serializer.serialize(original, StubOutputStream(it)) }.toByteArray()
      // The parent is passed in again on reading; it is not part of the written bytes.
      val read = serializer.deserialize(StubInputStream(ByteArrayInputStream(bytes)), built.parentStub)
      assertEquals(listOf(original.name, original.namespaceName, original.flags, original.superclass, original.deprecatedSinceVersion,
                          original.getDeprecationInfo(), original.backedEnumType),
                   listOf(read.name, read.namespaceName, read.flags, read.superclass, read.deprecatedSinceVersion, read.getDeprecationInfo(),
                          read.backedEnumType))
      // Arrays are turned into lists because Kotlin's equals on arrays compares identity, not
      // contents.
      assertEquals(listOf(original.interfaces, original.traits, original.mixins).map { it.toList() },
                   listOf(read.interfaces, read.traits, read.mixins).map { it.toList() })
      // Construction fields are compared by these five properties each, so every one of them must
      // survive the round trip.
      assertEquals(original.constructionFieldsStubData.map { listOf(it.name, it.type, it.range, it.isDynamic, it.initPlace) },
                   read.constructionFieldsStubData.map { listOf(it.name, it.type, it.range, it.isDynamic, it.initPlace) })
    }
    // The namespace name keeps both backslashes, "\\N\\"; only the promoted p becomes a
    // construction field, the plain q does not.
    assertEquals(listOf("C", "\\N\\", "B", listOf("I", "J"), listOf("T"), listOf("M"), listOf("p")),
                 listOf(built.name, built.namespaceName, built.superclass, built.interfaces.toList(), built.traits.toList(),
                        built.mixins.toList(), built.constructionFieldsStubData.map { it.name }))
    // The @deprecated text splits into the version "2.0" and the message "Use Shelf", which both
    // getters expose.
    val deprecated = classStubs("/** @deprecated 2.0 Use Shelf */\nclass Box {}").single()
    assertEquals(listOf("2.0", PhpDeprecationInfo("Use Shelf", "2.0")), listOf(deprecated.deprecatedSinceVersion, deprecated.getDeprecationInfo()))
  }

  @Test
  fun indexKeysOfClassInterfaceAndTrait() {
    // Three declarations give three stubs in source order, destructured into class, interface and
    // trait.
    val (c, i, t) = classStubs("namespace N; class Cl extends Base implements If1 { use Tr; }\ninterface If extends P, Q {}\ntrait Tr {}")
    // A class gives its short name in lower case to the class index and each superclass and
    // interface in lower case to the inheritance index; the trait use Tr adds no key.
    assertEquals(listOf(PhpClassIndex.KEY.name to "cl", PhpInheritanceIndex.KEY.name to "base", PhpInheritanceIndex.KEY.name to "if1"), keys(c))
    // An interface goes to the interface index, and its parent interfaces P and Q go to the
    // inheritance index like a class's.
    assertEquals(listOf(PhpInterfaceIndex.KEY.name to "if", PhpInheritanceIndex.KEY.name to "p", PhpInheritanceIndex.KEY.name to "q"), keys(i))
    // A trait gives its lower-case short name and, unlike the others, its fully qualified name
    // with case kept, "\\N\\Tr".
    assertEquals(listOf(PhpTraitIndex.KEY.name to "tr", PhpTraitFqnIndex.KEY.name to "\\N\\Tr"), keys(t))
  }

  @Test
  fun constantsListWritesNothingAndVersionIsOffset() {
    val serializer = PhpConstantsListStubSerializer()
    // The constants list carries no data of its own, so writing it produces zero bytes.
    val bytes = ByteArrayOutputStream().also { serializer.serialize(PhpConstantsListStubImpl(null, PhpElementTypes.CONSTANTS), StubOutputStream(it)) }
    assertEquals(0, bytes.size())
    // Reading from empty input must still succeed and give a stub of type CONSTANTS.
    assertEquals(PhpElementTypes.CONSTANTS, serializer.deserialize(StubInputStream(ByteArrayInputStream(ByteArray(0))), null).stubType)
    // The stub version is the template base version plus a fixed offset, so a change to either one
    // changes the expected value.
    assertEquals(TemplateLanguageStubBaseVersion.getVersion() + 217, definition.stubVersion)
  }
}
