/*
 * Remote contract for appointment slotting. It covers three calls: fetching slots for a clinician,
 * asking for a new cost estimate from a VisitRequest, and listing medical facilities. Each call
 * returns a Single that wraps a DataResult, so a subscriber gets one result or an error and reads
 * the response out of the DataResult.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState;
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.VisitRequest;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;
import org.kp.mobile.core.aem.FilterAemPage;
import org.kp.mobile.core.DataResult;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostCoverageResponse;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.MedicalFacilitiesResponse;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse;

/**
 * fetchSlotsForClinician takes both a List<String> of specialities and a single String specialty.
 * It also takes a NextSlotPage and the selected slot filters.
 */
public interface AppointmentSlottingRemoteApi {

    /**
     * Parameters are positional and many share a type (several Strings and Lists), so swapped
     * arguments still compile. patientAge and sendProviderSpecialityMapping are boxed and can be null.
     */
    Single<DataResult<CareTeamMemberSlotsResponse>> fetchSlotsForClinician(String relId,
                                    boolean nextAvailableSlots, boolean soonestAvailable,
                                    List<AppointmentData> appointmentData,
                                    List<String> specialities, String apptStartDate, String specialty, NextSlotPage nextSlotPage, List<SelectedFilterState> selectedSlotFilters, String pcpProviderId
                                    , Integer patientAge, String rescheduleFlow, Boolean sendProviderSpecialityMapping, PtPrimaryFacilityData ptPrimaryFacilityData, List<String> providerInfoIds, FilterAemPage filterAemPage);

    /**
     * Takes the whole visit as one VisitRequest model and returns a CostCoverageResponse for it.
     */
    Single<DataResult<CostCoverageResponse>> fetchNewCostEstimate(VisitRequest visitRequestModel);

    /**
     * Takes the same relId, appointment data list, specialty and PtPrimaryFacilityData types as
     * fetchSlotsForClinician, so a caller can pass the same values to both calls.
     */
    Single<DataResult<MedicalFacilitiesResponse>> getFacilitiesApi(String relId, List<AppointmentData> appointmentData, String specialty, PtPrimaryFacilityData ptPrimaryFacilityData);

}
