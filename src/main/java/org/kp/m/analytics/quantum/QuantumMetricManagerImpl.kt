/*
 * Singleton bridge to the Quantum Metric SDK: initialize configures and starts recording, and stop
 * ends it. sessionCookieChangeListener relays session cookie changes to quantumSessionListener
 * once that field has been assigned.
 */
package org.kp.m.analytics.quantum

import android.app.Application
import com.quantummetric.instrument.QuantumMetric
import com.quantummetric.instrument.SessionCookieOnChangeListener

/**
 * {@inheritDoc}
 */
object QuantumMetricManagerImpl : QuantumMetricManager {
    /**
     * {@inheritDoc}
     */
    override fun initialize(subscription: String, uid: String, application: Application) {
        QuantumMetric.initialize(subscription, uid, application).start()
    }

    private lateinit var quantumSessionListener: QuantumSessionListener

    // Forwards Quantum Metric session cookie changes to the session listener
    val sessionCookieChangeListener = object : SessionCookieOnChangeListener {
        override fun onChange(sessionCookie: String?, userId: String?) {
            // Changes that arrive before the listener is assigned are dropped instead of throwing
            // on the uninitialized lateinit.
            if (::quantumSessionListener.isInitialized) {
                quantumSessionListener.onChange(sessionCookie, userId)
            }
        }
    }

    override fun stop() {
        QuantumMetric.stop()
    }
}
