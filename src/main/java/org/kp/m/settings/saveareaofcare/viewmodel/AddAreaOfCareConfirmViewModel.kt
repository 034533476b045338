/*
 * Drives the confirm step of adding an area of care: it records analytics, saves the chosen area
 * through the use case, and on success refreshes role mapping before it emits a success event; on
 * failure it maps the error to an error event. State lives in mutableViewState: the progress flag,
 * the area-of-care string resource, the region code and the Washington flag.
 * updateBundleToViewState must fill that state before addAreaOfCare so that later events carry the
 * right resource id and region flag. One-shot outcomes go out through mutableViewEvents wrapped in
 * SingleEvent, and all three Rx subscriptions are added to disposables.
 */
package org.kp.m.settings.saveareaofcare.viewmodel

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.session.usecase.RoleMappingUseCase
import org.kp.m.settings.saveareaofcare.repository.remote.AreaOfCareException
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCase
import org.kp.m.settings.viewmodel.ErrorScreenStates
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import java.util.concurrent.TimeUnit

class AddAreaOfCareConfirmViewModel(
    private val saveAreaOfCareUseCase: SaveAreaOfCareUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val roleMappingUseCase: RoleMappingUseCase,
    private val appFlow: AppFlow
) : BaseViewModel2<AddAreaOfCareConfirmViewState, SaveAreaOfCareEvent>() {
    /**
     * Seeds a default state because every later update uses value?.copy, which would leave a null
     * state null forever.
     */
    init {
        recordScreenView("profile & settings:confirmation", "profile & settings")
        mutableViewState.value = AddAreaOfCareConfirmViewState()
    }

    /**
     * doOnSubscribe turns the progress on before the request runs. Results go to handleSaveResult,
     * and a stream error goes to postGenericError. recordConfirmationEvent fires right after
     * subscribing, so it counts taps, not successful saves.
     */
    fun addAreaOfCare(areaOfCare: String) {
        recordScreenView("profile & settings:loading", "profile & settings")
        appFlow.recordFlow(
            "ConfirmAddAreaOfCare",
            "ConfirmAddAreaOfCare",
            "Api: saveSelectedAreaOfCare-> Started"
        )
        val disposable = saveAreaOfCareUseCase.saveSelectedAreaOfCare(areaOfCare)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.run { value = value?.copy(showBlockingProgress = true) } }
            .subscribe({ this@AddAreaOfCareConfirmViewModel.handleSaveResult(it) }, {
                this@AddAreaOfCareConfirmViewModel.postGenericError()
            })
        disposables.add(disposable)
        recordConfirmationEvent()
    }

    /**
     * Only a RemoteApiException with NO_INTERNET gives NoInternetError. Anything else, including
     * null, gives GenericError.
     */
    fun handleError(throwable: Throwable?) {
        if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
            postNoInternetError()
        } else {
            postGenericError()
        }
    }

    // Hides the blocking progress after a short delay
    fun scheduleHideProgress() {
        // The timer fires on an io thread, so the state is posted with postValue instead of being
        // set directly.
        val disposable =
            Completable.timer(2000, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe {
                mutableViewState.postValue(mutableViewState.value?.copy(showBlockingProgress = false))
            }
        disposables.add(disposable)
    }

    fun onChooseDifferentAreaOfCareClick() {
        mutableViewEvents.value = SingleEvent(SaveAreaOfCareEvent.ChooseDifferentAreaOfCare)
    }

    /**
     * On success the progress stays shown while role mapping runs. On failure the progress is
     * hidden after the delay, an AreaOfCareException is routed by its error code, and any other
     * exception is routed by its type.
     */
    fun handleSaveResult(saveAocResult: DataResult<SaveAreaOfCareResponse>) {
        if (saveAocResult is DataResult.Success) {
            appFlow.recordFlow(
                "ConfirmAddAreaOfCare",
                "ConfirmAddAreaOfCare",
                "Api: saveSelectedAreaOfCare -> Success"
            )
            updateRoleMapping(saveAocResult.data.mrn)
        } else {
            appFlow.recordFlow(
                "ConfirmAddAreaOfCare",
                "ConfirmAddAreaOfCare",
                "Api: saveSelectedAreaOfCare -> Failed"
            )
            scheduleHideProgress()
            // A result that is neither Success nor Error casts to null, which handleError turns
            // into a generic error.
            val resultError = (saveAocResult as? DataResult.Error)?.exception
            if (resultError is AreaOfCareException) {
                handleSaveErrorCode(resultError.errorCode)
            } else {
                handleError(resultError)
            }
        }
    }

    /**
     * Attaches link and funnel attributes so the confirm tap is counted as the confirmation step
     * of the area of care funnel.
     */
    fun recordConfirmationEvent(){
        val map = HashMap<String, String>().apply {
            put("linkInfo_name", "profile & settings:choose an area of care:confirm")
            put("linkInfo_tap", "1")
            put("funnel_name", "area of care")
            put("funnel_step", "confirmation")
        }
        analyticsManager.recordEvent("profile & settings:choose an area of care:confirm", map)
    }

    /**
     * stringId falls back to 0 when there is no state. isSelected picks the Washington variant of
     * the screen. errorCode is passed through, so the screen receives 104.
     */
    fun postExistingRegionError(isSelected: Boolean, errorCode: Int) {
        val stringId = mutableViewState.value?.selectedAreaOfCare ?: 0
        mutableViewEvents.apply {
            if (isSelected) {
                value = SingleEvent(SaveAreaOfCareEvent.ShowErrorScreen(ErrorScreenStates.EXISTING_REGION_WASHINGTON, stringId, errorCode))
            } else {
                value = SingleEvent(SaveAreaOfCareEvent.ShowErrorScreen(ErrorScreenStates.EXISTING_REGION, stringId, errorCode))
            }
        }
    }

    fun recordAnalyticClickEvent(contentLinkClicked: String)
    {
        analyticsManager.recordClickEvent(contentLinkClicked)
    }

    fun recordCancelClickEvent() = recordAnalyticClickEvent("profile & settings:choose an area of care:cancel")

    fun recordScreenView(screenName: String, categoryName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(categoryName, screenName)
    }

    /**
     * Mirrors postExistingRegionError but passes no error code, so the event's errorCode is its
     * default of 0.
     */
    fun postFailedAddingError(kpwaSelected: Boolean) {
        val stringId = mutableViewState.value?.selectedAreaOfCare ?: 0
        mutableViewEvents.apply {
            if (kpwaSelected) {
                value = SingleEvent(SaveAreaOfCareEvent.ShowErrorScreen(ErrorScreenStates.FAILED_ADDING_WASHINGTON, stringId))
            } else {
                value = SingleEvent(SaveAreaOfCareEvent.ShowErrorScreen(ErrorScreenStates.FAILED_ADDING, stringId))
            }
        }
    }

    /**
     * Clears the progress at once, not after the two-second delay used on other paths.
     */
    fun postGenericError() {
        mutableViewEvents.value = SingleEvent(SaveAreaOfCareEvent.GenericError)
        mutableViewState.run { value = value?.copy(showBlockingProgress = false) }
    }

    fun postNoInternetError() {
        mutableViewEvents.value = SingleEvent(SaveAreaOfCareEvent.NoInternetError)
        mutableViewState.run { value = value?.copy(showBlockingProgress = false) }
    }

    /**
     * Copies the screen arguments into state while keeping the current showBlockingProgress value.
     */
    fun updateBundleToViewState(
        selectedAreaOfCare: Int,
        selectedRegionCode: String,
        kpwaSelected: Boolean
    ) {
        mutableViewState.run {
            value = value?.copy(
                selectedAreaOfCare = selectedAreaOfCare,
                selectedRegionCode = selectedRegionCode,
                isKPWASelected = kpwaSelected
            )
        }
    }

    fun handleSaveErrorCode(errorCode: Int) {
        val viewState = mutableViewState.value
        // Example: a region code equal to Region.KPWASHINGTON.kpRegionCode gives true even when
        // isKPWASelected is false, while the default empty code with a false flag gives false.
        val isSelected = viewState?.selectedRegionCode == Region.KPWASHINGTON.kpRegionCode || viewState?.isKPWASelected == true
        // exhaustive makes the when an expression. The else branch covers every other code, so
        // 500, for example, posts a failed-adding error.
        when (errorCode) {
            // 104: the selected region already exists on the account
            104 -> postExistingRegionError(isSelected, errorCode)
            else -> postFailedAddingError(isSelected)
        }.exhaustive
    }

    /**
     * Runs only after a successful save. Success emits OnSuccessUpdate with the resource id (0
     * without state), the mrn from the save response and the Washington flag. An Error result
     * posts a generic error, and any other result emits nothing.
     */
    fun updateRoleMapping(mrn: String) {
        val disposable = roleMappingUseCase.updateRoleMapping()
            .iOSubscribeMainThreadObserve()
            .subscribe({ roleMappingResponse ->
                if (roleMappingResponse is DataResult.Success<*>) {
                    val viewState = mutableViewState.value
                    val isSelected = viewState?.selectedRegionCode == Region.KPWASHINGTON.kpRegionCode
                        || viewState?.isKPWASelected == true
                    mutableViewEvents.value = SingleEvent(
                        SaveAreaOfCareEvent.OnSuccessUpdate(
                            viewState?.selectedAreaOfCare ?: 0,
                            mrn,
                            isSelected
                        )
                    )

                }else if(roleMappingResponse is DataResult.Error){
                    postGenericError()
                }
                // Reached for every emitted result, so the progress hides two seconds after a
                // success event or after the immediate generic-error clear.
                scheduleHideProgress()

            }, {
                // A stream error skips the delayed hide because postGenericError already clears
                // the progress.
                postGenericError()
            })
        disposables.add(disposable)
    }

    companion object
}
