// Stand-in for the IDE host: UnnamedConfigurable.
package com.intellij.openapi.options;

import javax.swing.JComponent;

/**
 * Unlike IntelliJ, createComponent, isModified, apply have defaults.
 */
public interface UnnamedConfigurable {
    default JComponent createComponent() {
        return null;
    }

    default boolean isModified() {
        return false;
    }

    default void apply() throws ConfigurationException {
    }

    default void reset() {
    }

    default void disposeUIResources() {
    }
}
