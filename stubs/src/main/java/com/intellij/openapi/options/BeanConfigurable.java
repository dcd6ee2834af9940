// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.options;

import com.intellij.openapi.util.Getter;
import com.intellij.openapi.util.Setter;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** A settings page of check boxes bound to a bean's getters and setters. */
public abstract class BeanConfigurable<T> implements UnnamedConfigurable {
  private final T myInstance;
  private final List<CheckBox> myCheckBoxes = new ArrayList<>();

  protected BeanConfigurable(T beanInstance) { myInstance = beanInstance; }

  protected T getInstance() { return myInstance; }

  protected void checkBox(String title, Getter<Boolean> getter, Setter<? super Boolean> setter) {
    myCheckBoxes.add(new CheckBox(new JCheckBox(title), getter, setter));
  }

  @Override public JComponent createComponent() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    for (CheckBox box : myCheckBoxes) panel.add(box.component());
    reset();
    return panel;
  }

  @Override public boolean isModified() {
    for (CheckBox box : myCheckBoxes) if (box.component().isSelected() != box.getter().get()) return true;
    return false;
  }

  @Override public void apply() {
    for (CheckBox box : myCheckBoxes) box.setter().set(box.component().isSelected());
  }

  @Override public void reset() {
    for (CheckBox box : myCheckBoxes) box.component().setSelected(box.getter().get());
  }

  private record CheckBox(JCheckBox component, Getter<Boolean> getter, Setter<? super Boolean> setter) { }
}
