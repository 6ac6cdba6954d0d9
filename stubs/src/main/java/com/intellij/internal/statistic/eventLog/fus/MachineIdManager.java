// Stand-in for the IDE host: MachineIdManager.
package com.intellij.internal.statistic.eventLog.fus;

public class MachineIdManager {
}
