/*
 * Builds PhpDoc comment text for a function, class or class field and parses it into a
 * PhpDocComment through PhpPsiElementFactory. Tag lines are gathered first and then wrapped in the
 * comment frame. The type helper supplies each type's text from PhpDocUtil together with the space
 * that separates it from what follows.
 */
package com.jetbrains.php.lang.inspections.phpdoc;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.documentation.phpdoc.PhpDocUtil;
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment;
import com.jetbrains.php.lang.psi.PhpPsiElementFactory;
import com.jetbrains.php.lang.psi.elements.Field;
import com.jetbrains.php.lang.psi.elements.Function;
import com.jetbrains.php.lang.psi.elements.Parameter;
import com.jetbrains.php.lang.psi.elements.PhpClass;
import com.jetbrains.php.lang.psi.elements.PhpPsiElement;
import com.jetbrains.php.lang.psi.elements.PhpTypeDeclaration;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class PhpDocCommentGenerator {
  private PhpDocCommentGenerator() {
  }

  /**
   * A doc comment for a function or method (@param per parameter, @return for a declared return type), a field (@var for a
   * declared type) or a class; null for anything else. With a description line, the comment starts with an empty line.
   */
  public static @Nullable PhpDocComment constructDocComment(Project project, PsiElement target, boolean withDescriptionLine) {
    List<String> lines = new ArrayList<>();
    // Used only when target is neither a Function nor a PhpClass: either a field target or the
    // first Field found beneath target.
    Field field = target instanceof Field f ? f : PsiTreeUtil.findChildOfType(target, Field.class);
    if (target instanceof Function function) {
      for (Parameter parameter : function.getParameters()) {
        // type() yields "T " or "", so an untyped parameter gives "@param $a" and a typed one
        // "@param T $a".
        lines.add("@param " + type(project, parameter.getTypeDeclaration(), function) + "$" + parameter.getName());
      }
      if (function.getReturnType() != null) lines.add("@return " + type(project, function.getReturnType(), function).trim());
    }
    else if (target instanceof PhpClass phpClass) {
      lines.add((phpClass.isInterface() ? "Interface " : phpClass.isTrait() ? "Trait " : "Class ") + phpClass.getName());
    }
    else if (field != null && PsiTreeUtil.getParentOfType(field, PhpClass.class) != null) {
      if (field.getTypeDeclaration() != null) lines.add("@var " + type(project, field.getTypeDeclaration(), field).trim());
    }
    else return null;
    StringBuilder text = new StringBuilder("/**\n");
    // The blank line keeps the body non-empty: with no tag lines and no description line
    // requested, the result is still a comment with one empty " * " line.
    if (withDescriptionLine || lines.isEmpty()) text.append(" * \n");
    for (String line : lines) text.append(" * ").append(line).append('\n');
    return PhpPsiElementFactory.createPhpPsiFromText(project, PhpDocComment.class, text.append(" */").toString());
  }

  private static String type(Project project, @Nullable PhpTypeDeclaration declaration, PhpPsiElement context) {
    return declaration == null ? "" : PhpDocUtil.getTypePresentation(project, declaration.getType(), context, declaration) + " ";
  }
}
