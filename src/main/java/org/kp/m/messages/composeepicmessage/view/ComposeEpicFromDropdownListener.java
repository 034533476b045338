/*
 * Callback for a from-dropdown choice, passing the chosen position and two strings.
 */
package org.kp.m.messages.composeepicmessage.view;

public interface ComposeEpicFromDropdownListener {
    void onFromDropdownSelected(int position, String proxyAct, String meId);
}
