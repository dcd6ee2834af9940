package com.jetbrains.php.blade.ui;

import com.jetbrains.php.blade.BladeBundle;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jetbrains.annotations.Nullable;

/**
 * Text fields for the start and end delimiters of each Blade text block; every edit validates them again and the
 * message below the fields tells what is wrong, or is empty when all is well.
 */
public final class BladeTextBlocksSettingsForm {
  private static final String[] BLOCK_NAME_KEYS = {"blade.text.block.content", "blade.text.block.escaped", "blade.text.block.raw"};
  private final JPanel myPanel = new JPanel(new GridBagLayout());
  private final JTextField[] myFields = new JTextField[BLOCK_NAME_KEYS.length * 2];
  private final JLabel myMessage = new JLabel();

  public BladeTextBlocksSettingsForm() {
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    for (int i = 0; i < myFields.length; i++) {
      c.gridwidth = i % 2 == 0 ? 1 : GridBagConstraints.REMAINDER;
      if (i % 2 == 0) myPanel.add(new JLabel(BladeBundle.message(BLOCK_NAME_KEYS[i / 2])), c);
      myFields[i] = new JTextField(6);
      myFields[i].getDocument().addDocumentListener(new TextChangeListener(this));
      myPanel.add(myFields[i], c);
    }
    myPanel.add(myMessage, c);
  }

  public JComponent getPanel() {
    return myPanel;
  }

  public String[] getTextBlocks() {
    String[] result = new String[myFields.length];
    for (int i = 0; i < result.length; i++) result[i] = myFields[i].getText();
    return result;
  }

  public void setTextBlocks(String[] textBlocks) {
    for (int i = 0; i < myFields.length; i++) myFields[i].setText(textBlocks[i]);
  }

  /** The first problem of the delimiters: an empty one, or two blocks with the same start delimiter. */
  public @Nullable String getError() {
    String[] blocks = getTextBlocks();
    for (int i = 0; i < blocks.length; i += 2) {
      if (blocks[i].isEmpty() || blocks[i + 1].isEmpty()) {
        return BladeBundle.message("blade.text.block.empty", BladeBundle.message(BLOCK_NAME_KEYS[i / 2]));
      }
      for (int j = 0; j < i; j += 2) {
        if (blocks[i].equals(blocks[j])) {
          return BladeBundle.message("blade.text.block.clash", BladeBundle.message(BLOCK_NAME_KEYS[j / 2]), BladeBundle.message(BLOCK_NAME_KEYS[i / 2]));
        }
      }
    }
    return null;
  }

  void validateAndInform() {
    String error = getError();
    myMessage.setText(error == null ? "" : error);
  }
}
