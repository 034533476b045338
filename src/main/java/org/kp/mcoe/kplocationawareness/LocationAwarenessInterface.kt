/*
 * Defines the client callbacks for facility entry and exit, care region events and errors, plus a
 * query for the proximity UUIDs to monitor.
 */
package org.kp.mcoe.kplocationawareness

import java.util.UUID
import org.kp.mcoe.kplocationawareness.model.CareRegionEventData

interface LocationAwarenessInterface {
    fun existedFacility(beaconUUID: String)
    fun enteredFacility(locationEventList: List<AwarenessManager.LocationEvent>)
    fun careRegionDetected(careRegionEventData: CareRegionEventData)
    fun provideMonitoredProximityIds(): List<UUID>
    fun errorListener(error: AwarenessManager.LocationAwarenessError?)
}
