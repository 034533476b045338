package com.brivitra.patientengagement.core.permissions;

/**
 * onError has an empty default, so implementers that don't override it get no error notification.
 */
public interface PermissionCallback {
    // Called when all permission requests are completed, and prompter is dismissed
    void onCompleted();

    // Called when the prompter is dismissed
    void onDismissed();

    // Called when a permission prompt encounters an error
    default void onError() {

    }
}
