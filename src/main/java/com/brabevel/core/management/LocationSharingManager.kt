/*
 * Declares the location sharing operations. The four reads (asset locations, assets, peer
 * locations, subscribers) take one of the native callback types and return nothing, so their
 * results arrive only through that callback. The other members start and stop sharing sessions,
 * set the external user id, and add or remove subscriptions for a user or an asset. As an
 * Advertiser it also accepts listeners of its own empty Listener type.
 */
package com.brabevel.core.management

import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetAssetsCallback
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetLocationsCallback
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.GetSubscribersCallback
import com.brabevel.core.locationsharing.interfaces.cppLocationSharingCallbacks.SessionSharingCallback
import com.brabevel.core.locationsharing.models.LocationSharingDirection
import com.brabevel.core.locationsharing.models.LocationSharingNotificationType
import com.brabevel.core.locationsharing.models.LocationSharingPeerType
import com.brabevel.core.management.interfaces.Advertiser

/**
 * Shares the user's location with peers and reads shared locations. Results come back through the
 * callbacks.
 */
interface LocationSharingManager : Advertiser<LocationSharingManager.Listener> {
    fun getAssetLocations(assetId: String, samples: Long, callback: GetLocationsCallback)

    fun getAssets(callback: GetAssetsCallback, dateMillis: Long)

    fun getLocations(type: LocationSharingPeerType, dateMillis: Long, callback: GetLocationsCallback)

    fun getSubscribers(callback: GetSubscribersCallback)

    fun setExternalUserId(userId: String)

    /**
     * subscribers lists the peers the session is offered to, and direction says whether locations
     * go out, come in, or both.
     */
    fun startSharingSession(
        sessionName: String,
        durationMillis: Long,
        callback: SessionSharingCallback,
        notificationType: LocationSharingNotificationType,
        direction: LocationSharingDirection,
        subscribers: List<String>
    )

    /**
     * Takes the session id, not the sessionName given to startSharingSession.
     */
    fun stopSharingSession(sessionId: String)

    fun subscribe(userId: String, identificationToken: String, type: LocationSharingPeerType)

    /**
     * unsubscribe takes a peer id, while subscribe takes a user id together with an identification
     * token.
     */
    fun unsubscribe(peerId: String, type: LocationSharingPeerType)

    interface Listener : PTRListener
}
