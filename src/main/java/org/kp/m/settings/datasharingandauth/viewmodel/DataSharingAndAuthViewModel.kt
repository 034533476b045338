/*
 * Loads the data sharing content, maps it into sections of feature rows for the list, and routes
 * row taps. fetchDataSharingAndAuthContent subscribes to the use case and resets the state to
 * loading with no sections when the subscription starts; the result then goes to handleResult,
 * which either maps the sections or takes an error path. Later state updates copy the current
 * state, so they only take effect once that reset has set a value. Navigation goes out as
 * SingleEvents, while the list and the flags stay in the view state.
 */
package org.kp.m.settings.datasharingandauth.viewmodel

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCase
import org.kp.m.settings.datasharingandauth.usecase.responsemodel.Feature
import org.kp.m.settings.datasharingandauth.usecase.responsemodel.MyChartDataSharing
import org.kp.m.settings.datasharingandauth.usecase.responsemodel.MyChartDataSharingAemResponse
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState
import org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthTitleItemState

class DataSharingAndAuthViewModel(
    private val useCase: DataSharingAndAuthUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<DataSharingAndAuthViewState, DataSharingAndAuthNavigation>() {

    fun fetchDataSharingAndAuthContent() {
        disposables.add(
            useCase.fetchDataSharingAndAuthAemContent()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { showLoadingState() }
                .subscribe({ handleResult(it) },
                    { handleError(it) }))
    }

    /**
     * Handles both stream failures and DataResult.Error. It flags the state as errored, then emits
     * the no-internet event only for a RemoteApiException with NO_INTERNET, and the generic error
     * for anything else, null included.
     */
    fun handleError(e: Throwable?) {
        markErrorState()
        mutableViewEvents.value = if (isNoInternetError(e)) {
            SingleEvent(DataSharingAndAuthNavigation.ShowNoInternetError)
        } else {
            SingleEvent(DataSharingAndAuthNavigation.ShowGenericError)
        }
    }

    private fun isNoInternetError(e: Throwable?) =
        e != null && e is RemoteApiException && e.remoteApiError == RemoteApiError.NO_INTERNET

    private fun showLoadingState() {
        // Loading true, error false, no sections; the copy calls below build on this base state.
        mutableViewState.value = DataSharingAndAuthViewState(true, false, emptyList())
    }

    private fun markErrorState() {
        // If no state has been set yet, the copy is skipped and the value stays null.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isError = true)
    }

    /**
     * Ends loading but leaves isError unchanged, unlike handleError.
     */
    fun showUnknownError() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(DataSharingAndAuthNavigation.ShowGenericError)
    }

    /**
     * Success replaces the section list and clears both flags. Error goes to handleError. Any
     * other DataResult case ends loading and shows the generic error.
     */
    fun handleResult(result: DataResult<MyChartDataSharingAemResponse>) = when (result) {
        is DataResult.Success -> {
            mutableViewState.value = mutableViewState.value?.copy(
                isLoading = false,
                isError = false,
                sectionList = mapMyChartDataSharing(result.data)
            )
        }
        is DataResult.Error -> handleError(result.exception)
        else -> showUnknownError()
    }.exhaustive


    private fun mapMyChartDataSharing(myChartDataSharingResponse: MyChartDataSharingAemResponse): List<DataSharingAndAuthTitleItemState> =
        mapSections(myChartDataSharingResponse.myChartDataSharing).exhaustive

    fun mapSections(sections: List<MyChartDataSharing>): List<DataSharingAndAuthTitleItemState> =
        sections.map {
            DataSharingAndAuthTitleItemState(
                groupTitle = it.title,
                groupTitleADA = it.titleADA,
                dataSharingAndAuthFeatureRowDataModelList = mapFeatureRows(it.features)
            )
        }


    /**
     * Builds one row per feature, in order. The last argument is true for every row except the
     * last: three features give true, true, false, and an empty list gives no rows. The image
     * address is the web base URL followed by the feature's imageURL with every "%@" removed, so
     * "/a%@/b.png" becomes base + "/a/b.png".
     */
    private fun mapFeatureRows(features: List<Feature>): List<DataSharingAndAuthInfoItemState> =
        mutableListOf<DataSharingAndAuthInfoItemState>().apply {
            val lastIndex = features.lastIndex
            features.forEachIndexed { index, feature ->
                add(
                    DataSharingAndAuthInfoItemState(
                        feature.description,
                        feature.descriptionADA,
                        feature.id,
                        feature.imageADA,
                        buildConfiguration.environmentConfiguration.webBaseEnglishUrl + feature.imageURL.replace("%@", ""),
                        feature.linkInfo,
                        feature.title,
                        feature.titleADA,
                        index != lastIndex
                    )
                )
            }
        }

    /**
     * Routes a tapped row by its feature id. The region comes from the signed-in user's region
     * code and selects the regional variant of the two web addresses. Any id other than the three
     * below emits nothing.
     */
    fun onListItemClicked(id: String) {

        val region = Region.lookupByKpRegionCode(kpSessionManager.user.region)
        val aemContentRegion = region.aemContentRegion

        when (id) {
            "thirdPartyApps" -> mutableViewEvents.value = SingleEvent(
                DataSharingAndAuthNavigation.NavigateToMyChartDeepLinking(kpSessionManager.userSession.selfProxy)
            )
            "manageHIPAAAuthorization" -> mutableViewEvents.value = SingleEvent(
                DataSharingAndAuthNavigation.NavigateToHippActivity(buildConfiguration.environmentConfiguration.getMyChartHippaWebUrl(aemContentRegion))
            )
            "manageAccessHealthPlan" -> mutableViewEvents.value = SingleEvent(
                DataSharingAndAuthNavigation.NavigateToHealthPlanInformation(
                    buildConfiguration.environmentConfiguration.getMychartDataSharingAuthHealthPlanInfoUrl(
                        aemContentRegion
                    )
                )
            )
        }
    }
}
