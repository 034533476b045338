/*
 * Provides top-level helpers that Java callers reach through the LocatorUtilsKt class. They match
 * service-at-a-glance records and status strings against a facility id and department names, and
 * they supply the status codes and display items.
 */
@file:JvmName("LocatorUtilsKt")

package org.kp.m.locator.utils

import android.content.Context
import org.kp.m.locator.R
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.view.containsIgnoreCase

/**
 * Returns the first entry that contains the department name ignoring case and also matches either
 * statusText ignoring case or statusTextAlter; it returns null for an empty list or no match.
 */
internal fun List<String>.getMatchedString(statusText: String, statusTextAlter: String, department: String): String? {
        return this.firstOrNull { glanceStatusText ->
            (glanceStatusText.contains(statusText, true) || glanceStatusText.containsIgnoreCase(statusTextAlter)) && glanceStatusText.contains(department, true)
        }
    }

    /**
     * The match runs in reverse: a department string must contain the record's type, so a short
     * type can match a longer name. A null facilityId or type counts as no match.
     */
    internal fun List<ServiceAtGlanceData>.hasAnyGivenItem(id: Int, urgentCare: String, pharmacy: String, emergency: String, afterHours: String): Boolean =
         this.any {
            it.facilityId?.equals(id.toLong())?.let { equals -> equals && (it.type?.let { type -> urgentCare.containsIgnoreCase(type)
                        || pharmacy.containsIgnoreCase(type)
                        || emergency.containsIgnoreCase(type)
                        || afterHours.containsIgnoreCase(type) } ?: false) } ?: false
        }

    /**
     * Finds the first record with the same facility id (as Long) whose type appears in
     * departmentType, ignoring case; otherwise it returns null.
     */
    internal fun List<ServiceAtGlanceData>.getGlanceItem(id: Int, departmentType: String): ServiceAtGlanceData? =
        this.firstOrNull {
                (it.facilityId?.equals(id.toLong()) ?: false) && (it.type?.let { type -> departmentType.contains(type, true) }
                    ?: false)
            }

    /**
     * With the flag off, only the first of the three codes is returned.
     */
    fun getServiceAtGlanceStatusList(kpHealthPlanFeatureFlag: Boolean): List<String> =
        if (kpHealthPlanFeatureFlag) listOf(
            "AVL",
            "NAVL",
            "UKNWN"
        )
        else
            listOf("AVL")

    /**
     * Reads the string-array resource as a fixed-size list.
     */
    fun getServiceAtGlanceStringArray(context: Context): List<String> = context.resources.getStringArray(R.array.service_at_glance_items_array).asList()
