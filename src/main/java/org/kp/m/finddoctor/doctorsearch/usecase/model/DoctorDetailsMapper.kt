package org.kp.m.finddoctor.doctorsearch.usecase.model

import org.kp.m.finddoctor.model.DoctorDetails

/**
 * Maps each doctor's details entry to a [DoctorLocation].
 *
 * @return list of [DoctorLocation], one per entry.
 */
fun List<DoctorDetails>.toDoctorLocations() =
    map {
        // The arguments are positional and must follow DoctorLocation's parameter order.
        // providerId receives resourceId.
        DoctorLocation(
            it.resourceId,
            it.officeName,
            it.officeAddress1,
            it.officeAddress2,
            it.addressDescription,
            it.phoneNumber,
            it.city,
            it.state,
            it.zipCode,
            it.locationPlanList,
            it.facilityDistance,
            it.locationEnBriefPanelStatus,
            it.locationEsBriefPanelStatus,
            it.providerSort,
            it.closedHealthPlanStatus,
            it.conditionalHealthPlanStatus
        )
    }

/**
 * Groups the doctor's details by resource id and creates one ConsolidatedDoctorDetails per
 * doctor, taking the doctor's data from the first entry and the locations from all entries.
 *
 * @return list of ConsolidatedDoctorDetails
 */
fun List<DoctorDetails>.setConsolidatedDoctors() =
    groupBy {
        // groupBy keeps keys in first-seen order and rows within a group in input order. Rows with
        // a null resourceId all form one group. Rows with ids A, B, A give two doctors: A with two
        // locations, then B. An empty list gives an empty result.
        it.resourceId
    }.map {
        // groupBy never produces an empty group, so doctor[0] always exists. Doctor-level fields
        // on later rows of the same id are ignored.
        it.value.let { doctor ->
            ConsolidatedDoctorDetails(
                title = doctor[0].title,
                photoUrl = doctor[0].photoUrl,
                resourceId = doctor[0].resourceId,
                providerSort = doctor[0].providerSort,
                overallRating = doctor[0].overallRating,
                provider = doctor[0].provider,
                medicalSpecialtyDisplay = doctor[0].medicalSpecialtyDisplay,
                locations = it.value.toDoctorLocations(),
                planList = doctor[0].planList,
                enBriefPanelStatus = doctor[0].enBriefPanelStatus,
                esBriefPanelStatus = doctor[0].esBriefPanelStatus,
                primarySpecialty = doctor[0].primarySpecialty,
                secondarySpecialty = doctor[0].secondarySpecialty,
            )
        }
    }
