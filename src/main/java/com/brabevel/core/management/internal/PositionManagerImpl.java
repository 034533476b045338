/*
 * Exposes positioning state from a native core and lets Java code push locations into it, calling
 * Multiplatform.call with "PositionManagerImpl.method" keys and the inherited native reference.
 * The static block loads the "multiplatform" library at class initialisation, before any call. The
 * three getters each notify analytics and then read the service state, the current location or the
 * last valid location. feedCalculatedLocation is the inbound path, which PinJoystickView uses to
 * push joystick positions. Listener wiring goes through the createNativeListener and
 * removeListener0 overrides.
 */
package com.brabevel.core.management.internal;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.management.PositionManager;
import com.brabevel.core.positioning.model.CalculatedLocation;
import com.brabevel.core.positioning.model.PositioningTypes;
import com.brabevel.core.util.CppSharedPtr;

public class PositionManagerImpl extends BaseAdvertiser<PositionManager.Listener> implements PositionManager {

    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public PositionManagerImpl(CppSharedPtr ref) {
        super(ref);
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, PositionManager.Listener listener) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr cppListener, CppSharedPtr nativeRef) {
        com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.removeListener0", new Object[]{cppListener, nativeRef});
    }

    /**
     * Not an interface method, so callers must hold this concrete type; unlike the getters it
     * skips the analytics notification and returns nothing.
     */
    public final void feedCalculatedLocation(CalculatedLocation calculatedLocation) {
        feedExternalCalculatedLocation0(nativeRef, calculatedLocation);
    }

    @Override
    public final PositioningTypes.PositioningServiceState getState() {
        AnalyticsManagerKt.notifySDKUse();
        return getServiceState0(nativeRef);
    }

    @Override
    public final CalculatedLocation getCurrentCalculatedLocation() {
        AnalyticsManagerKt.notifySDKUse();
        return getCurrentLocation0(nativeRef);
    }

    @Override
    public final CalculatedLocation getLastValidCalculatedLocation() {
        AnalyticsManagerKt.notifySDKUse();
        return getLastValidLocation0(nativeRef);
    }

    /**
     * Each private helper casts the untyped call result to its return type; a mismatched result
     * would throw ClassCastException here.
     */
    private PositioningTypes.PositioningServiceState getServiceState0(CppSharedPtr ref) {
        return (PositioningTypes.PositioningServiceState) com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.getServiceState0", new Object[]{ref});
    }

    private void feedExternalCalculatedLocation0(CppSharedPtr ref, CalculatedLocation calculatedLocation) {
        com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.feedExternalCalculatedLocation0", new Object[]{ref, calculatedLocation});
    }

    private CalculatedLocation getCurrentLocation0(CppSharedPtr ref) {
        return (CalculatedLocation) com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.getCurrentLocation0", new Object[]{ref});
    }

    private CalculatedLocation getLastValidLocation0(CppSharedPtr ref) {
        return (CalculatedLocation) com.brabevel.multiplatform.Multiplatform.call("PositionManagerImpl.getLastValidLocation0", new Object[]{ref});
    }

}
