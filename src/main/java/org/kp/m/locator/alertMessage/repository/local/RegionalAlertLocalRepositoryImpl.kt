/*
 * Keeps regional alert content in memory for the life of this instance, keyed by region id.
 */
package org.kp.m.locator.alertMessage.repository.local

import org.kp.m.locator.alertMessage.repository.remote.response.RegionalAlertAEMResponse

class RegionalAlertLocalRepositoryImpl : AlertMessageLocalDataSource {

    private val contentByRegion = mutableMapOf<String, RegionalAlertAEMResponse>()

    override fun getAEMContentFromLocalForRegion(regionId: String): RegionalAlertAEMResponse? {
        return contentByRegion[regionId]
    }

    override fun setAEMContentFromLocalForRegion(
        regionId: String,
        response: RegionalAlertAEMResponse
    ) {
        // A second set for the same region replaces the earlier entry; a region never set reads
        // back as null.
        contentByRegion[regionId] = response
    }
}
