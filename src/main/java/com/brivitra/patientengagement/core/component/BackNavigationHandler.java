package com.brivitra.patientengagement.core.component;

public interface BackNavigationHandler {
    /**
     * Not given a default, so every handler must decide this itself.
     */
    boolean handleBackNavigation();

    /**
     * Checks whether the fragment or its children have information that should be persisted if leaving abruptly
     * @param confirmation Callback that should be invoked if/when the user confirms they are OK with leaving the screen.
     *                    By default it is invoked immediately.
     */
    default void shouldWarnBeforeUnload(NavigationConfirmation confirmation) {
        // The default never warns. It confirms synchronously, so the caller proceeds before this
        // method returns.
        confirmation.confirm();
    }

    /**
     * Checks whether the handler has the ability to easily/safely close, even if the current data is not "saved"
     * @return whether the handler can close; false by default
     */
    default boolean canClose() {
        return false;
    }

    /**
     * Callback for handlers to clean up state between retained state provision and restoration
     */
    void onRetainedConfigurationChange();

    /**
     * Called at most when leaving is accepted. The default calls it exactly once.
     */
    interface NavigationConfirmation {
        void confirm();
    }
}
