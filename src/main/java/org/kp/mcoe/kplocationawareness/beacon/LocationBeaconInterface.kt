/*
 * Callbacks for beacon region entry with its UUID, major and minor, region exit, and detection
 * errors.
 */
package org.kp.mcoe.kplocationawareness.beacon

import org.kp.mcoe.kplocationawareness.AwarenessManager

interface LocationBeaconInterface {
  fun beaconRegionEntered(uuid: String, major: Int, minor: Int)
  fun beaconRegionExited()
  fun beaconDetectionError(error: AwarenessManager.LocationAwarenessError)
}
