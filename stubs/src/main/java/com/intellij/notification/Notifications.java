// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface Notifications {
  final class Bus {
    private static final List<Notification> ourShown = new CopyOnWriteArrayList<>();
    private Bus() { }
    public static void notify(Notification notification) { notify(notification, null); }
    public static void notify(Notification notification, Project project) { ourShown.add(notification); }
    /** The notifications shown so far, in order. */
    public static List<Notification> getShown() { return ourShown; }
  }
}
