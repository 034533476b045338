/*
 * Contract for turning screenshots on or off for a given activity; implementations decide how.
 */
package org.kp.mobile.core;

import androidx.fragment.app.FragmentActivity;

public interface ScreenShotConfigurable {
    void setScreenShotEnabled(boolean enabled, FragmentActivity fragmentActivity);
}
