/*
 * Declares geofence queries (global, currently inside, and per level using a Site) and a listener
 * with a single callback that receives a GeofenceEvent; as an Advertiser, it manages registrations
 * of that Listener type.
 */
package com.brabevel.core.management;

import androidx.annotation.NonNull;

import com.brabevel.core.geofence.Geofence;
import com.brabevel.core.geofence.GeofenceEvent;
import com.brabevel.core.management.interfaces.Advertiser;
import com.brabevel.core.management.models.Site;
import com.brabevel.core.util.JniAccess;

import java.util.List;

public interface GeofenceManager extends Advertiser<GeofenceManager.Listener> {
    List<Geofence> getGlobalGeofences();
    List<Geofence> getInsideGeofences();
    List<Geofence> getLevelGeofences(Site levelToFetchFrom);

    interface Listener extends PTRListener {
        @JniAccess(method = "constructor", source = "GeofenceManagerListenerWrapper.h")
        void onGeofenceManagerGeofenceEvent(@NonNull GeofenceEvent geofenceEvent);
    }
}
