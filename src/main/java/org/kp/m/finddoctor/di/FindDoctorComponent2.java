/*
 * Declares the injection entry points for the find-doctor screens. Each inject method takes one
 * activity, fragment or injectable object and fills its injected members from the component's
 * bindings. Screens reach an implementation through
 * FindDoctorComponentProvider.getFindDoctorComponent(). They must call inject before reading any
 * injected field, or those fields are still unset.
 */
package org.kp.m.finddoctor.di;

import org.kp.m.finddoctor.doctordetail.view.DoctorDetailFragment;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivity;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlotListFragment;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.view.ScheduleAppointmentsActivity;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamInjectable;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamActivity;
import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianInjectable;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view.ConfidentialAppointmentActivity;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouActivity;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.EnterpriseBookingReviewAndBookActivity;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookFragment;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookInjectable;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterFragment;
import org.kp.m.finddoctor.presentation.activity.DisclaimerActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivity;
import org.kp.m.finddoctor.presentation.activity.EditContactInformationActivity;
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity;
import org.kp.m.finddoctor.presentation.activity.OldDoctorDetailsActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaFormActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaSummaryActivity;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.SearchOptionActivity;
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewSystemActivity;
import org.kp.m.finddoctor.presentation.activity.ratings.RatingsReviewsActivity;

/**
 * Java picks an overload at compile time from the argument's declared type. A screen held through
 * a FindDoctorBaseActivity reference therefore reaches the FindDoctorBaseActivity overload, not
 * the one for its own class.
 */
public interface FindDoctorComponent2 {
    void inject(AboutReviewSystemActivity aboutReviewSystemActivity);

    void inject(AppointmentConfirmationActivity appointmentConfirmationActivity);

    void inject(AppointmentSlotListFragment appointmentSlotListFragment);

    void inject(AppointmentSlottingPageActivity appointmentSlottingPageActivity);

    /**
     * Targets are not only activities and fragments: CareTeamInjectable, ClinicianInjectable and
     * ReviewAndBookInjectable are accepted the same way.
     */
    void inject(CareTeamInjectable careTeamInjectable);

    void inject(ClinicianInjectable clinicianInjectable);

    void inject(ConfidentialAppointmentActivity confidentialAppointmentActivity);

    void inject(DisclaimerActivity disclaimerActivity);

    void inject(DoctorConfirmationActivity doctorConfirmationActivity);

    void inject(DoctorDetailFragment doctorDetailFragment);

    void inject(DoctorDetailsActivity doctorDetailsActivity);

    /**
     * Written with its full package name. It is a different type from the imported
     * DoctorDetailFragment, so the two overloads must be kept apart when either is changed.
     */
    void inject(org.kp.m.finddoctor.presentation.fragment.DoctorDetailsFragment doctorDetailsFragment);

    void inject(DoctorSearchResultActivity doctorSearchResultActivity);

    void inject(DoctorSelectionActivity doctorSelectionActivity);

    void inject(EditContactInformationActivity editContactInformationActivity);

    void inject(EnterpriseBookingCareTeamActivity enterpriseBookingCareTeamActivity);

    void inject(FindDoctorBaseActivity findDoctorBaseActivity);

    void inject(HowCanWeHelpYouActivity howCanWeHelpYouActivity);

    void inject(OldDoctorDetailsActivity oldDoctorDetailsActivity);

    void inject(ProxyKanaFormActivity proxyKanaFormActivity);

    void inject(ProxyKanaSummaryActivity proxyKanaSummaryActivity);

    void inject(RatingsReviewsActivity ratingsReviewsActivity);

    void inject(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity);

    void inject(ReviewAndBookInjectable reviewAndBookInjectable);

    void inject(ReviewAndBookFragment reviewAndBookFragment);

    void inject(ScheduleAppointmentsActivity scheduleAppointmentsActivity);

    void inject(SearchDoctorActivity searchDoctorActivity);

    /**
     * Two classes share the simple name SearchOptionActivity. Only the presentation.activity one
     * is imported, so this searchoption.view one must keep its full name, or the two overloads
     * would collide.
     */
    void inject(org.kp.m.finddoctor.searchoption.view.SearchOptionActivity searchOptionActivity);

    void inject(SearchOptionActivity searchOptionActivity);

    void inject(SlottingPageFilterFragment slottingPageFilterFragment);

    /**
     * A new screen type needs its own overload here. Without one, a call either fails to compile
     * or binds to a supertype's overload.
     */
    void inject(SwitchDoctorActivity switchDoctorActivity);
}
