/*
 * Immutable holder for the three texts of a bottom sheet: the fields are final and public, and
 * each getter returns one field exactly as the constructor set it.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel;

public final class BottomSheetUiModel {
    public final String closeButtonTitle;
    public final String description;
    public final String title;

    /**
     * Arguments come in the order close-button title, title, description, which differs from the
     * getter order, so callers must pass them in this order.
     */
    public BottomSheetUiModel(String bottomSheetCloseButtonTitle, String bottomSheetTitle, String bottomSheetDescription) {
        this.closeButtonTitle = bottomSheetCloseButtonTitle;
        this.title = bottomSheetTitle;
        this.description = bottomSheetDescription;
    }

    public final String getBottomSheetCloseButtonTitle() {
        return this.closeButtonTitle;
    }

    public final String getBottomSheetDescription() {
        return this.description;
    }

    public final String getBottomSheetTitle() {
        return this.title;
    }
}
