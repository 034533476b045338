/*
 * Drives the immunization list screen for one relationship id. The published view state holds a
 * loading row, one row per record, or a single empty row, and one-shot events report errors and
 * learn-more taps. fetchHealthSummary first shows the loading row; on success it hands the records
 * to showImmunizations, and on any failure it shows the empty row and sends a NoInternetEvent or a
 * GenericErrorEvent. onDateLinkClick edits the current state, so it only has an effect after a
 * state has been published.
 */
package org.kp.m.mmr.immunization.viewmodel

import android.content.Context
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Immunizations
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase
import org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationLoadingItemState
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationUiModel
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

internal class ImmunizationViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val healthSummaryUseCase: HealthSummaryUseCase,
    private val mKaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<ImmunizationViewState, ImmunizationViewEvent>() {

    companion object{
        private const val TAG = "MMR:ImmunizationViewModel"
    }
    init {
        // Runs once per instance, so the screen view is recorded when the ViewModel is created
        // rather than on each fetch.
        trackScreenView()
    }

    fun showLoadingState(relId: String) {
        // The loading row replaces any previous list, including loaded records, until the fetch
        // callback writes a new state.
        mutableViewState.value = ImmunizationViewState(
            relationshipId = relId,
            proxyName = resolveProxyName(relId),
            immunizationList = listOf(ImmunizationLoadingItemState())
        )
    }

    internal fun resolveProxyName(relId: String): String {
        return healthSummaryUseCase.getProxyName(relId)
    }

    fun fetchHealthSummary(context: Context, relId: String) {
        // Read before the request, so the success and error states all carry this same proxy name.
        val proxyName = healthSummaryUseCase.getProxyName(relId)
        showLoadingState(relId)
        disposables.add(
            healthSummaryUseCase.fetchImmunization(relId, "", context)
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    // Success shows the records; an Error result and any other DataResult type
                    // both end on the empty row and differ only in the event sent.
                    when (it) {
                        is DataResult.Success -> {
                            showImmunizations(
                                immunizations = it.data,
                                relId = relId,
                                proxyName = proxyName
                            )
                        }
                        is DataResult.Error -> {
                            // Only a RemoteApiException flagged NO_INTERNET gets the connectivity
                            // event; any other exception, or a null one, is treated as generic.
                            if (isNoInternetError(it.exception)) {
                                showErrorState(relId, proxyName)
                                mutableViewEvents.value =
                                    SingleEvent(ImmunizationViewEvent.NoInternetEvent)
                            } else {
                                showErrorState(relId, proxyName)
                                mutableViewEvents.value =
                                    SingleEvent(ImmunizationViewEvent.GenericErrorEvent)
                            }
                        }
                        else -> {
                            showErrorState(relId, proxyName)
                            mutableViewEvents.value =
                                SingleEvent(ImmunizationViewEvent.GenericErrorEvent)
                        }
                    }
                }, { th ->
                    showErrorState(relId, proxyName)
                    // Errors thrown by the stream itself, rather than wrapped in a DataResult,
                    // land here: the empty row is shown, the message is logged at debug level, and
                    // the generic event is sent.
                    mKaiserDeviceLog.d(TAG, "Error while downloading health Summary " + th.message)
                    mutableViewEvents.value =
                        SingleEvent(ImmunizationViewEvent.GenericErrorEvent)
                })
        )
    }

    internal fun isNoInternetError(e: Throwable?): Boolean {
        return e is RemoteApiException && e.remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Null fields become empty strings, and itemPosition is the record's index, so three records
     * get positions 0, 1 and 2. onDateLinkClick later matches rows by this position.
     */
    internal fun mapToItemStates(
        immunizations: List<Immunizations>,
        relId: String
    ): List<ViewTypeItem> = immunizations.mapIndexed { index, item ->
         ImmunizationUiModel(
            name = item.name.orEmpty(),
            date = item.dates.orEmpty(),
            learnMore = item.learnMoreLink.orEmpty(),
            relID = relId,
            itemPosition = index
        )
    }

    fun learnMoreClick(url: String) {
        // When enabled, the launch event is sent and the click is recorded under the IMMUNIZATIONS
        // routing; when disabled, only the disabled event is sent and no click is recorded.
        if (healthSummaryUseCase.isMMRHealthEncyclopediaEnabled()) {
            mutableViewEvents.value =
                SingleEvent(ImmunizationViewEvent.LaunchLearnMoreScreen(url))
            analyticsManager.recordClickEvent(
                MMRLearnMoreRouting.valueOf(MMRLearnMoreRouting.IMMUNIZATIONS.toString()).analyticsLeanMoreClick
            )
        } else {
            mutableViewEvents.value = SingleEvent(ImmunizationViewEvent.EncyclopediaDisabledEvent)
        }
    }

    private fun trackScreenView() {
        val paramsMap = HashMap<String, String>()
        paramsMap["page_category_primaryCategory"] = "Medical Record"
        analyticsManager.recordScreenView(
            "Immunizations", paramsMap
        )
    }


    internal fun showErrorState(relId: String, proxyName: String) {
        // Uses EmptyUiModel with its default message, unlike the no-records case, which passes
        // empty_immunizations.
        mutableViewState.value = ImmunizationViewState(
            relationshipId = relId,
            proxyName = proxyName,
            immunizationList = listOf(EmptyUiModel())
        )
    }

    fun onDateLinkClick(immunizationUiModel: ImmunizationUiModel) {
        // Does nothing when no state has been published yet.
        mutableViewState.value?.let { immunizationModel ->
            val updatedItems = immunizationModel.immunizationList.toMutableList()
            // Every ImmunizationUiModel whose itemPosition matches is replaced by a copy of the
            // clicked model with isDateVisible flipped. For example, clicking position 1 while
            // false puts a copy set to true at index 1. Rows of other types are skipped.
            for ((index,item) in immunizationModel.immunizationList.withIndex()) {
                if (item is ImmunizationUiModel) {
                    if (immunizationUiModel.itemPosition == item.itemPosition) {
                        updatedItems[index] = immunizationUiModel.copy(
                            isDateVisible = immunizationUiModel.isDateVisible.not()
                        )
                    }
                }
            }
            // Publishes a new state object holding the edited list copy and keeping relationshipId
            // and proxyName; the previous list is left unchanged.
            mutableViewState.value = mutableViewState.value?.copy(
                immunizationList = updatedItems
            )
        }
    }

    internal fun showImmunizations(
        immunizations: List<Immunizations>,
        relId: String,
        proxyName: String
    ) {
        // An empty response yields one empty row carrying the no-immunizations message, so the
        // list is never empty after a successful fetch.
        val immunizationList = if (immunizations.isNotEmpty()) {
            mapToItemStates(immunizations, relId)
        } else {
            listOf(EmptyUiModel(emptyMsg = R.string.empty_immunizations))
        }
        mutableViewState.value = ImmunizationViewState(
            relationshipId = relId,
            proxyName = proxyName,
            immunizationList = immunizationList
        )
    }
}
