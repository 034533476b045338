package org.kp.m.finddoctor.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination.BalanceDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivity
import org.kp.m.navigation.di.NavigationLauncher

/*
 * The launchers of the Java find-doctor screens that NavigationDestinations hands to the navigation
 * component (written from their callers: each puts the extras its screen reads).
 */

object SearchDoctorNavigator : NavigationLauncher<BalanceDestination.LaunchLocationSearch> {
    override fun navigate(activity: FragmentActivity, key: BalanceDestination.LaunchLocationSearch, requestCode: Int?) {
        val intent = Intent(activity, SearchDoctorActivity::class.java)
            .putExtra("isAfterLogin", key.userShouldBeLoggedIn)
            .putExtra("IS_FROM_GMW", key.isFromGMW)
            .putExtra("IS_FROM_GMW_PCP_FOR_CHILD", key.isPCPForChild)
            .putExtra("kp.intent.generic.action.return_to_dashboard", key.isReturnToDashboard)
        if (key.isSelectDoctorSuccessful) intent.putExtra("intent_extra_choose_doctor_successful", true)
        activity.startForResultIfPossible(intent, requestCode)
    }
}

object DoctorDetailsNavigator : NavigationLauncher<BalanceDestination.LaunchDoctorDetail> {
    override fun navigate(activity: FragmentActivity, key: BalanceDestination.LaunchDoctorDetail, requestCode: Int?) {
        val intent = Intent(activity, DoctorDetailsActivity::class.java)
            .putExtra("isAfterLogin", key.userShouldBeLoggedIn)
            .putExtra("PROVIDER_ID", key.careTeamResourceId)
            .putExtra("POSITION", key.position ?: 0)
            .putExtra("SHOW_ONE_DETAILS", key.isShowOneDoctor)
            .putExtra("FROM_VIEW_MY_LOCATION_DETAILS", key.fromViewMyLocationsClick)
            .putExtra("intent_extra_choose_doctor_successful", key.selectDoctorSuccessful)
        // Back from the selection flow: the details screen below takes the outcome in onNewIntent.
        if (key.fromSelectDoctorFlow) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startForResultIfPossible(intent, requestCode)
    }
}

object DoctorSelectionNavigator : NavigationLauncher<BalanceDestination.LaunchDoctorSelectionActivity> {
    override fun navigate(activity: FragmentActivity, key: BalanceDestination.LaunchDoctorSelectionActivity, requestCode: Int?) {
        val intent = Intent(activity, DoctorSelectionActivity::class.java)
            .putExtra("SelectedProviderID", key.providerId)
            // The doctor was picked before signing in (the interim sign-in's link-doctor target).
            .putExtra("IsUnauthenticatedFlow", key.signInTarget == "LINK_DOCTOR")
        activity.startForResultIfPossible(intent, requestCode)
    }
}

object FilterDoctorResultsNavigator : NavigationLauncher<BalanceDestination.LaunchFilterDoctorResultsActivity> {
    override fun navigate(activity: FragmentActivity, key: BalanceDestination.LaunchFilterDoctorResultsActivity, requestCode: Int?) {
        activity.startForResultIfPossible(
            Intent(activity, FilterDoctorResultsActivity::class.java).putExtra("isAfterLogin", key.userShouldBeLoggedIn),
            requestCode ?: 231 // the results screen takes the chosen filters as the result of request 231
        )
    }
}
