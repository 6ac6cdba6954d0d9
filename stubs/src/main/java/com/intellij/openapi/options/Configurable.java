// Stand-in for the IDE host: a settings page.
package com.intellij.openapi.options;

import java.awt.Component;

public interface Configurable extends UnnamedConfigurable {
    /**
     * This defaults to empty here; in the platform each settings page must supply its own name.
     */
    default String getDisplayName() {
        return "";
    }

    interface TopComponentController {
        void setLeftComponent(Component component);

        void showProgress(boolean start);

        default void showProject(boolean hasProject) {
        }
    }

    interface TopComponentProvider {
        Component getCenterComponent(TopComponentController controller);

        default boolean isAvailable() {
            return true;
        }
    }

    interface VariableProjectAppLevel {
        boolean isProjectLevel();
    }

    interface NoScroll {
    }

    interface NoMargin {
    }

    interface ClassCastChecker {
        <T> boolean tryToCast(Class<T> type);
    }
}
