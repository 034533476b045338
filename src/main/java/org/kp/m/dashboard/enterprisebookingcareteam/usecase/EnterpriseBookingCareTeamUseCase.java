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
 * Proxy-specific answers come only from the methods that take a proxyId. The others take no member
 * argument.
 */
public interface EnterpriseBookingCareTeamUseCase {
    Single fetchEnterPriseBookingAbodeFlagExperience();

    CareTeamCard getAemCareTeamCardEnterPriseBooking();

    ProxyPicker getAemProxyPickerEnterPriseBooking();

    List<AppointmentData> getAppointmentListData();

    EnterpriseAemPage getDefaultLandingPageCommonContent();

    EnterpriseBookingCommon getEnterPriseBookingCommonContent();

    Single getLoadingStatus();

    Single getMyCareTeam(String proxyId);

    boolean getProxyCount();

    /**
     * count and isSelf are boxed and may be null. forceRefresh is primitive, so every caller must
     * decide whether to refresh.
     */
    Single getSlotsForCareTeamMembers(String proxyId, String regionCode, Integer count, List<CareTeamMembersItem> careTeamMembers, Boolean isSelf, PtPrimaryFacilityData ptPrimaryFacilityData, boolean forceRefresh);

    boolean isEnterpriseBookingEnabled();

    boolean isHealthAssessmentEntitlementEnabled(String proxyId);

    boolean isProxyDeniedForEnterPriseBooking(String proxyId);

    AppointmentData provideDefaultData();
}
