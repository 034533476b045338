/*
 * Callback contract for VV join, session-start and end points, errors, low bandwidth, log
 * submission, and page or event tracking with integer or string values.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

interface VVEventHandler {
    fun onError()
    fun willJoinVV()
    fun onSessionStarted()
    fun didJoinVV()
    fun trackPageName(screenOptionTitle: String, screenOperation: String)
    fun trackEventsWithInt(screenOptionTitle: String, value: Int)
    fun trackEventsWithString(screenOptionTitle: String, value: String)
    fun lowBandwidth()
    fun willEndVV()
    fun didEndVV()
    fun submitLogEvents()
}
