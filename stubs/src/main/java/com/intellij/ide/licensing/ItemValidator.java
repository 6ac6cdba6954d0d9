// Stand-in for the IDE host: ItemValidator.
package com.intellij.ide.licensing;

public class ItemValidator {
}
