/*
 * Runs the indoor wayfinding screen. It embeds a PTRMapWidgetFragment, passes map, path-finding,
 * permission and activity results to WayfindingEntryViewModel, and renders what the view model
 * sends back on three LiveData streams. viewState configures the map widget, the bindings and the
 * status bar. navigationDirections updates the direction header and reads it aloud. viewEvents
 * carries commands that open dialogs, request permissions or open the survey web view. The event
 * handlers and the lifecycle callbacks share activeDialog and permissionDialog, so code that
 * dismisses one of them for good must also clear the field.
 */
package org.kp.m.wayfinding.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.core.R as PointrR
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.handlers.MapEventsHandler
import com.brabevel.core.map.handlers.PathFindingEventsHandler
import com.brabevel.core.map.viewmodels.PTRMapWidgetConfiguration
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.pathfinding.NavigationHeaderView
import com.brabevel.core.map.views.pathfinding.PathFindingView
import java.util.Locale
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.IntentFactory
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.mobile.core.BottomSheetUtils
import org.kp.mobile.core.LocationSettingsHelper
import org.kp.mobile.core.PermissionUtils
import org.kp.mobile.core.ToolbarAccessibility
import org.kp.mobile.core.aem.WayfindingFeedbackContent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.intents.IntentConstants
import org.kp.m.core.intents.getKpAppSettings
import org.kp.m.core.textresource.asString
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.locator.BR
import org.kp.m.locator.R
import org.kp.m.locator.databinding.AbstractWayfindingItemBinding
import org.kp.m.locator.databinding.DestinationArrivedBinding
import org.kp.m.locator.databinding.WayfindingPermissionBinding
import org.kp.m.locator.databinding.WayfindingActivityBinding
import org.kp.m.locator.databinding.WayfindingErrorDialogBinding
import org.kp.m.locator.databinding.WayfindingLayoutBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.wayfinding.DialogActionListener
import org.kp.m.wayfinding.di.DaggerWayfindingComponent
import org.kp.m.wayfinding.di.WayfindingComponent
import org.kp.m.wayfinding.usecase.model.WayfindingErrorContentModel
import org.kp.m.wayfinding.viewmodel.DestinationArrivedFeedbackUIModel
import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewState
import org.kp.m.wayfinding.viewmodel.WayfindingEvent
import org.kp.m.wayfinding.viewmodel.WayfindingPermissionUIModel
import org.kp.mdk.log.KaiserDeviceLog

class WayfindingEntryActivity : AppBaseActivity(), DialogActionListener {

    /**
     * Built on first access, which is the inject call in onCreate. The same core component
     * instance goes both to the builder and to the Qualtrics component factory.
     */
    private val wayfindingComponent: WayfindingComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerWayfindingComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(
                QualtricsDaggerComponent.factory().create(
                    coreComponent,
                ),
            )
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Lazy because viewModelFactory is lateinit. Reading this before
     * wayfindingComponent.inject(this) has run throws UninitializedPropertyAccessException.
     */
    private val viewModel: WayfindingEntryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[WayfindingEntryViewModel::class.java]
    }

    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * Holds the fragment returned by show() in setupMapWidget, and presentMapWidget reassigns it
     * through apply. It stays null until then, so every use goes through a safe call.
     */
    private var mapWidgetFragment: PTRMapWidgetFragment? = null

    // To store reference to any active alertDialog.
    private var activeDialog: AlertDialog? = null

    // To store reference to any permission Dialog
    private var permissionDialog: AlertDialog? = null

    private lateinit var binding: WayfindingActivityBinding

    /**
     * Created in onCreate and stopped and shut down in onDestroy. Safe calls cover any use outside
     * that window.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Taken from the search fragment's bottom sheet in presentMapWidget. Until a state with a
     * configuration arrives it stays null and is passed to BottomSheetUtils as null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory and logger are set before anything
        // in the activity reads them.
        wayfindingComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wayfinding_entry)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        // get the facilityId from the intent
        val facilityId: Int? = intent.extras?.getInt("facilityID")
        // A failed engine start is only logged. textToSpeech stays non-null, so later speak calls
        // still run against the engine.
        textToSpeech = TextToSpeech(this) { status: Int ->
            if (status != TextToSpeech.SUCCESS) logger.e(
                "Wayfinding:WayfindingEntryActivity",
                "TTS initialization failed"
            )
        }
        // Both rationale flags are read once, at creation, and handed to the view model before any
        // state or event is observed.
        viewModel.init(
            facilityID = facilityId,
            shouldRequestLocationPermissionFromSettings = shouldShowLocationRationale(),
            shouldRequestNearbyPermissionFromSettings = shouldShowBluetoothRationale()
        )

        // The locale and permission settings go to the map SDK before the widget is shown, so the
        // first map load already uses them.
        setPointrLocale()
        disablePointrPermissionRequests()
        setupMapWidget()
        // Observers are registered after setupMapWidget, so mapWidgetFragment exists when the
        // first events and directions arrive.
        observeViewEvents()
        observeNavigationDirections()
    }

    private fun observeNavigationDirections() {
        // Each emission recolours the status bar, rebinds the header and speaks it.
        // executePendingBindings applies the binding at once instead of on the next frame.
        viewModel.navigationDirections.observe(this, Observer { navigationDirectionUIModel ->
            StatusBarStyler.setBackgroundColor(window, navigationDirectionUIModel.statusBarColorRes)
           binding.setNavigationDirectionModel(navigationDirectionUIModel)
            binding.executePendingBindings()
            speakHeaderText(navigationDirectionUIModel)
        })
    }

    /**
     * Checked at creation and passed to viewModel.init as
     * shouldRequestLocationPermissionFromSettings.
     */
    private fun shouldShowLocationRationale(): Boolean =
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Checked at creation and passed to viewModel.init as
     * shouldRequestNearbyPermissionFromSettings.
     */
    private fun shouldShowBluetoothRationale(): Boolean =
        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)

    private fun observeViewEvents() {
        // An event whose contentIfNotHandled is null does nothing here.
        viewModel.viewEvents.observe(
            this,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    // The when is the receiver of .exhaustive, so it is an expression with no else
                    // branch. It compiles only while every WayfindingEvent case has a branch, and
                    // adding a new case breaks the build until it is handled here.
                    when (it) {
                        is WayfindingEvent.CloseWhileNavigationInProgress -> mapWidgetFragment?.pathFindingEventsHandler?.handleDidTapCloseWhileInProgress()
                        WayfindingEvent.CloseNavigationInProgress -> closeNavigationInProgress()
                        is WayfindingEvent.DismissDialogAndLaunchQualtricsFeedback -> {
                            // The dialog is dismissed and cleared before the survey opens. The
                            // cancel variant below leaves the dialog alone and opens the survey
                            // for a result.
                            dismissActiveDialog()
                            launchQualtricsSurvey(it.surveyURL, it)
                        }
                        is WayfindingEvent.CancelNavigationAndLaunchQualtricsFeedback -> {
                            launchQualtricsSurvey(it.surveyURL, it)
                        }
                        is WayfindingEvent.LaunchDestinationReachedFeedbackDialog -> {
                            showDestinationArrivedDialog(it.surveyURL, it.destinationArrivedFeedbackUIModel)
                        }
                        is WayfindingEvent.LaunchPrematureNavigationEndDialog -> {
                            logger.d("Wayfinding:WayfindingEntryActivity", "WayFinding: cancel button clicked")
                            showEndNavigationPopup(it.feedbackContent, it.surveyURL)
                        }
                        is WayfindingEvent.EndNavigationWhilePathFinding -> {
                            // Only closes the tracked dialog and logs. The navigation itself is
                            // not touched here.
                            dismissActiveDialog()
                            logger.d(
                                "Wayfinding:WayfindingEntryActivity",
                                "WayFinding: End navigation while path finding is in progress"
                            )
                        }
                        is WayfindingEvent.DismissActiveDialog -> activeDialog?.dismiss()
                        is WayfindingEvent.FinishWayfinding -> finish()
                        is WayfindingEvent.OnMapFailedToLoad -> {
                            // The error dialog is not stored in activeDialog, so dismiss events do
                            // not reach it. Only its own buttons close it.
                            showErrorDialog(it.wayfindingErrorContentModel)
                        }

                        is WayfindingEvent.RequestBluetoothPermissions -> {
                            requestBluetoothPermissions()
                        }

                        is WayfindingEvent.DismissPermissionDialog -> {
                            dismissPermissionDialog()
                        }

                        is WayfindingEvent.OpenAppSettings -> {
                            openAppSettings()
                        }

                        is WayfindingEvent.EnableBluetooth -> {
                            enableBluetooth()
                        }

                        is WayfindingEvent.ShowCustomPermissionDialog -> {
                            showPermissionDialog(it.permissionUIModel)
                        }

                        is WayfindingEvent.RequestLocationPermissions -> {
                            requestLocationPermissions()
                        }

                        is WayfindingEvent.ShowLocationServiceDialog -> {
                            showLocationServiceDialog()
                        }

                    }.exhaustive
                }
            }
        )
    }

    private fun speakHeaderText(navigationDirectionUIModel: NavigationDirectionUIModel) {
        // With TTS disabled the direction is only shown. Null header or subheader resources become
        // empty strings, and QUEUE_FLUSH drops any utterance still playing, so only the newest
        // direction is spoken.
        if (navigationDirectionUIModel.isTTSEnabled) {
            val headerText = navigationDirectionUIModel.ttsHeaderTextResource?.asString(resources)
            val subHeaderText =
                navigationDirectionUIModel.subHeaderTextResource?.asString(resources)
            textToSpeech?.speak("${headerText ?: ""}${subHeaderText ?: ""}", TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    private fun disablePointrPermissionRequests() {
        // Returns without changes when the SDK instance or its permission manager is null.
        // Otherwise all four SDK-driven prompts are turned off, so permission and Bluetooth
        // requests reach the user only through the view model's events.
        val manager = Pointr.getPointr()?.permissionManager ?: return
        manager.shouldRequestLocationPermissionForWhileInUse = false
        manager.shouldRequestLocationPermissionForAlways = false
        manager.shouldRequestBluetoothPermission = false
        manager.shouldRequestBluetoothService = false
    }

    private fun requestLocationPermissions() {
        // The custom dialog is closed before the system prompt appears. The result comes back in
        // onRequestPermissionsResult with request code 1000 and goes to the view model.
        dismissPermissionDialog()
        PermissionUtils.request(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            1000
        )
    }

    private fun requestBluetoothPermissions() {
        // Same flow as the location request, but the result arrives with request code 1001.
        dismissPermissionDialog()
        PermissionUtils.request(
            this,
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            1001
        )
    }

    private fun enableBluetooth() {
        val bluetoothManager =
            this.getSystemService(BluetoothManager::class.java)
        val bluetoothAdapter = bluetoothManager.adapter
        // The system enable-Bluetooth request is launched only when an adapter exists and is off.
        // Without an adapter, or with Bluetooth already on, nothing happens. A launched request
        // returns through onActivityResult with code 1003.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(
                enableBtIntent,
                1003
            )
        }
    }

    /**
     * Request code 1002 is handed to LocationSettingsHelper, which owns the dialog.
     */
    private fun showLocationServiceDialog() =
        LocationSettingsHelper.showDialogToEnableLocationService(
            this,
            1002
        )

    private fun showErrorDialog(wayfindingErrorContentModel: WayfindingErrorContentModel) {
        val dialogBinding: WayfindingErrorDialogBinding = DataBindingUtil
            .inflate(LayoutInflater.from(this), R.layout.include_wf_error_dialog, null, false)
        // The activity itself is the click listener, so the dialog buttons call
        // onGoBackButtonClick or onTryAgainButtonClick. The dialog is put into the binding so the
        // buttons can pass it back to be dismissed.
        dialogBinding.setVariable(BR.clickListener, this)
        dialogBinding.setVariable(BR.content, wayfindingErrorContentModel)
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        dialogBuilder.setView(dialogBinding.root)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialogBinding.setVariable(BR.alertDialog, dialog)
        dialog.show()
    }

    override fun onGoBackButtonClick(dialog: DialogInterface) {
        dialog.dismiss()
        // Closes the whole screen after a map load failure.
        finish()
    }

    override fun onTryAgainButtonClick(dialog: DialogInterface) {
        dialog.dismiss()
        // The current map widget fragment is removed before the view model retries. The old widget
        // is gone by the time the retry produces new state.
        removeMapWidget()
        viewModel.onTryAgainClicked()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cancel-navigation survey is started with 1111. When it returns, navigation is
        // closed, whatever resultCode it brings back.
        if (requestCode == 1111) {
            closeNavigationInProgress()
        }
        // Every request code, including 1111 and 1003, is still forwarded to the view model.
        viewModel.onActivityResult(requestCode)
    }

    private fun launchQualtricsSurvey(url: String, event: WayfindingEvent) {
        // Both branches build the same web-view intent. Only the cancel-navigation case waits for
        // a result, so that closing the survey then ends navigation in onActivityResult.
        if (event is WayfindingEvent.CancelNavigationAndLaunchQualtricsFeedback) {
            startActivityForResult(
                IntentFactory.buildIntentForGenericWebView(
                    this,
                    url,
                    getString(R.string.qualtrics_survey_title),
                    true,
                    true,
                    true,
                    false,
                    false
                ), 1111
            )        } else {
            startActivity(
                IntentFactory.buildIntentForGenericWebView(
                    this,
                    url,
                    getString(R.string.qualtrics_survey_title),
                    true,
                    true,
                    true,
                    false,
                    false
                )
            )
        }
    }

    private fun closeNavigationInProgress() {
        // After presentMapWidget has run, this handler is the override installed there. Its
        // outcome therefore depends on the shouldCancelNavigation value of the state that
        // installed it.
        mapWidgetFragment?.pathFindingEventsHandler?.handleDidTapCloseWhileInProgress()
        dismissActiveDialog()
    }

    private fun dismissPermissionDialog() {
        // The dialog is dismissed and its reference cleared, even when onPause has hidden it, so
        // onResume does not show it again.
        permissionDialog?.let {
            it.dismiss()
            permissionDialog = null
        }
    }

    private fun dismissActiveDialog() {
        activeDialog?.dismiss()
        // Clearing the reference means the next dismiss call is a no-op instead of acting on a
        // stale dialog.
        activeDialog = null
    }

    private fun showEndNavigationPopup(feedbackContent: WayfindingFeedbackContent, surveyUrl: String) {
        val dialogBinding: AbstractWayfindingItemBinding = DataBindingUtil
            .inflate(LayoutInflater.from(this), R.layout.include_wf_end_navigation_popup, null, false)
        dialogBinding.setVariable(BR.popup, feedbackContent.endNavigationContent)
        dialogBinding.setVariable(BR.surveyUrl, surveyUrl)
        // The popup's buttons call the view model directly, and the view model answers through
        // viewEvents.
        dialogBinding.setVariable(BR.clickHandler, viewModel)
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()
        // Stored so that dismiss and close events, and dismissActiveDialog, can close it later.
        activeDialog = dialog
    }

    private fun showDestinationArrivedDialog(surveyUrl: String, model: DestinationArrivedFeedbackUIModel) {
        val dialogBinding: DestinationArrivedBinding = DataBindingUtil
            .inflate(LayoutInflater.from(this), R.layout.dialog_feedback_prompt_destination_arrived, null, false)
        // As with the end-navigation popup, clicks go straight to the view model together with
        // surveyUrl. The dialog is tracked in activeDialog.
        dialogBinding.setVariable(BR.clickHandler, viewModel)
        dialogBinding.setVariable(BR.surveyUrl, surveyUrl)
        dialogBinding.setVariable(BR.viewModel, model)
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()
        activeDialog = dialog
    }

    private fun navigateBack() {
        // The toolbar arrow does not finish the activity. The view model decides, for example by
        // emitting CloseWhileNavigationInProgress or FinishWayfinding.
        viewModel.onNavigationBackPress()
    }

    private fun removeMapWidget() {
        mapWidgetFragment?.let { ptrMapWidgetFragment ->
            supportFragmentManager.beginTransaction().remove(ptrMapWidgetFragment).commit()
        }
    }

    private fun setupMapWidget() {
        binding.setViewModel(viewModel)
        val configuration = PTRMapWidgetConfiguration.defaultConfiguration()
        // The widget's own exit button is hidden. Leaving goes through the toolbar arrow, system
        // back, or the path-finding close actions handled in presentMapWidget.
        configuration.isExitButtonShown = false
        // show() places the widget into mapFragmentHolder and returns it, and that return value is
        // kept for later calls.
        mapWidgetFragment =
            PTRMapWidgetFragment.newInstance(configuration).show(supportFragmentManager, R.id.mapFragmentHolder)
        // LiveData delivers to this observer only once the activity is started. The
        // mapEventsHandler assigned below is therefore in place before the first state reaches
        // presentMapWidget.
        viewModel.viewState.observe(
            this,
            Observer {
                presentMapWidget(it)
                binding.setViewState(it)
                // The separator shows only while showProgress is true.
                binding.separatorView.visibility = if (it.showProgress) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                StatusBarStyler.setStatusBarColor(window, it.statusBarState.color, it.statusBarState.isLightStatusBarIcon)

                binding.includedContent.setModel(it.calibrationUIModel)
                (binding as WayfindingLayoutBinding).feedbackBinding.setUimodel(it.bottomDrawerFeedback)

                // The route header is the inverse of the calibration view. For example,
                // isCalibrationViewVisible true gives enabled false, and all three header views
                // become GONE.
                updateRouteHeaderVisibility(!it.calibrationUIModel.isCalibrationViewVisible)

                binding.executePendingBindings()
            }
        )
        // The non-null assertion relies on the assignment just above.
        mapWidgetFragment?.mapEventsHandler = object : MapEventsHandler(mapWidgetFragment!!) {
            override fun mapDidFailToLoad(mapFragment: PTRMapFragment, failure: Exception) {
                // The exception is not passed on; the view model is only told that loading failed.
                viewModel.onMapFailedToLoad()
            }

            override fun mapDidEndLoading(mapFragment: PTRMapFragment) {
                // super runs first, so the default end-of-load handling completes before the view
                // model reacts.
                super.mapDidEndLoading(mapFragment)
                viewModel.onMapLoadedSuccessfully()
            }
        }
    }

    private fun updateRouteHeaderVisibility(enabled: Boolean) {
        val headerView = mapWidgetFragment?.view?.findViewById<PathFindingView>(PointrR.id.pathFindingView)
            ?.findViewById<NavigationHeaderView>(PointrR.id.navigationHeaderView)
        // Visibility changes only when the SDK navigation header exists inside the widget's
        // path-finding view. Each target view is then looked up in the activity and skipped if it
        // is absent.
        if (headerView != null) {
            findViewById<FrameLayout>(PointrR.id.routeHeaderDirectionsContainer)?.visibility =
                if (enabled) View.VISIBLE else View.GONE
            findViewById<ImageView>(PointrR.id.routeHeaderFlagImgView)?.visibility =
                if (enabled) View.VISIBLE else View.GONE
            findViewById<ImageView>(PointrR.id.routeHeaderProgressImgView)?.visibility =
                if (enabled) View.VISIBLE else View.GONE
        }
    }

    private fun showPermissionDialog(uiModel: WayfindingPermissionUIModel) {
        // Any earlier permission dialog is dismissed and cleared first, so only one is tracked at
        // a time.
        dismissPermissionDialog()
        val dialogBinding: WayfindingPermissionBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(this),
                R.layout.dialog_wayfinding_bluetooth_location_permission,
                null,
                false
            )
        dialogBinding.setVariable(BR.data, uiModel)
        dialogBinding.setVariable(BR.clickHandler, viewModel)
        val dialogBuilder = AlertDialog.Builder(this, R.style.WayfindingPermissionAlertDialogStyle)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()
        // Kept so that onPause can hide it and onResume can show it again until
        // dismissPermissionDialog clears it.
        permissionDialog = dialog
    }

    private fun setPointrLocale() {
        // Only Spanish is passed through. Every other app language sets English in the map SDK.
        if (isAppLanguageSpanish) {
            Pointr.getPointr()?.userManager?.setPreferredLocale(
                this,
                Locale.forLanguageTag("es"),
                true
            )
        } else {
            Pointr.getPointr()?.userManager?.setPreferredLocale(
                this,
                Locale.ENGLISH,
                true
            )
        }
    }

    override fun onBackPressed() {
        // A back press first collapses an expanded bottom sheet. Only a press with the sheet not
        // expanded reaches the default behaviour.
        if (BottomSheetUtils.INSTANCE.isExpanded(bottomSheetBehavior)) {
            BottomSheetUtils.INSTANCE.collapse(bottomSheetBehavior)
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results go to the view model; the permissions array is
        // not used.
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        logger.d("Wayfinding:WayfindingEntryActivity", "onResume ${permissionDialog?.isShowing}")
        // Re-shows a dialog that onPause dismissed while its reference was still held. A null
        // field means there is nothing to restore.
        permissionDialog?.show()
        // Called after the dialog is restored, so a view model event from onResume can dismiss or
        // replace it.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        logger.d("Wayfinding:WayfindingEntryActivity", "onPause ${permissionDialog?.isShowing}")
        // Hides the dialog but keeps the reference, which is what lets onResume show it again.
        permissionDialog?.dismiss()
    }

    private fun openAppSettings() {
        // The custom dialog is cleared for good before the system settings screen opens.
        dismissPermissionDialog()
        startActivity(
            IntentConstants.getKpAppSettings(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop ends any speech in progress, and shutdown then releases the engine.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    private fun presentMapWidget(viewState: WayfindingEntryViewState) {
        logger.d("Wayfinding:WayfindingEntryActivity", "Wayfinding: Present MapWidget" + viewState)
        // A state without a configuration is only logged, and the widget is left as it is.
        if (viewState.configuration != null) {
            mapWidgetFragment = mapWidgetFragment?.apply {
                // The handler is rebuilt on each configured state and captures that state. A later
                // state with a different shouldCancelNavigation takes effect only through its own
                // replacement handler.
                pathFindingEventsHandler = object : PathFindingEventsHandler(this@apply) {
                    override fun handleDidTapCloseWhenArrived() {
                        // The view model is told before the SDK's default close-on-arrival runs.
                        viewModel.onDoneButtonClickAfterReachingDestination()
                        super.handleDidTapCloseWhenArrived()
                    }

                    override fun handleDidTapCloseWhileInProgress() {
                        // When cancelling is allowed, the SDK close runs and the view model is
                        // told navigation ended.
                        if (viewState.shouldCancelNavigation) {
                            super.handleDidTapCloseWhileInProgress()
                            viewModel.onNavigationEnd()
                        } else {
                            // Otherwise a tap while no path exists is ignored. With a path, the
                            // view model is asked to confirm the cancellation.
                            val currentPath = mapWidgetFragment?.mapFragment?.currentPath
                            if (currentPath != null) {
                                viewModel.onCancelClickWhenNavigationInProgress()
                            }
                        }
                    }
                }
            }
            // A listener is added on every configured state that carries one.
            viewState.ptrListener?.let {
                mapWidgetFragment?.addListener(it)
            }
            logger.d("Wayfinding:WayfindingEntryActivity", "Wayfinding: Joystick is enabled? " + viewState.isJoystickEnabled)
            mapWidgetFragment?.mapFragment?.setJoystickEnabled(viewState.isJoystickEnabled)
            // With isFitToContents false and the expanded offset set to the toolbar height, the
            // expanded search sheet stops below the toolbar.
            mapWidgetFragment?.searchFragment?.bottomSheet?.behavior?.let {
                bottomSheetBehavior = it
                it.isFitToContents = false
                it.expandedOffset = ToolbarAccessibility.getHeight(this)
            }
            viewState.site?.let {
                mapWidgetFragment?.showSite(it)
            }
        }
    }

    /**
     * Opens this screen from the navigation layer. The extra key must match the "facilityID" read
     * in onCreate.
     */
    companion object : NavigationLauncher<NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen,
            requestCode: Int?
        ) {
            val intent = Intent(
                context,
                WayfindingEntryActivity::class.java
            ).apply {
                putExtra("facilityID", key.facilityID)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
