/*
 * Runs the global WebRTC initialization as a Runnable, using the client's appContext and the given
 * field-trial string, with the internal tracer turned on. Before initializing, it logs the field
 * trials through FieldTrialsMessage, which reads fieldTrials back from this instance.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.webrtc.PeerConnectionFactory

class FactoryInitializer(
    private val peerConnectionClient: PeerConnectionClient,
    val fieldTrials: String
) : Runnable {

    override fun run() {
        // FieldTrialsMessage reads the public fieldTrials property, so that property has to stay
        // visible outside this class.
        Logger2.info(FieldTrialsMessage(this))
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(peerConnectionClient.appContext)
                .setFieldTrials(fieldTrials)
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )
    }
}
