// Stand-in for the IDE host: a settings page.
package com.intellij.openapi.options;

import java.awt.Component;

public interface Configurable extends UnnamedConfigurable {
    default String getDisplayName() {
        return "";
    }

    interface TopComponentController {
        void setLeftComponent(Component component);

        void showProgress(boolean start);
    }

    interface TopComponentProvider {
        Component getCenterComponent(TopComponentController controller);
    }
}
