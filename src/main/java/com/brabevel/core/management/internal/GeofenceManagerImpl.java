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

/**
 * Thin wrapper. Each getter notifies SDK use, then returns whatever the native call gives for
 * nativeRef.
 */
public class GeofenceManagerImpl extends BaseAdvertiser<GeofenceManager.Listener> implements GeofenceManager {

    static {
        System.loadLibrary("multiplatform");
    }

    /**
     * ref is passed up to BaseAdvertiser. The constructor logs at verbose level.
     */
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
        // level must be non-null. Its cppSharedPtr is read here, so a null argument throws after
        // notifySDKUse but before any native call.
        return getLevelGeofences0(nativeRef, level.cppSharedPtr);
    }

    @Override
    public native void removeListener0(CppSharedPtr cppListener, CppSharedPtr nativeRef);

    @Override
    public native CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull Listener listener);

    private native List<Geofence> getGlobalGeofences0(CppSharedPtr ref);

    private native List<Geofence> getInsideGeofences0(CppSharedPtr ref);

    private native List<Geofence> getLevelGeofences0(CppSharedPtr ref, CppSharedPtr levelRef);

}
