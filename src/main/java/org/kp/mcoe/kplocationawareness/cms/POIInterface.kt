package org.kp.mcoe.kplocationawareness.cms

import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mcoe.kplocationawareness.model.PointOfInterest

/**
 * Interface between calling application and LocationAwareness kit
 * Used for communication between CMS and SDK.
 */

interface POIInterface {


    /**
     * * Call back which get invoked when the fetch POI completed
     * @param POIs
     * @param facilityId
     * @param floorLevel
     */
    fun fetchPOICompleted(POIs:List<PointOfInterest>,facilityId:Int,floorLevel:Int)

    /**
     * * Call back which is invoked if there is an error in fetching POI details
     * @param error
     */
    fun onFetchPOIsError(error: AwarenessManager.LocationAwarenessError)


}
