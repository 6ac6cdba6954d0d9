package com.intellij.ide.consent;

/**
 * Interface with no methods; ClientSettings adds and removes Source instances.
 */
public interface Source {
}
