/*
 * Turns the faster-care options returned by CreateMessageUseCase into an ordered list of row
 * states, publishes that list as view state, and translates row clicks into one-shot navigation
 * events. Fetching is a direct call whose result replaces the whole view state. Each link click
 * first records an analytics tag, then matches the routing name against RecommendationsRouting
 * entries; names that match nothing are only logged.
 */
package org.kp.m.messages.fasterwaystogetcare.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.app.messages.MessageTextUtils
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.FasterCareOptions
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.EvisitDescriptionItemState
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareHeaderItemState
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareLinksItemState
import org.kp.m.messages.recommendations.view.RecommendationsRouting
import org.kp.mdk.log.KaiserDeviceLog

class FasterWaysToGetCareViewModel(
    private val createMessageUseCase: CreateMessageUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog

) : BaseViewModel2<FasterWaysToGetCareViewState, FasterWaysToGetCareEvent>() {

    /**
     * The result is ordered as the header, then one link row per usable link, then the eVisit
     * description row; for example, three links where one routing name is unknown give four rows.
     */
    fun mapResponseToItems(fasterCareOptionsResponse: FasterCareOptions): MutableList<ViewTypeItem> {
        // MessageTextUtils derives all four description values from the same evisitsDescription
        // text, and they are passed unchanged into the last row.
        val evisitsDesc =
            MessageTextUtils.filteredDescription(fasterCareOptionsResponse.evisitsDescription)
        val phoneNumberFromString =
            MessageTextUtils.getPhoneNumber(fasterCareOptionsResponse.evisitsDescription)
        val phoneNumberWithoutTTY =
            MessageTextUtils.getPhoneNumberWithoutTTY(fasterCareOptionsResponse.evisitsDescription)

        val isTTYVisible =
            MessageTextUtils.isTTYVisible(fasterCareOptionsResponse.evisitsDescription)

        val fasterCareItems = arrayListOf<ViewTypeItem>().apply {
            this.add(
                FasterWaysToGetCareHeaderItemState(
                    fasterCareOptionsResponse.title,
                    fasterCareOptionsResponse.description
                )
            )
            // map is used only for its side effect and its result list is discarded; a null
            // getCareLinks skips this block, leaving just the header and description rows.
            fasterCareOptionsResponse.getCareLinks?.map {
                // A link is dropped when its routingName is null or getRecommendations finds no
                // match, because the matched routing supplies the row's icon.
                it.routingName?.let { it1 ->
                    val enumRouting = RecommendationsRouting.getRecommendations(it1)
                    enumRouting?.let { routing ->
                        FasterWaysToGetCareLinksItemState(
                            getCareTypeImage = routing.icon,
                            getCareTypeName = it.name,
                            getCareRoutingName = it.routingName,
                            getCareRoutingAda = it.routingADA,
                            getCareAnalyticsName = it.analyticsTag
                        )
                    }
                }?.let {
                    // Here, it is the built item state and this is the list being filled by apply.
                    this.add(it)
                }
            }
            add(
                EvisitDescriptionItemState(
                    evisitsDesc,
                    phoneNumberFromString,
                    phoneNumberWithoutTTY,
                    isTTYVisible
                )
            )
        }
        return fasterCareItems
    }

    fun fetchFasterWaysToGetCareLinksList() {
        // The use case call returns its options directly, and they are mapped on the calling
        // thread.
        val fasterWaysToGetCareTypeItem = mapResponseToItems(createMessageUseCase.fetchFasterWaysToGetCareLinks())
        mutableViewState.value =
            FasterWaysToGetCareViewState(
                fasterWaysToGetCareList = fasterWaysToGetCareTypeItem
            )
    }

    fun onFasterWaysToGetCareBackClicked() {
        mutableViewEvents.value = SingleEvent(FasterWaysToGetCareEvent.OnBackClicked)
        analyticsManager.recordClickEvent("faster ways to get care:back")
    }

    fun onFasterWaysToGetCareLinkClicked(routingName: String, analyticsName: String) {
        // This is recorded for every click, including routing names that fall through to the else
        // branch.
        analyticsManager.recordClickEvent("faster ways to get care:" + analyticsName)
        // Each routing name is compared with every RecommendationsRouting entry's routing string,
        // and the matching branch emits its event.
        when (routingName) {
            RecommendationsRouting.PHARMACY.routing -> {
                mutableViewEvents.value = SingleEvent(
                    FasterWaysToGetCareEvent.OnPharmacyClicked(
                        skipLandingScreen = false,
                        refillablePrescriptionsCount = 0,
                        navigationFlow = null,
                        rxNumber = null
                    )
                )
            }
            RecommendationsRouting.EVISIT.routing -> {
                // eVisit navigation uses the fixed appointment type apptevisit and marks the
                // request as not coming from Get Care.
                mutableViewEvents.value =
                    SingleEvent(FasterWaysToGetCareEvent.OnEvisitClicked("apptevisit", false))
            }
            RecommendationsRouting.MMR.routing -> {
                mutableViewEvents.value = SingleEvent(FasterWaysToGetCareEvent.OnMmrClicked)
            }
            RecommendationsRouting.COVID_FAQ.routing -> {
                mutableViewEvents.value = SingleEvent(
                    FasterWaysToGetCareEvent.OnCovid19FaqsClicked(
                        createMessageUseCase.getCovidFaqUrl().orEmpty(),
                        createMessageUseCase.getCovidFaqUrl().orEmpty()
                    )
                )
            }
            // The region flag is read from the use case at click time and is not cached.
            RecommendationsRouting.APPOINTMENT.routing -> {
                mutableViewEvents.value =
                    SingleEvent(
                        FasterWaysToGetCareEvent.OnAppointmentsClicked(
                            createMessageUseCase.isLoggedInUserFromNcalRegion()
                        )
                    )
            }
            RecommendationsRouting.GCN.routing -> {
                mutableViewEvents.value = SingleEvent(FasterWaysToGetCareEvent.OnGcnClicked)
            }
            else -> {
                // No event is emitted, so the screen stays as it is and only the log records the
                // name.
                kaiserDeviceLog.e(TAG, "Clicked unknown recommendation item: $routingName")
            }
        }.exhaustive
    }

    companion object {
        /**
         * Tag for the unknown-routing error log.
         */
        private const val TAG = "Messages:FasterWaysToGetCareViewModel"
    }
}
