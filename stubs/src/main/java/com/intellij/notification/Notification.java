// Stand-in for the IDE host: a balloon notification.
package com.intellij.notification;

public class Notification {
  private final String title;
  private final NotificationType type;

  /**
   * The group and content are dropped here; the platform keeps both.
   */
  public Notification(String groupId, String title, String content, NotificationType type) {
    this.title = title;
    this.type = type;
  }

  public String getTitle() { return title; }

  public NotificationType getType() { return type; }
}
