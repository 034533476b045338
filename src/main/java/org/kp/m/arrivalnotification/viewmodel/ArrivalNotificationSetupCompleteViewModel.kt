/*
 * Drives the arrival-notification setup-complete screen, recording analytics for its view and
 * close and loading its copy. getAemCopies maps the permission content to a view state and posts
 * it to permissionData, observed through the read-only permissionLiveData. The subscription joins
 * disposables so it is released with the view model.
 */
package org.kp.m.arrivalnotification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.aem.LocationPermissions
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

class ArrivalNotificationSetupCompleteViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val arrivalNotificationUseCase: ArrivalDetectionUseCase,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    fun onCreate() {
        analyticsManager.recordScreenView(
            "",
            "homescreen:onprem-permission-setup-successful"
        )
    }

    private val permissionData: MutableLiveData<ArrivalNotificationCompleteViewState> = MutableLiveData()
    /**
     * Casts the same instance to LiveData so callers cannot post values.
     */
    val permissionLiveData
        get() = permissionData as LiveData<ArrivalNotificationCompleteViewState>

    /**
     * Maps fields in order: title, message, Bluetooth note, close-button title.
     */
    private fun LocationPermissions.toViewState() = ArrivalNotificationCompleteViewState(
        this.permissionSuccessTitle,
        this.permissionSuccessMessage,
        this.permissionSuccessBluetoothMessage,
        this.permissionSuccessCloseButtonTitle
    )

    fun onClose() {
        analyticsManager.recordClickEvent("homescreen:onprem-permission:close-successful-setup")
    }

    fun getAemCopies() {
        disposables.add(
            arrivalNotificationUseCase.getPermissionAEMContent().iOSubscribeMainThreadObserve().subscribe(
                {
                    // Setting value directly is allowed by LiveData only on the main thread.
                    permissionData.value = it.toViewState()
                },
                {
                    // On failure no view state is posted, so observers see nothing; the error is
                    // only logged.
                    logger.e(AEM_TAG, "failed to fetch AEM node$it")
                }
            )
        )
    }

    private companion object {
        private const val AEM_TAG = "ArrivalNotification:ArrivalNotificationSetupCompleteViewModel"
    }
}
