/*
 * Receives Google geofencing broadcasts and, while the SDK is running, forwards enter and exit
 * transitions with the ids of the geofences that fired to statically registered listeners. The
 * listener set is static, so every instance created for a broadcast shares the same subscribers.
 * Each listener is called on its own new thread, and an exception from one listener is logged
 * without affecting the others.
 */
package com.brabevel.core.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.brabevel.StringBuilders;
import com.brabevel.core.management.Pointr;
import com.brabevel.core.nativecore.wrappers.Plog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GpsGeofenceBroadcastReceiver extends PointrBroadcastReceiver {
    /**
     * Copy-on-write set: duplicate adds are ignored, and iteration in notifyEvent sees a snapshot,
     * so adding or removing listeners during a notification is allowed.
     */
    private static final Set<Listener> geofenceListeners = new CopyOnWriteArraySet<>();

    public interface Listener {
        void onGeofenceEvent(List<String> list, int i);
    }

    public static void addStaticListener(Listener listener) {
        geofenceListeners.add(listener);
    }

    private void handleReceivedEventAndPassToListeners(GeofencingEvent geofencingEvent) {
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // 1 and 2 are the enter and exit transition codes; any other code, such as dwell, is
        // logged and dropped.
        if (geofenceTransition == 1 || geofenceTransition == 2) {
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            ArrayList<String> arrayList = new ArrayList<>();
            for (Geofence geofence : triggeringGeofences) {
                arrayList.add(geofence.getRequestId());
            }
            if (geofenceTransition == 1) {
                Plog.v("Google geofence event is enter");
            } else {
                Plog.v("Google geofence event is exit");
            }
            Plog.v(StringBuilders.toBuilder("The ids of the triggered geofences are : ").append(arrayList.toString()).toString());
            notifyEvent(arrayList, geofenceTransition);
        } else {
            Plog.w("The geofence event is not of the recorded events");
        }
    }

    private void notifyEvent(final List<String> list, final int i) {
        for (final Listener listener : geofenceListeners) {
            // Every thread receives the same list instance, so listeners should not modify it.
            new Thread(() -> notifyListener(listener, list, i)).start();
        }
    }

    private static void notifyListener(Listener listener, List list, int i) {
        try {
            listener.onGeofenceEvent(list, i);
            Plog.v("Done notifying" + listener.getClass().getSimpleName());
        } catch (Exception e) {
            Plog.w(StringBuilders.toBuilder("Exception while notifying - ").append(e.getMessage()).toString());
        }
    }

    public static void removeStaticListener(Listener listener) {
        geofenceListeners.remove(listener);
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void handleBroadcast(@NonNull Context context, @NonNull Intent intent) {
        GeofencingEvent fromIntent = GeofencingEvent.fromIntent(intent);
        // Errored events are dropped before the running check is made.
        if (fromIntent.hasError()) {
            Plog.e("Geofencing event has error. The error code is: " + fromIntent.getErrorCode());
            return;
        }
        Plog.v("Got the google geofence event");
        // Events arriving while Pointr is absent or OFF are discarded, not queued for later.
        if (Pointr.getPointr() == null || Pointr.getPointr().getState() == Pointr.State.OFF) {
            Plog.w("Pointr is not running, cannot do GPS geofencing");
        } else {
            handleReceivedEventAndPassToListeners(fromIntent);
        }
    }
}
