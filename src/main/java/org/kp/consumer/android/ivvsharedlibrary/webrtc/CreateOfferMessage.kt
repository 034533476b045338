/*
 * Supplies a fixed log message for the peer connection creating an offer.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object CreateOfferMessage : () -> String {
    override fun invoke(): String {
        return "PC Create OFFER"
    }
}
