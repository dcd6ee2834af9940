// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback.dialog.uiBlocks

import com.intellij.ui.dsl.builder.Panel
import javax.swing.JSlider

/** A row [myLabel] with a 1..5 rating named after the JSON element it fills. */
class RatingBlock(private val myLabel: String, private val myJsonElementName: String) : FeedbackBlock {
  override fun addToPanel(panel: Panel) {
    panel.row(myLabel) { cell(JSlider(1, 5).apply { name = myJsonElementName }) }
  }
}
