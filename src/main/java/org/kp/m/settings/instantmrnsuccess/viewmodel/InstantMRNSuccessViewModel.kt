/*
 * Holds the rows of the success screen and reacts to taps on them. The list starts empty at
 * construction, when the screen view is also logged; addSectionsToList then fills it with a
 * heading, an optional KPWA row and the expandable card. Toggle taps rebuild the list from the
 * state passed in, flip one flag and its chevron icon, and log a click. Link and button taps
 * publish a SingleEvent for the screen to act on, with URLs read from the environment
 * configuration.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.settings.R
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.ExpandableItemState
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNHeadingItemState
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNKPWAItemState
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class InstantMRNSuccessViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2
) :
    BaseViewModel2<InstantMRNSuccessViewState, InstantMRNSuccessViewEvent>() {
    init {
        recordScreenView(ANALYTICS_INSTANT_MRN_SCREEN, ANALYTICS_CONTENT_GROUP_INSTANT_MRN)
        // Seeding an empty state is required: addSectionsToList copies the current value through
        // ?., so with a null value the new sections would be dropped.
        mutableViewState.value = InstantMRNSuccessViewState(emptyList())
    }

    /**
     * Row order is fixed: heading, then the KPWA row only when kpwaEnable is true, then the
     * expandable card, so the list holds two or three rows.
     */
    fun addSectionsToList(title: String, subTitle: String, selectedMrnCode: String, kpwaEnable: Boolean) {
        val sectionList = mutableListOf<ViewTypeItem>()
        sectionList.add(InstantMRNHeadingItemState(title, subTitle, selectedMrnCode))
        if (kpwaEnable) {
            sectionList.add(InstantMRNKPWAItemState())
        }
        // The travel link is read from configuration through url at this moment and stored in the
        // row.
        sectionList.add(ExpandableItemState(careWhileTravellingLink = url))
        mutableViewState.value = mutableViewState.value?.copy(sections = sectionList)
    }

    fun onKPWALinkClicked() {
        mutableViewEvents.value = SingleEvent(InstantMRNSuccessViewEvent.KpwaLinkClicked(buildConfiguration.getEnvironmentConfiguration().kpWaWebBaseUrl))
    }

    // false toggles the care section, true toggles the help section
    fun onCareSectionClicked(viewState: InstantMRNSuccessViewState, isCareOrHelpClicked: Boolean) {
        // Works from the state passed in, not the current value, so a stale state would overwrite
        // earlier toggles; rows of other types are returned unchanged.
        val updatedSections = viewState.sections.map { section ->
            when (section.viewType as InstantMRNSuccessViewType) {
                InstantMRNSuccessViewType.INSTANT_MRN_HEADER_EXPANDABLE_ITEM -> {
                    if (!isCareOrHelpClicked) {
                        // Assumes every row of this view type is an ExpandableItemState; any other
                        // class would fail the cast.
                        val expandableState = section as ExpandableItemState
                        // Flag and icon both use the negated old value, e.g. a collapsed care
                        // section (false) becomes true and gets ic_chevron_up.
                        expandableState.copy(
                            isCareExpanded = !expandableState.isCareExpanded,
                            careIcon = chevronIconRes(!expandableState.isCareExpanded)
                        )
                    } else {
                        val expandableState = section as ExpandableItemState
                        expandableState.copy(
                            isHelpExpanded = !expandableState.isHelpExpanded,
                            helpIcon = chevronIconRes(!expandableState.isHelpExpanded)
                        )
                    }

                }
                else -> section
            }
        }
        mutableViewState.value = viewState.copy(sections = updatedSections)
        // Logged once per tap, after the state update, whether the tap expanded or collapsed the
        // section.
        recordCareSectionClick(isCareOrHelpClicked)
    }

    fun chevronIconRes(isExpanded: Boolean): Int {
        return if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_dropdown
    }

    fun recordCareSectionClick(isCareOrHelpClicked: Boolean) {
        // true logs the help event and false the care-availability event, matching the toggle
        // meaning of onCareSectionClicked.
        val analyticsEvent =
            if (isCareOrHelpClicked) ANALYTICS_HELP_CARE_WHILE_TRAVELLING_EVENT_CLICK else ANALYTICS_TYPE_CARE_AVAILABLE_EVENT_CLICK
        recordAnalyticClickEvent(analyticsEvent)
    }

    fun onContinueButtonClick() {
        mutableViewEvents.value = SingleEvent(InstantMRNSuccessViewEvent.ContinueButtonClicked)
    }

    fun onCareWhileTravellingLinkClick(url: String) {
        // Publishes the navigation event first, then logs the click.
        mutableViewEvents.value = SingleEvent(InstantMRNSuccessViewEvent.HelpSectionClicked(url))
        recordAnalyticClickEvent(ANALYTICS_CARE_WHILE_TRAVELLING_EVENT_CLICK)
    }

    fun recordAnalyticClickEvent(analyticEvent: String) {
        analyticsManager.recordClickEvent(analyticEvent)
    }

    /**
     * Read from configuration on every access, not cached.
     */
    val url: String
        get() = buildConfiguration.getEnvironmentConfiguration().travelCenterUlPath

    /**
     * Page data tags the screen as the success step of the area of care funnel, under the given
     * content group.
     */
    fun recordScreenView(screenName: String, groupName: String) {
        val pageData = HashMap<String, String>()
        pageData["page_category_primaryCategory"] = groupName
        pageData["funnel_name"] = "area of care"
        pageData["funnel_step"] = "success"
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(screenName, pageData)
    }

    companion object {
        const val ANALYTICS_INSTANT_MRN_SCREEN: String = "profile & settings:success"
        const val ANALYTICS_CONTENT_GROUP_INSTANT_MRN: String = "profile & settings"
        const val ANALYTICS_CARE_WHILE_TRAVELLING_EVENT_CLICK: String = "profile & settings:success:care while travelling"
        const val ANALYTICS_HELP_CARE_WHILE_TRAVELLING_EVENT_CLICK: String = "profile & settings:success:help with care while travelling"
        const val ANALYTICS_TYPE_CARE_AVAILABLE_EVENT_CLICK: String = "$ANALYTICS_INSTANT_MRN_SCREEN:what kind of care is immediately available"
    }
}
