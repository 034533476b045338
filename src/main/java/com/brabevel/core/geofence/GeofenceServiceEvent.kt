/*
 * Holds one geofence event: optional id, circle, mutable event type code and optional timestamp.
 */
package com.brabevel.core.geofence

import com.brabevel.core.geometry.GeoCircle
import com.brabevel.core.util.JniAccess

@JniAccess(method = ["constructor"], source = ["LocationDataSupplierWrapper.h"])
class GeofenceServiceEvent(val id: String?,val geoCircle: GeoCircle,var eventType: Int,val timestamp: Long?)
