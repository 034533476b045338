/*
 * Forwards geofence queries to a native core through Multiplatform.call, naming each target by a
 * "GeofenceManagerImpl.method" key and passing the native reference held by the BaseAdvertiser
 * base. The static block loads the "multiplatform" library when the class is initialised, before
 * any of these calls can run. Each public query first calls AnalyticsManagerKt.notifySDKUse() and
 * then delegates to a private method that casts the untyped result. Listener registration goes
 * through the two overrides that create and remove a native listener.
 */
package com.brabevel.core.management.internal;

import androidx.annotation.NonNull;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.geofence.Geofence;
import com.brabevel.core.management.ConfigurationManager;
import com.brabevel.core.management.GeofenceManager;
import com.brabevel.core.management.models.Site;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.util.CppSharedPtr;

import java.util.List;

public class GeofenceManagerImpl extends BaseAdvertiser<GeofenceManager.Listener> implements GeofenceManager {

    static {
        // Runs once, when the class is initialised, so the native library is in place before any
        // constructor or Multiplatform.call.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public GeofenceManagerImpl(CppSharedPtr ref, @NonNull ConfigurationManager configurationManager) {
        super(ref);
        Plog.v("GeofenceManager: Constructed.");
    }

    @Override
    public final List<Geofence> getGlobalGeofences() {
        AnalyticsManagerKt.notifySDKUse();
        return getGlobalGeofences0(nativeRef);
    }

    @Override
    public final List<Geofence> getInsideGeofences() {
        AnalyticsManagerKt.notifySDKUse();
        return getInsideGeofences0(nativeRef);
    }

    @Override
    public final List<Geofence> getLevelGeofences(Site level) {
        AnalyticsManagerKt.notifySDKUse();
        // The Site argument is dereferenced for its native pointer, so a null argument throws
        // NullPointerException before any native call.
        return getLevelGeofences0(nativeRef, level.cppSharedPtr);
    }

    @Override
    public void removeListener0(CppSharedPtr cppListener, CppSharedPtr nativeRef) {
        com.brabevel.multiplatform.Multiplatform.call("GeofenceManagerImpl.removeListener0", new Object[]{cppListener, nativeRef});
    }

    /**
     * Wraps the Java listener on the native side and returns that side's pointer, cast from the
     * untyped call result.
     */
    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull Listener listener) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("GeofenceManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    /**
     * The cast is unchecked: the list's element type is not verified here, so a wrong element type
     * would only fail when an element is read.
     */
    private List<Geofence> getGlobalGeofences0(CppSharedPtr ref) {
        return (List<Geofence>) com.brabevel.multiplatform.Multiplatform.call("GeofenceManagerImpl.getGlobalGeofences0", new Object[]{ref});
    }

    private List<Geofence> getInsideGeofences0(CppSharedPtr ref) {
        return (List<Geofence>) com.brabevel.multiplatform.Multiplatform.call("GeofenceManagerImpl.getInsideGeofences0", new Object[]{ref});
    }

    private List<Geofence> getLevelGeofences0(CppSharedPtr ref, CppSharedPtr levelRef) {
        return (List<Geofence>) com.brabevel.multiplatform.Multiplatform.call("GeofenceManagerImpl.getLevelGeofences0", new Object[]{ref, levelRef});
    }

}
