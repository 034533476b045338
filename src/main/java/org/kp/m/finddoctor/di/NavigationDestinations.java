/*
 * Maps each find-doctor screen to the NavigationLauncher that opens it. Every method returns a
 * fixed object, either a navigator's INSTANCE or an object held by the activity class, so repeated
 * calls give the same launcher and nothing is built per call. Other code reaches these methods
 * through the shared INSTANCE, as the review-and-book factory does.
 */
package org.kp.m.finddoctor.di;

import org.kp.m.finddoctor.doctorsearch.view.DisclaimerNavigator;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.view.ScheduleAppointmentsActivity;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamActivity;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view.ConfidentialAppointmentActivity;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouActivity;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.EnterpriseBookingReviewAndBookActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorDetailsNavigator;
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionNavigator;
import org.kp.m.finddoctor.presentation.activity.FilterDoctorResultsNavigator;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Provides the navigation launchers for the find-doctor screens.
 */
public final class NavigationDestinations {

    /**
     * Shared instance used by callers such as ReviewAndBookNavigationFactory; the class holds no
     * state, so one instance serves all lookups.
     */
    public static final NavigationDestinations INSTANCE = new NavigationDestinations();

    /**
     * Returns the navigator singleton itself, so every call yields the same reference.
     */
    public final NavigationLauncher providesNavigationToDoctorSelection() {
        return DoctorSelectionNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToSearchDoctorActivity(){
        return SearchDoctorNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToLaunchDisclaimerActivity(){
        return DisclaimerNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToDoctorDetailActivity(){
        return DoctorDetailsNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToEnterpriseBookingReviewAndBookActivity(){
        // The activity's Companion object itself acts as the launcher, so this returns an object
        // owned by the activity class, not a separate navigator.
        return EnterpriseBookingReviewAndBookActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToAppointmentConfirmationActivity(){
        return AppointmentConfirmationActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToEnterPriceBookingCareTeamActivity(){
        return EnterpriseBookingCareTeamActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToAppointmentSlottingPageActivity(){
        // Here the launcher is a nested object named AppointmentSlottingNavigator on the activity,
        // not its Companion.
        return AppointmentSlottingPageActivity.AppointmentSlottingNavigator;
    }

    public final NavigationLauncher providesNavigationToFilterDoctorResultsActivity(){
        return FilterDoctorResultsNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToDoctorSearchResultsActivity(){
        // Reached through the activity's nested SearchResultNavigator and its INSTANCE, unlike the
        // top-level navigators above.
        return DoctorSearchResultActivity.SearchResultNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToHowCanWeHelpYouActivity(){
        // The launcher is the activity's nested object named Launcher.
        return HowCanWeHelpYouActivity.Launcher;
    }

    public final NavigationLauncher providesNavigationToScheduleAppointmentsActivity(){
        return ScheduleAppointmentsActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToConfidentialAppointmentActivity(){
        return ConfidentialAppointmentActivity.Companion;
    }


}
