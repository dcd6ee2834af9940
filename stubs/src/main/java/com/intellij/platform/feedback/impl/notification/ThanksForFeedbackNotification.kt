// Stand-in for the IDE platform API (in-IDE feedback): only what the plug-ins use.
package com.intellij.platform.feedback.impl.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType

class ThanksForFeedbackNotification(
  title: String = "Thank you for your feedback!",
  description: String = "Your feedback helps us improve the product.",
) : Notification("Feedback In IDE", title, description, NotificationType.INFORMATION)
