/*
 * Callback contract for two user actions: dismissing, and opening settings.
 */
package org.kp.app.memberserviceschat.view;

public interface MemberServicesChatListener {
    void onDismissClicked();

    void onGoToSettingsClicked();
}
