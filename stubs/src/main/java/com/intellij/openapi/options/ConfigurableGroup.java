// Stand-in for the IDE host: a group of settings pages.
package com.intellij.openapi.options;

public interface ConfigurableGroup {
    default String getDisplayName() {
        return "";
    }

    default Configurable[] getConfigurables() {
        return new Configurable[0];
    }
}
