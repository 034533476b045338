/*
 * Gives screens their AEM content pieces for enterprise booking: pages, care team cards, popups,
 * the proxy picker, the filter page and error data, plus a flag string and a membership check.
 * Only getAemEnterpriseBooking is asynchronous, returning the whole EnterpriseBookingAemResponse
 * as a Single DataResult; every other method returns its value directly. Implementations decide
 * where each value comes from, including the methods whose names start with getDefault.
 */
package org.kp.m.finddoctor.mycareteam.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse;
import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.mobile.core.aem.CancelPopup;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.CareTeamClinicianInfoPage;
import org.kp.mobile.core.aem.CareTeamForMemberPage;
import org.kp.mobile.core.aem.CareTeamForMemberPageCard;
import org.kp.mobile.core.aem.EditPopup;
import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.ErrorData;
import org.kp.mobile.core.aem.FilterAemPage;
import org.kp.mobile.core.aem.HowCanWeHelpYouPage;
import org.kp.mobile.core.aem.ProxyPicker;
import org.kp.mobile.core.aem.SlottingPage;

/**
 * MyCareTeamUseCase interface is use for local usecases
 */
public interface MyCareTeamUseCase {
    AemConfirmationPage getDefaultAemConfirmationPage();

    /**
     * This is the only method here that returns a Single, so callers must subscribe to it rather
     * than expect an immediate value.
     */
    Single<DataResult<EnterpriseBookingAemResponse>> getAemEnterpriseBooking();

    CareTeamForMemberPageCard getCareTeamForMemberPage();

    CareTeamForMemberPage getDefaultCareTeamForMemberCommonContent();

    HowCanWeHelpYouPage getHowCanWeHelpYouPage();

    EnterpriseAemPage getDefaultLandingPageCommonContent();

    EnterpriseBookingCommon getDefaultEnterpriseBookingCommon();

    CancelPopup getCancelPopup();

    EditPopup getEditPopup();

    CareTeamCard getDefaultAemCareTeamCard();

    CareTeamClinicianInfoPage getAemClinicianInfoPage();

    String getEnterPriseBookingAbodeFlagExperience();

    ErrorData getAemErrorData();

    ProxyPicker getDefaultProxyPicker();

    FilterAemPage getAemFilterPage();

    boolean isUserFormerMemberOrNonFormerMember();

    SlottingPage getDefaultSlottingPage();
}
