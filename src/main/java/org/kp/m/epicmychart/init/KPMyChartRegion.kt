/*
 * Maps a region code to the MyChart organization ID for that region.
 */
package org.kp.m.epicmychart.init

import org.kp.m.epicmychart.MyChartError

enum class KPMyChartRegion(private val regionCode : String, private val organizationId : String) {
    NATIONAL("NAT", "459"),
    COLORADO("COL", "478"),
    HAWAII("HAW", "479"),
    NORTH_WEST("KNW", "132"),
    MID_ATLANTIC("MID", "480"),
    GEORGIA("GGA", "237"),
    NORTHERN_CALIFORNIA("MRN", "482"),
    SOUTHERN_CALIFORNIA("SCA", "483"),
    WASHINGTON("WA", "439");

    companion object {
        @JvmStatic
        @Throws(MyChartError::class)
        fun getOrganizationId(regionCode: String): String {
            // Matching ignores case, so "col" finds COLORADO and returns "478". An unknown or
            // empty code leaves kpRegion null, which throws GenericError.
            val kpRegion = values().find {
                it.regionCode.equals(regionCode, true)
            }

            return kpRegion?.organizationId ?: throw MyChartError.GenericError
        }
    }
}
