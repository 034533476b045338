/*
 * Holds an in-memory single-profile flag and derives the pager page count from it or from the
 * cached total doctor count. The flag lives only in this instance and is never persisted, so it
 * must be set before getViewPagerPageCount is called for the count to reflect it.
 */
package org.kp.m.finddoctor.doctordetail.repository.local

import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.FindDoctorCache

class DoctorDetailLocalRepository(
    private val kpSessionManager: SessionManager,
    private val locationsDatabaseHelper: LocationDatabaseHelper,
    private val findDoctorSingleton: FindDoctorCache
) : DoctorDetailLocalPreferences {

    /**
     * Starts false, so until set the page count comes from the cached total.
     */
    private var singleProfileToBeShown: Boolean = false

    override fun setSingleProfileToBeShown(isSingleProfileToBeShown: Boolean) {
        singleProfileToBeShown = isSingleProfileToBeShown
    }

    override fun getSingleProfileToBeShown(): Boolean = singleProfileToBeShown

    /**
     * Returns 1 in single-profile mode; otherwise parses the cached count string, treats blank or
     * non-numeric text as 0 and caps the result at 200. Examples: "350" gives 200, "42" gives 42,
     * "abc" gives 0.
     */
    override fun getViewPagerPageCount(): Int {
        return if (singleProfileToBeShown) {
            SINGLE_PROFILE_COUNT
        } else {
            val totalConsolidatedDoctorCount = findDoctorSingleton.totalConsolidatedDoctorCount
            var totalConsolidatedDoctorCountInt = 0
            if (totalConsolidatedDoctorCount.isNotKpBlank()) {
                try {
                    totalConsolidatedDoctorCountInt = totalConsolidatedDoctorCount.toInt()
                } catch (nfe: NumberFormatException) {
                    // Nothing needs to be done
                }
            }

            // Only the upper bound is applied, so a parsed negative number is returned as it is.
            if (totalConsolidatedDoctorCountInt > TOTAL_CONSOLIDATED_DOC_COUNT) TOTAL_CONSOLIDATED_DOC_COUNT else totalConsolidatedDoctorCountInt
        }
    }

    companion object {
        private const val SINGLE_PROFILE_COUNT = 1
        private const val TOTAL_CONSOLIDATED_DOC_COUNT = 200
    }
}
