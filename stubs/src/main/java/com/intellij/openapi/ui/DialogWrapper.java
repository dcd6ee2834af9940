// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import org.jetbrains.annotations.Nullable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import java.awt.BorderLayout;
import java.awt.Frame;

/** The content is built by {@link #init()}; the Swing dialog itself only by {@link #show()}. */
public abstract class DialogWrapper {
  private JComponent myContent;
  private JDialog myDialog;

  protected DialogWrapper(@Nullable Project project) {
  }

  protected void init() {
    myContent = createCenterPanel();
  }

  protected abstract @Nullable JComponent createCenterPanel();

  public JComponent getContentPanel() {
    return myContent;
  }

  public void show() {
    myDialog = new JDialog((Frame)null, true);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> clickDefaultButton());
    myDialog.add(myContent, BorderLayout.CENTER);
    myDialog.add(ok, BorderLayout.SOUTH);
    myDialog.pack();
    myDialog.setVisible(true);
  }

  public void clickDefaultButton() {
    doOKAction();
  }

  protected void doOKAction() {
    if (myDialog != null) myDialog.dispose();
  }
}
