/*
 * Builds the dashboard's care-team section from a footer state and a raw data result. The section
 * starts with a header row, then holds provider rows, a no-data row or an error row, and ends with
 * footer rows. transform picks a branch by result type and always wraps the list in Success,
 * tagged MY_CARE_TEAM. On success, addProviderItems reads the providers, trims them by
 * FooterStatus and builds each CareTeam from session, proxy and build-config data. It then adds
 * the view-more or view-less footer and a find-doctor link.
 */
package org.kp.m.dashboard.mycareteam.usecase

import org.kp.m.commons.Transformer2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.mycareteam.model.CareTeam
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.dashboard.getFullName

/**
 * The constructor is private, so instances come only from create in the companion.
 */
class MyCareTeamDataMapper private constructor(
    private val kpSessionManager: SessionManager,
    private val userLocalRepository: ProxyUserInfo,
    private val buildConfiguration: BuildConfiguration
) :
    Transformer2<Pair<MyCareTeamDataMapper.FooterStatus, DataResult<*>>, DataResult<Pair<Section, List<DashboardUiModel>>>> {

    /**
     * The header row is always the first element, whatever the result type.
     */
    override fun transform(from: Pair<FooterStatus, DataResult<*>>): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val list = mutableListOf<DashboardUiModel>()
        val footerStatus = from.first
        val result = from.second
        list.add(DashboardUiModel.HeaderUiModel(HeaderType.CARE_TEAM))
        when (result) {
            is DataResult.Success -> {
                // Assumes a Success carries a MyCareTeamResponse; any other payload fails the cast
                // with ClassCastException.
                addProviderItems(footerStatus, result.data as MyCareTeamResponse, list)
            }

            is DataResult.Error -> {
                // Errors yield header, error row and find-doctor link, using the link's default
                // flag rather than the false passed on the success path.
                addErrorAndFindDoctorItems(list)
            }

            is DataResult.AccessDenied, is DataResult.Partial -> {}
        }.exhaustive
        // The wrapper is Success even for Error, AccessDenied or Partial input, so a failure shows
        // only through the rows added; AccessDenied and Partial leave just the header.
        return DataResult.Success(Pair(Section.MY_CARE_TEAM, list))
    }

    private fun addErrorAndFindDoctorItems(
        list: MutableList<DashboardUiModel>,
    ) {
        list.add(DashboardUiModel.ErrorUiModel(ErrorType.CARE_TEAM))
        list.add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.FIND_DOC))
    }

    private fun addProviderItems(
        footerStatus: FooterStatus,
        result: MyCareTeamResponse,
        list: MutableList<DashboardUiModel>
    ) {
        // A null inner response or null provider list gives a count of 0 and takes the no-data
        // path.
        val providers = result.myCareTeamResponse?.providers
        val providerCount = providers?.size ?: 0
        if (!providers.isNullOrEmpty()) {
            // Only the first three providers are shown while the list is collapsed
            val providerListForViewMore = if (footerStatus == FooterStatus.SHOW_MORE) {
                // Example: 5 providers with SHOW_MORE give 3 rows here and a footer reporting 2
                // more.
                providers.take(3)
            } else {
                // take(providerCount) keeps every provider, so SHOW_LESS and SHOW_NOTHING list
                // them all.
                providers.take(providerCount)
            }
            providerListForViewMore.forEach {
                // Associated names are resolved only when the user has proxy subjects, and blank
                // names are dropped; a null associatedMembers gives null here rather than an empty
                // list.
                val associateName = if (userLocalRepository.hasProxySubjects()) {
                    it.associatedMembers?.map { name ->
                        getFullName(
                            name,
                            kpSessionManager.user,
                            kpSessionManager.userSession.activeProxyListWithoutSelf
                        )
                    }?.filter { fila -> fila.isNotKpBlank() }
                } else listOf()
                // Depends only on the user's region, so it is the same for every row; it is false
                // for MRN and MID and becomes shouldShowChevron.
                val showProxyNameTag =
                    !listOf("MRN", "MID").contains(kpSessionManager.user.region)
                list.add(
                    DashboardUiModel.CareTeamUiModel(
                        CareTeam(
                            it.providerName,
                            it.specialty,
                            associateName,
                            buildConfiguration.environmentConfiguration.getSecureAbsoluteOrDefaultFindDoctorPhotoUrl(
                                it.photoURL
                            ),
                            it.cpmResourceId
                        ),
                        shouldShowChevron = showProxyNameTag
                    )
                )
            }
        } else {
            // An empty list still gets a footer below, but no find-doctor link.
            list.add(DashboardUiModel.NoDataUiModel(NoDataType.CARE_TEAM))
        }

        when (footerStatus) {
            // The interactor picks SHOW_MORE only above three providers, so this count is
            // positive; for example, 7 providers report 4 more.
            FooterStatus.SHOW_MORE -> list.add(
                DashboardUiModel.ViewMoreUiModel(
                    ViewMoreType.VIEW_MORE,
                    providerCount - 3
                )
            )

            FooterStatus.SHOW_LESS -> list.add(DashboardUiModel.ViewMoreUiModel(ViewMoreType.VIEW_LESS))
            else -> {}
        }
        // The find-doctor link is added only when at least one provider exists, and here with its
        // flag set to false.
        if (providerCount != 0) list.add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.FIND_DOC, false))
    }

    companion object {
        fun create(
            kpSessionManager: SessionManager,
            userLocalRepository: ProxyUserInfo,
            buildConfiguration: BuildConfiguration
        ): MyCareTeamDataMapper {
            return MyCareTeamDataMapper(
                kpSessionManager,
                userLocalRepository,
                buildConfiguration
            )
        }
    }

    /**
     * SHOW_MORE is the collapsed list, SHOW_LESS the expanded one, and SHOW_NOTHING adds no
     * footer.
     */
    enum class FooterStatus {
        SHOW_MORE, SHOW_LESS, SHOW_NOTHING
    }
}
