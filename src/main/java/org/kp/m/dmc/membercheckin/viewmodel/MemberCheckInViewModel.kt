/*
 * Loads the member check-in details for a relId and publishes them as view state. It also sends
 * one-shot click actions. onCreate subscribes to populateMemberCheckInDetails and maps each
 * DataResult to a MemberCheckInViewState. Success and Partial show the loaded details with no
 * error. Any other result, or an error in the stream, falls back to defaultViewState with
 * isShowingError set to true. App-flow milestones mark the start, success and failure of the load;
 * a Partial result records none.
 */
package org.kp.m.dmc.membercheckin.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dmc.R
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInDetails
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInUseCase
import org.kp.mdk.log.KaiserDeviceLog

class MemberCheckInViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val useCase: MemberCheckInUseCase,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<MemberCheckInViewState, MemberCheckInAction>() {

    companion object {
        private const val TAG = "dmc:MemberCheckInViewModel"
    }

    // Fallback state shown when the check-in details could not be loaded.
    private fun defaultViewState() = MemberCheckInViewState(
        MemberCheckInDetails(
            screenTitle = TextResource.fromStringId(R.string.dmc_qrcode_activity_title),
            instructions = TextResource.fromString("")
        ),
        true
    )

    /**
     * Only pushes UnavailableButtonAction to mutableViewEvents; the view state is left unchanged.
     */
    fun onClickUnavailableButton() {
        mutableViewEvents.value = SingleEvent(MemberCheckInAction.UnavailableButtonAction)
    }

    /**
     * Every call records the start milestone and adds a new subscription to disposables.
     */
    fun onCreate(relId: String) {
        logger.i(TAG, "Member CheckIn ViewModel Initialized.")
        appFlow.recordFlow("Member Checkin", "Member Checkin", "Member Checkin Started")
        disposables.add(
            useCase.populateMemberCheckInDetails(relId)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result: DataResult<MemberCheckInDetails> ->
                    mutableViewState.value = when (result) {
                        is DataResult.Success -> {
                            // Only the Success branch records the success milestone.
                            appFlow.recordFlow("Member Checkin", "Member Checkin", "Member Checkin Success")
                            logger.i(TAG, "Member CheckIn ViewState Initialized Successfully.")
                            MemberCheckInViewState(
                                memberCheckInDetails = result.data,
                                isShowingError = false
                            )
                        }
                        is DataResult.Partial -> {
                            // Partial data is shown exactly like a success but records no app-flow
                            // milestone.
                            logger.i(TAG, "Member CheckIn ViewState Initialized Partially.")
                            MemberCheckInViewState(
                                memberCheckInDetails = result.data,
                                isShowingError = false
                            )
                        }
                        else -> {
                            // Covers every DataResult other than Success and Partial.
                            appFlow.recordFlow("Member Checkin", "Member Checkin", "Member Checkin Failed")
                            logger.e(TAG, "Error With Member CheckIn ViewState Initialization.")
                            defaultViewState()
                        }
                    }
                }, {
                    // A stream error is logged only at debug level and records no failure
                    // milestone, unlike the else branch above.
                    logger.d(TAG, "Unknown error while reading the data")
                    mutableViewState.value = defaultViewState()
                })

        )
    }

    /**
     * Sends the screen view under the name DMC:QRcode with two fixed attributes; nothing here
     * calls it, so the caller decides when.
     */
    fun recordQRScreenName() {
        val data = HashMap<String, String>()
        data["page_category_primaryCategory"] = "DMC"
        data["kp_app_foundation_screen"] = "true"
        analyticsManager.recordScreenView("DMC:QRcode", data)
    }
}
