/*
 * Single callback through which a caller receives navigation accuracy updates.
 */
package org.kp.m.wayfinding;

import org.kp.m.wayfinding.viewmodel.NavigationAccuracy;

public interface NavigationAccuracyListener {
    void onAccuracyUpdate(NavigationAccuracy accuracy);
}
