/*
 * Reports background state and holds a settable web-view-open flag.
 */
package org.kp.m.configuration;

public interface AppStateProvider {
    boolean isApplicationInBackground();
    boolean isWebViewOpened();
    void setWebViewOpened(boolean value);
}
