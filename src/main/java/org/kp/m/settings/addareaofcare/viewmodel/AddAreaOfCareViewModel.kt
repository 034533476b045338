/*
 * Drives the add-area-of-care screen: it starts with a disabled Continue button, loads the user's
 * existing areas through AreaOfCareUseCase and lists the areas still open to add.
 * fetchCurrentRegions must be called for the list to fill, and an error or non-success result
 * emits Dismissed instead. updateSelectedItem then stores the chosen code and name and sets the
 * button's look, with position zero keeping it disabled. Button handlers record flow and analytics
 * and emit AddAreaOfCareAction events through mutableViewEvents.
 */
package org.kp.m.settings.addareaofcare.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.Region
import org.kp.m.settings.R
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase
import org.kp.m.settings.areaofcare.usecase.model.AreaOfCareRoles
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.core.R as CoreR
import org.kp.m.widget.R as WidgetR

class AddAreaOfCareViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val buildConfiguration: BuildConfiguration,
private val areaOfCareUseCase: AreaOfCareUseCase,
    private val sessionManager: SessionManager,
    private val appFlow: AppFlow
): BaseViewModel2<AddAreaOfCareViewState, AddAreaOfCareAction>() {

    init {
        recordScreenView("profile & settings:choose an area of care", "profile & settings")
        // Seeding matters because later updates use copy on the current value, which would leave a
        // null state null.
        mutableViewState.value = AddAreaOfCareViewState("",
            isLoading = false,
            accessibilityContinue = R.string.ada_continue_disabled,
            continueBackground = R.drawable.background_round_grey_button,
            continueButtonEnabled = false,
            isKPWASelected = false)
    }

    fun fetchCurrentRegions() {
        // Loading shows on subscribe; a stream error dismisses the screen just as a non-success
        // result does.
        disposables.add(areaOfCareUseCase.fetchAreaOfCares()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
            .subscribe({
                handleResult(it)
            },{
                emitDismissed()
            }))
    }

    private fun handleResult(result: DataResult<Any?>) {
        when (result) {
            is DataResult.Success -> {
                // The result is typed Any?, so the data is cast to a pair whose first element is
                // the user's existing roles; erasure means only the Pair type is checked here.
                @Suppress("UNCHECKED_CAST")
                handleRegionsFetched(result.data as Pair<List<AreaOfCareRoles>, AreaOfCareRoles>)
            }
            else -> {
                // Any other DataResult case dismisses the screen.
                emitDismissed()
            }
        }.exhaustive
    }

    /**
     * Supplies the URL sent with the care away event.
     */
    fun getTravelCenterUrlPath() = buildConfiguration.environmentConfiguration.travelCenterUlPath

    private fun handleRegionsFetched(result: Pair<List<AreaOfCareRoles>, AreaOfCareRoles>) {
        // Wrapping the list and flattening gives the same roles as a new list.
        val currentUserRegions = listOf(result.first).flatten()
        val currentRegionCode = currentUserRegions.map { it.areaOfCare }

        val availableAreaOfCare = AreaOfCare.values()
        // Offer only areas of care the user has not added yet and that differ from the home region
        val areaOfCare = availableAreaOfCare.filter {
            // For example, with existing code A and home region B, both entries are dropped and
            // the rest stay in enum order.
            !(it.regionCode in currentRegionCode || it.regionCode == sessionManager.user.region)
        }
        val regionsList: MutableList<AreaOfCareItemState> = areaOfCare.map { AreaOfCareItemState(it.regionCode, it.regionName) }.toMutableList()
        // Washington comes only from entitlement, not the enum list, and is appended after the
        // enum entries when not already added.
        if (areaOfCareUseCase.isEntitledToKPWA() && Region.KPWASHINGTON.kpRegionCode !in currentRegionCode) {
            regionsList.add(AreaOfCareItemState(Region.KPWASHINGTON.kpRegionCode, Region.KPWASHINGTON.regionName))
        }
        mutableViewState.value = mutableViewState.value?.copy(areaOfCareList = regionsList, isLoading = false)
        // When Washington is already among the user's areas, isKPWASelected is set and later
        // travels with the Continue event.
        if (Region.KPWASHINGTON.kpRegionCode in currentRegionCode) {
            mutableViewState.value = mutableViewState.value?.copy(isKPWASelected = true)
        }
    }

    fun emitDismissed() {
        mutableViewEvents.value = SingleEvent(AddAreaOfCareAction.Dismissed)
    }

    fun updateSelectedItem(position: Int) {
        // An index outside areaOfCareList throws; a missing state or list yields an empty code.
        val data = (mutableViewState.value?.areaOfCareList?.get(position)?.areaCode)
        // The name is a string resource id, falling back to 0 like the view state's default.
        val name = mutableViewState.value?.areaOfCareList?.get(position)?.regionName ?: 0
        // Position 0 counts as no selection: its code is still stored, but the button stays grey,
        // disabled and announced as disabled.
        val drawable = if (position == 0) R.drawable.background_round_grey_button else CoreR.drawable.bg_round_blue_button
        val stringRes = if (position == 0) R.string.ada_continue_disabled else WidgetR.string.continue_button_label
        mutableViewState.value = mutableViewState.value?.copy(selectedAreaOfCare = data ?: "",
            selectedRegionName = name,
            accessibilityContinue = stringRes,
            continueBackground = drawable,
            continueButtonEnabled = position != 0)
    }

    fun onCareAwayButtonClicked(){
        appFlow.recordFlow("AddAreaOfCare", "AddAreaOfCare", "Care Away Button Clicked")
        // The title is a string resource and isGenericUrl is false.
        mutableViewEvents.value = SingleEvent(AddAreaOfCareAction.OnCareAwayClicked(getTravelCenterUrlPath(), TextResource.fromStringId(R.string.care_while_travelling_title), false))
        recordAnalyticClickEvent("profile & settings:choose an area of care:learn more about how to get care while travelling")
    }

    fun onContinueButtonClicked(viewState: AddAreaOfCareViewState, selectedRegionName: String) {
        appFlow.recordFlow("AddAreaOfCare", "AddAreaOfCare", "Continue Button Clicked")
        // Arguments are positional, so the name resource id fills selectedAreaOfCare and the area
        // code fills regionCode, both read from the passed viewState.
        mutableViewEvents.value = SingleEvent(AddAreaOfCareAction.ContinueButtonClicked(viewState.selectedRegionName, viewState.selectedAreaOfCare, viewState.isKPWASelected))
        // Analytics uses the separate name string, not the resource id.
        recordRegionSelection(selectedRegionName)
    }

    private fun recordRegionSelection(regionPreference: String) {
        // linkInfo_tap is always 1; region_preference carries the given name.
        val data = HashMap<String, String>()
        data["linkInfo_name"] = "profile & settings:area of care:continue"
        data["linkInfo_tap"] = "1"
        data["funnel_name"] = "area of care"
        data["funnel_step"] = "choose an area of care"
        data["region_preference"] = regionPreference
        analyticsManager.recordEvent("profile & settings:area of care:continue", data)

    }

    fun recordAnalyticClickEvent(analyticsEvent: String) {
        analyticsManager.recordClickEvent(analyticsEvent)
    }

    fun recordCancelClickEvent() {
        recordAnalyticClickEvent("profile & settings:area of care:cancel")
    }

    fun recordScreenView(screenName: String, categoryName: String) {
        // The category is passed first, then the screen name, the reverse of this method's
        // parameters.
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(categoryName, screenName)
    }
}
