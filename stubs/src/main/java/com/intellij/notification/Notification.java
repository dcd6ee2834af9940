// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;

/** A balloon notification; notify() hands it to Notifications.Bus, which keeps what was shown. */
public class Notification {
  private final String myGroupId;
  private final String myTitle;
  private final String myContent;
  private final NotificationType myType;
  private final List<AnAction> myActions = new ArrayList<>();
  private boolean myExpired;

  public Notification(String groupId, String title, String content, NotificationType type) {
    myGroupId = groupId;
    myTitle = title;
    myContent = content;
    myType = type;
  }
  public Notification(String groupId, String content, NotificationType type) { this(groupId, "", content, type); }

  public String getGroupId() { return myGroupId; }
  public String getTitle() { return myTitle; }
  public String getContent() { return myContent; }
  public NotificationType getType() { return myType; }
  public List<AnAction> getActions() { return myActions; }
  public Notification addAction(AnAction action) { myActions.add(action); return this; }
  /**
   * Only sets the flag here; the platform also hides a balloon already on screen.
   */
  public void expire() { myExpired = true; }
  public boolean isExpired() { return myExpired; }
  /**
   * Bus only records the notification in its list here, where the platform displays it.
   */
  public void notify(Project project) { Notifications.Bus.notify(this, project); }
}
