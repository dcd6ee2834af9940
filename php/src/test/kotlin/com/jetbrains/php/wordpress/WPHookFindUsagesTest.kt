/*
 * Checks Find Usages for WordPress hook names. A hook name is located by asking each
 * SearchTargetProvider at an offset inside a string literal. The query for that target comes from
 * whichever registered UsageSearcher accepts it. The later tests build WpHookUsageSearcher's query
 * directly and check how it and a hook pointer behave after the literal is edited or deleted.
 */
package com.jetbrains.php.wordpress

import com.intellij.find.usages.api.SearchTarget
import com.intellij.find.usages.api.SearchTargetProvider
import com.intellij.find.usages.api.Usage
import com.intellij.find.usages.api.UsageOptions
import com.intellij.find.usages.api.UsageSearchParameters
import com.intellij.find.usages.api.UsageSearcher
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.roots.ModuleRootModificationUtil
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.PsiManager
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.search.LocalSearchScope
import com.intellij.psi.search.SearchScope
import com.intellij.util.Processor
import com.jetbrains.php.lang.PhpLanguage
import com.jetbrains.php.wordpress.hooks.findUsages.WPHookSymbol
import com.jetbrains.php.wordpress.hooks.findUsages.WPHookUsage
import com.jetbrains.php.wordpress.hooks.findUsages.WpHookUsageSearcher
import java.nio.file.Files
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class WPHookFindUsagesTest {
  /**
   * The offset is one past where the text starts, so it lands just inside the opening quote; the
   * first provider that returns a target wins.
   */
  private fun target(file: PsiFile, text: String): SearchTarget? =
    SearchTargetProvider.EP_NAME.extensionList.firstNotNullOfOrNull { it.getSearchTarget(file, file.text.indexOf(text) + 1) }

  /**
   * Only searcher beans registered for UsageSearchParameters are tried; the result is the first
   * non-null query, or null when no searcher accepts the target.
   */
  private fun search(target: SearchTarget, scope: SearchScope) = PluginManagerCore.getExtensionBeans("com.intellij.searcher")
    .filter { it.getAttribute("forClass") == UsageSearchParameters::class.java.name }
    .firstNotNullOfOrNull {
      (it.instance as UsageSearcher).collectSearchRequest(object : UsageSearchParameters {
        override fun getTarget() = target
        override fun getSearchScope() = scope
      })
    }

  private fun projectWithHooks(base: Path): PsiFile {
    val project = ProjectImpl(base)
    // In a.php, add_action registers 'init' and do_action fires it with double quotes; echo 'init'
    // is a plain string, not a hook argument.
    Files.writeString(base.resolve("a.php"), "<?php add_action('init', 'f'); echo 'init'; do_action(\"init\");")
    // apply_filters uses 'init' as a hook name, while in do_action('x', 'init') it is only the
    // second argument; 'other' is a different hook.
    Files.writeString(base.resolve("b.php"), "<?php apply_filters('init', 1); do_action('x', 'init'); add_filter('other', 'g');")
    ModuleRootModificationUtil.addContentRoot(ModuleManager.getInstance(project).newModule("m"), project.baseDir)
    return PsiManager.getInstance(project).findFile(project.baseDir.findChild("a.php")!!)!!
  }

  private fun usages(file: PsiFile) =
    search(target(file, "'init'")!!, GlobalSearchScope.projectScope(file.project))!!.findAll().map { it as WPHookUsage }

  @Test
  fun `find usages of a hook lists its registrations and firings in the project`(@TempDir base: Path) {
    val file = projectWithHooks(base)
    // The first match of "'init';" is the echo literal, since add_action's 'init' is followed by a
    // comma, and a plain string gives no target.
    assertNull(target(file, "'init';"))
    val target = target(file, "'init'")!!
    assertEquals("Usages of Hook 'init'", target.usageHandler.getSearchString(object : UsageOptions {}))
    // The three usages come in file order, each range covers the quotes, and only add_action
    // counts as a registration; the echo string and the second argument of do_action('x', ...) are
    // not usages.
    assertEquals(listOf("a.php 'init' true", "a.php \"init\" false", "b.php 'init' false"),
                 usages(file).map { "${it.file.name} ${it.range.substring(it.file.text)} ${it.isRegistration}" })
    // A wrapper that only delegates to the target is not a WPHookSymbol, so no searcher accepts it
    // and the result is null.
    assertNull(search(object : SearchTarget by target {}, GlobalSearchScope.projectScope(file.project)))
  }

  @Test
  fun `a hook whose literal is gone has no usages`() {
    val file = PsiFileFactory.getInstance(ProjectImpl(Path.of("/tmp/wp-hooks")))
      .createFileFromText("a.php", PhpLanguage.INSTANCE, "<?php add_action('save', 'f'); do_action('save');")
    val symbol = target(file, "'save'") as WPHookSymbol
    // Scoped to the one file, the query finds the two uses of 'save', in add_action and do_action.
    val query = WpHookUsageSearcher.usageQuery(symbol, LocalSearchScope(file))
    assertEquals(2, query.findAll().size)
    // Deleting the literal the symbol points at leaves the same query with nothing to find.
    symbol.element.delete()
    val seen = mutableListOf<Usage>()
    // forEach still returns true, meaning processing was not stopped, while the processor is never
    // called.
    assertTrue(query.forEach(Processor { seen.add(it) }))
    assertEquals(listOf<Usage>(), seen)
  }

  @Test
  fun `the hook pointer gives the literal of the committed tree, also moved, and null once it is gone`() {
    val file = PsiFileFactory.getInstance(ProjectImpl(Path.of("/tmp/wp-hooks")))
      .createFileFromText("a.php", PhpLanguage.INSTANCE, "<?php add_action('my_hook', 'f');")
    val pointer = (target(file, "'my_hook'") as WPHookSymbol).createPointer()
    val documents = PsiDocumentManager.getInstance(file.project)
    val document = documents.getDocument(file)
    // The insert at offset 5, right after "<?php", moves the literal; after the commit the pointer
    // still resolves to the literal in the new tree.
    document.insertString(5, " echo 1;")
    documents.commitDocument(document)
    assertSame((target(file, "'my_hook'") as WPHookSymbol).element, pointer.dereference()?.element)
    // The text is now "<?php echo 1; add_action('my_hook', 'f');", and deleting from 13 to the end
    // removes the whole call, so the pointer gives null.
    document.deleteString(13, document.textLength)
    documents.commitDocument(document)
    assertNull(pointer.dereference())
  }
}
