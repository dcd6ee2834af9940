package com.jetbrains.php.wordpress.hooks;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.FileTypeIndex;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.LocalSearchScope;
import com.intellij.psi.search.SearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.php.lang.PhpFileType;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.elements.ParameterList;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WordPress hooks: the hook name is the first argument of a function that registers a hook or fires it.
 */
public final class WPHookUtils {
  private static final Set<String> REGISTRATIONS = Set.of("add_action", "add_filter");
  private static final Set<String> FIRINGS = Set.of("do_action", "do_action_ref_array", "do_action_deprecated",
                                                    "apply_filters", "apply_filters_ref_array", "apply_filters_deprecated");

  private WPHookUtils() {
  }

  /** Every hook-name literal in the scope's PHP files with the same contents as the given one. */
  public static @NotNull Stream<StringLiteralExpression> getHookUsages(@NotNull StringLiteralExpression hookName,
                                                                       @NotNull SearchScope scope) {
    String name = hookName.getContents();
    Stream<? extends PsiElement> roots = scope instanceof LocalSearchScope local
                                         ? Arrays.stream(local.getScope())
                                         : FileTypeIndex.getFiles(PhpFileType.INSTANCE, (GlobalSearchScope)scope).stream()
                                           .map(file -> PsiManager.getInstance(hookName.getProject()).findFile(file))
                                           .filter(Objects::nonNull);
    return roots.flatMap(root -> PsiTreeUtil.findChildrenOfType(root, StringLiteralExpression.class).stream())
      .filter(literal -> name.equals(literal.getContents()) && getHookFunctionName(literal) != null);
  }

  /** Whether the literal names a hook: the first argument of add_action, do_action and the like. */
  public static boolean isHookName(@NotNull StringLiteralExpression literal) {
    return getHookFunctionName(literal) != null;
  }

  /** Whether the literal is the hook name of a call that registers the hook (add_action, add_filter) rather than fires it. */
  public static boolean isRegistration(@NotNull StringLiteralExpression literal) {
    return REGISTRATIONS.contains(getHookFunctionName(literal));
  }

  private static @Nullable String getHookFunctionName(@NotNull StringLiteralExpression literal) {
    PsiElement parameters = literal.getParent();
    if (parameters instanceof ParameterList && parameters.getParent() instanceof FunctionReference call &&
        call.getParameter(0) == literal) {
      String name = call.getName();
      return REGISTRATIONS.contains(name) || FIRINGS.contains(name) ? name : null;
    }
    return null;
  }
}
