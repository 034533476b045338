package org.kp.m.gmw.usecase;

import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen;
import org.kp.m.gmw.repository.remote.responsemodel.Pcp;
import org.kp.m.gmw.repository.remote.responsemodel.ReviewContactInfo;
import org.kp.m.gmw.repository.remote.responsemodel.ReviewMemberId;
import org.kp.m.gmw.repository.remote.responsemodel.ScheduleAppointment;
import org.kp.m.gmw.repository.remote.responsemodel.TransferPrescription;
import org.kp.m.gmw.repository.remote.responsemodel.ViewBenefitSummary;

/**
 * Every method is synchronous and takes no arguments. Content getters return models directly, and
 * the kill-switch and entitlement checks return primitive booleans, so none can report an unknown
 * or pending state.
 */
@SuppressWarnings("JavaDoc")
public interface GmwContentUseCases {

    /**
     * Returns the LandingScreen GMW aem content.
     */
    LandingScreen getGMWProfileAEMContent();

    /**
     * Returns the DMC killSwitch.
     */
    boolean isDmcKilled();

    /**
     * Returns the Care Team killSwitch.
     */
    boolean isCareTeamKilled();

    /**
     * Returns the Review Member Id GMW aem content
     */
    ReviewMemberId getGmwReviewMemberIdAemContent();

    /**
     * Returns the ScheduleAppointment GMW aem Content.
     */
    ScheduleAppointment getGmwScheduleAppointmentAemContent();

    /**
     * Returns the Schedule Appointment killSwitch.
     */
    boolean isScheduleAppointmentKilled();

    /**
     * Returns the Transfer Prescription GMW aem content.
     */
    TransferPrescription getGmwTransferPresciptionAemContent();

    /**
     * Returns the Benefit Summary GMW aem content.
     */
    ViewBenefitSummary getGmwBenefitSummaryAemContent();

    /**
     * Returns the GMW PCD Aem Content.
     */
    Pcp getGMWPCDAEMContent();

    /**
     * Returns the Update Contact Info GMW aem content
     */
    ReviewContactInfo getGMWContactInfoAEMContent();


    /**
     * Returns the self funded member Benefit Summary killSwitch.
     */
    boolean isSelfFundedMemberBenefitSummaryKilled();

    /**
     * Returns Update Contact Info killSwitch.
     */
    boolean isContactInfoKilled();

    /**
     * Returns flag indicating if user is entitled to Transfer Prescription.
     * @return boolean
     */
    boolean isRxTransferEntitled();

    /**
     * Returns flag indicating if user is entitled to see the Benefit Summary.
     * @return boolean
     */
    boolean isSelfFundedMemberEntitledBenefitSummary();


}
