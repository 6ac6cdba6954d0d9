// Stand-in for the IDE host: the modality in which event-thread work may run.
package com.intellij.openapi.application;

public final class ModalityState {
    private static final ModalityState ANY = new ModalityState();
    private static final ModalityState NON_MODAL = new ModalityState();

    /**
     * Always any() here; the platform gives the modality of open dialogs, else nonModal().
     */
    public static ModalityState current() {
        return ANY;
    }

    public static ModalityState any() {
        return ANY;
    }

    public static ModalityState nonModal() {
        return NON_MODAL;
    }
}
