/*
 * Supplies the care-team section to the dashboard as RxJava Single streams. getMyCareTeam tests
 * the kill switch and entitlement in a fixed order. A killed feature that is deprecated for the
 * user's region shows store-update content, and a killed feature alone gives an AccessDenied
 * kill-switch row. An entitled member gets the remote fetch, which passes through
 * computeFooterStatus and dataMapper; anyone else gets an AccessDenied denied-entitlement row.
 * fetchGetCareFromCache re-renders the cached response, and getLoadingStatus emits placeholder
 * rows at once.
 */
package org.kp.m.dashboard.mycareteam.usecase

import io.reactivex.Single
import org.kp.m.commons.Transformer2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.dashboard.mycareteam.repository.remote.MyCareTeamRemoteDataSource
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.m.dashboard.mycareteam.usecase.MyCareTeamDataMapper.FooterStatus
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel

/**
 * The mapper is typed by its Transformer2 shape, so any transformer with that input and output can
 * be injected.
 */
internal class MyCareTeamInteractor(
    private val myCareTeamRepository: MyCareTeamRemoteDataSource,
    private val dataMapper: Transformer2<Pair<FooterStatus, DataResult<*>>, DataResult<Pair<Section, List<DashboardUiModel>>>>,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val kpSessionManager: SessionManager
) : MyCareTeamUseCase {

    /**
     * When isViewMore is true the footer is forced to SHOW_LESS, which lists every provider;
     * otherwise the footer comes from the provider count, as on a fresh fetch.
     */
    override fun fetchGetCareFromCache(
        isViewMore: Boolean
    ): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return (myCareTeamRepository.fetchCachedResponse() as Single<DataResult<*>>).map {
            val footerStatusAndCache = if (isViewMore) {
                Pair(MyCareTeamDataMapper.FooterStatus.SHOW_LESS, it)
            } else computeFooterStatus(it)
            footerStatusAndCache
        }.map { dataMapper.transform(it) }
    }

    override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Placeholder rows: header, loading subheader, shimmer and find-doctor link.
        return Single.just(DataResult.Success(Pair(Section.MY_CARE_TEAM, initialCareTeamItems())))
    }

    override fun getMyCareTeam(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // The deprecated check must come before the plain kill-switch check, since both need the
        // feature killed; entitlement is consulted only when the feature is not killed.
        return when {
            killSwitchAndEntitlementRepository.isMyCareTeamKilled()
                    && killSwitchAndEntitlementRepository.isFeatureDeprecated(
                CARE_TEAM, kpSessionManager.user.region
            ) -> {
                fetchDeprecatedContent()
            }

            // The kill-switch row carries its message from the AEM copy and is wrapped in
            // AccessDenied, which the mapper is never asked to handle on this path.
            killSwitchAndEntitlementRepository.isMyCareTeamKilled() -> {
                (localAemContentPreferenceRepo.getKillSwitchAemContent(FeatureContentKey.MY_CARE_TEAM) as Single<FeatureAccessCopy>)
                    .map<DataResult<Pair<Section, List<DashboardUiModel>>>> { keyCopy ->
                        DataResult.AccessDenied(
                            Pair(
                                Section.MY_CARE_TEAM, listOf(
                                    DashboardUiModel.KillSwitchDeniedEntitlementUiModel(
                                        KillSwitchOrDeniedEntitlement.CARE_TEAM_KILL_SWITCH,
                                        ViewMoreType.FIND_DOC,
                                        killSwitchMessage = keyCopy.killSwitchMessage
                                    )
                                )
                            )
                        )
                    }
            }

            killSwitchAndEntitlementRepository.isMemberEntitledToMyCareTeam() -> {
                (myCareTeamRepository.fetchMyCareTeam() as Single<DataResult<*>>)
                    .onErrorResumeNext { Single.just(DataResult.Error(it)) }
                    .map { computeFooterStatus(it) }
                    .map { dataMapper.transform(it) }
            }

            else -> {
                // This denied-entitlement row carries no kill-switch message.
                val myCareTeam = Single.just<DataResult<Pair<Section, List<DashboardUiModel>>>>(
                    DataResult.AccessDenied(
                        Pair(
                            Section.MY_CARE_TEAM, listOf(
                                DashboardUiModel.KillSwitchDeniedEntitlementUiModel(
                                    KillSwitchOrDeniedEntitlement.CARE_TEAM_DENIED_ENTITLEMENT,
                                    ViewMoreType.FIND_DOC
                                )
                            )
                        )
                    )
                )
                myCareTeam
            }
        }
    }

    private fun computeFooterStatus(it: DataResult<*>): Pair<MyCareTeamDataMapper.FooterStatus, DataResult<*>>? {
        // SHOW_MORE applies only to a Success with more than MAX_COUNT providers: 4 providers give
        // SHOW_MORE, while 3, or any non-success result, give SHOW_NOTHING.
        if (it is DataResult.Success &&
            ((it.data as MyCareTeamResponse).myCareTeamResponse?.providers?.size ?: 0) > MAX_COUNT
        ) {
            return Pair(MyCareTeamDataMapper.FooterStatus.SHOW_MORE, it)
        }
        return Pair(MyCareTeamDataMapper.FooterStatus.SHOW_NOTHING, it)
    }

    private fun fetchDeprecatedContent(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // Deprecated content is returned as Success holding a header and a go-to-store row built
        // from the AEM copy.
        return localAemContentPreferenceRepo.getDeprecatedAemContent(FeatureContentKey.MY_CARE_TEAM)
            .map { killSwitchMessage ->
                DataResult.Success(
                    Pair(
                        Section.MY_CARE_TEAM, listOf(
                            DashboardUiModel.HeaderUiModel(HeaderType.CARE_TEAM),
                            DashboardUiModel.GoToPlayStoreUiModel(
                                killSwitchMessage.header,
                                killSwitchMessage.deprecatedMessage,
                                killSwitchMessage.goToStoreButton,
                                HeaderType.CARE_TEAM
                            )
                        )
                    )
                )
            }
    }

    private fun initialCareTeamItems(): List<DashboardUiModel> {
        val list = mutableListOf<DashboardUiModel>()
        list.add(DashboardUiModel.HeaderUiModel(HeaderType.CARE_TEAM))
        list.add(DashboardUiModel.SubHeaderUiModel(SubHeaderType.LOADING))
        list.add(DashboardUiModel.ShimmerUiModel(loadingType = LoadingType.CARE_TEAM))
        list.add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.FIND_DOC))
        return list
    }

    companion object {
        /**
         * Passed with the user's region to isFeatureDeprecated.
         */
        private const val CARE_TEAM = "CARE_TEAM"
        /**
         * The mapper hard-codes its own 3 for take and for the remaining count, so both values
         * must change together to keep the footer count right.
         */
        private const val MAX_COUNT = 3
    }
}
