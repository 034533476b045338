/*
 * Callback told when a MyChart logout starts and when it finishes.
 */
package org.kp.m.epicmychart.session;

public interface SessionLogoutListener {
    void onLogoutFinished();

    void onLogoutStarted();
}
