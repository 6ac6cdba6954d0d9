// Stand-in for the IDE host: how an action looks.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;

import javax.swing.Icon;
import java.util.HashMap;
import java.util.Map;

public class Presentation implements Cloneable {
  private Icon icon;
  private String text;
  private String description;
  private boolean enabled = true;
  private boolean visible = true;
  private Map<Key<?>, Object> clientProperties = new HashMap<>();

  public Icon getIcon() { return icon; }

  public void setIcon(Icon icon) { this.icon = icon; }

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }

  public String getDescription() { return description; }

  public void setDescription(String description) { this.description = description; }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    clientProperties.put(key, value);
  }

  @Override
  public Presentation clone() {
    try {
      Presentation copy = (Presentation)super.clone();
      copy.clientProperties = new HashMap<>(clientProperties);
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public void copyFrom(Presentation other) {
    icon = other.icon;
    text = other.text;
    description = other.description;
    enabled = other.enabled;
    visible = other.visible;
    clientProperties = new HashMap<>(other.clientProperties);
  }

  /**
   * No setter or copyFrom here fires a property change, so added listeners are never called; the
   * platform's setters notify them.
   */
  private final java.beans.PropertyChangeSupport changeSupport = new java.beans.PropertyChangeSupport(this);

  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }
}
