// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.notification;

public enum NotificationType { IDLE, INFORMATION, WARNING, ERROR }
