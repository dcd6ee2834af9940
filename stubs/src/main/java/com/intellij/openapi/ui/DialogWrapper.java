// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import com.intellij.ui.UiInterceptors;
import org.jetbrains.annotations.Nullable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.Frame;

/** The content is built by {@link #init()}; the Swing dialog itself only by {@link #show()}. */
public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;
  private JComponent myContent;
  private JDialog myDialog;
  private String myTitle;
  private int myExitCode = CANCEL_EXIT_CODE;

  /**
   * The project is ignored here, whereas the platform uses it to find the parent window of the
   * dialog.
   */
  protected DialogWrapper(@Nullable Project project) {
  }

  protected void init() {
    myContent = createCenterPanel();
  }

  protected abstract @Nullable JComponent createCenterPanel();

  public JComponent getContentPanel() {
    return myContent;
  }

  public void setTitle(String title) {
    myTitle = title;
  }

  /** A registered test interceptor takes the place of a shown dialog. */
  public void show() {
    if (UiInterceptors.tryIntercept(this)) return;
    myDialog = new JDialog((Frame)null, myTitle, true);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> clickDefaultButton());
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> doCancelAction());
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    myDialog.add(myContent, BorderLayout.CENTER);
    myDialog.add(buttons, BorderLayout.SOUTH);
    myDialog.pack();
    myDialog.setVisible(true);
  }

  public void clickDefaultButton() {
    doOKAction();
  }

  public boolean showAndGet() {
    show();
    return isOK();
  }

  public boolean isOK() {
    return myExitCode == OK_EXIT_CODE;
  }

  public void close(int exitCode) {
    myExitCode = exitCode;
    if (myDialog != null) myDialog.dispose();
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }
}
