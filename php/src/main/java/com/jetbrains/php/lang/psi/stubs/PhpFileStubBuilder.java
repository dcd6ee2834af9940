/*
 * Builds a file's stub tree from its PSI: a root stub of the FILE type, a class stub under it for
 * every PHP class in the file, and an empty stub for each constants list directly inside that
 * class. Each class stub takes its kind flags and names from the class. Its mixins and deprecation
 * come from the doc comment just before the class, and its field data from promoted constructor
 * parameters.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.StubBuilder;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.io.StringRef;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocRef;
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag;
import com.jetbrains.php.lang.parser.PhpElementTypes;
import com.jetbrains.php.lang.psi.PhpFile;
import com.jetbrains.php.lang.psi.PhpPsiUtil;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.Parameter;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpConstantsList;
import com.jetbrains.php.lang.psi.elements.PhpDeprecationAttributeOwner.PhpDeprecationInfo;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import com.jetbrains.php.lang.psi.stubs.PhpClassStub.PhpConstructorFieldStubData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.jetbrains.annotations.Nullable;

/** The stub tree of a PHP file: a stub per class with a stub per constants list. */
public class PhpFileStubBuilder implements StubBuilder {
  @Override
  public StubElement<?> buildStubTree(PsiFile file) {
    PhpStubBase<PhpFile> root = new PhpStubBase<>(null, PhpElementTypes.FILE);
    // findChildrenOfType searches the whole subtree, so classes nested below other elements get
    // stubs too, all attached directly to the root.
    for (PhpClass phpClass : PsiTreeUtil.findChildrenOfType(file, PhpClass.class)) {
      short flags = (short)((phpClass.isInterface() ? PhpClassStub.INTERFACE : 0) | (phpClass.isTrait() ? PhpClassStub.TRAIT : 0) |
                            (phpClass.isAbstract() ? PhpClassStub.ABSTRACT : 0) | (phpClass.isFinal() ? PhpClassStub.FINAL : 0) |
                            (phpClass.isEnum() ? PhpClassStub.ENUM : 0));
      // The deprecation is computed once and supplies both the since-version string and the info
      // object for the stub.
      PhpDeprecationInfo deprecation = deprecation(phpClass);
      // A class without a backed enum type gets an empty PhpType rather than null.
      PhpType backedType = phpClass.getBackedEnumType() == null ? new PhpType() : phpClass.getBackedEnumType().getType();
      PhpClassStubImpl stub = new PhpClassStubImpl(root, PhpElementTypes.CLASS, StringRef.fromString(phpClass.getName()),
                                                   StringRef.fromString(phpClass.getNamespaceName()), flags, phpClass.getSuperName(),
                                                   phpClass.getInterfaceNames(), phpClass.getTraitNames(), mixins(phpClass),
                                                   StringRef.fromString(deprecation == null ? null : deprecation.getSince()),
                                                   promotedFields(phpClass), deprecation, backedType);
      // Each direct constants-list child yields one stub without data; the class stub has to exist
      // first because it is their parent.
      for (PhpConstantsList constants : PsiTreeUtil.getChildrenOfTypeAsList(phpClass, PhpConstantsList.class)) {
        new PhpConstantsListStubImpl(stub, PhpElementTypes.CONSTANTS);
      }
    }
    return root;
  }

  /** The tags of the doc comment just before the class; none without one. */
  private static Collection<PhpDocTag> docTags(PhpClass phpClass) {
    // Walking back over whitespace means a blank line between the doc comment and the class still
    // counts, but any other element in between gives no tags.
    PsiElement doc = phpClass.getPrevSibling();
    while (doc instanceof PsiWhiteSpace) doc = doc.getPrevSibling();
    return doc instanceof PhpDocComment ? PsiTreeUtil.findChildrenOfType(doc, PhpDocTag.class) : List.of();
  }

  /** The classes named by @mixin tags of the class's doc comment. */
  private static String[] mixins(PhpClass phpClass) {
    List<String> result = new ArrayList<>();
    for (PhpDocTag tag : docTags(phpClass)) {
      // Only the first PhpDocRef of each @mixin tag is taken, and a @mixin tag without one adds
      // nothing; @mixin \Foo\Bar adds \Foo\Bar.
      PhpDocRef ref = "@mixin".equals(tag.getName()) ? PsiTreeUtil.findChildOfType(tag, PhpDocRef.class) : null;
      if (ref != null) result.add(ref.getText());
    }
    return result.toArray(new String[0]);
  }

  /** The @deprecated tag of the class's doc comment: a leading version is the since-version, the rest the message. */
  private static @Nullable PhpDeprecationInfo deprecation(PhpClass phpClass) {
    for (PhpDocTag tag : docTags(phpClass)) {
      if (!"@deprecated".equals(tag.getName())) continue;
      // For "@deprecated 2.1 use Foo" the value is "2.1 use Foo", whose first word starts with a
      // digit, so since is 2.1 and the message is "use Foo"; a bare @deprecated gives null for
      // both, and only the first such tag is used.
      String value = tag.getText().substring(tag.getName().length()).trim();
      String first = value.split("\\s+", 2)[0];
      String since = first.matches("\\d.*") ? first : null;
      return new PhpDeprecationInfo(StringUtil.nullize(value.substring(since == null ? 0 : since.length()).trim()), since);
    }
    return null;
  }

  /** The constructor's promoted parameters (those with a visibility modifier). */
  private static PhpConstructorFieldStubData[] promotedFields(PhpClass phpClass) {
    List<PhpConstructorFieldStubData> result = new ArrayList<>();
    for (Function method : phpClass.getOwnMethods()) {
      // The name is compared ignoring case, as PHP does, so __Construct also counts.
      if (!"__construct".equalsIgnoreCase(method.getName())) continue;
      for (Parameter parameter : method.getParameters()) {
        PsiElement modifiers = PhpPsiUtil.getChildOfType(parameter, PhpElementTypes.MODIFIER_LIST);
        // A parameter with no modifier list, or with a blank one, is not promoted and is skipped.
        if (modifiers == null || StringUtil.isEmptyOrSpaces(modifiers.getText())) continue;
        // An untyped parameter gets an empty PhpType; the stored range covers the whole parameter
        // text.
        PhpType type = parameter.getTypeDeclaration() == null ? new PhpType() : parameter.getTypeDeclaration().getType();
        result.add(new PhpConstructorFieldStubData(parameter.getName(), type, parameter.getTextRange(), false,
                                                   PhpClass.PhpDynamicFieldInitPlace.CONSTRUCTOR_PARAMETER));
      }
    }
    return result.toArray(new PhpConstructorFieldStubData[0]);
  }
}
