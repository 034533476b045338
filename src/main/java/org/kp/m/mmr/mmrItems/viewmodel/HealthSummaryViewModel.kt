/*
 * Drives a list screen showing one of three medical-record health summaries for the member picked
 * by relationship id: allergies, ongoing health conditions or health-care reminders. A fetch picks
 * the kind from a summary type string, records a screen view, publishes a single loading row, then
 * subscribes to the use case request. The result replaces that row with mapped items, an
 * empty-message row, or a placeholder followed by a navigation event. Every screen state is an
 * MmrItemsState written to the inherited mutableViewState, and one-shot navigation goes through
 * mutableViewEvents wrapped in SingleEvent. Learn-more clicks emit events that depend on an
 * encyclopedia feature flag read from the use case.
 */
package org.kp.m.mmr.mmrItems.viewmodel

import android.content.Context
import org.kp.m.analytics.AnalyticsManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.`ProxyNode$NodeType` as NodeType
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Allergies
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthAdvisories
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthConditions
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsAllergyItemState as AllergyItemState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsEmptyItemState as EmptyItemState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthCareRemindersItemState as HealthCareRemindersItemState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState as HealthConditionItemState
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsLoadingItemState as LoadingItemState
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * View state is MmrItemsState; the event type is Any, so the MMRItemsViewEvent values wrapped in
 * SingleEvent can be posted.
 */
class HealthSummaryViewModel(private val analyticsManager: AnalyticsManager, private val healthSummaryUseCase: HealthSummaryUseCase, private val mKaiserDeviceLog: KaiserDeviceLog) : BaseViewModel2<MmrItemsState, Any>() {

    /**
     * An empty history still yields one row, an EmptyItemState with the allergy-specific message,
     * so the list is never blank. For example, 3 allergies give 3 rows and 0 give 1 row.
     */
    fun updateAllergyState(history: List<Allergies>, relationshipId: String, resolvedProxyName: String, titleId: Int) {
        val mmrItemStates = if (history.isNotEmpty()) mapAllergies(history) else listOf(EmptyItemState(R.string.empty_allergies))
        mutableViewState.value = MmrItemsState(relationshipId, resolvedProxyName, titleId, mmrItemStates)
    }

    /**
     * Same shape as updateAllergyState, with the reminders empty message.
     */
    fun updateReminderState(history: List<HealthAdvisories>, relationshipId: String, resolvedProxyName: String, titleId: Int) {
        val mmrItemStates = if (history.isNotEmpty()) mapReminders(history) else listOf(EmptyItemState(R.string.empty_health_reminders))
        mutableViewState.value = MmrItemsState(relationshipId, resolvedProxyName, titleId, mmrItemStates)
    }

    /**
     * Same shape as updateAllergyState, with the conditions empty message.
     */
    fun updateConditionState(history: List<HealthConditions>, relationshipId: String, resolvedProxyName: String, titleId: Int) {
        val mmrItemStates = if (history.isNotEmpty()) mapConditions(history) else listOf(EmptyItemState(R.string.empty_health_conditions))
        mutableViewState.value = MmrItemsState(relationshipId, resolvedProxyName, titleId, mmrItemStates)
    }

    /**
     * Uses EmptyItemState with its default arguments, not a kind-specific message; both error
     * paths show it before asking the screen to leave.
     */
    fun showPlaceholderState(relationshipId: String, resolvedProxyName: String, titleId: Int) {
        mutableViewState.value = MmrItemsState(relationshipId, resolvedProxyName, titleId, listOf(EmptyItemState()))
    }

    /**
     * Only Allergy and HealthCondition are matched, through NodeType's toString. Any other string,
     * including an unknown one, falls through to reminders. Each call records a screen view before
     * fetching.
     */
    fun fetchMMRHealthSummaryTypewise(relId: String, summaryType: String, context: Context) {
        when (summaryType) {
            NodeType.Allergy.toString() -> {
                trackScreenView(ANALYTIC_ALLERGIES_SCREEN)
                fetchAllergy(relId, context, summaryType)
            }
            NodeType.HealthCondition.toString() -> {
                trackScreenView(ANALYTIC_HEALTH_CONDITIONS_SCREEN)
                fetchHealthConditions(relId, context, summaryType)
            }
            else -> {
                trackScreenView(ANALYTIC_HEALTH_REMINDERS_SCREEN)
                fetchHealthReminders(relId, context, summaryType)
            }
        }
    }

    /**
     * Resolves the title and shows the loading row before subscribing, so the screen has content
     * while the request is pending.
     */
    private fun fetchHealthReminders(relationshipId: String, context: Context, healthSummaryType: String) {
        val disposables = disposables
        val titleId = getTitleResId(healthSummaryType)
        showLoadingState(relationshipId, titleId)
        // The subscription is added to the inherited disposables rather than dropped. Both
        // callbacks below end by replacing the whole view state.
        disposables.add(healthSummaryUseCase.fetchHealthReminders(relationshipId, HEALTH_TOPIC_NAME_REMINDERS, context).iOSubscribeMainThreadObserve().subscribe(
                {
                    if (it is DataResult.Success) {
                        updateReminderState(it.data, relationshipId, resolveProxyName(relationshipId), titleId)
                    } else if (it is DataResult.Error && it.exception.isNoInternetError()) {
                        showNoInternetError(relationshipId, titleId, healthSummaryType)
                    } else {
                        mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Health care reminders")
                        showGenericError(relationshipId, titleId)
                    }
                },
                {
                    mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Health care reminders" + it.message)
                    showGenericError(relationshipId, titleId)
                }))
    }

    /**
     * Same flow as fetchHealthReminders, using the allergies topic name and mapping.
     */
    private fun fetchAllergy(relationshipId: String, context: Context, healthSummaryType: String) {
        val disposables = disposables
        val titleId = getTitleResId(healthSummaryType)
        showLoadingState(relationshipId, titleId)
        disposables.add(healthSummaryUseCase.fetchAllergy(relationshipId, HEALTH_TOPIC_NAME_ALLERGIES, context).iOSubscribeMainThreadObserve().subscribe(
                {
                    if (it is DataResult.Success) {
                        updateAllergyState(it.data, relationshipId, resolveProxyName(relationshipId), titleId)
                    } else if (it is DataResult.Error && it.exception.isNoInternetError()) {
                        showNoInternetError(relationshipId, titleId, healthSummaryType)
                    } else {
                        mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Allergy")
                        showGenericError(relationshipId, titleId)
                    }
                },
                {
                    mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Allergy" + it.message)
                    showGenericError(relationshipId, titleId)
                }))
    }

    /**
     * Same flow as fetchHealthReminders, using the conditions topic name and mapping.
     */
    private fun fetchHealthConditions(relationshipId: String, context: Context, healthSummaryType: String) {
        val disposables = disposables
        val titleId = getTitleResId(healthSummaryType)
        showLoadingState(relationshipId, titleId)
        disposables.add(healthSummaryUseCase.fetchHealthConditions(relationshipId, HEALTH_TOPIC_NAME_CONDITIONS, context).iOSubscribeMainThreadObserve().subscribe(
                {
                    if (it is DataResult.Success) {
                        updateConditionState(it.data, relationshipId, resolveProxyName(relationshipId), titleId)
                    } else if (it is DataResult.Error && it.exception.isNoInternetError()) {
                        showNoInternetError(relationshipId, titleId, healthSummaryType)
                    } else {
                        mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Health Condition")
                        showGenericError(relationshipId, titleId)
                    }
                },
                {
                    mKaiserDeviceLog.d(MMR_TAG, "Error while downloading health Summary Health Condition" + it.message)
                    showGenericError(relationshipId, titleId)
                }))
    }

    /**
     * The loading row is the only item in the list. The proxy name is looked up again from the use
     * case on each call.
     */
    private fun showLoadingState(relationshipId: String, titleId: Int) {
        mutableViewState.value = MmrItemsState(relationshipId, resolveProxyName(relationshipId), titleId, listOf(LoadingItemState()))
    }

    private fun resolveProxyName(relationshipId: String) = healthSummaryUseCase.getProxyName(relationshipId)

    /**
     * Must stay in step with the branches in fetchMMRHealthSummaryTypewise. "Allergy" maps to
     * title_allergies, "HealthCondition" to title_conditions, and anything else to
     * title_reminders.
     */
    private fun getTitleResId(healthSummaryType: String) = when (healthSummaryType) {
        NodeType.Allergy.toString() -> R.string.title_allergies
        NodeType.HealthCondition.toString() -> R.string.title_conditions
        else -> R.string.title_reminders
    }

    /**
     * The state is set to the placeholder first and the BackEvent is posted second, so the screen
     * already holds non-loading content when it reacts.
     */
    private fun showNoInternetError(relationshipId: String, titleId: Int, healthSummaryType: String) {
        showPlaceholderState(relationshipId, resolveProxyName(relationshipId), titleId)
        mKaiserDeviceLog.d(MMR_TAG, "Internet not available while downloading health Summary $healthSummaryType")
        // BackEvent marks a connectivity failure; showGenericError posts CloseEvent instead, so
        // the screen can tell the two apart.
        mutableViewEvents.value = SingleEvent(MMRItemsViewEvent.BackEvent)
    }

    private fun showGenericError(relationshipId: String, titleId: Int) {
        showPlaceholderState(relationshipId, resolveProxyName(relationshipId), titleId)
        mutableViewEvents.value = SingleEvent(MMRItemsViewEvent.CloseEvent)
    }

    // True only for a remote API failure caused by missing connectivity
    private fun Throwable?.isNoInternetError(): Boolean {
        return (this is RemoteApiException) && remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Null fields become empty strings so item states never carry nulls, and the output has one
     * row per input entry.
     */
    private fun mapAllergies(allergies: List<Allergies>) = allergies.map { AllergyItemState(it.name.orEmpty(), it.reactions.orEmpty(), it.learnMoreLink.orEmpty()) }

    /**
     * Maps one row per reminder, with null fields replaced by empty strings.
     */
    private fun mapReminders(reminders: List<HealthAdvisories>) = reminders.map { reminder ->
        HealthCareRemindersItemState(reminder.name.orEmpty(), reminder.lastDone.orEmpty(), reminder.lastDone.orEmpty(), reminder.statusText.orEmpty(), reminder.statusColor.orEmpty(), reminder.learnMoreLink.orEmpty())
    }

    private fun mapConditions(conditions: List<HealthConditions>) = conditions.map { HealthConditionItemState(it.name.orEmpty(), it.learnMoreLink.orEmpty()) }

    /**
     * A new map is built on each call, holding only the primary page category set to Medical
     * Record, and is sent with the given screen name.
     */
    private fun trackScreenView(fileName: String) {
        val watsonData = HashMap<String, String>()
        watsonData[PAGE_CATEGORY_PRIMARY] = PAGE_CATEGORY_MEDICAL_RECORD
        analyticsManager.recordScreenView(fileName, watsonData)
    }

    /**
     * When the encyclopedia flag is on, records the condition routing's learn-more click analytic
     * and launches the learn-more screen with the url and routing name. When it is off, it posts
     * RetryEvent and records nothing.
     */
    fun learnMoreHealthConditionClick(url: String) {
        mutableViewEvents.value = if (healthSummaryUseCase.isMMRHealthEncyclopediaEnabled()) {
            analyticsManager.recordClickEvent(MMRLearnMoreRouting.valueOf(MMRLearnMoreRouting.ONGOING_HEALTH_CONDITIONS.toString()).analyticsLeanMoreClick)
            SingleEvent(MMRItemsViewEvent.LaunchLearnMoreScreen(url, MMRLearnMoreRouting.ONGOING_HEALTH_CONDITIONS.toString()))
        } else {
            SingleEvent(MMRItemsViewEvent.RetryEvent)
        }
    }

    /**
     * Same as learnMoreHealthConditionClick, using the HEALTH_CARE_REMINDER routing.
     */
    fun learnMoreHealthCareRemindersClick(url: String) {
        mutableViewEvents.value = if (healthSummaryUseCase.isMMRHealthEncyclopediaEnabled()) {
            analyticsManager.recordClickEvent(MMRLearnMoreRouting.valueOf(MMRLearnMoreRouting.HEALTH_CARE_REMINDER.toString()).analyticsLeanMoreClick)
            SingleEvent(MMRItemsViewEvent.LaunchLearnMoreScreen(url, MMRLearnMoreRouting.HEALTH_CARE_REMINDER.toString()))
        } else {
            SingleEvent(MMRItemsViewEvent.RetryEvent)
        }
    }

    /**
     * Same as learnMoreHealthConditionClick, using the ALLERGIES routing.
     */
    fun learnMoreAllergyClick(url: String) {
        mutableViewEvents.value = if (healthSummaryUseCase.isMMRHealthEncyclopediaEnabled()) {
            analyticsManager.recordClickEvent(MMRLearnMoreRouting.valueOf(MMRLearnMoreRouting.ALLERGIES.toString()).analyticsLeanMoreClick)
            SingleEvent(MMRItemsViewEvent.LaunchLearnMoreScreen(url, MMRLearnMoreRouting.ALLERGIES.toString()))
        } else {
            SingleEvent(MMRItemsViewEvent.RetryEvent)
        }
    }

    /**
     * The topic names are passed to the use case fetches, the analytic names label screen views,
     * and MMR_TAG prefixes every log line.
     */
    companion object {
        private const val MMR_TAG = "MMR:MMRItemsViewModel"
        private const val ANALYTIC_ALLERGIES_SCREEN = "Allergies"
        private const val ANALYTIC_HEALTH_CONDITIONS_SCREEN = "Ongoing Health Conditions"
        private const val ANALYTIC_HEALTH_REMINDERS_SCREEN = "Health Reminders"
        private const val HEALTH_TOPIC_NAME_ALLERGIES = "allergies"
        private const val HEALTH_TOPIC_NAME_REMINDERS = "reminders"
        private const val HEALTH_TOPIC_NAME_CONDITIONS = "conditions"
        private const val PAGE_CATEGORY_PRIMARY = "page_category_primaryCategory"
        private const val PAGE_CATEGORY_MEDICAL_RECORD = "Medical Record"
    }
}
