/*
 * Walks the user through granting location, background location and Bluetooth scan permissions.
 * The view model emits actions on viewEvents, and the activity turns each into one step: a
 * permission request, a rationale-aware dialog, the app settings screen, navigation, or finishing.
 * Permission results return through onRequestPermissionsResult to viewModel.updatePermissionState.
 * onResume notifies the view model each time the screen comes back, for example from settings.
 * Back presses go to the view model instead of closing the screen, so the view model decides what
 * happens next.
 */
package org.kp.m.arrivalnotification.view

import android.Manifest.permission
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationViewAction
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.PermissionUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.intents.IntentConstants
import org.kp.m.core.intents.getKpAppSettings
import org.kp.m.locator.R
import org.kp.m.locator.databinding.ArrivalNotificationBinding3
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class ArrivalPermissionsActivity : ArrivalPermissionBaseActivity() {

    /**
     * Opens this screen for SettingsDestination with no extra flags, passing requestCode through
     * to startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.SimpleDestination.SettingsDestination> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.SimpleDestination.SettingsDestination,
            requestCode: Int?
        ) {
            val launchIntent = Intent(context, ArrivalPermissionsActivity::class.java)
            context.startForResultIfPossible(launchIntent, requestCode)
        }
    }

    lateinit var binding: ArrivalNotificationBinding3
    lateinit var viewModel: ArrivalPermissionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_permissions)
        binding.lifecycleOwner = this
        binding.scrollView.setOnScrollChangeListener(this@ArrivalPermissionsActivity)

        DaggerArrivalNotificationComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ArrivalPermissionsViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.viewState.observe(this) { newState -> binding.setViewState(newState) }
        // The safe cast makes any content that is not an ArrivalNotificationViewAction, and null,
        // fall into the else branch and do nothing.
        viewModel.viewEvents.observe(this) { event ->
            when (event.contentIfNotHandled as? ArrivalNotificationViewAction) {
                is ArrivalNotificationViewAction.CloseAction -> openAppSettings()
                is ArrivalNotificationViewAction.OpenLocationSettingsAction -> {
                    //show location permission dialog
                    showLocationPermissionDialog()
                }

                is ArrivalNotificationViewAction.LocationPermissionAction -> {
                    // Asks only for foreground fine and coarse location, with the same request
                    // code 1337 that requestLocationPermissions uses.
                    requestFineLocationPermission()
                }

                is ArrivalNotificationViewAction.BackgroundLocationPermissionAction -> {
                    // Asks for foreground and background location in one request.
                    requestLocationPermissions()
                }

                is ArrivalNotificationViewAction.RetryAction -> finishCanceled()
                is ArrivalNotificationViewAction.ReviewPrivacyAction -> {
                    // Navigate to another screen
                    navigateToOtherScreen()
                }

                is ArrivalNotificationViewAction.CompleteSetupAction ->
                    navigateToDestinationAndFinish()

                is ArrivalNotificationViewAction.DismissAction ->
                    showBluetoothPermissionDialog()

                is ArrivalNotificationViewAction.NotificationPermissionAction -> {
                    // Asks for BLUETOOTH_SCAN under request code 1338, the one code
                    // onRequestPermissionsResult tells apart.
                    requestBluetoothPermission()
                }

                else -> Unit
            }
        }
    }

    /**
     * super is not called, so back does not close the activity by itself; onCloseButtonClick
     * decides the outcome through a later view event.
     */
    override fun onBackPressed() {
        viewModel.onCloseButtonClick()
    }

    fun shouldShowBluetoothRationale(): Boolean {
        // Android returns true here when the permission was denied before and the user can still
        // be shown an explanation.
        return this.shouldShowRequestPermissionRationale(permission.BLUETOOTH_SCAN)
    }

    fun shouldShowLocationRationale(): Boolean {
        // On Android 10 and later the check is on background location; on older versions it falls
        // back to fine location.
        return if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
            this.shouldShowRequestPermissionRationale(permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            this.shouldShowRequestPermissionRationale(permission.ACCESS_FINE_LOCATION)
        }
    }
    /**
     * Both location requests share code 1337, so their results cannot be told apart; both reach
     * updatePermissionState as false.
     */
    fun requestLocationPermissions() {
        PermissionUtils.request(
            this, arrayOf(
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_BACKGROUND_LOCATION
            ), 1337
        )
    }

    fun requestBluetoothPermission() {
        PermissionUtils.request(
            this, arrayOf(permission.BLUETOOTH_SCAN),
            1338
        )
    }

    fun requestFineLocationPermission() {
        PermissionUtils.request(
            this, arrayOf(
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION
            ), 1337
        )
    }

    /**
     * HelpDestination is the key ArrivalPermissionCompletedActivity's launcher handles, and this
     * activity finishes right after starting it.
     */
    fun navigateToDestinationAndFinish() {
        navigation.performNavigation(this, NavigationDestination.SimpleDestination.HelpDestination)
        finish()
    }

    /**
     * Reached from RetryAction; the caller gets RESULT_CANCELED.
     */
    fun finishCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Used for CloseAction; this screen stays open underneath the settings screen.
     */
    fun openAppSettings() {
        val intent = IntentConstants.getKpAppSettings(this)
        startActivity(intent)
    }

    fun showBluetoothPermissionDialog() {
        // The rationale flag lets the view model pick which dialog to show.
        viewModel.showBluetoothPermissionRequestDialog(shouldShowBluetoothRationale())
    }

    fun showLocationPermissionDialog() {
        viewModel.showLocationPermissionRequestDialog(shouldShowLocationRationale())
    }

    fun navigateToOtherScreen() {
        navigation.performNavigation(
            this,
            NavigationDestination.SimpleDestination.BasicAboutScreen
        )
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model update its state each time the screen returns to the foreground.
        viewModel.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code is passed on, never grantResults. Code 1338 gives true and any
        // other code, including 1337, gives false.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1338 is the Bluetooth permission request code
        viewModel.updatePermissionState(requestCode == 1338)
    }


}
