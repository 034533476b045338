/*
 * Builds the help screen state once, at construction, from the fetched help content, turning each
 * FAQ entry into a collapsed item, and then records a screen view. Each tap on an item records a
 * click event and rebuilds the whole list: the tapped question flips its expanded flag and every
 * other item is collapsed. The new list goes into a copied view state, so observers get a fresh
 * state object on each tap.
 */
package org.kp.m.settings.mfahelp.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.settings.mfahelp.usecase.MfaHelpUseCase
import org.kp.m.settings.mfa.repository.remote.responsemodel.Help
import org.kp.m.settings.mfa.view.itemstate.MfaHelpItemState
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2

class MfaHelpViewModel(
    mfaHelpContentUseCase: MfaHelpUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel2<MfaHelpViewState, Any>() {
    init {
        val helpContent = mfaHelpContentUseCase.fetchHelpAEMContent()
        // A null help content leaves the title null and the list empty.
        mutableViewState.value = MfaHelpViewState(helpContent?.title, getHelpItemContents(helpContent))
        recordAnalyticScreenView("mfa")
    }

    @VisibleForTesting
    fun getHelpItemContents(help: Help?): List<MfaHelpItemState> {
        // Null help or a null faq list gives an empty list; every item starts collapsed.
        return help?.faq?.map {
            MfaHelpItemState(TextResource.fromString(it.question), TextResource.fromString(it.answer), false)
        }.orEmpty()
    }

    fun onHelpClick(mfaHelpItemState: MfaHelpItemState) {
        analyticsManager.recordClickEvent("mfa:help screen:tap on help content item")
        // With no current state the tap is recorded for analytics but the list is not changed.
        val currentState = mutableViewState.value
        currentState?.let {
            val newMfaHelpLis = it.mfaHelpList.toMutableList()
            // Toggles the tapped item and collapses all others
            newMfaHelpLis.forEachIndexed { index, it ->
                if (it.question == mfaHelpItemState.question)
                    // Items are matched by question equality, so two entries with the same
                    // question would toggle together.
                    newMfaHelpLis[index] = MfaHelpItemState(it.question, it.answer, !it.isExpanded)
                else newMfaHelpLis[index] = MfaHelpItemState(it.question, it.answer, false)
            }
            mutableViewState.value = it.copy(mfaHelpList = newMfaHelpLis)
        }
    }

    @VisibleForTesting
    fun recordAnalyticScreenView(screenName: String) {
        analyticsManager.recordScreenView(screenName, "help screen:screenload")
    }
}
