// Stand-in for the IDE host: listener of shown balloons.
package com.intellij.openapi.ui.popup;

import com.intellij.util.messages.Topic;

public interface BalloonListener {
  Topic<BalloonListener> TOPIC = new Topic<>(BalloonListener.class);

  void balloonShown(Balloon balloon);
}
