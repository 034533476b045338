/*
 * Turns care-team responses into booking data. addSlotsToCareTeamMembers joins each member to the
 * first slot of its provider's slot entry, and getAppointmentData or getAppointmentListData then
 * turn members into AppointmentData with reformatted provider names. getScheduleSoonestAppointment
 * separately picks ScheduleSoonestData entries from EnterpriseBookingCommon labels, based on age,
 * gender and region. The remaining functions are small lookup and conversion helpers, and nothing
 * here keeps state between calls.
 */
package org.kp.m.sharedfeatures.enterprisebooking.utils

import java.util.Locale
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.getExhaustive
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.ScheduleSoonestData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Department
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacility
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

fun createScheduleEntry(title: String?, accessLabel: String?, appliedClinicians: String) =
    ScheduleSoonestData(title, accessLabel, appliedClinicians)

/**
 * Output keeps the input order and size. A member is filled from slot data only when its provider
 * entry, that entry's first timeslot and that timeslot's first slot all exist; otherwise it is
 * copied with noAvailabilityClinicianEdgeCase = true.
 */
fun addSlotsToCareTeamMembers(
    careTeamMembers: List<CareTeamMembersItem>,
    careTeamMembersSlots: List<CareTeamMembersSlotsItem>?
): List<CareTeamMembersItem> {
    val finalMemberList: MutableList<CareTeamMembersItem> = mutableListOf()

    for (item in careTeamMembers) {
        val providerSlots = getCareTeamMemberTimeSlotItem(item.providerId, careTeamMembersSlots)
        val timeSlot = providerSlots?.timeslots?.firstOrNull()
        val slot = timeSlot?.slots?.firstOrNull()

        val newItem = if (providerSlots != null && timeSlot != null && slot != null) {
            var name: String? = null
            var street: String? = null
            var centerId: String? = null
            // The check is case-sensitive. For any modality other than "office", name, street and
            // centerId stay null, and the copy below writes those nulls over the address fields.
            if (slot.modality == "office") {
                // The facility is matched on the slot's departmentId. If none matches, all three
                // values stay null.
                val facility = providerSlots.departmentAddress?.firstOrNull { it.departmentId == slot.departmentId }
                name = facility?.facilityName
                // Example: street "1 Main St", city "Oakland", state "CA" and name "Clinic" give
                // centerId "1 Main St\nOakland, CA" and street "Clinic\n1 Main St\nOakland, CA".
                centerId = facility?.let { it.facilityStreet + "\n" + (
                        it.facilityCity + ", " + it.facilityState
                        ) }
                street = centerId?.let { name + "\n" + it }
            }

            // A member with no address keeps a null address. The modality is upper-cased with
            // Locale.ROOT, so "office" becomes "OFFICE", and nextAvailableTime is cleared to an
            // empty string.
            item.copy(
                appointmentType = slot.modality?.uppercase(Locale.ROOT),
                address = item.address?.copy(
                    appointmentLocation = street,
                    facilityName = name,
                    address = centerId
                ),
                nextAvailableTime = "",
                noAvailabilityClinicianEdgeCase = false,
                departmentId = slot.departmentId,
                visitTypeId = slot.visitTypeId,
                apptDate = timeSlot.apptDate,
                appointmentStartTime = slot.appointmentStartTime,
                duration = slot.duration,
                homeDeploymentId = providerSlots.homeDeploymentId,
                homeDeploymentURI = providerSlots.homeDeploymentURI,
                providerIdType = providerSlots.providerIdType
            )
        } else {
            item.copy(noAvailabilityClinicianEdgeCase = true)
        }
        finalMemberList.add(newItem)
    }

    return finalMemberList
}

/**
 * Example: "SMITH, JOHN" splits into ["SMITH", " JOHN"]. Removing " JOHN" leaves "SMITH,", which
 * camel-cases to "Smith,", giving "Smith,  JOHN" with two spaces. Every occurrence of the last
 * token is removed, not just the final one. A name with no comma is simply camel-cased.
 */
fun getAppointmentData(careMembers: CareTeamMembersItem, updatedMembers: List<CareTeamMembersItem>? = null): AppointmentData {

    var updatedProviderName = careMembers.providerName ?: ""
    // The part after the last comma is appended unchanged; the rest is camel-cased
    val nameTokens = updatedProviderName.split(",")
    if (nameTokens.size > 1) {
        updatedProviderName = nameTokens[nameTokens.size - 1].let {
            getCamelCaseWord(updatedProviderName.replace(it, "")) + " " + it
        }
    } else updatedProviderName = getCamelCaseWord(updatedProviderName)

    // Only careTeamMemberData comes from updatedMembers, matched by providerId. If there is no
    // match, careMembers itself is used. All other fields always come from careMembers.
    var scheduleOptionInitial =
        updatedMembers?.firstOrNull { it.providerId == careMembers.providerId }
            ?: careMembers

    // The arguments are positional, so their order must match the AppointmentData constructor.
    // department is converted via getDepartmentList, and the bare null fills the parameter before
    // careTeamMemberData.
    return with(careMembers) {
        AppointmentData(
            appointmentType,
            address,
            nextAvailableTime,
            imageUrl,
            associatedSpecialty,
            updatedProviderName,
            providerId,
            isPCPMember,
            noAvailabilityClinicianEdgeCase,
            departmentId,
            visitTypeId,
            appointmentStartTime,
            duration,
            apptDate,
            getDepartmentList(department),
            homeDeploymentId,
            homeDeploymentURI,
            providerIdType,
            gender,
            language,
            specialty,
            slots,
            null,
            careTeamMemberData = scheduleOptionInitial
        )
    }
}

/**
 * A null list gives an empty list. Every member is looked up against the same updated list.
 */
fun getAppointmentListData(
    careTeamMembers: List<CareTeamMembersItem>?,
    updatedCareTeamMembers: List<CareTeamMembersItem>? = null
) =
    careTeamMembers?.map { getAppointmentData(it, updatedCareTeamMembers) } ?: emptyList()


/**
 * Each space-separated word is lower-cased and then gets its first character upper-cased. Repeated
 * spaces yield empty words, so the spacing survives: "A  B" comes back as "A  B". An empty input
 * returns "".
 */
fun getCamelCaseWord(updatedProviderName: String): String {
    var camelCaseWord = ""
    updatedProviderName.lowercase(Locale.ROOT).split(" ").forEach { word ->
        camelCaseWord += word.replaceFirstChar { it.uppercaseChar() }
            .plus(" ")
    }
    // This removes the single trailing space added after the last word.
    return camelCaseWord.dropLast(1)
}

/**
 * Returns the first entry with an equal providerId, or null when the list is null or has no match.
 * A null providerId matches an entry whose providerId is also null.
 */
fun getCareTeamMemberTimeSlotItem(
    providerId: String?,
    careTeamMembersSlots: List<CareTeamMembersSlotsItem>?
) = careTeamMembersSlots?.firstOrNull { it.providerId == providerId }

/**
 * Each member contributes one Department built from its id. A null list gives an empty list.
 */
fun getDepartmentList(list: List<CareTeamMembersItem>?): List<Department> {
    val departmentList = ArrayList<Department>()
    list?.forEach { departmentList.add(Department(it.id)) }
    return departmentList
}

/**
 * A null facility returns null rather than empty data.
 */
fun getPtPrimaryFacility(ptPrimaryFacility: PtPrimaryFacility?) = ptPrimaryFacility?.let {
    PtPrimaryFacilityData(it.facilityID, it.facilityCID, it.facilityName, it.center, it.zipCode)
}

/**
 * The region must be exactly "KNW". Any non-null age up to 17 counts, including negative values.
 */
fun isNWPediatricMember(region: String, age: Int?): Boolean {
  return when {
    age != null && region == "KNW" && age <= 17 -> true
        else -> false
    }
}

/**
 * Returns an empty list if age, gender or enterpriseBookingCommon is null. Entries are added with
 * the pediatric or primary-care entry first and the OB/GYN entry after it.
 */
fun getScheduleSoonestAppointment(
    gender: String?,
    age: Int?,
    enterpriseBookingCommon: EnterpriseBookingCommon?,
    region: String?,
    logger: KaiserDeviceLog
): MutableList<ScheduleSoonestData> {
    val scheduleSoonestAppointmentDataList = mutableListOf<ScheduleSoonestData>()
    // age : 0  to 12 ===> Pediatric
    // age : 13 to 17 ===> Female -> pediatrics + ob/gyn
    // Male -> pediatrics
    // ob/gyn only outside the KNW region
    // age >= 18 ==> Male : pcp ; Female : pcp + ob/gyn
    // ob/gyn only outside the KNW region

    if (age != null && gender != null && enterpriseBookingCommon != null) {
        with(enterpriseBookingCommon!!) {
            val primaryCarePhysicianClinician = primaryCarePhysician
            val obgynClinician = obgyn
            val pediatricClinician = Pediatrics
            val primaryCarePhysicianADALabel = primaryCarePhysicianAdaLabel
            val obgynADALabel = obgynAdaLabel
            val pediatricADALabel = pediatricsAdaLabel
            val appliedCliniciansForPediatrics = StringBuilder()
            appliedCliniciansForPediatrics.append("Pediatrics,")
            appliedCliniciansForPediatrics.append("Family Practice")

            // Branches are tried in order and the first match wins. Ages 0–12 get one pediatric
            // entry, listing "Pediatrics" in KNW and "Pediatrics,Family Practice" elsewhere. A
            // negative age matches no range and falls to the adult branch.
            when {
                (age!! in 0..12 && region == "KNW") ->
                    scheduleSoonestAppointmentDataList.add(
                        createScheduleEntry(pediatricClinician, pediatricADALabel, "Pediatrics")
                    )

                (age in 0..12) ->
                    scheduleSoonestAppointmentDataList.add(
                        createScheduleEntry(pediatricClinician, pediatricADALabel, appliedCliniciansForPediatrics.toString())
                    )

                (age in 13..17 && region == "KNW") ->
                    scheduleSoonestAppointmentDataList.add(
                        createScheduleEntry(
                            pediatricClinician,
                            pediatricADALabel,
                            "Pediatrics"
                        )
                    )

                (age in 13..17 && gender == "M") ->
                    scheduleSoonestAppointmentDataList.add(
                        createScheduleEntry(pediatricClinician, pediatricADALabel, appliedCliniciansForPediatrics.toString())
                    )

                (age in 13..17) -> {
                    // Any non-"M" teen outside KNW gets the pediatric entry and then an OB/GYN
                    // entry. In KNW, or when region is null, it is compared as not equal to "KNW"
                    // below, so a null region adds OB/GYN.
                    scheduleSoonestAppointmentDataList.add(
                        createScheduleEntry(pediatricClinician, pediatricADALabel, appliedCliniciansForPediatrics.toString())
                    )
                    when {
                        region != "KNW" ->
                            scheduleSoonestAppointmentDataList.add(
                                createScheduleEntry(obgynClinician, obgynADALabel, "Obstetrics & Gynecology")
                            )
                        else -> logger.d("getScheduleSoonestAppointment", "Obstetrics & Gynecology")
                    }
                }

                else -> {
                    // Ages from 18 upward, plus negative ages, get a primary-care entry listing
                    // "Internal Medicine,Family Practice".
                    val appliedClinicians = StringBuilder()
                    appliedClinicians.append("Internal Medicine,")
                    appliedClinicians.append("Family Practice")
                    when {
                        gender == "M" ->
                            scheduleSoonestAppointmentDataList.add(
                                createScheduleEntry(primaryCarePhysicianClinician, primaryCarePhysicianADALabel, appliedClinicians.toString())
                            )
                        else -> {
                            // For any gender other than "M", an OB/GYN entry follows the
                            // primary-care entry unless the region is "KNW", in which case only a
                            // debug log is written.
                            scheduleSoonestAppointmentDataList.add(
                                createScheduleEntry(
                                    primaryCarePhysicianClinician,
                                    primaryCarePhysicianADALabel,
                                    appliedClinicians.toString()
                                )
                            )
                            when {
                                region != "KNW" ->
                                    scheduleSoonestAppointmentDataList.add(
                                        createScheduleEntry(
                                            obgynClinician,
                                            obgynADALabel,
                                            StringBuilder().append("Obstetrics & Gynecology").toString()
                                        )
                                    )
                                else -> logger.d("getScheduleSoonestAppointment", "Obstetrics & Gynecology")
                            }
                        }
                    }
                }
            }.getExhaustive()
        }
    }
    return scheduleSoonestAppointmentDataList
}
