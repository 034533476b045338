/*
 * Callback for a to-dropdown choice, with position, department, proxy flag and name.
 */
package org.kp.m.messages.composeepicmessage.view;

public interface ComposeEpicToDropdownListener {
    void onToDropdownSelected(int position, String department, boolean isProxy,String actRoleRequestName);
}
