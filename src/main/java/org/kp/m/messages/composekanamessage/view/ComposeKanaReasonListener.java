/*
 * Callback fired with the position of the chosen reason in the dropdown.
 */
package org.kp.m.messages.composekanamessage.view;

/**
 * Reason dropdown listener
 */
public interface ComposeKanaReasonListener {
    void onReasonSelected(int position);
}
