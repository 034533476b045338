package org.kp.m.dashboard.enterprisebookingcareteam.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.ProxyPicker;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;

/**
 * Proxy-specific answers come only from the methods that take a relationshipId. The others take
 * no member argument.
 */
public interface EnterpriseBookingCareTeamUseCase {
    Single fetchEnterPriseBookingAbodeFlagExperience();

    CareTeamCard getAemCareTeamCardEnterPriseBooking();

    ProxyPicker getAemProxyPickerEnterPriseBooking();

    List<AppointmentData> getAppointmentListData();

    EnterpriseAemPage getDefaultLandingPageCommonContent();

    EnterpriseBookingCommon getEnterPriseBookingCommonContent();

    Single getLoadingStatus();

    Single getMyCareTeam(String relationshipId);

    boolean getProxyCount();

    /**
     * patientAge and isFindDoctor are boxed and may be null. isMedicareStatus is primitive, so
     * every caller must supply it.
     */
    Single getSlotsForCareTeamMembers(String relationshipId, String patientGender, Integer patientAge, List<CareTeamMembersItem> careTeamMembersResponse, Boolean isFindDoctor, PtPrimaryFacilityData ptPrimaryFacility, boolean isMedicareStatus);

    boolean isEnterpriseBookingEnabled();

    boolean isHealthAssessmentEntitlementEnabled(String relationshipId);

    boolean isProxyDeniedForEnterPriseBooking(String relationshipId);

    AppointmentData provideDefaultData();
}
