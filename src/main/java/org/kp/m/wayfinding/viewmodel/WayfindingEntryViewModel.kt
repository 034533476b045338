/*
 * Drives a wayfinding screen. It loads remote content, checks location service, location and
 * Bluetooth permissions in turn, starts the SDK once on-premises status is known, and turns
 * navigation callbacks into view-state updates and one-shot events. All screen data lives in one
 * WayfindingEntryViewState, and every step replaces it with a copy of getCurrentViewState();
 * dialogs and navigation go out as SingleEvent values on mutableViewEvents. Content comes from one
 * shared, replayed wayfindingContent stream, and each of the two Qualtrics survey URLs comes from
 * its own replayed stream, so repeated fetches reuse the first result. Screen methods such as
 * init(...), onResume and the result handlers feed the permission check, while the overridden
 * WayfindingListener callbacks drive navigation state.
 */
package org.kp.m.wayfinding.viewmodel

import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brabevel.core.map.viewmodels.PTRMapWidgetConfiguration
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.SessionCleaner
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.PermissionUtils
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.PermissionDetailContent
import org.kp.mobile.core.aem.WayfindingAppEntryPermissionContent
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dynatrace.TraceManager
import org.kp.m.locator.R
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.wayfinding.PointrUtils
import org.kp.m.wayfinding.WayfindingListener
import org.kp.m.wayfinding.usecase.WayfindingInteractor
import org.kp.m.wayfinding.usecase.model.WayfindingErrorContentModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements WayfindingListener so the use case can call back into this instance once
 * initializePointrSdk hands it over; onCleared unregisters those listeners.
 */
class WayfindingEntryViewModel(
    private val wayfindingEntryUseCase: WayfindingInteractor,
    private val logger: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2,
    private val traceManager: TraceManager,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val pointrUtils: PointrUtils,
    private val qualtricsProvider: QualtricsManager,
    private val locationProvider: LocationProvider,
    private val applicationContextUtil: SessionCleaner
) : BaseViewModel2<WayfindingEntryViewState, WayfindingEvent>(), WayfindingListener {

    /**
     * Backing field for navigationDirections; disposeNavigationObserver posts an empty model here
     * to clear any directions on screen.
     */
    private val _navigationDirections = MutableLiveData<NavigationDirectionUIModel>()
    val navigationDirections: LiveData<NavigationDirectionUIModel> get() = _navigationDirections

    /**
     * Kept apart from disposables and disposed only in disposeNavigationObserver, and only while
     * it is still live.
     */
    private var navigationObserverDisposable: Disposable? = null

    /**
     * Kept apart from disposables so the calibration stream can be stopped on arrival or abort
     * without ending the other subscriptions; onPathSessionStarted assigns a new subscription here
     * each time it runs.
     */
    private var calibrationDisposable: Disposable? = null

    /**
     * Created at construction, but Qualtrics is only asked when fetchCancelFeedbackSurveyUrl first
     * subscribes; later subscriptions get the replayed URL instead of a new evaluation.
     */
    private val cancelFeedbackSurveyUrl =
        createSurveyUrlObservable(InterceptType.WAY_FINDING_CANCEL_NAVIGATION_FEEDBACK)

    /**
     * Shared the same way as the cancel URL. It is first subscribed by
     * fetchNavigationFeedbackSurveyUrl, either once the cancel URL arrives or on arrival at the
     * destination.
     */
    private val destinationArrivedFeedbackSurveyUrl =
        createSurveyUrlObservable(InterceptType.WAY_FINDING_DESTINATION_ARRIVED_FEEDBACK)

    /**
     * A PublishSubject, so accuracy values sent through onAccuracyUpdate before
     * subscribeCalibrationUpdates subscribes are dropped, not buffered.
     */
    private val accuracySubject = io.reactivex.subjects.PublishSubject.create<NavigationAccuracy>()
    /**
     * Must be declared before the init block: Kotlin runs initializers in declaration order, and
     * the init block's fetchAEMContent subscribes to this property at once.
     */
    private val wayfindingContent = createWayfindingContentObservable()

    init {
        // Seeds a default state so getCurrentViewState() has a value before init(...) replaces it.
        this.mutableViewState.value = WayfindingEntryViewState()

        // This is the first subscriber of the shared content stream, so this call starts the use
        // case's content load; the result is only logged.
        fetchAEMContent(object : AemContentListener {
            override fun onAEMContentFetched(content: WayfindingContent) {
                logAemFetched(content)
            }
        })
    }

    /**
     * The content itself is ignored; only the fact that it arrived is logged.
     */
    private fun logAemFetched(content: WayfindingContent) {
        logger.d(TAG, "AEM Fetched successfully")
    }


    /**
     * Runs when content arrives. Without calibration content the state is left as it is, so
     * calibrationUIModel keeps its current header and subheader.
     */
    private fun applyCalibrationContent(content: WayfindingContent) {
        content.calibrationContent?.let { calibrationContent ->
            mutableViewState.value = getCurrentViewState().copy(
                calibrationUIModel = CalibrationUIModel(
                    header = calibrationContent.title,
                    subHeader = calibrationContent.message
                )
            )
        }
    }

    /**
     * Stores the permission content in state before checking. showLocationRevokedDialog,
     * showBluetoothRevokedDialog and refreshPermissionState read it back from state rather than
     * from this parameter.
     */
    private fun applyPermissionContent(content: WayfindingContent) {
        content.wayfindingAppEntryPermissionContent?.let { permissionContent ->
            mutableViewState.value = getCurrentViewState().copy(
                wayfindingAppEntryPermissionContent = permissionContent
            )
            // The first check after the map loads. It uses the default isFirstTime true, so a
            // disabled location service is reported before any permission dialog.
            checkAndRequestPermissions(permissionContent)

        }
    }

    /**
     * Makes two separate state writes. The drawer text is set even when the arrival popup content
     * is null, in which case destinationArrivedFeedbackUIModel keeps its previous value.
     */
    private fun applyFeedbackContent(content: WayfindingContent) {
        content.wayfindingFeedbackContent?.let { feedbackContent ->
            mutableViewState.value = getCurrentViewState().copy(bottomDrawerFeedback = feedbackContent.bottomDrawerFeedback)
            feedbackContent.destinationArrivedPopupContent?.let { destinationData ->
                mutableViewState.value = getCurrentViewState().copy(
                    destinationArrivedFeedbackUIModel = DestinationArrivedFeedbackUIModel(
                        title = destinationData.feedbackTitle,
                        message = destinationData.feedbackMessage,
                        negativeAction = destinationData.negativeAction,
                        positiveAction = destinationData.positiveAction,
                        positiveActionAccessLabel = destinationData.positiveActionAccessLabel,
                        negativeActionAccessLabel = destinationData.negativeActionAccessLabel
                    )
                )
            }
        }
    }

    /**
     * Uses postValue, so the new state is applied later on the main thread, and a
     * getCurrentViewState() read right after this call still sees the old state. Accuracy goes
     * back to HIGH so the next calibration stream's filter treats a LOW update as a change.
     */
    private fun resetCalibrationUi() {
        mutableViewState.postValue(
            getCurrentViewState().copy(
                isCalibrationViewVisible = false,
                shouldCancelNavigation = true,
                statusBarState = StatusBarState.DEFAULT,
                calibrationUIModel = getCurrentViewState().calibrationUIModel.copy(
                    navigationAccuracy = NavigationAccuracy.HIGH,
                    isCalibrationViewVisible = false
                )
            )
        )
    }


    private fun recordCancelByUser() {
        analyticsManager.recordClickEvent("homescreen:wayfinding:exit-by-cancel")
        logger.d(TAG, "Wayfinding: Cancelled by user", true)
    }

    private fun recordExitToDestinationEvent() {
        val linkInfo: MutableMap<String, String> = HashMap()
        linkInfo["linkInfo_tap"] = "1"
        linkInfo["linkInfo_name"] = "homescreen:wayfinding:exit-dest"
        analyticsManager.recordEvent("homescreen:wayfinding:exit-dest", linkInfo)
    }

    /**
     * completionRate is inserted unchanged. onDestinationArrived passes "100.00", giving
     * "wayfinding completion percent: 100.00", and onPathSessionAborted passes whatever progress
     * string the listener supplies.
     */
    private fun recordCompletionRate(completionRate: String) {
        val params: MutableMap<String, String> = HashMap()
        params["linkInfo_name"] = "wayfinding completion rate"
        params["linkInfo_tap"] = "1"
        params["wayfindingCompletionRate"] = "wayfinding completion percent: $completionRate"
        analyticsManager.recordEvent("wayfinding completion rate", params)
    }

    /**
     * Shows at most one prompt per call, checked in this order: location service off (first time
     * only), both permissions missing with neither settings flag set, location missing, Bluetooth
     * missing, then the system Bluetooth switch. Example: both permissions missing with
     * shouldRequestLocationPermissionFromSettings true skips the combined dialog and lands in the
     * location branch, which shows the revoked-location settings dialog; Bluetooth is checked on a
     * later pass.
     */
    private fun checkAndRequestPermissions(
        permissionContent: WayfindingAppEntryPermissionContent,
        isFirstTime: Boolean = true
    ) {
        // Both settings flags come from init(...) and are read from state, not queried from the
        // system.
        val viewModelState = getCurrentViewState()
        val shouldRequestLocationPermissionFromSettings =
            viewModelState.shouldRequestLocationPermissionFromSettings
        val shouldRequestNearbyPermissionFromSettings =
            viewModelState.shouldRequestNearbyPermissionFromSettings

        // refreshPermissionState passes isFirstTime false, which skips this branch, so a check
        // made after returning from settings goes straight to the permission checks.
        if (locationProvider.isLocationServicesDisabled() && isFirstTime) {
            logger.d(TAG, "checkAndGrantLocationAndBluetoothPermissionAndServices: Location Service dialog shown")
            mutableViewEvents.value = SingleEvent(WayfindingEvent.ShowLocationServiceDialog)
        } else if (shouldRequestBothPermissions(shouldRequestLocationPermissionFromSettings, shouldRequestNearbyPermissionFromSettings)) {
            logger.d(
                TAG,
                "checkAndGrantLocationAndBluetoothPermissionAndServices: Allow both permissions dialog shown"
            )
            recordPermissionScreenView("wayfinding:permission-both:allow-both-prompt")
            mutableViewEvents.value = SingleEvent(
                WayfindingEvent.ShowCustomPermissionDialog(
                    buildPermissionDialogContent(
                        permissionDetailContent = permissionContent.locationAndBluetoothPermission,
                        type = WayfindingPermissionType.DEFAULT_LOCATION_AND_BLUETOOTH
                    )
                )
            )
        } else if (isLocationPermissionMissing()) {
            // The settings flag chooses between the settings-style revoked dialog and the in-app
            // location prompt.
            if (shouldRequestLocationPermissionFromSettings) {
                logger.d(TAG, "checkAndGrantLocationAndBluetoothPermissionAndServices: Revoked Location permission dialog shown")
                recordPermissionScreenView("wayfinding:permission-location-settings-while-using-app")
                showLocationRevokedDialog()
            } else {
                logger.d(
                    TAG,
                    "checkAndGrantLocationAndBluetoothPermissionAndServices: Location permission dialog shown"
                )
                recordPermissionScreenView("wayfinding:permission-location")
                mutableViewEvents.value = SingleEvent(
                    WayfindingEvent.ShowCustomPermissionDialog(
                        buildPermissionDialogContent(
                            permissionDetailContent = permissionContent.enableLocationPermission,
                            type = WayfindingPermissionType.LOCATION_ONLY
                        )
                    )
                )
            }
        } else if (isNearbyPermissionMissing()) {
            // Same split as for location: the settings flag chooses the revoked Bluetooth dialog
            // over the in-app prompt.
            if (shouldRequestNearbyPermissionFromSettings) {
                recordPermissionScreenView("wayfinding:permission-nearby-device")
                logger.d(TAG, "checkAndGrantLocationAndBluetoothPermissionAndServices: Revoked Bluetooth permission dialog shown")
                showBluetoothRevokedDialog()
            } else {
                logger.d(TAG, "checkAndGrantLocationAndBluetoothPermissionAndServices: Bluetooth permission dialog shown")
                recordPermissionScreenView("wayfinding:permission-ble")
                mutableViewEvents.value = SingleEvent(
                    WayfindingEvent.ShowCustomPermissionDialog(
                        buildPermissionDialogContent(
                            permissionDetailContent = permissionContent.bluetoothPermission,
                            type = WayfindingPermissionType.BLUETOOTH_ONLY
                        )
                    )
                )
            }
        } else {
            // Both permissions are present, so only the system Bluetooth switch is left;
            // promptEnableBluetooth sends nothing when it is already on.
            promptEnableBluetooth()
        }
    }

    private fun recordPermissionScreenView(screenName: String) {
        analyticsManager.recordScreenView("", screenName)
    }

    /**
     * Each of these fetch helpers adds its own subscription to the shared content stream. The
     * content is loaded once and replayed, so all of them apply the same WayfindingContent.
     */
    private fun fetchCalibrationContent() {
        fetchAEMContent(object : AemContentListener {
            override fun onAEMContentFetched(content: WayfindingContent) {
                applyCalibrationContent(content)
            }
        })
    }

    /**
     * Called only from onMapLoadedSuccessfully, so the permission flow starts after the map loads,
     * not during init(...).
     */
    private fun fetchPermissionContent() {
        fetchAEMContent(object : AemContentListener {
            override fun onAEMContentFetched(content: WayfindingContent) {
                applyPermissionContent(content)
            }
        })
    }

    private fun fetchFeedbackContent() {
        fetchAEMContent(object : AemContentListener {
            override fun onAEMContentFetched(content: WayfindingContent) {
                applyFeedbackContent(content)
            }
        })
    }

    /**
     * Clears the directions first so observers stop showing the old route, then disposes the
     * subscription if it exists and is not yet disposed. A second call only posts the empty model
     * again.
     */
    private fun disposeNavigationObserver() {
        logger.d(TAG, "disposing NavigationObserver")
        _navigationDirections.postValue(NavigationDirectionUIModel())
        navigationObserverDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Fetches AEM content using the provided listener.
     * Subscribes to the `wayfindingContent` Observable, invoking the
     * `AemContentListener.onAEMContentFetched()` callback when AEM content is successfully fetched.
     */
    private fun fetchAEMContent(aemContentListener: AemContentListener) {
        // Added to disposables so it shares the view model's subscription lifetime. The stream
        // carries only successes, so the error branch runs only when the stream itself errors or
        // the cast in createWayfindingContentObservable throws.
        disposables.add(
            wayfindingContent.iOSubscribeMainThreadObserve().subscribe({
                aemContentListener.onAEMContentFetched(it)
            }, {
                logger.d(TAG, "This case should not exists $it", true)
            })
        )
    }

    /**
     * Without navbar content, the title and back-button text in state stay as they are.
     */
    private fun subscribeToolbarContent() {
        disposables.add(
            wayfindingContent.iOSubscribeMainThreadObserve().subscribe { content ->
                content.wayfindingNavbarContent?.let { navbarData ->
                    mutableViewState.value = getCurrentViewState().copy(
                        navBarTitle = navbarData.navBarTitle,
                        backButtonText = navbarData.backButtonText
                    )
                }
            }
        )
    }

    /**
     * Called from init(...) after the state is replaced, so each of these writes builds on the new
     * state.
     */
    private fun fetchAllAemContent() {
        subscribeToolbarContent()
        fetchCalibrationContent()
        fetchFeedbackContent()
    }

    /**
     * Fetches the survey URL for destination-arrived feedback from Qualtrics
     * and stores it in the view state.
     */
    private fun fetchNavigationFeedbackSurveyUrl(listener: WayfindingSurveyUrlListener? = null) {
        // Stores the URL in state before calling the listener. With the replayed stream, a URL
        // already emitted reaches both the state and the listener without a new Qualtrics
        // evaluation.
        disposables.add(
            destinationArrivedFeedbackSurveyUrl
                .iOSubscribeMainThreadObserve()
                .subscribe { url ->
                    mutableViewState.value =
                        viewState.value?.copy(navigationCompletedFeedbackSurveyUrl = url)
                    listener?.onSurveyUrlFetched(url)
                }
        )
    }


    /**
     * Returns true when the nearby devices (Bluetooth) permission is required but not granted.
     */
    private fun isNearbyPermissionMissing(): Boolean {
        // Bluetooth permission is checked only when the use case reports isAPIAbove30. Otherwise
        // it never counts as missing, so the Bluetooth branches of checkAndRequestPermissions are
        // skipped.
        return if (arrivalNotificationsUseCase.isAPIAbove30()) {
            if (
                !PermissionUtils.hasBluetoothPermissions(applicationContextUtil.applicationContext)
            ) {
                return true
            }
            false
        } else {
            false
        }
    }

    private fun isLocationPermissionMissing() = !locationProvider.hasForegroundLocationPermission()


    /***
     * Determines whether both Location and Bluetooth permissions should be requested.
     *
     * @param shouldRequestLocationPermissionFromSettings Indicates whether App needs to set Location permission for used in settings.
     * @param shouldRequestNearbyPermissionFromSettings Indicates whether App needs to set Bluetooth permission for used in settings.
     * @return `true` if both Location and Bluetooth permissions need to be requested, `false` otherwise.
     */
    private fun shouldRequestBothPermissions(
        shouldRequestLocationPermissionFromSettings: Boolean,
        shouldRequestNearbyPermissionFromSettings: Boolean
    ) = isNearbyPermissionMissing() && isLocationPermissionMissing() &&
            !shouldRequestLocationPermissionFromSettings && !shouldRequestNearbyPermissionFromSettings


    /**
     * Fetches the survey URL for cancelling feedback from Qualtrics.
     *
     */
    private fun fetchCancelFeedbackSurveyUrl(listener: WayfindingSurveyUrlListener? = null) {
        // Stores the URL before the listener runs, then logs if it is empty. viewModelState is the
        // state read before this write, and the completed-navigation URL check below uses it.
        disposables.add(
            cancelFeedbackSurveyUrl
                .iOSubscribeMainThreadObserve()
                .subscribe { url ->
                    logger.d(
                        TAG,
                        "Setting feedback URL: $url, listener: $listener"
                    )
                    val viewModelState = getCurrentViewState()
                    mutableViewState.value = viewModelState.copy(navigationInterimFeedbackSurveyUrl = url)
                    listener?.onSurveyUrlFetched(url)

                    if (url.isEmpty()) {
                        logger.d(
                            TAG,
                            "Survey url is empty for ${InterceptType.WAY_FINDING_CANCEL_NAVIGATION_FEEDBACK}",
                            true
                        )
                    }
                    // Chains the arrival survey fetch, so the arrival URL is requested as soon as
                    // the cancel URL arrives, if it is not stored yet.
                    if (viewModelState.navigationCompletedFeedbackSurveyUrl.isEmpty()) {
                        fetchNavigationFeedbackSurveyUrl()
                    }
                }
        )
    }

    /**
     * Emits EnableBluetooth only when the system Bluetooth switch is off; otherwise no event is
     * sent.
     */
    private fun promptEnableBluetooth() {
        if (!isSystemBluetoothGranted()) {
            logger.d(TAG, "Enabling Bluetooth setting dialog shown")
            mutableViewEvents.value = SingleEvent(WayfindingEvent.EnableBluetooth)
        }
    }


    /**
     * Reads the permission content stored by applyPermissionContent. If none is stored,
     * buildPermissionDialogContent fills every text with an empty string.
     */
    private fun showLocationRevokedDialog() {
        mutableViewEvents.value = SingleEvent(
            WayfindingEvent.ShowCustomPermissionDialog(
                buildPermissionDialogContent(
                    permissionDetailContent = getCurrentViewState().wayfindingAppEntryPermissionContent?.locationPermissionRevokedAndroid,
                    isSettings = true,
                    type = WayfindingPermissionType.LOCATION_REVOKE
                )
            )
        )
    }

    /**
     * Mirrors showLocationRevokedDialog, using the Bluetooth revoked content and the
     * BLUETOOTH_REVOKE type.
     */
    private fun showBluetoothRevokedDialog() {
        mutableViewEvents.value = SingleEvent(
            WayfindingEvent.ShowCustomPermissionDialog(
                buildPermissionDialogContent(
                    permissionDetailContent = getCurrentViewState().wayfindingAppEntryPermissionContent?.bluetoothPermissionRevoked,
                    isSettings = true,
                    type = WayfindingPermissionType.BLUETOOTH_REVOKE
                )
            )
        )
    }

    /**
     * Observable.create is lazy, so Qualtrics is evaluated only when someone subscribes.
     * replay(1).autoConnect() lets all subscribers use one evaluation and hands the last URL to
     * later subscribers. Errors turn into an empty URL, which callers read as "no
     * survey".
     */
    private fun createSurveyUrlObservable(interceptType: InterceptType): Observable<String> {
        // The emitter gets onNext but never onComplete, so the connected upstream stays open and
        // replay keeps serving the last URL.
        return Observable.create<String> {
            emitSurveyUrl(interceptType, it)
        }
            .replay(1)
            .autoConnect()
            .onErrorReturn { "" }
    }

    /**
     * Each Qualtrics callback pushes surveyUrl into the emitter. showSurvey is only logged, so
     * callers judge by the URL alone, treating empty as no survey.
     */
    private fun emitSurveyUrl(
        interceptType: InterceptType,
        it: ObservableEmitter<String>
    ) {
        qualtricsProvider.initQualtricsWithEvaluateInterceptType(
            interceptType
        ) { showSurvey, surveyUrl ->
            logger.i(TAG, "survey $showSurvey, $interceptType surveyUrl: $surveyUrl")
            it.onNext(surveyUrl)
        }
    }

    private fun subscribeCalibrationUpdates() {
        logger.d(TAG, "Subscribing to calibration updates")
        // throttleLatest emits the first update at once, then at most the latest one per 5-second
        // window. filter drops values equal to the accuracy already in state, and map builds the
        // next state. Example: state HIGH, updates LOW at 0 s, HIGH at 1 s, LOW at 3 s; LOW passes
        // at 0 s, and at 5 s the latest LOW matches the stored LOW and is dropped.
        calibrationDisposable = accuracySubject
            .throttleLatest(5, TimeUnit.SECONDS)
            .filter { it != getCurrentViewState().calibrationUIModel.navigationAccuracy }
            .map {
                // The analytics side effects run inside map, so they fire once per accepted
                // change, after throttling and filtering.
                val isAccuracyLow = it == NavigationAccuracy.LOW
                logger.d(TAG, "mapping $it")
                if (isAccuracyLow) {
                    recordCalibrationAlertView()
                    reportAction("WFCalibrationViewShown")
                } else {
                    reportAction("WFCalibrationViewHidden")
                }
                val currentState = getCurrentViewState()
                currentState.copy(
                    calibrationUIModel = currentState.calibrationUIModel.copy(
                        isCalibrationViewVisible = isAccuracyLow,
                        navigationAccuracy = it
                    )
                )
            }.onErrorReturn {
                // onErrorReturn ends the stream after one fallback state: accuracy HIGH,
                // calibration hidden, status bar NAVIGATION. Later accuracy updates go unobserved
                // until subscribeCalibrationUpdates runs again.
                logger.e(TAG, "onErrorReturn calibration updates $it")
                val currentState = getCurrentViewState()
                currentState.copy(
                    statusBarState = StatusBarState.NAVIGATION,
                    calibrationUIModel = currentState.calibrationUIModel.copy(
                        navigationAccuracy = NavigationAccuracy.HIGH,
                        isCalibrationViewVisible = false
                    )
                )
            }.iOSubscribeMainThreadObserve()
            .subscribe({
                mutableViewState.value = it
                logger.d(TAG, "Updating UI $it")
            }, {
                logger.e(TAG, "Error on calibration updates")
            })
    }


    /**
     * facilityID is read when the call is made, while the rest of the state is read when the timer
     * fires, so changes made during the delay are kept. Both success and error clear showProgress;
     * the error path also sets the TTS icon to the unselected drawable.
     */
    private fun fetchSiteInfo(delaySeconds: Long = 0) {
        val currentFacilityID = getCurrentViewState().facilityID

        disposables.add(
            Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .flatMapSingle {
                    // getSiteInfoModel runs synchronously inside flatMapSingle and its result is
                    // wrapped in Single.just, so an exception it throws reaches onErrorReturn.
                    wayfindingEntryUseCase.getSiteInfoModel(currentFacilityID).let { siteInfoModel ->
                        Single.just(
                            getCurrentViewState().copy(
                                site = siteInfoModel.site,
                                isJoystickEnabled = wayfindingEntryUseCase.isWayFindingJoystickEnabled(),
                                ptrListener = siteInfoModel.ptrListener,
                                isTTSVisible = isTtsEnabled(),
                                showProgress = false,
                            )
                        )
                    }
                }
                .onErrorReturn { getCurrentViewState().copy(showProgress = false, ttsIconRes = getTtsIcon()) }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = it
                    logger.d(TAG, "loading success $it")
                }, {
                    logger.e(TAG, "loading Error $it")
                })
        )
    }

    /**
     * Disposes without clearing the field, so a later call only disposes an already disposed
     * subscription.
     */
    private fun disposeCalibrationSubscription() {
        calibrationDisposable?.dispose()
    }

    /**
     * Non-success results are filtered out before sharing, so a failed load gives subscribers no
     * item rather than an error. replay(1).autoConnect() starts the use case on the first
     * subscription, made by the init block, and hands the cached content to every later
     * subscriber; map runs separately for each subscriber.
     */
    private fun createWayfindingContentObservable(): Observable<WayfindingContent> {
        return wayfindingEntryUseCase.getWayfindingContent()
            .filter { it is DataResult.Success }
            .toObservable()
            .replay(1)
            .autoConnect()
            .map {
                // After the filter above only successes arrive, so the cast is the only step that
                // can still fail here.
                if (it is DataResult.Success<*>) {
                    it.data as WayfindingContent
                } else throw NullPointerException("This case is not possible to reach as repo returns either AEM or default value")
            }
    }

    @VisibleForTesting
    fun getTtsIcon(isSelected: Boolean = false): Int {
        return if (isSelected) R.drawable.ic_tts_btn_enabled else R.drawable.ic_tts_btn_disabled
    }

    /**
     * Callback for fetchAEMContent; each anonymous implementation in this class applies one part
     * of the content.
     */
    interface AemContentListener {
        fun onAEMContentFetched(content: WayfindingContent)
    }

    /**
     * Every state update builds on this. When the LiveData holds no value, it falls back to a
     * fresh state whose isTTSVisible comes from isTtsEnabled().
     */
    private fun getCurrentViewState(): WayfindingEntryViewState {
        return viewState.value ?: WayfindingEntryViewState(isTTSVisible = isTtsEnabled())
    }

    /**
     * Starts from the library's default configuration with the exit button hidden; init(...)
     * stores it in state once on-premises status is known.
     */
    private fun createPtrMapConfiguration(): PTRMapWidgetConfiguration {
        return PTRMapWidgetConfiguration.defaultConfiguration().apply {
            isExitButtonShown = false
        }
    }

    /**
     * Replaces the whole state, discarding anything set before, including the seed from the init
     * block, then starts the survey and content fetches. On-premises status comes from the arrival
     * use case: a result with a non-null id means on premises, and any error becomes false. Only
     * after that are the map configuration set and the SDK started with the result.
     */
    fun init(
        facilityID: Int?,
        shouldRequestLocationPermissionFromSettings: Boolean,
        shouldRequestNearbyPermissionFromSettings: Boolean
    ) {
        mutableViewState.value = WayfindingEntryViewState(
            facilityID = facilityID,
            shouldRequestLocationPermissionFromSettings = shouldRequestLocationPermissionFromSettings,
            shouldRequestNearbyPermissionFromSettings = shouldRequestNearbyPermissionFromSettings,
            showProgress = true
        )
        fetchCancelFeedbackSurveyUrl()
        fetchAllAemContent()
        disposables.add(
            arrivalNotificationsUseCase.isUserAtOnPrem()
                .toSingle()
                .map { it.id != null }
                .onErrorReturn { false }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = getCurrentViewState().copy(
                        showProgress = true,
                        configuration = createPtrMapConfiguration(),
                        isUserOnPrem = it,
                    )
                    // initializePointrSdk passes this view model as the listener, so the
                    // overridden WayfindingListener callbacks can arrive from here on.
                    initializePointrSdk(it)
                }, {
                    logger.d(TAG, "Failed with exception ${it.message}")
                })
        )
    }

    /**
     * isSettings selects the red filled background and warning text style used by the revoked
     * dialogs; other dialogs get the light-blue background and display style. A null
     * permissionDetailContent yields empty strings for every text and content description.
     */
    private fun buildPermissionDialogContent(
        permissionDetailContent: PermissionDetailContent?,
        isSettings: Boolean = false,
        type: WayfindingPermissionType
    ): WayfindingPermissionUIModel {
        val background = if (isSettings) {
            R.drawable.background_rounded_corner_red_filled
        } else {
            R.drawable.background_rounded_corner_light_blue
        }
        val textStyle = if (isSettings) {
            org.kp.m.commons.R.style.warning_text
        } else {
            org.kp.mobile.core.R.style.Kp_TextAppearance_Display10
        }
        return WayfindingPermissionUIModel(
            header = permissionDetailContent?.title ?: "",
            note = permissionDetailContent?.message ?: "",
            primaryButtonText = permissionDetailContent?.positiveButtonMessage ?: "",
            secondaryButtonText = permissionDetailContent?.negativeButtonMessage ?: "",
            secondaryButtonContentDesc = permissionDetailContent?.negativeButtonAccessLabel ?: "",
            primaryButtonContentDesc = permissionDetailContent?.positiveButtonAccessLabel ?: "",
            permissionType = type,
            backgroundRes = background,
            styleRes = textStyle
        )
    }

    /**
     * Clears shouldShowDialogOnResume first so onResume does not repeat the check. It then runs
     * the check with isFirstTime false, and does nothing when no permission content has been
     * stored yet.
     */
    private fun refreshPermissionState() {
        mutableViewState.value = getCurrentViewState().copy(
            shouldShowDialogOnResume = false
        )

        getCurrentViewState().wayfindingAppEntryPermissionContent?.let {
            checkAndRequestPermissions(it, false)
        }
    }

    /**
     * Only forwards the value; throttling and filtering happen in subscribeCalibrationUpdates.
     */
    override fun onAccuracyUpdate(accuracy: NavigationAccuracy) {
        accuracySubject.onNext(accuracy)
    }

    /**
     * Handles the result of the location service and Bluetooth settings requests.
     */
    fun onActivityResult(requestCode: Int) {
        // Other request codes are ignored. Turning the location service on re-runs the permission
        // check, while the Bluetooth settings result is only reported.
        when (requestCode) {
            // Location service settings request
            1002 -> {
                if (locationProvider.isLocationServicesDisabled()) {
                    logger.d(TAG, "onActivityResult: Location service request denied")
                    reportAction("WFLocationServiceDenied")
                } else {
                    logger.d(TAG, "onActivityResult: Location service request granted")
                    reportAction("WFLocationServiceGranted")
                    refreshPermissionState()
                }
            }

            // Bluetooth settings request
            1003 -> {
                handleBluetoothSettingsResult()
            }
        }
    }

    fun onCancelClickWhenNavigationInProgress() {
        // A stored cancel survey URL opens the premature-end dialog through fetchSurveyFromAem.
        // Otherwise the URL is fetched; if one was already emitted, the stream replays it instead
        // of asking Qualtrics again. An empty URL resets the calibration UI and closes navigation
        // with CloseNavigationInProgress. The analytics below are recorded at once, before any
        // async result.
        val navigationInterimFeedbackSurveyUrl =
            viewState.value?.navigationInterimFeedbackSurveyUrl ?: ""
        if (navigationInterimFeedbackSurveyUrl.isNotEmpty()) {
            fetchSurveyFromAem(navigationInterimFeedbackSurveyUrl)
        } else {
            fetchCancelFeedbackSurveyUrl(object : WayfindingSurveyUrlListener{
                override fun onSurveyUrlFetched(url: String) {
                    if (url.isNotEmpty()) {
                        fetchSurveyFromAem(url)
                    } else {
                        resetCalibrationUi()
                        mutableViewEvents.postValue(SingleEvent(WayfindingEvent.CloseNavigationInProgress))
                    }
                }
            })
        }
        recordCancelByUser()
        reportAction("PointrDidTapCancelNavigation")
        logger.i(TAG, "onCancelClickWhenNavigationInProgress")
    }

    /**
     * Unregisters the use case's listeners and disposes the calibration stream, which is not part
     * of disposables, before super.onCleared() runs.
     */
    override fun onCleared() {
        wayfindingEntryUseCase.unregisterListeners()
        disposeCalibrationSubscription()
        super.onCleared()
    }

    fun onContinueNavigationClick() {
        mutableViewEvents.value = SingleEvent(WayfindingEvent.DismissActiveDialog)
    }

    /**
     * Handles actions to be taken when the destination is arrived.
     */
    override fun onDestinationArrived() {
        // Stops calibration first so no accuracy update can reopen the calibration view after
        // arrival. The feedback dialog uses the stored arrival URL, or fetches it, and an empty
        // URL shows nothing. Events and state go out through postValue, so they may be applied
        // after this method returns.
        logger.i(TAG, "onDestinationArrived")
        disposeCalibrationSubscription()
        // Captured now, so the dialog gets the popup content present at arrival even when the URL
        // arrives later.
        val data = getCurrentViewState().destinationArrivedFeedbackUIModel
        val surveyUrl = viewState.value?.navigationCompletedFeedbackSurveyUrl ?: ""
        if (surveyUrl.isNotEmpty()) {
            mutableViewEvents.postValue(
                SingleEvent(
                    WayfindingEvent.LaunchDestinationReachedFeedbackDialog(
                        surveyUrl,
                        data
                    )
                )
            )
        } else {
            fetchNavigationFeedbackSurveyUrl(object : WayfindingSurveyUrlListener {
                override fun onSurveyUrlFetched(url: String) {
                    if (url.isNotEmpty()) {
                        mutableViewEvents.postValue(
                            SingleEvent(
                                WayfindingEvent.LaunchDestinationReachedFeedbackDialog(
                                    url,
                                    data
                                )
                            )
                        )
                    } else {
                        logger.d(TAG, "If no survey, then do nothing")
                    }
                }
            })
        }


        // Status bar switches to DESTINATION_ARRIVED, accuracy resets to HIGH and calibration is
        // hidden. shouldCancelNavigation stays false here;
        // onDoneButtonClickAfterReachingDestination later sets it to true.
        val currentState = getCurrentViewState()
        mutableViewState.postValue(
            currentState.copy(
                shouldEnableTTS = false,
                shouldCancelNavigation = false,
                statusBarState = StatusBarState.DESTINATION_ARRIVED,
                calibrationUIModel = currentState.calibrationUIModel.copy(
                    navigationAccuracy = NavigationAccuracy.HIGH,
                    isCalibrationViewVisible = false
                )
            )
        )
        analyticsManager.recordScreenView("", "wayfinding:feedback_arrival")
        recordExitToDestinationEvent()
        recordCompletionRate("100.00")
    }

    fun onDestinationArrivedFeedbackDialogCancelClick() {
        reportAction("WFDestinationArrivedFeedbackFailure")
        mutableViewEvents.value = SingleEvent(WayfindingEvent.DismissActiveDialog)
    }

    /**
     * Dismissal and the survey launch go out as one event carrying the URL the caller passes in.
     */
    fun onDestinationArrivedLeaveFeedbackClick(surveyUrl: String) {
        reportAction("WFDestinationArrivedFeedbackSuccess")
        mutableViewEvents.postValue(
            SingleEvent(
                WayfindingEvent.DismissDialogAndLaunchQualtricsFeedback(
                    surveyUrl
                )
            )
        )
    }

    override fun onDoneButtonClickAfterReachingDestination() {
        logger.i(TAG, "onDoneButtonClickAfterReachingDestination")
        // Posts the cancel state before clearing directions; both use postValue, so observers see
        // them on a later main-thread pass.
        mutableViewState.postValue(
            getCurrentViewState().copy(shouldCancelNavigation = true, statusBarState = StatusBarState.DEFAULT)
        )
        disposeNavigationObserver()
    }

    fun onEndAndGiveFeedbackClick(surveyUrl: String) {
        // Shares resetCalibrationUi with onEndNavigationClick and the empty-URL cancel path; only
        // the event sent afterwards differs, and here it carries the survey URL.
        resetCalibrationUi()
        mutableViewEvents.postValue(
            SingleEvent(
                WayfindingEvent.CancelNavigationAndLaunchQualtricsFeedback(
                    surveyUrl
                )
            )
        )
        analyticsManager.recordScreenView("", "wayfinding:feedback_endnav")
        reportAction("WFEndNavigationFeedbackSuccess")
    }

    fun onEndNavigationClick() {
        resetCalibrationUi()
        // Ends navigation without any survey and records the feedback-failure trace.
        mutableViewEvents.postValue(SingleEvent(WayfindingEvent.EndNavigationWhilePathFinding))
        reportAction("WFEndNavigationFeedbackFailure")
    }

    /**
     * Handles actions to be taken when the map fails to load.
     */
    override fun onMapFailedToLoad() {
        // Maps content to an error model. Missing error content throws inside map and ends in the
        // log-only error handler, so no OnMapFailedToLoad event is sent in that case.
        disposables.add(
            wayfindingContent.map {
                it.wayfindingErrorContent?.run {
                    WayfindingErrorContentModel(
                        errorHeader = errorHeader,
                        errorMessage = errorMessage,
                        negativeAction = negativeAction,
                        negativeActionAccessLabel = negativeActionAccessLabel,
                        positiveAction = positiveAction,
                        positiveActionAccessLabel = positiveActionAccessLabel
                    )
                } ?: throw NullPointerException("This case is not possible to reach as repo returns either AEM or default value")
            }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewEvents.value =
                        SingleEvent(WayfindingEvent.OnMapFailedToLoad(it))
                }, {
                    logger.d(
                        TAG,
                        "This case is not possible to reach as repo returns either AEM or default value"
                    )
                })
        )
    }


    /**
     * Handles actions to be taken when the map is loaded successfully.
     */
    fun onMapLoadedSuccessfully() {
        // Starts the permission flow; the shared content is replayed, so the check runs without a
        // new content load.
        fetchPermissionContent()
    }

    /**
     * Handles actions to be taken when the navigation back icon is pressed.
     */
    fun onNavigationBackPress() {
        analyticsManager.recordClickEvent("wayfinding:nav_bar:back_tap")
        mutableViewEvents.value = SingleEvent(WayfindingEvent.FinishWayfinding)
    }

    /**
     * Handles actions to be taken at the end of navigation.
     */
    fun onNavigationEnd() {
        // Hides only the top-level calibration flag and marks navigation for cancelling. Unlike
        // resetCalibrationUi, it leaves the status bar and calibrationUIModel as they are.
        mutableViewState.postValue(
            getCurrentViewState().copy(isCalibrationViewVisible = false, shouldCancelNavigation = true)
        )
    }

    override fun onPathSessionAborted(progress: String) {
        // Calibration is stopped and TTS turned off, but the status bar and shouldCancelNavigation
        // are left unchanged. Progress is recorded as given, so "42.50" becomes "wayfinding
        // completion percent: 42.50".
        disposeCalibrationSubscription()
        recordCompletionRate(progress)
        logger.d(TAG, "onPathSessionAborted")
        mutableViewState.postValue(
            getCurrentViewState().copy(
                shouldEnableTTS = false,
            )
        )
    }

    /**
     * Handles actions to be taken when a path session starts.
     */
    override fun onPathSessionStarted() {
        logger.d(TAG, "onPathSessionStarted")
        // Sets the navigation status bar before subscribing to accuracy updates; each call stores
        // a new subscription in calibrationDisposable.
        mutableViewState.postValue(
            getCurrentViewState().copy(
                shouldCancelNavigation = false,
                statusBarState = StatusBarState.NAVIGATION,
            )
        )
        subscribeCalibrationUpdates()
    }

    /**
     * Handles actions to be taken when a permission primary action icon is clicked.
     * Records analytics events and triggers corresponding actions based on the permission type.
     *
     * @param permissionType The type of permission associated with the clicked icon.
     */
    fun onPermissionPrimaryActionClicked(permissionType: WayfindingPermissionType) {
        // DEFAULT_LOCATION_AND_BLUETOOTH and LOCATION_ONLY both request location only; the
        // Bluetooth request follows in onRequestPermissionsResult once location is granted. Both
        // revoke types set shouldShowDialogOnResume before opening app settings, so onResume
        // re-runs the permission check on return.
        when (permissionType) {
            WayfindingPermissionType.BLUETOOTH_ONLY -> {
                recordClickEvent("wayfinding:permission-ble:enableble-tap")
                reportAction("WFBluetoothPermissionEnableTap")
                logger.d(TAG, "onPermissionPrimaryActionClicked: $permissionType")
                mutableViewEvents.value =
                    SingleEvent(WayfindingEvent.RequestBluetoothPermissions)
            }

            WayfindingPermissionType.DEFAULT_LOCATION_AND_BLUETOOTH -> {
                recordClickEvent("wayfinding:permission-both:allow-both-tap")
                reportAction("WFPermissionsAllowBothTap")
                logger.d(TAG, "onPermissionPrimaryActionClicked: $permissionType")
                mutableViewEvents.value =
                    SingleEvent(WayfindingEvent.RequestLocationPermissions)
            }

            WayfindingPermissionType.LOCATION_ONLY -> {
                recordClickEvent("wayfinding:permission-location:share-location-tap")
                reportAction("WFLocationPermissionShareTap")
                logger.d(TAG, "onPermissionPrimaryActionClicked: $permissionType")
                mutableViewEvents.value =
                    SingleEvent(WayfindingEvent.RequestLocationPermissions)
            }

            WayfindingPermissionType.BLUETOOTH_REVOKE -> {
                recordClickEvent("wayfinding:permission-nearby-devices:settings-tap")
                reportAction("WFBluetoothPermissionRevokedSettingsTap")
                logger.d(TAG, "onPermissionPrimaryActionClicked: $permissionType")
                mutableViewState.value = getCurrentViewState().copy(
                    shouldShowDialogOnResume = true
                )
                mutableViewEvents.value =
                    SingleEvent(WayfindingEvent.OpenAppSettings)
            }

            WayfindingPermissionType.LOCATION_REVOKE -> {
                reportAction("WFLocationPermissionRevokedSettingsTap")
                recordClickEvent("wayfinding:permission-location-settings-while-using-app:settings-tap")
                logger.d(TAG, "onPermissionPrimaryActionClicked: $permissionType")
                mutableViewState.value = getCurrentViewState().copy(
                    shouldShowDialogOnResume = true
                )
                mutableViewEvents.value =
                    SingleEvent(WayfindingEvent.OpenAppSettings)
            }
        }
    }

    /**
     * Handles actions to be taken when a permission secondary action icon is clicked.
     * Records analytics events and triggers corresponding actions based on the permission type.
     *
     * @param wayfindingPermissionType The type of permission associated with the clicked icon.
     */

    fun onPermissionSecondaryActionClicked(wayfindingPermissionType: WayfindingPermissionType) {
        // The dialog is dismissed for every type. The branches only record analytics and trace
        // actions, and no later prompt is scheduled.
        mutableViewEvents.value =
            SingleEvent(WayfindingEvent.DismissPermissionDialog)
        when (wayfindingPermissionType) {
            WayfindingPermissionType.BLUETOOTH_ONLY -> {
                logger.d(TAG, "onPermissionSecondaryActionClicked: $wayfindingPermissionType")
                recordClickEvent("wayfinding:permission-ble:not-now-tap")
                reportAction("WFBluetoothPermissionNotNowTap")
            }

            WayfindingPermissionType.DEFAULT_LOCATION_AND_BLUETOOTH -> {
                logger.d(TAG, "onPermissionSecondaryActionClicked: $wayfindingPermissionType")
                recordClickEvent("wayfinding:permission-both:not-now")
                reportAction("WFPermissionsAllowBothNotNowTap")
            }

            WayfindingPermissionType.LOCATION_ONLY -> {
                logger.d(TAG, "onPermissionSecondaryActionClicked: $wayfindingPermissionType")
                recordClickEvent("wayfinding:permission-location:not-now-tap")
                reportAction("WFLocationPermissionNotNowTap")
            }

            WayfindingPermissionType.BLUETOOTH_REVOKE -> {
                logger.d(TAG, "onPermissionSecondaryActionClicked: $wayfindingPermissionType")
                recordClickEvent("wayfinding:permission-nearby-devices:not-now-tap")
                reportAction("WFBluetoothPermissionRevokedNotNowTap")
            }

            WayfindingPermissionType.LOCATION_REVOKE -> {
                logger.d(TAG, "onPermissionSecondaryActionClicked: $wayfindingPermissionType")
                recordClickEvent("wayfinding:permission-location-settings-while-using-app:not-now-tap")
                reportAction("WFLocationPermissionRevokedNotNowTap")
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Only the first grant result is read, and an empty array counts as denied. When location
        // is granted, the Bluetooth request follows if that permission is missing; otherwise the
        // Bluetooth switch prompt runs. Denied location sends no event.
        when (requestCode) {
            // Location permission request
            1000 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logger.d(TAG, "onRequestPermissionsResult: Location Permission granted")
                    reportAction("WFLocationPermissionGranted")
                    if (isNearbyPermissionMissing()) {
                        mutableViewEvents.value =
                            SingleEvent(WayfindingEvent.RequestBluetoothPermissions)
                    } else {
                        promptEnableBluetooth()
                    }
                } else {
                    logger.d(TAG, "onRequestPermissionsResult: Location Permission denied")
                    reportAction("WFLocationPermissionDenied")
                }
            }

            // Bluetooth permission request
            1001 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logger.d(TAG, "onRequestPermissionsResult: Bluetooth Permission granted")
                    reportAction("WFBluetoothPermissionGranted")
                    promptEnableBluetooth()
                } else {
                    logger.d(TAG, "onRequestPermissionsResult: Bluetooth Permission denied")
                    // Unlike the location denial above, a Bluetooth denial also dismisses the
                    // permission dialog.
                    reportAction("WFBluetoothPermissionDenied")
                    mutableViewEvents.value =
                        SingleEvent(WayfindingEvent.DismissPermissionDialog)
                }
            }
        }
    }

    fun onResume() {
        // The flag is set only by the revoke settings taps and cleared by refreshPermissionState,
        // so each return from settings triggers one re-check.
        if (getCurrentViewState().shouldShowDialogOnResume) {
            refreshPermissionState()
        }
    }

    /**
     * Handles actions to be taken when the site manager is in the running state.
     */
    override fun onRunningState() {
        // Same as onSiteManagerDataChanged: site info is reloaded with no delay.
        fetchSiteInfo()
    }

    override fun onSiteManagerDataChanged() {
        fetchSiteInfo()
    }

    fun onTryAgainClicked() {
        // Shows progress at once and reloads site info after 3 seconds; fetchSiteInfo clears
        // showProgress on both success and error.
        mutableViewState.value = getCurrentViewState().copy(
            showProgress = true
        )
        fetchSiteInfo(delaySeconds = 3)
    }

    fun onWayfindingTTSButtonClicked() {
        // The new value is the negation of the stored one. Example: false becomes true, giving the
        // enabled icon and the TTS-on analytics, and true is saved through the use case.
        // shouldEnableTTS is set to true in both directions.
        val isTTSEnabled = getCurrentViewState().isTTSEnabled.not()
        if (isTTSEnabled) {
            analyticsManager.recordClickEvent("wayfinding:map:TTS-on-clicked")
            reportAction("TTSOnClicked")
        } else {
            analyticsManager.recordClickEvent("wayfinding:map:TTS-off-clicked")
            reportAction("TTSOffClicked")
        }
        mutableViewState.value = getCurrentViewState().copy(ttsIconRes = getTtsIcon(isSelected = isTTSEnabled),
            shouldEnableTTS = true, isTTSEnabled = isTTSEnabled)
        wayfindingEntryUseCase.saveTTSButtonState(isTTSEnabled)
    }

    private fun initializePointrSdk(isOnPrem: Boolean) {
        // Passes this instance as the listener, linking the use case back to the overridden
        // callbacks.
        wayfindingEntryUseCase.initializeAndStartPointrSDK(this, isOnPrem = isOnPrem)
    }


    private fun isSystemBluetoothGranted(): Boolean {
        return PermissionUtils.hasSystemLevelBluetoothGranted(applicationContextUtil.applicationContext)
    }

    fun recordAnalyticsWhenRatingClicked() {
        analyticsManager.recordClickEvent("wayfinding:feedback_arrival:star_tap")
    }

    fun recordClickEvent(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    /**
     * Returns false in every case, so both getCurrentViewState's fallback and fetchSiteInfo set
     * isTTSVisible to false.
     */
    private fun isTtsEnabled(): Boolean = false

    private fun handleBluetoothSettingsResult() {
        // Only reports the outcome; unlike the location service result, it does not re-run the
        // permission check.
        if (isSystemBluetoothGranted()) {
            logger.d(TAG, "Bluetooth settings request granted")
            reportAction("WFBluetoothServiceGranted")
        } else {
            logger.d(TAG, "Bluetooth settings request denied")
            reportAction("WFBluetoothServiceDenied")
        }
    }

    private fun recordCalibrationAlertView() {
        analyticsManager.recordScreenView("","wayfinding:map:calibration-alert")
    }

    private fun reportAction(name: String) {
        // Every trace carries the facility and on-premises status from the current state: a null
        // facility gives an empty FacilityId, and isUserOnPrem false gives OffPrem.
        val viewState = getCurrentViewState()
        val currentFacilityID = viewState.facilityID
        val isUserAtOnPrem = viewState.isUserOnPrem
        val values : MutableMap<String, String> = HashMap()
        values["FacilityId"] = currentFacilityID?.toString().orEmpty()
        values["userLocationState"] = if (isUserAtOnPrem) "OnPrem" else "OffPrem"
        traceManager.reportValuesForAction(name,values)
    }

    /**
     * Waits for the shared content so the premature-end dialog gets both the feedback content and
     * the URL.
     */
    private fun fetchSurveyFromAem(surveyUrl: String) {
        fetchAEMContent(object : AemContentListener {
            override fun onAEMContentFetched(content: WayfindingContent) {
                handleSurveyUrlFetched(surveyUrl, content)
            }
        })
    }

    private fun handleSurveyUrlFetched(surveyUrl: String, content: WayfindingContent) {
        // Without feedback content, only a log line is written and no dialog is shown.
        val feedbackContent = content.wayfindingFeedbackContent
        feedbackContent?.let {
            mutableViewEvents.setValue(
                SingleEvent(
                    WayfindingEvent.LaunchPrematureNavigationEndDialog(
                        it, surveyUrl
                    )
                )
            )
        } ?: run {
            logger.d(
                TAG,
                "This case is not possible to reach as repo returns either AEM or default value"
            )
        }
    }

    companion object {
        private const val TAG = "Wayfinding:WayfindingEntryViewModel"
    }
}
