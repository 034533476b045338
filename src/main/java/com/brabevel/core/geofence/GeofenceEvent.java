/*
 * Wraps a geofence event held behind a shared pointer. Each accessor forwards the pointer through
 * Multiplatform.call, so the type, geofence and text are read on every call rather than cached.
 * Equality and hashing use only getType, so two events of the same type are equal even when their
 * geofences differ.
 */
package com.brabevel.core.geofence;

import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.core.util.JniAccess;

import java.io.Serializable;
import java.util.Objects;

@JniAccess(method = "constructor", source = "GeofenceManagerListenerWrapper.h")
public class GeofenceEvent implements Serializable {
    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    private final CppSharedPtr nativeRef;

    private GeofenceEvent(CppSharedPtr ptr) {
        nativeRef = ptr;
    }

    private CppSharedPtr getGeofence0(CppSharedPtr ref) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("GeofenceEvent.getGeofence0", new Object[]{ref});
    }
    private int getType0(CppSharedPtr ref) {
        return (int) com.brabevel.multiplatform.Multiplatform.call("GeofenceEvent.getType0", new Object[]{ref});
    }
    private String toString0(CppSharedPtr ref) {
        return (String) com.brabevel.multiplatform.Multiplatform.call("GeofenceEvent.toString0", new Object[]{ref});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeofenceEvent that = (GeofenceEvent) o;
        return getType() == that.getType();
    }

    public Geofence getGeofence() {
        // Each call wraps the returned pointer in a new Geofence object, so repeated calls give
        // distinct wrappers.
        return new Geofence(getGeofence0(nativeRef));
    }

    public int getType() {
        return getType0(nativeRef);
    }

    @Override
    public int hashCode() {
        // Hashes the same single value that equals compares, which keeps equal events in the same
        // hash bucket.
        return Objects.hash(getType());
    }

    @Override
    public String toString() {
        return toString0(nativeRef);
    }
}
