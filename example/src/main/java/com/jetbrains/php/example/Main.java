/*
 * Prints the id of every loaded plug-in, writes three files into a temporary directory and runs
 * each registered post-start-up activity on a project built there before anything else reads that
 * project. It then prints the translation keys found through the project's settings service. After
 * that it drives three extension points: typed-character handlers on the PHP file, backspace
 * handlers on the Twig file, and framework configurable providers. open goes from path to virtual
 * file, document and editor, and file maps an editor's document back to its PSI file.
 */
package com.jetbrains.php.example;

import com.intellij.codeInsight.AutoPopupController;
import com.intellij.codeInsight.editorActions.BackspaceHandlerDelegate;
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.impl.ProjectImpl;
import com.intellij.openapi.startup.StartupActivity;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.php.frameworks.PhpFrameworkConfigurableProvider;
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings;
import java.nio.file.Files;
import java.nio.file.Path;

/** Plays the host: loads the plug-ins' descriptors, opens a project with a PHP, a Twig and a translation file, runs the start-up activities and calls registered extensions. */
public final class Main {
  public static void main(String[] args) throws Exception {
    PluginManagerCore.getPlugins().forEach(p -> System.out.println("plug-in: " + p.getPluginId()));
    Path dir = Files.createTempDirectory("example-project");
    Files.writeString(dir.resolve("index.php"), "<?php\necho $name;\n");
    Files.writeString(dir.resolve("page.html.twig"), "<p>{% if a %}x{% endif %}</p>\n");
    Files.createDirectories(dir.resolve("lang/en"));
    Files.writeString(dir.resolve("lang/en/messages.php"), "<?php\nreturn ['welcome' => 'It\\'s here', 'user' => ['title' => \"User\"]];\n");
    // The project is rooted at the temporary directory, so the three files written above are
    // already on disk when the activities run.
    Project project = new ProjectImpl(dir);
    for (StartupActivity activity : ExtensionPointName.<StartupActivity>create("com.intellij.postStartupActivity").getExtensionList()) {
      activity.runActivity(project);
    }
    LaravelIdeaSettings settings = LaravelIdeaSettings.Companion.getInstance(project);
    System.out.println("translations in lang/en: " + settings.getTranslation().getAllKeysWithMainTranslation(settings));

    // The caret offset is 11: "<?php\n" is 6 characters and "echo " is 5, so the caret sits right
    // before the '$' being typed.
    Editor php = open(project, dir.resolve("index.php"), "<?php\necho ".length());
    for (TypedHandlerDelegate handler : ExtensionPointName.<TypedHandlerDelegate>create("com.intellij.typedHandler").getExtensionList()) {
      var result = handler.checkAutoPopup('$', project, php, file(project, php));
      System.out.println("typed '$' in index.php: " + result + ", completion pop-ups scheduled: " + AutoPopupController.getInstance(project).getScheduled().size());
    }

    // Offset 5 puts the caret right after "{%": "<p>" is 3 characters and "{%" is 2.
    Editor twig = open(project, dir.resolve("page.html.twig"), "<p>{%".length());
    PsiFile twigFile = file(project, twig);
    for (BackspaceHandlerDelegate handler : ExtensionPointName.<BackspaceHandlerDelegate>create("com.intellij.backspaceHandlerDelegate").getExtensionList()) {
      // This follows a real backspace: beforeCharDeleted runs while the '%' at offset 4 is still
      // there, then that character is removed, the caret moves to 4, and only then does
      // charDeleted see the changed text.
      handler.beforeCharDeleted('%', twigFile, twig);
      twig.getDocument().deleteString(4, 5);
      twig.getCaretModel().moveToOffset(4);
      System.out.println("backspace after '{%' in page.html.twig: " + handler.charDeleted('%', twigFile, twig) + " -> " + twig.getDocument().getText().trim());
    }

    for (PhpFrameworkConfigurableProvider provider : PhpFrameworkConfigurableProvider.EP_NAME.getExtensionList()) {
      var configurable = provider.createConfigurable(project);
      System.out.println("framework settings: " + provider.getName() + " (" + configurable.getId() + "), in use: " + configurable.isBeingUsed());
    }
  }

  private static Editor open(Project project, Path path, int caret) {
    VirtualFile file = LocalFileSystem.getInstance().findFileByNioFile(path);
    // The editor is built on the document that FileDocumentManager keeps for the file, so
    // deleteString in main edits that document and file can map it back.
    Editor editor = EditorFactory.getInstance().createEditor(FileDocumentManager.getInstance().getDocument(file), project, file);
    editor.getCaretModel().moveToOffset(caret);
    return editor;
  }

  private static PsiFile file(Project project, Editor editor) {
    return PsiManager.getInstance(project).findFile(FileDocumentManager.getInstance().getFile(editor.getDocument()));
  }
}
