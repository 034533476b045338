/*
 * Maps each destination in the appointments feature to the NavigationLauncher object that starts
 * it, so Dagger factories can hand out launchers without touching the activities themselves. Every
 * method returns an existing static object, either a companion, a named nested navigator or a
 * singleton INSTANCE, and builds nothing, so repeated calls return the same object. The module
 * keeps no state, and factories such as CodeOfConductWebViewNavigationFactory reach it through
 * INSTANCE.
 */
package org.kp.m.appts.di;

import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity;
import org.kp.m.appts.appointmentdetail.epic.view.ViewMyHomePageWebActivity;
import org.kp.m.appts.appointmentdetail.ncal.ui.activity.NCalAppointmentDetailsActivity;
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity;
import org.kp.m.appts.codeofconduct.view.CodeOfConductWebViewActivity;
import org.kp.m.appts.enviorment.view.PexipNonProdEnvironmentSelectorActivity;
import org.kp.m.appts.epicfaq.view.EpicFAQWebActivity;
import org.kp.m.appts.mobileweb.DashboardAppointmentsNavigator;
import org.kp.m.appts.mobileweb.FindCareNowActivity;
import org.kp.m.appts.mobileweb.MultiAppointmentsNavigator;
import org.kp.m.appts.mobileweb.SurgeryChecklistWebViewActivity;
import org.kp.m.appts.mobileweb.SurgeryInstructionsWebViewActivity;
import org.kp.m.appts.mobileweb.aem.DirectSchedulingNavigator;
import org.kp.m.appts.mobileweb.aem.EvisitsNavigator;
import org.kp.m.appts.mobileweb.aem.PastAppointmentsNavigator;
import org.kp.m.appts.ncalrescheduleappointment.view.ReScheduleAppointmentWebViewActivity;
import org.kp.m.appts.ncalreschedulehealthclass.view.ReScheduleHealthClassWebViewActivity;
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ManageNotificationsActivity;
import org.kp.m.appts.notifications.view.NotificationActivity;
import org.kp.m.appts.presentation.activity.epic.PexipLegalConsentActivity;
import org.kp.m.appts.presentation.activity.epic.VideoVisitConsentForGuestNavigation;
import org.kp.m.appts.rescheduleappointment.view.RescheduleWebViewActivity;
import org.kp.m.appts.scheduleappointment.view.ScheduleAppointmentAccessDeniedActivity;
import org.kp.m.appts.scheduleappointment.view.ScheduleAppointmentWebViewActivity;
import org.kp.m.appts.schedulehealthclass.view.ScheduleHealthClassWebViewActivity;
import org.kp.m.appts.schedulingticket.view.MyChartSchedulingTicketWebViewActivity;
import org.kp.m.appts.surgicalprocedure.view.ContactCareTeamActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class AppointmentNavigationModule {
    /**
     * Shared module object that the generated factories call; its methods read no fields, so one
     * object serves every caller.
     */
    public static final AppointmentNavigationModule INSTANCE = new AppointmentNavigationModule();

    public final NavigationLauncher provideNavigationToSurgeryInstructionsWebViewActivity() {
        return SurgeryInstructionsWebViewActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToSurgeryCheckListWebViewActivity() {
        return SurgeryChecklistWebViewActivity.Companion;
    }

    public final NavigationLauncher provideLaunchCodeOfConductWebViewActivity() {
        return CodeOfConductWebViewActivity.Companion;
    }

    /**
     * Not every activity exposes its launcher as Companion; this one is a nested object named
     * Navigator, and the name returned must match what the class declares.
     */
    public final NavigationLauncher providesMyChartSchedulingTicketWebViewActivity() {
        return MyChartSchedulingTicketWebViewActivity.Navigator;
    }

    /**
     * Returns the RescheduleNavigator object, the launcher that RescheduleWebViewNavigationFactory
     * hands out.
     */
    public final NavigationLauncher providesRescheduleWebViewActivity() {
        return RescheduleWebViewActivity.RescheduleNavigator;
    }

    public final NavigationLauncher provideNavigationToViewMyHomePageWebActivity() {
        return ViewMyHomePageWebActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToEpicAppointmentDetailsActivity() {
        return EpicAppointmentDetailsActivity.Companion;
    }

    /**
     * ChooseProxyNavigator lives in this same package, which is why it needs no import.
     */
    public final NavigationLauncher providesNavigationToChooseProxy() {
        return ChooseProxyNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToScheduleWebViewActivity() {
        return ScheduleAppointmentWebViewActivity.Navigator;
    }

    /**
     * Not the same destination as providesRescheduleWebViewActivity: this returns the companion of
     * ReScheduleAppointmentWebViewActivity, a different class from RescheduleWebViewActivity.
     */
    public final NavigationLauncher provideNavigationToReScheduleWebViewActivity() {
        return ReScheduleAppointmentWebViewActivity.Companion;
    }

    /**
     * Returned through NotificationNavigationFactory, which checks that the launcher is not null.
     */
    public final NavigationLauncher providesNotificationActivity() {
        return NotificationActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToScheduleAppointmentAccessDeniedActivity() {
        return ScheduleAppointmentAccessDeniedActivity.Navigator;
    }

    public final NavigationLauncher provideNavigationToNcalAppointmentDetailsActivity() {
        return NCalAppointmentDetailsActivity.Companion;
    }

    /**
     * Returned through ContactCareTeamNavigationFactory.
     */
    public final NavigationLauncher provideNavigationToContactCareTeamActivity() {
        return ContactCareTeamActivity.Companion;
    }

    public final NavigationLauncher providesManageNotificationActivity() {
        return ManageNotificationsActivity.Navigator;
    }

    /**
     * The launcher object here is named ReScheduleHealthClassNavigationHandler rather than
     * Companion or Navigator.
     */
    public final NavigationLauncher provideNavigationToReScheduleHealthClassWebViewActivity() {
        return ReScheduleHealthClassWebViewActivity.ReScheduleHealthClassNavigationHandler;
    }

    /**
     * This class names its launcher ActivityNavigator.
     */
    public final NavigationLauncher provideNavigationToScheduleHealthClassWebViewActivity() {
        return ScheduleHealthClassWebViewActivity.ActivityNavigator;
    }

    public final NavigationLauncher provideNavigationTopicFAQWebActivity() {
        return EpicFAQWebActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToPexipNonProdEnvironmentSelector() {
        return PexipNonProdEnvironmentSelectorActivity.Companion;
    }

    /**
     * Returned through VideoVisitNowConsentNavigationFactory.
     */
    public final NavigationLauncher providesNavigationToVideoVisitNowConsent() {
        return PexipLegalConsentActivity.Companion;
    }

    /**
     * Returns a standalone singleton object instead of a member of an activity class.
     */
    public final NavigationLauncher providesNavigationToVideoVisitConsentForGuestFromURL() {
        return VideoVisitConsentForGuestNavigation.INSTANCE;
    }

    /**
     * FindCareNowDestination is nested inside FindCareNowActivity and is reached through its own
     * INSTANCE.
     */
    public final NavigationLauncher providesNavigationToFindCareNow() {
        return FindCareNowActivity.FindCareNowDestination.INSTANCE;
    }

    /**
     * The Navigator nested in AppointmentsListActivity is an object with its own INSTANCE, so it
     * is reached through that field and not used directly.
     */
    public final NavigationLauncher providesNavigationToAppointmentListActivity() {
        return AppointmentsListActivity.Navigator.INSTANCE;
    }

    /**
     * This and the four methods after it return standalone navigator singletons from the mobileweb
     * packages rather than members of activity classes.
     */
    public final NavigationLauncher providesNavigationToKpathRegularApptWebview() {
        return DashboardAppointmentsNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToKpathMultipleApptWebview() {
        return MultiAppointmentsNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToEvisitWebview() {
        return EvisitsNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToPastVisitAppointment() {
        return PastAppointmentsNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigationToMakeAnAppointmentWebview() {
        return DirectSchedulingNavigator.INSTANCE;
    }
}
