/*
 * Loads the proxies the user can pick for past visits and turns them into list state for the
 * screen. getPastVisitProxies logs a screen view and fetches the list from the use case. It then
 * builds rows with buildViewState and publishes the result as view state, and any failure
 * publishes an empty state instead. Tapping a proxy logs a click and emits a one-shot navigation
 * event carrying that proxy's relID.
 */
package org.kp.m.mmr.pastvisitinfo.viewmodel

import android.view.View
import org.kp.m.analytics.AnalyticsManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.R
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase
import org.kp.m.mmr.pastvisitinfo.usecase.model.PVIProxyInfoModel
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxyItemUiModel
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxySubheaderUiModel

class PastVisitViewModel(
    private val pviUseCase: PastVisitInfoUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel2<PVIViewState, PviNavigationAction>() {

    fun getPastVisitProxies() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("PVI", "PVI:proxy-selection")
        // The subscription is kept in the base class's disposables. Because map comes before
        // onErrorReturn, an exception thrown while building rows also ends in the empty state.
        disposables.add(
            pviUseCase.getProxyList()
                .iOSubscribeMainThreadObserve()
                .map { proxyList ->
                    buildViewState(proxyList)
                }
                .onErrorReturn {
                    emptyStateOnError(it)
                }
                .subscribe {
                    pushViewState(it)
                }
        )
    }

    fun onProxyItemClicked(relID: String) {
        analyticsManager.recordClickEvent("PVI:proxy-selection:proxy-selected")
        mutableViewEvents.value = SingleEvent(PviNavigationAction.LaunchPVIScreen(relID))
    }

    private fun buildViewState(proxyList: List<PVIProxyInfoModel>) : PVIViewState {
        val proxyListUiModel = ArrayList<PVIProxyItemUiModel>(proxyList.size)
        // Index of the last proxy: -1 for an empty list, where the loop never runs and only the
        // subheader remains, and 0 for a single proxy.
        val sizeOfProxyList = proxyList.size.minus(1)
        for (index in proxyList.indices) {
            val proxyInfo = proxyList[index]
            var drawable: Int
            var vetDividerVisibility: Int

            // A single item is rounded on all corners; otherwise the first and last items round the top and bottom
            if(sizeOfProxyList != 0){
                // Example with three proxies, where the last index is 2: row 0 is top-rounded with
                // a divider, row 1 is plain with a divider, and row 2 is bottom-rounded with no
                // divider.
                when(index){
                    0 -> {
                        drawable = R.drawable.background_white_top_rounded_corner
                        vetDividerVisibility = View.VISIBLE
                    }
                    sizeOfProxyList -> {
                        drawable = R.drawable.background_white_bottom_rounded_corner
                        vetDividerVisibility = View.GONE
                    }
                    else -> {
                        drawable = R.drawable.background_white
                        vetDividerVisibility = View.VISIBLE
                    }
                }
            } else {
                drawable = R.drawable.background_white_rounded_corner
                vetDividerVisibility = View.GONE
            }

            // Arguments in order: the name, its first character, the background, the divider
            // visibility, the lowercased name and the relID.
            proxyListUiModel.add(PVIProxyItemUiModel(
                proxyInfo.proxyName,
                proxyInfo.proxyName.first().toString(),
                drawable,
                vetDividerVisibility,
                proxyInfo.proxyName.lowercase(),
                proxyInfo.relID))
        }

        val subHeaderTitle = pviUseCase.getProxyAEMContent()
        // The fallback string resource is passed only when the content's subheader fails
        // isNotKpBlank; otherwise 0 is passed.
        val defaultStringResource: Int = if (!subHeaderTitle?.subHeader.isNotKpBlank()) {
            R.string.view_past_visit_for
        } else 0

        val subHeaderUiModel = PVIProxySubheaderUiModel(subHeaderTitle?.subHeader ?: "", defaultStringResource)
        // The subheader is always the first row, followed by the proxies in use-case order.
        val pastVisitProxyList: List<ViewTypeItem> = listOf<ViewTypeItem>(subHeaderUiModel) + proxyListUiModel

        return PVIViewState(pastVisitProxyList, subHeaderTitle?.header)
    }

    private fun emptyStateOnError(it: Throwable): PVIViewState {
        return PVIViewState(emptyList(), null)
    }

    private fun pushViewState(it: PVIViewState) {
        mutableViewState.value = PVIViewState(it.pastVisitProxyList, it.pviHeaderString)
    }
}
