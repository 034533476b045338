/*
 * Builds the rows of the recommendations screen and turns their clicks into navigation events and
 * analytics. fetchRecommendationsLinksList reads quick links for a display-order range and
 * category, then on each category emission publishes a new view state of header, link rows and
 * skip row. The view holders bind this view model into each row; its click handlers post
 * single-use RecommendationViewEvents and record click analytics, and one screen view is recorded
 * at construction.
 */
package org.kp.m.messages.recommendations.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory
import org.kp.m.messages.categories.repository.remote.responsemodel.QuickLinks
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.recommendations.view.RecommendationsRouting
import org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationHeaderItemState
import org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState
import org.kp.m.messages.recommendations.viewmodel.itemstate.SkipRecommendationsItemState
import org.kp.mdk.log.KaiserDeviceLog

class RecommendationsViewModel(
    private val createMessageUseCase: CreateMessageUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<RecommendationViewState, RecommendationViewEvent>() {

    /**
     * The doctor screen prefix ends with a colon so a routing name can be appended to it.
     */
    companion object {
        private const val LOG_TAG = "Messages:RecommendationsViewModel"
        private const val MESSAGES_SCREEN_PAGE_NAME = "message center"
        private const val MESSAGES_RECOMMENDATIONS = "recommendations"
        private const val MESSAGES_RECOMMENDATIONS_DOCTOR_SCREEN_ANALYTICS = "message center:recommendations:doctors office:"
        private const val MESSAGES_RECOMMENDATIONS_DOCTOR_CLOSE = "message center:recommendations:doctors office:close"
        private const val MESSAGES_RECOMMENDATIONS_DOCTOR_SKIP =
            "message center:recommendations:doctors office:skip and continue to compose message"
    }

    /**
     * Each new instance records one screen view, whether or not any list is fetched.
     */
    init {
        recordScreenAnalytics()
    }

    /**
     * Order is fixed: header first, then the links in input order, then the skip row.
     */
    private fun buildRecommendationItems(
        category: MessageCategory,
        recommendationLinks: List<QuickLinks>
    ): MutableList<ViewTypeItem> {

        val recommendationItems = mutableListOf<ViewTypeItem>()
        // A missing title or description becomes an empty string rather than null.
        recommendationItems.add(RecommendationHeaderItemState(category.recommendationTitle.orEmpty(), category.recommendationDescription.orEmpty()))

        // A quick link is dropped when its routing name is null or unknown to
        // RecommendationsRouting; for example three links, one with no name and one unknown, give
        // three rows: header, one link, skip.
        recommendationLinks.forEach { quickLink ->
            quickLink.routingName?.let {
                RecommendationsRouting.getRecommendations(it)?.let { recommendations ->
                    recommendationItems.add(RecommendationLinksItemState(recommendations.icon, quickLink.recommendation,
                        quickLink.routingName, createMessageUseCase.getRecommendationLinksAda(it)))
                }
            }
        }

        recommendationItems.add(
            SkipRecommendationsItemState(
                category.recommendationSkipAndContinue.orEmpty(),
                category.recommendationSkipAndContinueAda.orEmpty()
            )
        )

        return recommendationItems
    }

    /**
     * The links are read once, before subscribing, so every later category emission rebuilds rows
     * from the same link list.
     */
    fun fetchRecommendationsLinksList(displayOrderStart: Int, displayOrderEnd: Int, categoryName: String) {
        val recommendationLinks = createMessageUseCase.getRecommendationLinks(displayOrderStart, displayOrderEnd, categoryName)

        // The subscription is kept in disposables; on error only a log line is written and the
        // previous view state stays.
        disposables.add(createMessageUseCase.categories.iOSubscribeMainThreadObserve().subscribe({ data ->
            mutableViewState.value = RecommendationViewState(buildRecommendationItems(data, recommendationLinks))
        }, { e ->
            logger.e(LOG_TAG, "Error on building categories list ${e.localizedMessage}")
        }))
    }

    fun onCloseRecommendationsClicked() {
        mutableViewEvents.value = SingleEvent(RecommendationViewEvent.CloseClicked)
        recordClickEvent(MESSAGES_RECOMMENDATIONS_DOCTOR_CLOSE)
    }

    /**
     * Click analytics come first and fire for every name, unknown ones included; a name x is
     * recorded as the doctor prefix followed by x.
     */
    fun onRecommendationLinkClicked(routingName: String) {
        recordClickEvent(MESSAGES_RECOMMENDATIONS_DOCTOR_SCREEN_ANALYTICS + routingName)
        when (routingName) {
            RecommendationsRouting.PHARMACY.routing -> {
                // Pharmacy opens with default options: landing screen not skipped, zero refillable
                // prescriptions and no flow or prescription number.
                mutableViewEvents.value = SingleEvent(
                    RecommendationViewEvent.OnPharmacyClicked(
                        skipLandingScreen = false,
                        refillablePrescriptionsCount = 0,
                        navigationFlow = null,
                        rxNumber = null
                    )
                )
            }

            RecommendationsRouting.EVISIT.routing -> {
                mutableViewEvents.value =
                    SingleEvent(RecommendationViewEvent.OnEvisitClicked(appointmentType = "apptevisit", false))
            }
            RecommendationsRouting.MMR.routing -> {
                mutableViewEvents.value = SingleEvent(RecommendationViewEvent.MmrClicked)
            }

            RecommendationsRouting.COVID_FAQ.routing -> {
                mutableViewEvents.value = SingleEvent(
                    RecommendationViewEvent.OnCovid19FaqsClicked(
                        createMessageUseCase.getCovidFaqUrl().orEmpty(),
                        createMessageUseCase.getCovidFaqUrl().orEmpty()
                    )
                )
            }

            RecommendationsRouting.APPOINTMENT.routing -> {
                // The event carries whether the logged-in user is from the Ncal region, as
                // reported by the use case.
                mutableViewEvents.value = SingleEvent(RecommendationViewEvent.OnAppointmentsClicked(createMessageUseCase.isLoggedInUserFromNcalRegion()))
            }

            RecommendationsRouting.GCN.routing -> {
                mutableViewEvents.value = SingleEvent(RecommendationViewEvent.GcnClicked)
            }
            else -> logger.e(LOG_TAG, "Clicked unknown recommendation item: $routingName")
        }.getExhaustive
    }

    /**
     * As with close, the event is posted first and the skip click is recorded after it under its
     * own analytics key.
     */
    fun onSkipRecommendationsClicked() {
        mutableViewEvents.value = SingleEvent(RecommendationViewEvent.SkipAndContinueClicked)
        recordClickEvent(MESSAGES_RECOMMENDATIONS_DOCTOR_SKIP)
    }

    fun recordClickEvent(location: String) {
        analyticsManager.recordClickEvent(location)
    }

    /**
     * Called from init; the annotation keeps it private except for tests, which may call it again.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView(MESSAGES_SCREEN_PAGE_NAME, MESSAGES_RECOMMENDATIONS)
    }
}
