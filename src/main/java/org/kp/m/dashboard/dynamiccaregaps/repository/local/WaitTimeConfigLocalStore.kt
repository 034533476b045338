/*
 * Holds wait-time settings in one process-wide singleton. setWaitTimeAppConfig copies fields from
 * a WaitTimeConfig into mutable properties, and the WaitTimeAppConfigSource getters return
 * whatever was last stored there. Until a config is set, every list is empty and the enabled flag
 * is an empty string, so readers see defaults rather than null.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local

import org.kp.m.core.appConfig.WaitTimeConfig

object WaitTimeConfigLocalStore : WaitTimeAppConfigSource {

    /**
     * These are public vars, so any caller can overwrite the values directly without going through
     * setWaitTimeAppConfig.
     */
    var eligibleFacilityIds: List<String> = listOf()
    var eligibleRegions: List<String> = listOf()

    var ineligibleFacilityIDs: List<String> = listOf()
    var isWaitTimesEnabled: String = ""
    var specialties: List<String> = listOf()
    var disabledDepartments: List<String> = listOf()


    override fun getWaitTimeAppConfigSpecialties(): List<String> =
        specialties

    override fun getWaitTimeAppConfigEligibleFacilityIds(): List<String> =
        eligibleFacilityIds

    override fun getWaitTimeAppConfigRegions(): List<String> =
        eligibleRegions

    override fun getWaitTimeAppConfigInEligibleFacilityIds() =
        ineligibleFacilityIDs

    override fun isWaitTimeEnabled() =
        isWaitTimesEnabled

    override fun getWaitTimeAppConfigInDisabledDepartments(): List<String> =
        disabledDepartments


    override fun setWaitTimeAppConfig(config: WaitTimeConfig?) {
        if (config != null) {
            eligibleFacilityIds = config.eligibleFacilityIds
            eligibleRegions = config.eligibleRegions
            // An empty string in the config stands for an empty list
            ineligibleFacilityIDs = if(config.ineligibleFacilityIds ==""){
                emptyList()

            }else{
                config.ineligibleFacilityIds as List<String>
            }
            isWaitTimesEnabled = config.isWaitTimesEnabled
            specialties = config.specialties
            disabledDepartments = if (config.disabledDepartments == "") {
                emptyList()
            } else {
                config.disabledDepartments as List<String>
            }
        } else {
            // A null config clears only the eligible facility ids and regions. The other four
            // fields keep the values from the last non-null config.
            resetEligibility()
        }
    }

    fun resetEligibility() {
        eligibleFacilityIds = listOf()
        eligibleRegions = listOf()
    }

}
