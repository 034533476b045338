/*
 * Declares the positioning API: callers read the current or last valid calculated location and the
 * positioning service state, and register Listener objects through Advertiser for location, level,
 * fading, loss and state events. DebugListener is a separate interface for chosen beacons and raw
 * locations, and it is not the type the advertiser accepts.
 */
package com.brabevel.core.management;

import androidx.annotation.NonNull;

import com.brabevel.core.management.interfaces.Advertiser;
import com.brabevel.core.management.models.Level;
import com.brabevel.core.positioning.model.CalculatedLocation;
import com.brabevel.core.positioning.model.DisplayBeacon;
import com.brabevel.core.positioning.model.Location;
import com.brabevel.core.positioning.model.PositioningTypes;
import com.brabevel.core.util.JniAccess;

import java.util.List;

/**
 * Gives access to the locations calculated by the positioning service and to its state,
 * and notifies listeners about location and state changes.
 */
@JniAccess(method = "constructor", source = "PositionManagerListenerWrapper.h")
public interface PositionManager extends Advertiser<PositionManager.Listener> {

    @JniAccess(source = "PositionManagerListenerWrapper")
    interface DebugListener {
        void onChosenBeacons(List<DisplayBeacon> beacons);

        void onRawLocationCalculated(Location location);
    }

    @JniAccess(method = "constructor", source = "PositionManagerListenerWrapper.h")
    interface Listener extends PTRListener {

        /**
         * Called with each newly calculated location.
         */
        void onPositionManagerCalculatedLocation(CalculatedLocation calculatedLocation);

        void onPositionManagerPositionIsFading();

        void onPositionManagerDetectedPositionLevelChange(@NonNull Level detectedLevel);

        /**
         * Receives the same state type that getState returns.
         */
        void onPositionManagerPositioningServiceStateChangedTo(PositioningTypes.PositioningServiceState state);

        void onPositionManagerPositionIsLost();
    }

    CalculatedLocation getCurrentCalculatedLocation();

    CalculatedLocation getLastValidCalculatedLocation();

    PositioningTypes.PositioningServiceState getState();
}
