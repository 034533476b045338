package org.kp.m.messages.presentation.contract;

/**
 * Interface for messages views
 */
public interface AlertDialogView {
    /**
     * alertType selects the dialog; otherStringFiled carries extra text for it.
     */
    void showCustomAlertDialog(int alertType, String otherStringFiled);

}
