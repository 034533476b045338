/*
 * Declares what an implementer supplies for a visit: packet-loss details, whether to append FHD,
 * forwarding a new ICE candidate with the local SDP, a mid-queue signal and self network
 * visibility.
 */
package org.kp.consumer.android.ivvsharedlibrary.features;

import org.kp.consumer.android.ivvsharedlibrary.model.PacketLoss;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface VisitCallback {

  PacketLoss getPacketLostDescription();

  boolean shouldAppendFHD();

  void sendNewCandidate(SessionDescription localSdp, IceCandidate iceCandidate);

  void sendMidQueue();

  void changeSelfNetworkVisibility(int visibility);
}
