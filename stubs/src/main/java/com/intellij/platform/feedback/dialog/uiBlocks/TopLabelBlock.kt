// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback.dialog.uiBlocks

import com.intellij.ui.dsl.builder.Panel

class TopLabelBlock(private val myLabel: String) : FeedbackBlock {
  override fun addToPanel(panel: Panel) {
    panel.row { text(myLabel) }
  }
}
