/*
 * Creates a MyChart session for an activity, reporting to a login listener, or deletes it,
 * reporting to a logout listener.
 */
package org.kp.m.epicmychart.session;

import androidx.fragment.app.FragmentActivity;

public interface SessionManager {
    void createSession(FragmentActivity fragmentActivity, SessionLoginListener sessionLoginListener, String value);

    void deleteSession(FragmentActivity fragmentActivity, SessionLogoutListener sessionLogoutListener);
}
