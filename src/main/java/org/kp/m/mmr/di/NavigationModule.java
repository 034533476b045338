/*
 * Maps each navigation destination of this feature to a NavigationLauncher by returning an
 * existing static object: a Companion, a Router, a navigation handler or a navigator's INSTANCE.
 * No method takes arguments or builds anything, so repeated calls return the same object. The
 * Navigation...Factory classes read these through the shared INSTANCE field. The immunizations and
 * medical record detail destinations each have two launchers, a plain one and a "New" one, that
 * resolve to different targets.
 */
package org.kp.m.mmr.di;

import org.kp.m.mmr.immunization.view.ImmunizationActivity;
import org.kp.m.mmr.mmrItems.view.MMRItemsActivity;
import org.kp.m.mmr.pastvisitinfo.view.PastVisitProxyPickerActivity;
import org.kp.m.mmr.proxylist.view.MedicalRecordProxyListActivity;
import org.kp.m.mmr.recordlist.view.CovidVaccinationRecordActivity;
import org.kp.m.mmr.recordlist.view.DataTileEyewearPrescriptionActivity;
import org.kp.m.mmr.recordlist.view.HealthCareReminderActivity;
import org.kp.m.mmr.recordlist.view.MedicalRecordItemsActivity;
import org.kp.m.mmr.romidetail.view.activity.RomiItemDetailActivity;
import org.kp.m.mmr.romilist.view.activity.RomiListActivity;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordActivity;
import org.kp.m.mmr.learnmore.view.MMRLearnMoreNavigator;
import org.kp.m.mmr.navigation.MMRPapNavigator;
import org.kp.m.mmr.presentation.activity.DataTileTestResultNavigator;
import org.kp.m.mmr.presentation.activity.ImmunizationNavigator;
import org.kp.m.mmr.presentation.activity.MMRItemNavigator;
import org.kp.m.mmr.presentation.activity.MMRLettersNavigator;
import org.kp.m.mmr.presentation.activity.MMRQuestionnaireNavigator;
import org.kp.m.mmr.presentation.activity.MMRShareEverywhereNavigator;
import org.kp.m.mmr.presentation.activity.MMRUpcomingTestsNavigator;
import org.kp.m.mmr.presentation.activity.PersonalActionPlanNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationModule {
    /**
     * Shared instance used by the navigation factories. The class still has an implicit public
     * constructor, but it holds no state, so any instance behaves the same.
     */
    public static final NavigationModule INSTANCE = new NavigationModule();

    public final NavigationLauncher provideNavigationToCovidVaccinationRecordActivity() {
        return CovidVaccinationRecordActivity.Companion;
    }

    /**
     * The eyewear prescription destination, like the health care reminder destination, exposes its
     * launcher as a Router object on the activity.
     */
    public final NavigationLauncher provideNavigationToEyewearPrescriptionScreen() {
        return DataTileEyewearPrescriptionActivity.Router;
    }

    /**
     * The immunizations "New" destination resolves to the activity's companion, while
     * provideNavigationToImmunizationsScreen resolves to the ImmunizationNavigator object.
     */
    public final NavigationLauncher provideNavigationToImmunizationsNewScreen() {
        return ImmunizationActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToImmunizationsScreen() {
        return ImmunizationNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToLaunchHealthCareReminderActivity() {
        return HealthCareReminderActivity.Router;
    }

    public final NavigationLauncher provideNavigationToLearnMoreScreen() {
        return MMRLearnMoreNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToLettersScreen() {
        return MMRLettersNavigator.INSTANCE;
    }

    /**
     * The medical record detail "New" destination goes to MMRItemsActivity's companion; the plain
     * one below goes to MMRItemNavigator.
     */
    public final NavigationLauncher provideNavigationToMedicalRecordDetailNewScreen() {
        return MMRItemsActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToMedicalRecordDetailScreen() {
        return MMRItemNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToMedicalRecordProxyListActivity() {
        return MedicalRecordProxyListActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToPastVisitProxyPickerActivity() {
        return PastVisitProxyPickerActivity.Companion;
    }

    public final NavigationLauncher provideNavigationToPersonalActionPlanScreen() {
        return PersonalActionPlanNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToQuestionnairesScreen() {
        return MMRQuestionnaireNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToRomiItemDetailScreen() {
        return RomiItemDetailActivity.Companion;
    }

    /**
     * Returns the object exposed as RomiListActivity.RomiListNavigationHandler rather than a
     * Companion.
     */
    public final NavigationLauncher provideNavigationToRomiScreen() {
        return RomiListActivity.RomiListNavigationHandler;
    }

    /**
     * The share-my-record destination is served by MMRShareEverywhereNavigator; the names differ,
     * so search by both when tracing this route.
     */
    public final NavigationLauncher provideNavigationToShareMyRecordScreen() {
        return MMRShareEverywhereNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToTestResultsScreen() {
        return DataTileTestResultNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigationToUpcomingTestsScreen() {
        return MMRUpcomingTestsNavigator.INSTANCE;
    }

    /**
     * The methods from here on use the providesNavigateTo prefix rather than provideNavigationTo,
     * and callers must use the exact names.
     */
    public final NavigationLauncher providesNavigateToLaunchMedicalRecordItemsScreen() {
        return MedicalRecordItemsActivity.Router;
    }

    public final NavigationLauncher providesNavigateToLaunchVaccinationRecordActivity() {
        return VaccinationRecordActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToMMRPapActivity() {
        return MMRPapNavigator.INSTANCE;
    }
}
