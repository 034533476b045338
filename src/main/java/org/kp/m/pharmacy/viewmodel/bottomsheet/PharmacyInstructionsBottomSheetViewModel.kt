/*
 * Loads AEM text for a pharmacy instructions bottom sheet and publishes it as view state. A caller
 * passes an instruction type string to getInstructionsData, which picks one of two content streams
 * from the use case. A successful result is mapped into a fresh PharmacyInstructionsViewState, and
 * the auto refill case also records an analytics event. Failures and unknown types are only
 * logged, so the previous state stays in place. Each subscription is added to the inherited
 * disposables.
 */
package org.kp.m.pharmacy.viewmodel.bottomsheet

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.m.core.R as CoreR
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.usecase.bottomsheet.BottomSheetAemContent
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyInstructionsBottomSheetViewModel(
    private val pharmacyInstructionBottomSheetUseCase: BottomSheetAemContent,
    private val logger: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<PharmacyInstructionsViewState, PharmacyInstructionsViewAction>() {

    companion object {
        private const val TAG = "Pharmacy:PharmacyInstructionsBottomSheetViewModel"
        /**
         * These are the two values getInstructionsData acts on; callers must pass one of these
         * exact strings, since any other value only produces a log line.
         */
        const val UNABLE_TO_ESTIMATE_TYPE = "UNABLE_TO_ESTIMATE_TYPE"
        const val LEARN_MORE_ABOUT_AUTO_REFILL_TYPE = "LEARN_MORE_ABOUT_AUTO_REFILL_TYPE"
    }

    fun getInstructionsData(pharmacyInstructionType: String) {
        when (pharmacyInstructionType) {
            UNABLE_TO_ESTIMATE_TYPE -> {
                loadUnableToEstimateContent(pharmacyInstructionType)
            }

            LEARN_MORE_ABOUT_AUTO_REFILL_TYPE -> {
                loadLearnMoreContent(pharmacyInstructionType)
                // The event is recorded as soon as the request starts, before the content arrives
                // and whether or not the load succeeds.
                trackLearnMoreClick()
            }

            else -> {
                // An unknown type leaves the view state untouched and emits nothing.
                logger.d(
                    TAG,
                    "No instruction type found"
                )
            }
        }
    }

    private fun loadUnableToEstimateContent(pharmacyInstructionType: String) {
        disposables.add(
            pharmacyInstructionBottomSheetUseCase.unableToEstimateAemContent
                .iOSubscribeMainThreadObserve().subscribe({ response ->
                    if (response is DataResult.Success) {
                        // Assigning a new state replaces every field, so anything not set here
                        // falls back to the view state's defaults, such as the light description
                        // style.
                        response.data.run {
                            mutableViewState.value = PharmacyInstructionsViewState(
                                screenTitle = screenTitle,
                                instructionTitle = unableToEstimateHeader,
                                desc = unableToEstimateDescription,
                                descAda = unableToEstimateDescriptionADA,
                                closeButton = closeButton,
                                closeButtonAda = closeButtonADA,
                                instructionType = pharmacyInstructionType
                            )
                        }
                    } else {
                        // A non-success result publishes nothing, so an observer keeps whatever
                        // state it last received.
                        logger.d(
                            TAG,
                            "Error result for unable to estimate AEM content"
                        )
                    }
                }, {
                    logger.d(
                        TAG,
                        "Request failed for unable to estimate AEM content"
                    )
                })
        )
    }

    private fun loadLearnMoreContent(pharmacyInstructionType: String) {
        disposables.add(
            pharmacyInstructionBottomSheetUseCase.learnAutoRefillAemContent
                .iOSubscribeMainThreadObserve().subscribe({ response ->
                    if (response is DataResult.Success) {
                        response.data.run {
                            // This state sets no instructionTitle, so it stays null, and it
                            // overrides the default description style with the inky display text
                            // appearance.
                            mutableViewState.value = PharmacyInstructionsViewState(
                                screenTitle = aboutAutoRefillScreenTitle,
                                desc = aboutAutoRefillDescription,
                                descAda = aboutAutoRefillDescriptionADA,
                                closeButton = closeButton,
                                closeButtonAda = closeButtonADA,
                                instructionType = pharmacyInstructionType,
                                instructionDescStyle = CoreR.style.Kp_TextAppearance_Display4_Inky
                            )
                        }
                    } else {
                        logger.d(
                            TAG,
                            "Error result for learn more Auto refill AEM content"
                        )
                    }
                }, {
                    logger.d(
                        TAG,
                        "Request failed for learn more Auto refill AEM content"
                    )
                })
        )
    }

    private fun trackLearnMoreClick() {
        // The link name and the event name are the same string, and linkInfo_tap is sent as the
        // string "1", not a number.
        val data = hashMapOf("linkInfo_name" to "pharmacy:prescription details:learn about auto refill",
            "linkInfo_tap" to "1")
        analyticsManager.recordEvent("pharmacy:prescription details:learn about auto refill", data)
    }
}
