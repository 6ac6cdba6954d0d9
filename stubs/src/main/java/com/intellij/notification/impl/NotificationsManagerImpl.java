// Stand-in for the IDE host: NotificationsManagerImpl.
package com.intellij.notification.impl;

public class NotificationsManagerImpl {
  public static final String NOTIFICATION_BALLOON_FLAG = "NotificationBalloon";
}
