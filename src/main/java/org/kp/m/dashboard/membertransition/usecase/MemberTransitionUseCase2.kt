/*
 * Builds the dashboard card for transitioning members by pairing the member-transition response
 * with the coverage-and-cost details. getMemberTransitionData fetches both, and
 * TransitionDataCombiner, which holds the entitlement flag and this use case, chooses between
 * buildTransitionResult and emptyTransitionResult. Each outcome is a Success holding a Pair of
 * Section.TRANSITIONING_MEMBER and a list of rows, and an empty list means no card.
 */
package org.kp.m.dashboard.membertransition.usecase

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.kp.mobile.core.DataResult
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCost
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberTransitionResponse
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.dashboard.membertransition.usecase.model.MemberTransition as MemberTransitionItem
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class MemberTransitionUseCase2(private val killSwitchAndEntitlementRepository: EntitlementChecker,
                              private val coverageAndCostsUseCase: CoverageAndCostsUseCase) : MemberTransitionUseCase {

    /**
     * Emits the same empty shape as emptyTransitionResult, so the section exists before data
     * arrives.
     */
    override fun getLoadingStatus(): Single<DataResult<Any>> = Single.just(DataResult.Success(Pair(getSection(), listOf<DashboardUiModel>())))

    override fun getMemberTransitionData(): Single<DataResult<Any>> {
        // The entitlement is read once here, when the Single is built rather than when it is
        // subscribed, and is handed to the combiner.
        val isMtEntitlementEnabled = killSwitchAndEntitlementRepository.isMemberTransitionEntitled()
        // The unchecked casts give both sources the DataResult<*> type that the combiner's
        // BiFunction expects.
        val fetchMemberTransitionApiCall = coverageAndCostsUseCase.fetchMemberTransitionInformation() as Single<DataResult<*>>
        val fetchCoverageAndCostDetailsApiCall = coverageAndCostsUseCase.fetchCoverageAndCostDetails() as Single<DataResult<*>>
        // Single.zip calls the combiner only after both Singles emit. An error from either source,
        // or an exception thrown inside the combiner such as a failed cast, reaches the subscriber
        // as an error instead of an empty card.
        return Single.zip(fetchMemberTransitionApiCall,
                    fetchCoverageAndCostDetailsApiCall,
                        MemberTransitionUseCase2.TransitionDataCombiner(isMtEntitlementEnabled, this))
    }

    override fun checkKillSwitchForMemberTransition(): Boolean {
        return killSwitchAndEntitlementRepository.isMemberTransitionKilled()
    }

    /**
     * Produces two rows in this order: the transition card built from the feature's name,
     * description and button text, then a view-more row titled with the same button text.
     */
    private fun buildTransitionResult(featuredItem: CoverageAndCostFeature): DataResult<Any> {
        val memberTransitionItems = mutableListOf<Any>()
        val item = MemberTransitionItem(featuredItem.featureName, featuredItem.featureDescription, featuredItem.buttonText)

        val memberTransitionUiModel = DashboardUiModel.MemberTransitionUiModel(item)
        val memberTransitionViewMoreModel = DashboardUiModel.MemberTransitionViewDetailUiModel(type = ViewMoreType.MEMBER_TRANSITION,
                titleText = featuredItem.buttonText.toString())

        memberTransitionItems.add(memberTransitionUiModel)
        memberTransitionItems.add(memberTransitionViewMoreModel)
        return DataResult.Success(Pair(getSection(), memberTransitionItems))
    }

    private fun emptyTransitionResult(): DataResult<Any> {
        return DataResult.Success(Pair(getSection(), listOf<DashboardUiModel>()))
    }

    class TransitionDataCombiner(private val isMemberTransitionFeatureEnabled: Boolean,
                                 private val useCase: MemberTransitionUseCase2) : BiFunction<DataResult<*>, DataResult<*>, DataResult<Any>> {
        override fun apply(memberTransitionData: DataResult<*>, coverageAndCostData: DataResult<*>): DataResult<Any> {
            // A failure result from either source, an empty transition code, no coverage sections
            // or a disabled entitlement each fall through to emptyTransitionResult.
            return when (memberTransitionData) {
                is DataResult.Success -> {
                    if(coverageAndCostData is DataResult.Success) {
                        if (!(memberTransitionData.data as MemberTransitionResponse).transitionCode.isNullOrEmpty()) {
                            val coverageData = coverageAndCostData.data as CoverageAndCost
                            if (coverageData.sections.isNotEmpty()) {
                                if (isMemberTransitionFeatureEnabled) {
                                    val sections = (coverageAndCostData.data as CoverageAndCost).sections
                                    val featuredItems = mutableListOf<CoverageAndCostFeature>()
                                    // Collects the features with killSwitchCode "MMC_MT" across
                                    // every section, in order; map is used only to fill
                                    // featuredItems.
                                    sections?.map { coverageAndCostSection ->
                                        featuredItems.addAll(coverageAndCostSection.features.filter {
                                            it.killSwitchCode == "MMC_MT"
                                        })
                                    }
                                    // The first match wins. If section A holds f1 (MMC_MT) and f2,
                                    // and section B holds f3 (MMC_MT), then f1 builds the card;
                                    // with no match the list is empty.
                                    featuredItems.firstOrNull()?.let { useCase.buildTransitionResult(it) }
                                            ?: useCase.emptyTransitionResult()
                                } else
                                    useCase.emptyTransitionResult()
                            } else {
                                useCase.emptyTransitionResult()
                            }
                        } else {
                            useCase.emptyTransitionResult()
                        }
                    } else {
                        useCase.emptyTransitionResult()
                    }
                }
                else -> {
                    useCase.emptyTransitionResult()
                }
            }
        }
    }

    /**
     * Every result this class emits uses this section, so all of them land in the same dashboard
     * slot.
     */
    fun getSection(): Section = Section.TRANSITIONING_MEMBER

}
