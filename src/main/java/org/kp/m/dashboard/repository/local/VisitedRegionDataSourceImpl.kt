/*
 * Adapts GeoLocationDao to VisitedRegionDao, forwarding reads by guid and list inserts directly
 * without transformation.
 */
package org.kp.m.dashboard.repository.local

import org.kp.m.dashboard.repository.local.model.GeoLocationData

class VisitedRegionDataSourceImpl(private val geoLocationDao: GeoLocationDao) : VisitedRegionDao {
    override fun getAllVisitedRegionData(guID: String) = geoLocationDao.getAllGeoLocationData(guID)

    override fun insertVisitedRegion(geoLocationData: List<GeoLocationData>) = geoLocationDao.insertVisitedRegionData(geoLocationData)
}
