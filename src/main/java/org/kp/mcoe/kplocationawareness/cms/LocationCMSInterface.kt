package org.kp.mcoe.kplocationawareness.cms

import java.util.UUID

import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mcoe.kplocationawareness.model.Facility

/**
 * Receives the outcome of facility and beacon fetches. Success and failure use separate methods,
 * and failures carry an AwarenessManager.LocationAwarenessError.
 */
interface LocationCMSInterface {

    /**
     * Method invoked after fetching facilities
     * When all the facilities are not fetched page size is expected to be non zero
     * @param facilities
     * @param pageSize
     */
    fun fetchFacilitiesCompleted(facilities:ArrayList<Facility>,pageSize: Int)

    /**
     *
     * Call back which is invoked if there is an error in fetching Facility details
     * @param error
     */
    fun onFetchFacilitiesError(error: AwarenessManager.LocationAwarenessError)

    /**
     * Fetch Beacons Completed call back
     * @param beacons ArrayList of beacon UUIDs.
     */
    fun fetchBeaconsCompleted(beacons: ArrayList<UUID>)

    /**
     * * Call back which is invoked if there is an error in fetching beacon details
     * @param error
     */
    fun onFetchBeaconsError(error: AwarenessManager.LocationAwarenessError)



}
