/*
 * Holds what a service-at-a-glance entry shows: a string resource label, text lines, an optional
 * department filter helper, the matching glance data, the service type and the facility id.
 */
package org.kp.m.locator.data.model

import androidx.annotation.StringRes
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.utils.getGlanceItem

data class GlanceModel(
    @StringRes val departmentLabel: Int,
    val serviceAtGlanceStringList: List<String>,
    val coloradoFilterHelper: DepartmentCache?,
    val serviceAtGlance: ServiceAtGlanceData?,
    val serviceType: String,
    val facilityId: Int,
    val isNotFromMapFragment: Boolean
) {
    companion object {
        /**
         * Looks up the glance data by calling getGlanceItem on the list with facilityId and
         * serviceType, passes the other arguments through unchanged, and always sets
         * isNotFromMapFragment to true.
         */
        fun getGlanceModel(
            departmentLabel: Int,
            serviceType: String,
            serviceAtGlanceStringList: List<String>,
            serviceAtGlanceDataList: List<ServiceAtGlanceData>,
            facilityId: Int,
            coloradoFilterHelper: DepartmentCache?
        ): GlanceModel {
            return GlanceModel(
                departmentLabel,
                serviceAtGlanceStringList,
                coloradoFilterHelper,
                serviceAtGlanceDataList.getGlanceItem(facilityId, serviceType),
                serviceType,
                facilityId,
                true
            )
        }
    }
}
