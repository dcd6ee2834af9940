/*
 * Static helper that renders a type as PhpDoc text relative to the namespace of the class around
 * an element.
 */
package com.jetbrains.php.lang.documentation.phpdoc;

import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import com.jetbrains.php.lang.psi.resolve.types.PhpType;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class PhpDocUtil {
  private PhpDocUtil() {
  }

  /** The PhpDoc text of a type, e.g. "int|null"; class names in the element's namespace lose the namespace. */
  public static String getTypePresentation(Project project, PhpType type, @Nullable PhpPsiElement element, PhpTypeDeclaration declaration) {
    // Uses the element itself when it is a class, else its nearest enclosing class; with neither,
    // the namespace is "\".
    PhpClass phpClass = element instanceof PhpClass c ? c : PsiTreeUtil.getParentOfType(element, PhpClass.class);
    String namespace = phpClass == null ? "\\" : phpClass.getNamespaceName();
    List<String> names = new ArrayList<>();
    // The length check keeps a bare "\" from stripping anything; with a namespace of "\App\",
    // "\App\User" would print as "User" while "int" stays as is.
    for (String name : type.getTypes()) names.add(name.startsWith(namespace) && namespace.length() > 1 ? name.substring(namespace.length()) : name);
    return String.join("|", names);
  }
}
