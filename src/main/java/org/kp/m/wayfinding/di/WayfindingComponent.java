/*
 * Component contract exposing a single injection point for the entry activity.
 */
package org.kp.m.wayfinding.di;

import org.kp.m.wayfinding.view.WayfindingEntryActivity;

public interface WayfindingComponent {
    void inject(WayfindingEntryActivity activity);
}
