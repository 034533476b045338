/*
 * Empty abstract base class; it declares no fields or methods.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc;

public abstract  class WebRtcBase {
}
