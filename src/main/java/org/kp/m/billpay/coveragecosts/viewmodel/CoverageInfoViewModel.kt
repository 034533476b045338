/*
 * Builds and drives the coverage information screen. onCreate records a screen view and then calls
 * loadCoverageInfo, which merges each enum entry with its matching server feature, keeps only the
 * entitled ones and publishes them with dual-choice content through viewState. Row taps reach
 * onClick, which posts a one-shot navigation action and logs a click tagged with the user's plan
 * type. Settings remember whether the dual-choice message has been shown.
 */
package org.kp.m.billpay.coveragecosts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.billpay.coveragecosts.usecase.CoverageInfoProvider
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.getExhaustive
import org.kp.mobile.core.aem.InAppFeature

/**
 * The private constructor means instances come only from Factory.create.
 */
class CoverageInfoViewModel private constructor(private val coverageInfoUseCase: CoverageInfoProvider,
                            private val analyticsManager: AnalyticsManager2,
                            private val kpSessionManager: SessionManager,
                            private val settingsManager: AppSettingsStore) : DisposableViewModel() {

    companion object Factory {
        fun create(coverageInfoUseCase: CoverageInfoProvider,
                   analyticsManager: AnalyticsManager2,
                   kpSessionManager: SessionManager,
                   settingsManager: AppSettingsStore): CoverageInfoViewModel {
            return CoverageInfoViewModel(coverageInfoUseCase, analyticsManager, kpSessionManager, settingsManager)
        }
    }

    fun canCollapseDualChoiceMessageBox() = coverageInfoUseCase.isDualChoiceFeatureEnabled()
    /**
     * Stays true until setDualChoiceDisplayedInCurrentSession stores the displayed flag.
     */
    fun isVisitingCoverageInfoFirstTimeInCurrentSession() = !settingsManager.isCoverageCostsDualChoiceMessageDisplayed()

    private val mutableViewState = MutableLiveData<CoverageInfoViewState>()
    val viewState: LiveData<CoverageInfoViewState> = mutableViewState

    private val mutableNavigationEvent = MutableLiveData<SingleEvent<CoverageInfoAction>>()
    val navigationEvent: LiveData<SingleEvent<CoverageInfoAction>> = mutableNavigationEvent

    /**
     * Rebuilt on each call from the current account, so every event carries the plan type of that
     * moment.
     */
    fun getPlanTypeAttributes() : HashMap<String,String> {
        return hashMapOf("planType" to kpSessionManager.getUserAccount().consumerPlanType)
    }

    fun loadCoverageInfo() {
        // May be null; every row then falls back to its local title, subtitle and default URL
        // because feature stays null.
        val todoCache: List<InAppFeature>? = coverageInfoUseCase.getCoverageInfoOptions()
        val dualChoiceContent = coverageInfoUseCase.getDualChoiceContent()

        val coverageInfo = CoverageInfoItems.values().map {

            // Takes the first server feature whose code matches exactly; later duplicates are
            // ignored.
            val feature = todoCache?.firstOrNull { taskFromServer ->
                taskFromServer.featureCode == it.featureCode
            }
            CoverageInfoItemState(
                    it.iconRes,
                    it.titleRes,
                    it.subTitleRes,
                    it.targetUrlDefault,
                    coverageInfoUseCase.isFeatureKilled(it.featureCode),
                    feature?.featureName ?: "",
                    feature?.featureDescription ?: "",
                    it.featureCode,
                    feature?.target ?: ""
            )
        }

        // Filtering keeps enum order. For example, with entitlements for ELGB and CLS only, the
        // list is BENEFITS then CLAIMS.
        val supportedCoverageInfo = mutableListOf<CoverageInfoItemState>()

        coverageInfo.forEach {
            if (coverageInfoUseCase.hasEntitlementFor(it.featureCode)) {
                supportedCoverageInfo.add(it)
            }
        }

        // MutableLiveData.value must be set on the main thread, so loadCoverageInfo must be called
        // from it.
        mutableViewState.value = CoverageInfoViewState(coverageInfoOptions = supportedCoverageInfo, dualChoiceMessageModel = dualChoiceContent)
    }

    /**
     * title and targetUrl come from the caller rather than from item, and they are forwarded
     * unchanged into the benefits and claims actions.
     */
    fun onClick(item: CoverageInfoItemState, title: String, targetUrl: String) {
        // A killed feature short-circuits: FeatureKilled is posted and no click is tracked,
        // whatever the feature code.
        if (item.isFeatureKilled) {
            mutableNavigationEvent.value = SingleEvent(CoverageInfoAction.FeatureKilled)
        } else {
            when {
                // Exact, case-sensitive comparison against the enum codes. For example, item code
                // "ELGB" falls to the BENEFITS branch.
                CoverageInfoItems.MEMBER_ID_CARD.featureCode.equals(item.featureCode, ignoreCase = false) -> {
                    mutableNavigationEvent.value = SingleEvent(CoverageInfoAction.MemberIdCard)
                    trackClick("coverage costs:coverage information:dmc")
                }

                CoverageInfoItems.BENEFITS.featureCode.equals(item.featureCode, ignoreCase = false) -> {
                    mutableNavigationEvent.value = SingleEvent(CoverageInfoAction.LaunchBenefits(title, targetUrl))
                    trackClick("coverage costs:coverage information:benefit summary")
                }

                CoverageInfoItems.CLAIMS.featureCode.equals(item.featureCode, ignoreCase = false) -> {
                    mutableNavigationEvent.value = SingleEvent(CoverageInfoAction.LaunchClaims(title,targetUrl))
                    trackClick("coverage costs:coverage information:claims summary")
                }
                else -> {
                    // Reached only for a code that matches no CoverageInfoItems entry; no event is
                    // posted before the throw.
                    throw IllegalArgumentException("BillPay:CoverageInformationViewModel: unsupported feature code - ${item.featureCode}")
                }
            }.getExhaustive
        }
    }

    /**
     * The screen view is recorded before the list loads, and both use the current plan type.
     */
    fun onCreate() {
        analyticsManager.recordScreenView("coverage costs:coverage information",getPlanTypeAttributes())
        loadCoverageInfo()
    }

    /**
     * Merges the plan type into the analytics default attributes before recording, unlike the
     * public recordClickEvent below.
     */
    private fun trackClick(action: String) {
        analyticsManager.run{
            addToDefaultAttributes(getPlanTypeAttributes())
            recordClickEvent(action)
        }
    }

    fun recordClickEvent(action: String) {
        analyticsManager.recordClickEvent(action)
    }

    /**
     * Writes only when the flag is unset, so calls after the first write nothing.
     */
    fun setDualChoiceDisplayedInCurrentSession() {
        with(settingsManager) {
            if (!isCoverageCostsDualChoiceMessageDisplayed()) {
                setCoverageCostsDualChoiceMessageDisplayState(true)
            }
        }
    }
}
