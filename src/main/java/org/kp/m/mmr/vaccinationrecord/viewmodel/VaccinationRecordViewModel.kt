/*
 * Loads immunization records through the use case, turns them into list view states and exposes
 * them together with one-shot UI events. fetchImmunizationRecord posts the loading state when
 * subscribed and then the built state. Any upstream failure becomes the error card instead of
 * reaching the subscriber. Refresh reuses the keys held by the current state. Sharing takes two
 * steps: onShareClicked asks the view to show a dialog, and
 * convertVaccinationRecordScreenshotToPNGFile writes the captured bitmap and emits the file path.
 */
package org.kp.m.mmr.vaccinationrecord.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import java.io.File
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.compressBitmapToFile
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.mmr.vaccinationrecord.usecase.ImmunizationRecordUseCase
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordEvent
import org.kp.mdk.log.KaiserDeviceLog

/**
 * ViewModel for Vaccination Record screen
 */
class VaccinationRecordViewModel(private val vaccinationRecordUseCase: ImmunizationRecordUseCase, private val kpSessionManager: SessionManager,
                                 private val analyticsManager: AnalyticsManager2, private val kaiserDeviceLog: KaiserDeviceLog) : DisposableViewModel() {
    private val viewState = MutableLiveData<VaccinationRecordViewState>()
    private val viewEvents = MutableLiveData<SingleEvent<VaccinationRecordEvent>>()

    fun fetchImmunizationRecord(refresh: Boolean = false, immunizationKeys: List<String>?, context: Context) {
        // The empty or filled screen view is recorded while mapping, so it is logged for each
        // successful fetch.
        disposables.add(vaccinationRecordUseCase.fetchImmunizationRecord(refresh, immunizationKeys, context).map { vaccinations ->
            recordScreenLoadEvent(vaccinations.isEmpty())
            vaccinations.toVaccinationRecordViewState(kpSessionManager, immunizationKeys)
        }
                .onErrorReturn {
                    recordErrorScreenLoadEvent()
                    getVaccinationErrorItemState(immunizationKeys)
                }
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Set at subscription so the list shows the loading row before the fetch
                    // completes; this state carries null keys.
                    viewState.value = getLoadingViewState()
                }
                .subscribe({
                    viewState.value = it
                }, {
                    kaiserDeviceLog.e(TAG, it.message, it)
                }))
    }

    val vaccinationRecordItemViewState: LiveData<VaccinationRecordViewState>
        get() = viewState

    val viewEventsLiveData: LiveData<SingleEvent<VaccinationRecordEvent>>
        get() = viewEvents

    fun onShareClicked() {
        analyticsManager.recordClickEvent("homescreen:covid-19-vaccination-record:share")
        viewEvents.value = SingleEvent(VaccinationRecordEvent.ShowDialogEvent)
    }

    fun onTapToRefreshClicked(context: Context) {
        // While the loading state is showing, or before any state exists, the keys passed here are
        // null.
        fetchImmunizationRecord(true, viewState.value?.immunizationKeyList, context)
    }

    fun convertVaccinationRecordScreenshotToPNGFile(bitmap: Bitmap, baseFilePath: String) {
        // Every call targets the same file name under baseFilePath.
        val filePath = buildScreenshotPath(baseFilePath)
        disposables.add(Single.create<String> {
            // Compression runs on subscription. A false result becomes an error, which is only
            // logged, so no share event is emitted.
            if (bitmap.compressBitmapToFile(filePath, Bitmap.CompressFormat.PNG)) {
                it.onSuccess(filePath)
            } else {
                it.onError(Throwable("Error in compressing vaccination record bitmap to file"))
            }
        }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    viewEvents.value = SingleEvent(VaccinationRecordEvent.ShareVaccinationScreenshot(it))
                }, { kaiserDeviceLog.e(TAG, it.message, it) }))
    }

    fun recordAnalyticsEventOnBackButtonClick() {
        analyticsManager.recordClickEvent("homescreen:covid-19-vaccination-record:back")
    }

    fun recordScreenLoadEvent(isEmpty: Boolean) {
        if (isEmpty) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("homescreen",
                    "homescreen:covid-19-vaccination-record-empty")
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("homescreen",
                    "homescreen:covid-19-vaccination-record")
        }
    }

    private fun recordErrorScreenLoadEvent() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("homescreen",
                "homescreen:covid-19-vaccination-record-error")
    }

    private fun buildScreenshotPath(baseFilePath: String): String {
        return baseFilePath + File.separator + VACCINATION_FILE_NAME
    }

    companion object {
        private const val TAG = "MMR:VaccinationRecordViewModel"
        private const val VACCINATION_FILE_NAME = "VaccinationRecordScreenShot.png"
    }
}
