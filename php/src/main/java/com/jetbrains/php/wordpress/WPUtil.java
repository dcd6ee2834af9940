package com.jetbrains.php.wordpress;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;

import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public final class WPUtil {
  /** The balloon notification group that the descriptor registers. */
  public static final String NOTIFICATION_GROUP = "WordPress";

  private WPUtil() {
  }

  /** Shows a notification for the project with one action made by each function from the notification. */
  @SafeVarargs
  public static void notifyGlobally(@NotNull Project project, @NotNull String title, @NotNull String content,
                                    @NotNull NotificationType type, Function<Notification, AnAction> @NotNull ... actions) {
    Notification notification = new Notification(NOTIFICATION_GROUP, title, content, type);
    for (Function<Notification, AnAction> action : actions) {
      notification.addAction(action.apply(notification));
    }
    notification.notify(project);
  }
}
