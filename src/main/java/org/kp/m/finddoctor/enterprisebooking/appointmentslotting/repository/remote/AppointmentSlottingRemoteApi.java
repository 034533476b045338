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

public interface AppointmentSlottingRemoteApi {

    /**
     * Parameters are positional and many share a type (several Strings and Lists), so swapped
     * arguments still compile. pageSize and isMultipleDepartment are boxed and can be null. The
     * return is a raw z.
     */
    Single<DataResult<CareTeamMemberSlotsResponse>> fetchSlotsForClinician(String visitTypeCode,
                                    boolean isEHSApiCall, boolean isFirstTime,
                                    List<AppointmentData> appointments,
                                    List<String> departments, String memberName, String zipCode, NextSlotPage nextSlotPage, List<SelectedFilterState> selectedFilterStateList, String totalSlotsNumber
                                    , Integer pageSize, String selectedClinicianIdRequest, Boolean isMultipleDepartment, PtPrimaryFacilityData ptPrimaryFacilityData, List<String> selectedClinician, FilterAemPage aemFilterMapData);

    Single<DataResult<CostCoverageResponse>> fetchNewCostEstimate(VisitRequest visitRequestModel);

    /**
     * totalSlotsNumber is passed as a String here, as it is in fetchSlotsForClinician.
     */
    Single<DataResult<MedicalFacilitiesResponse>> getFacilitiesApi(String zipCode, List<AppointmentData> appointments, String totalSlotsNumber, PtPrimaryFacilityData ptPrimaryFacilityData);

}
