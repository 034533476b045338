/*
 * Forwards location-sharing operations to a shared native manager held in the inherited nativeRef.
 * Each public method reports SDK use through AnalyticsManagerKt.notifySDKUse and then calls its
 * private helper. The helper packs nativeRef and the arguments into an Object array for
 * Multiplatform.call under a "LocationSharingManagerImpl." method name. All methods return void,
 * so query results arrive through the supplied callbacks rather than as return values. No
 * Java-side state is kept beyond nativeRef, and this class enforces no call order.
 */
package com.brabevel.core.management;

import androidx.annotation.NonNull;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetAssetsCallback;
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetLocationsCallback;
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetSubscribersCallback;
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.SessionSharingCallback;
import com.brabevel.core.locationsharing.models.LocationSharingDirection;
import com.brabevel.core.locationsharing.models.LocationSharingNotificationType;
import com.brabevel.core.locationsharing.models.LocationSharingPeerType;
import com.brabevel.core.util.CppSharedPtr;

import java.util.List;

class LocationSharingManagerImpl extends BaseAdvertiser<LocationSharingManager.Listener> implements LocationSharingManager {
    static {
        // Loads the multiplatform library when the class is initialised, before any helper runs.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public LocationSharingManagerImpl(CppSharedPtr ptr) {
        super(ptr);
    }

    private void getAssetLocations0(
            CppSharedPtr ref,
            String assetId,
            long samples,
            GetLocationsCallback callback
    ) {
        // Arguments travel by position in the array, so reordering them here changes which value
        // the called method sees in each slot.
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.getAssetLocations0", new Object[]{ref, assetId, samples, callback});
    }
    private void getAssets0(CppSharedPtr ref, GetAssetsCallback callback, long dateMillis) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.getAssets0", new Object[]{ref, callback, dateMillis});
    }
    private void getLocations0(
            CppSharedPtr ref,
            LocationSharingPeerType type,
            long dateMillis,
            GetLocationsCallback callback
    ) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.getLocations0", new Object[]{ref, type, dateMillis, callback});
    }
    private void getSubscribers0(CppSharedPtr ref, GetSubscribersCallback callback) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.getSubscribers0", new Object[]{ref, callback});
    }
    private void setExternalUserId0(CppSharedPtr ref, String userId) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.setExternalUserId0", new Object[]{ref, userId});
    }
    private void startSharingSession0(
            CppSharedPtr ref,
            String userId,
            long duration_millis,
            SessionSharingCallback callback,
            LocationSharingNotificationType notificationType,
            LocationSharingDirection direction,
            List<String> subscribers
    ) {
        // The subscribers list goes into the array as the same List object, with no null or empty
        // check made here.
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.startSharingSession0", new Object[]{ref, userId, duration_millis, callback, notificationType, direction, subscribers});
    }
    private void stopSharingSession0(CppSharedPtr ref, String sessionId) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.stopSharingSession0", new Object[]{ref, sessionId});
    }
    private void subscribe0(
            CppSharedPtr ref,
            String userId,
            String identificationToken,
            LocationSharingPeerType type
    ) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.subscribe0", new Object[]{ref, userId, identificationToken, type});
    }
    private void unsubscribe0(CppSharedPtr ref, String peerId, LocationSharingPeerType type) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.unsubscribe0", new Object[]{ref, peerId, type});
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull Listener listener) {
        // Returns the CppSharedPtr produced for the listener; removeListener0 accepts such a
        // pointer as listener_ref.
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr ref, CppSharedPtr listener_ref) {
        com.brabevel.multiplatform.Multiplatform.call("LocationSharingManagerImpl.removeListener0", new Object[]{ref, listener_ref});
    }

    @Override
    public final void getAssetLocations(
            String assetId,
            long samples,
            GetLocationsCallback callback
    ) {
        AnalyticsManagerKt.notifySDKUse();
        // samples is forwarded with no range check, so zero or negative counts reach the called
        // method as given.
        getAssetLocations0(nativeRef, assetId, samples, callback);
    }

    @Override
    public final void getAssets(GetAssetsCallback callback, long dateMillis) {
        AnalyticsManagerKt.notifySDKUse();
        // Here the callback comes before dateMillis, while getLocations places dateMillis before
        // its callback; keep each order when editing these calls.
        getAssets0(nativeRef, callback, dateMillis);
    }

    @Override
    public final void getLocations(
            LocationSharingPeerType type,
            long dateMillis,
            GetLocationsCallback callback
    ) {
        AnalyticsManagerKt.notifySDKUse();
        getLocations0(nativeRef, type, dateMillis, callback);
    }

    @Override
    public final void getSubscribers(GetSubscribersCallback callback) {
        AnalyticsManagerKt.notifySDKUse();
        getSubscribers0(nativeRef, callback);
    }

    @Override
    public final void setExternalUserId(String userId) {
        AnalyticsManagerKt.notifySDKUse();
        // Only forwards the id; nothing is stored on the Java side.
        setExternalUserId0(nativeRef, userId);
    }

    @Override
    public final void startSharingSession(
            String sessionName,
            long duration_millis,
            SessionSharingCallback callback,
            LocationSharingNotificationType notificationType,
            LocationSharingDirection direction,
            List<String> subscribers
    ) {
        AnalyticsManagerKt.notifySDKUse();
        // sessionName fills the helper's userId slot, second in the array after nativeRef.
        startSharingSession0(
                nativeRef,
                sessionName,
                duration_millis,
                callback,
                notificationType,
                direction,
                subscribers
        );
    }

    @Override
    public final void stopSharingSession(String sessionId) {
        AnalyticsManagerKt.notifySDKUse();
        // sessionId is forwarded as is; nothing here ties it to a session started through this
        // object.
        stopSharingSession0(nativeRef, sessionId);
    }

    @Override
    public final void subscribe(String userId, String identificationToken, LocationSharingPeerType type) {
        AnalyticsManagerKt.notifySDKUse();
        // userId, identificationToken and type are forwarded in that order, while unsubscribe
        // identifies the peer only by peerId and type.
        subscribe0(nativeRef, userId, identificationToken, type);
    }

    @Override
    public final void unsubscribe(String peerId, LocationSharingPeerType type) {
        AnalyticsManagerKt.notifySDKUse();
        unsubscribe0(nativeRef, peerId, type);
    }
}
