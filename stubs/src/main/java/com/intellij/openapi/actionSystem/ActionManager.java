// Stand-in for the IDE host: the registered actions by id; a descriptor's <action id class> is made on first request.
package com.intellij.openapi.actionSystem;

import com.intellij.idea.Main;
import com.intellij.openapi.application.ApplicationManager;
import org.w3c.dom.Element;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public void registerAction(String id, AnAction action) {
    actions.put(id, action);
  }

  public AnAction getAction(String id) {
    AnAction action = actions.get(id);
    if (action != null) return action;
    for (Element entry : Main.descriptor("action")) {
      if (!entry.getAttribute("id").equals(id)) continue;
      try {
        AnAction made = (AnAction)Main.newInstance(Class.forName(entry.getAttribute("class")), null, null);
        AnAction earlier = actions.putIfAbsent(id, made);
        return earlier != null ? earlier : made;
      }
      catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return null;
  }

  public String getId(AnAction action) {
    for (Map.Entry<String, AnAction> entry : actions.entrySet()) {
      if (entry.getValue() == action) return entry.getKey();
    }
    return null;
  }

  public void tryToExecute(AnAction action, java.awt.event.InputEvent inputEvent, java.awt.Component contextComponent, String place, boolean now) {
    // Calls actionPerformed directly with a blank presentation and no project, and ignores the
    // input event, component and now flag; the platform updates the action first and skips it when
    // disabled.
    action.actionPerformed(new AnActionEvent(place, new Presentation(), null));
  }
}
