/*
 * Loads the bedside proxies and header content, turns them into row models and publishes them as
 * view state. It also turns a row click into a navigation event. `init` records the screen view
 * and starts the load, and each call starts another subscription. A failed load is not passed on.
 * It is recorded and replaced with an empty list and no header, so the view always gets a state.
 */
package org.kp.m.carecompanion.bedsideproxypicker.viewmodel

import android.view.View
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyContentUseCase
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates.BedsideUIModel
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates.ProxyItemUIModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.AemHeader
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy

class BedsideProxyPickerViewModel(
    private val bedsideProxyPickerUseCase: BedsideProxyContentUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<Any, Any>() {

    fun init() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("bedside", "bedside:proxy-selection")
        getBedsideUI()
    }

    private fun getBedsideUI() {
        // The subscription is added to disposables so it is held with the view model.
        disposables.add(bedsideProxyPickerUseCase.getBedsideProxyAndAemContent()
            .map {
                appFlow.recordFlow(
                    "BedsideProxyPicker",
                    "BedsideProxyPicker",
                    "Api: Get BedsideProxy And AemContent-> Success"
                )
                toUiModel(it.proxyList, it.bedsideHeaderSubheaderModel)
            }
            .onErrorReturn {
                appFlow.recordFlow(
                    "BedsideProxyPicker",
                    "BedsideProxyPicker",
                    "Api: Get BedsideProxy And AemContent-> Error"
                )
                // On failure the screen gets no rows and a null header instead of an error.
                BedsideUIModel(emptyList(), null)
            }
            .subscribe { viewModelState ->
                mutableViewState.value = BedsideProxyPickerViewState(
                    viewModelState.proxyList,
                    viewModelState.bedsideHeaderSubheaderModel
                )
            })
    }

    private fun toUiModel(
        list: List<Proxy>,
        bedsideHeaderSubheaderModel: AemHeader?
    ): BedsideUIModel {
        // This is the last index, not the count. For three proxies it is 2, so index 0 gets top
        // corners, index 2 gets bottom corners and no divider, and index 1 is plain. An empty list
        // gives -1, and no rows are built.
        val size = list.size - 1
        val proxyList = list.mapIndexed { index, proxy ->
            val drawableRes: Int
            val dividerVisibility: Int

            // Round the outer corners of the list and hide the divider below the last item
            if (size != 0) {
                when (index) {
                    0 -> {
                        drawableRes = R.drawable.background_white_top_rounded_corner
                        dividerVisibility = View.VISIBLE
                    }

                    // This is checked only after index 0. With two proxies, index 1 is the last
                    // row.
                    size -> {
                        drawableRes = R.drawable.background_white_bottom_rounded_corner
                        dividerVisibility = View.GONE
                    }

                    else -> {
                        drawableRes = R.drawable.background_white
                        dividerVisibility = View.VISIBLE
                    }
                }
            } else {
                drawableRes = R.drawable.background_white_rounded_corner
                dividerVisibility = View.GONE
            }
            ProxyItemUIModel(
                proxyName = proxy.name,
                proxy.relationshipId,
                initialText = proxy.name.first().toString(),
                backgroundDrawable = drawableRes,
                dividerVisibility = dividerVisibility,
                contentDescription = proxy.name.lowercase()
            )
        }
        return BedsideUIModel(proxyList, bedsideHeaderSubheaderModel)
    }

    fun onProxyItemClick(model: ProxyItemUIModel) {
        analyticsManager.recordClickEvent("bedside:proxy-selection:proxy-selected")
        appFlow.recordFlow(
            "BedsideProxyPicker",
            "HospitalStay",
            "Bedside Proxy Item Click"
        )
        // Wrapped in a SingleEvent so that the navigation is meant to be handled once.
        mutableViewEvents.value = SingleEvent(
            BedsideProxyPickerEvent.LaunchHospitalStay(model.proxyName)
        )
    }
}
