/*
 * Wraps the AltBeacon library to turn sightings of a set of proximity UUIDs into location events
 * for a LocationAwarenessInterface. start() configures the manager and bootstraps one region per
 * UUID, after which the library calls didEnterRegion and didExitRegion on this object. An entry
 * starts ranging, and ranged beacons are reported as DETECTION events. requestUpdate() ranges on
 * demand and sends REQUEST events to its own callback, with a timer that stops ranging.
 * beaconManager is set only by start() or requestUpdate().
 */
package org.kp.mcoe.kplocationawareness.beacon

import android.content.Context
import android.os.CountDownTimer
import android.os.RemoteException
import java.util.UUID
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.startup.BootstrapNotifier
import org.altbeacon.beacon.startup.RegionBootstrap
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mcoe.kplocationawareness.AwarenessManager.LocationEvent
import org.kp.mcoe.kplocationawareness.LocationAwarenessInterface

class AltBeaconHelper(val context: Context, private val callBack: LocationAwarenessInterface?) : BootstrapNotifier {
  companion object {
    private val TAG = "AltBeaconHelper"
  }

  /**
   * Timer from the latest requestUpdate(), cancelled and replaced on each new request so only one
   * is pending.
   */
  private var rangeCountDownTimer  : CountDownTimer? = null

  // Monitored beacon UUIDs (Proximity UUIDs provided by the callback.)
  private var beaconIDsToMonitor:List<UUID>? = null

  // Beacon manager library global object
  internal lateinit var beaconManager: BeaconManager

  // Region bootstrap object
  private var regionBootstrap: RegionBootstrap? = null

  override fun getApplicationContext() = context

  /**
   * Called by the library when a bootstrapped region is entered; it ranges every monitored UUID
   * and reports what the first ranging pass sees.
   */
  override fun didEnterRegion(region: Region?) {
    // We have a region enter. Do a ranging scan to find exact location.
    val rangeNotifier: RangeNotifier = RangeNotifier { beacons, region ->
      val locationEvents = ArrayList<LocationEvent>()
      beacons.forEach {
        locationEvents.add(
          LocationEvent(
            it.id1.toString(),
            it.id2.toInt(),
            it.id3.toInt(),
            it.rssi,
            AwarenessManager.LocationEventTrigger.DETECTION
          )
        )
        beaconManager.removeAllRangeNotifiers();
        // toList() takes a copy, so regions can be stopped without changing the collection being
        // iterated.
        beaconManager.rangedRegions.toList().forEach { beaconManager.stopRangingBeaconsInRegion(it) }
      }

      if(locationEvents.isNotEmpty()) {
        // Sorted ascending by rssi, so a beacon at -80 comes before one at -60.
        if(locationEvents.size > 1) locationEvents.sortBy(LocationEvent::rssi)

        callBack?.enteredFacility(locationEvents)
      }
    }

    try {
      // We don't want all the possible beacons activated in our app
      // We just want the monitored beacons. (beaconIDsToMonitor)
      beaconManager.addRangeNotifier(rangeNotifier)

      beaconIDsToMonitor?.forEach { id ->
        val identifier = Identifier.fromUuid(id)
        // Leaving major and minor null lets the region match any major and minor under this UUID.
        val beacon = Region(id.toString(), identifier, null, null )

        beaconManager.startRangingBeaconsInRegion(beacon)
      }
    } catch (e: RemoteException) {
      // Ranging could not be started; ignored.
    }
  }

  override fun didDetermineStateForRegion(p0: Int, region: Region?) {
    // No action needed on state changes.
  }

  override fun didExitRegion(region: Region?) {
    // On a null region, the safe call yields null and toString() turns it into the text "null".
    callBack?.existedFacility(region?.id1.toString())
  }

  fun isMonitoring():Boolean {
    // The initialization check avoids touching beaconManager before start() or requestUpdate() has
    // set it.
    return ::beaconManager.isInitialized && beaconManager.monitoredRegions.isNotEmpty()
  }


  /**
   * Performs a one-off ranging scan outside monitoring; results go to requestCallback, not to the
   * constructor callback.
   */
  fun requestUpdate(requestCallback: LocationAwarenessInterface){
    beaconManager = BeaconManager.getInstanceForApplication(context)
    BeaconManager.setDebug(false)
    // Allow only the beacons that match this layout.
    beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"))

    beaconManager.setBackgroundMode(false)

    beaconIDsToMonitor = requestCallback.provideMonitoredProximityIds()

    // Remove all range notifiers used before.
    beaconManager.removeAllRangeNotifiers()

    val rangeNotifier: RangeNotifier = RangeNotifier { beacons, region ->
      val locationEvents = ArrayList<LocationEvent>()
      beacons.forEach {
        locationEvents.add(
          LocationEvent(
            it.id1.toString(),
            it.id2.toInt(),
            it.id3.toInt(),
            it.rssi,
            AwarenessManager.LocationEventTrigger.REQUEST
          )
        )
        beaconManager.removeAllRangeNotifiers();
        // Stops only the region that produced this result; others keep ranging until the timer
        // ends.
        beaconManager.stopRangingBeaconsInRegion(region)
      }

      if(locationEvents.isNotEmpty()) {
        if(locationEvents.size > 1) locationEvents.sortBy(LocationEvent::rssi)

        requestCallback.enteredFacility(locationEvents)
      }
    }

    beaconManager.addRangeNotifier(rangeNotifier)

    beaconIDsToMonitor?.forEach { id ->
      val identifier = Identifier.fromUuid(id)
      val beacon = Region(id.toString(), identifier, null, null )
      beaconManager.startRangingBeaconsInRegion(beacon)
    }

    rangeCountDownTimer?.cancel();
    // With 200000 ms total and 100000 ms ticks, onTick runs at about 100 s and does nothing, and
    // onFinish stops all ranging at 200 s.
    rangeCountDownTimer = object : CountDownTimer(200000L, 100000L) {
      override fun onFinish() {
        beaconManager.rangedRegions.toList().forEach { beaconManager.stopRangingBeaconsInRegion(it) }
        beaconManager.removeAllRangeNotifiers();
      }

      override fun onTick(millisUntilFinished: Long) {
      }
    }
    rangeCountDownTimer?.start();
  }

  /**
   * Registers monitoring for each UUID from the constructor callback; with a null callback nothing
   * is monitored.
   */
  fun start(){
    beaconManager = BeaconManager.getInstanceForApplication(context);
    BeaconManager.setDebug(false);
    // Allow only the beacons that match this layout.
    beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

    beaconManager.setBackgroundMode(false);
    var regionScanPeriod = beaconManager.foregroundScanPeriod;

    beaconIDsToMonitor = callBack?.provideMonitoredProximityIds();

    beaconIDsToMonitor?.forEach { id ->
      val identifier = Identifier.fromUuid(id)
      val beacon = Region(id.toString(), identifier, null, null )

      // Passing this as the notifier routes each region's enter and exit events back into this
      // class.
      RegionBootstrap(this, beacon);
    }
  }

  /**
   * Only acts if beaconManager was set; it rebuilds each region from the UUID list and stops
   * monitoring it.
   */
  fun stopBeaconMonitoring() {
    if(::beaconManager.isInitialized) {
      try {
        beaconIDsToMonitor?.forEach { id ->
          val identifier = Identifier.fromUuid(id)
          val beacon = Region(id.toString(), identifier, null, null)

          beaconManager.stopMonitoringBeaconsInRegion(beacon);
        }

        beaconManager.removeAllMonitorNotifiers();
        beaconManager.removeAllRangeNotifiers();
      } catch (e: RemoteException) {
        // Monitoring could not be stopped; ignored.
      }
    }
  }
}
