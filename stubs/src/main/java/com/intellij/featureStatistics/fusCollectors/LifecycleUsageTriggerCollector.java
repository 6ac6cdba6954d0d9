// Stand-in for the IDE host: usage statistics of the IDE life cycle (none are collected here).
package com.intellij.featureStatistics.fusCollectors;

public final class LifecycleUsageTriggerCollector {
    public static void onIdeStart() {
    }
}
