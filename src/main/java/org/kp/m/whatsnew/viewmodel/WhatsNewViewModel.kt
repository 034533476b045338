/*
 * Turns a WhatsNewModel into one page per feature, exposes the result as a WhatsNewViewState
 * through LiveData, and answers button, back and page-change input with analytics and one-shot
 * navigation events. getWhatsNewState has to run first, because the click handlers read the page
 * count and the analytics name reads the selected position from the posted state. Each page's role
 * comes from its index and the page count, through private checks that the title builders and
 * click handlers share. Once a state is delivered, the screen is recorded as seen through
 * AppSettingsStore.
 */
package org.kp.m.whatsnew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

class WhatsNewViewModel(
    private val killSwitch: KillSwitch,
    private val kpSecurityWrapper: FingerprintAvailability,
    private val settingsManager: AppSettingsStore,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    companion object WhatsNewViewModelCompanion
    /**
     * This is the single holder of both the page content and the current position; pageChangedTo
     * copies the state instead of keeping the position in a separate field.
     */
    private val whatsNewUpdate = MutableLiveData<WhatsNewViewState>()
    val whatsNewUpdateLiveData: LiveData<WhatsNewViewState>
        get() {
            return whatsNewUpdate
        }

    /**
     * Each navigation is posted as a new SingleEvent, and every exit path (close, home, and back
     * on the first page) posts the same Exit object.
     */
    private val navigationEvents = MutableLiveData<SingleEvent<WhatsNewNavigation>>()
    val navigationLiveData: LiveData<SingleEvent<WhatsNewNavigation>>
        get() = navigationEvents

    /**
     * With three pages, index 0 gets an empty title and indexes 1 and 2 get the previousButton
     * text. A single page gets an empty title, and a size of 0 matches no branch and throws.
     */
    fun getPrimaryButtonTitle(index: Int, size: Int, model: WhatsNewModel) = getExhaustive(
        when {
            isSingleFeature(size) -> ""
            isFirstPage(index, size) -> ""
            isMiddlePage(index, size) || isLastPage(index, size) -> model.whatsNewViewCopyModel.previousButton
            else -> throw IllegalStateException("getPrimaryButtonTitle: Hit unknown page")
        }
    )

    fun closeWhatsNew() {
        val analyticsName = getAnalyticsScreenName()
        analyticsManager.recordClickEvent("$analyticsName:close")
        navigationEvents.value = SingleEvent(WhatsNewNavigation.Exit)
    }

    /**
     * For any size above one, the button is visible on every page except index 0, which matches
     * where the title is non-empty. For a single page it is hidden.
     */
    fun isPrimaryButtonVisible(index: Int, size: Int) =
        getExhaustive(!isSingleFeature(size) && !isFirstPage(index, size))

    /**
     * With three pages the labels are next, next and home. A single page shows home directly, so
     * this button drives the exit from the last page.
     */
    fun getSecondaryButtonTitle(index: Int, size: Int, model: WhatsNewModel) = getExhaustive(
        when {
            isSingleFeature(size) -> model.whatsNewViewCopyModel.homeButton
            isFirstPage(index, size) -> model.whatsNewViewCopyModel.nextButton
            isMiddlePage(index, size) -> model.whatsNewViewCopyModel.nextButton
            isLastPage(index, size) -> model.whatsNewViewCopyModel.homeButton
            else -> throw IllegalStateException("getSecondaryButtonTitle: Hit unknown page")
        }
    )

    fun isSecondaryButtonVisible(index: Int, size: Int) = getExhaustive(
        when {
            isSingleFeature(index) -> true
            isFirstPage(index, size) -> true
            else -> true
        }
    )

    /**
     * The screen is marked shown only after the state reaches the LiveData. The error path posts
     * no pages with isInError set and leaves it unmarked.
     */
    fun getWhatsNewState(whatsNew: WhatsNewModel) {
        // The page list is built as Single.just's argument when this line runs, before
        // subscribing, so the chain only delivers a state that is already built.
        disposables.add(
            Single.just(whatsNew.toViewState())
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    whatsNewUpdate.value = it
                    markWhatsNewShown()
                }, {
                    whatsNewUpdate.value = WhatsNewViewState(
                        pages = listOf(),
                        isInError = true
                    )
                    kaiserDeviceLog.e("WhatsNew:WhatsNewViewModel", it.message)
                })
        )
    }

    private fun markWhatsNewShown() {
        settingsManager.setWhatNewScreenShown(true)
    }

    fun gotoHome() {
        val analyticsName = getAnalyticsScreenName()
        analyticsManager.recordClickEvent("$analyticsName:view homescreen")
        navigationEvents.value = SingleEvent(WhatsNewNavigation.Exit)
    }

    /**
     * Positions are zero-based in the state, so selectedPagePosition 2 yields "homescreen:whats
     * new screen 3". Before any state exists, the name reads screen 1.
     */
    internal fun getAnalyticsScreenName(): String {
        val currentPagePosition = (whatsNewUpdate.value?.selectedPagePosition ?: 0) + 1
        return "homescreen:whats new screen $currentPagePosition"
    }

    private fun WhatsNewModel.createPage(
        feature: WhatsNewFeatureModel,
        index: Int,
        size: Int
    ): WhatsNewPage {
        // The legal note is appended under each feature body after a newline, a space and another
        // newline. A null iconURL becomes an empty string.
        return WhatsNewPage(
            title = feature.header,
            body = "${feature.body}\n \n${whatsNewViewCopyModel.legalNote}",
            iconUrl = feature.iconURL ?: "",
            primaryButtonTitle = getPrimaryButtonTitle(index, size, this),
            secondaryButtonTitle = getSecondaryButtonTitle(index, size, this),
            isPrimaryButtonVisible = isPrimaryButtonVisible(index, size),
            isSecondaryButtonVisible = isSecondaryButtonVisible(index, size)
        )
    }

    /**
     * From any page after the first, back steps to the previous page and records that click. On
     * the first page, or before any state exists, it closes with Exit.
     */
    fun onBackButtonPressed() {
        if ((whatsNewUpdate.value?.selectedPagePosition ?: 0) > 0) {
            goToPrevious()
        } else {
            closeWhatsNew()
        }
    }

    /**
     * The size comes from the posted pages, so a call before getWhatsNewState sees size 0, matches
     * no branch and throws. On three pages, index 0 goes next and indexes 1 and 2 go previous.
     */
    fun onPrimaryButtonClicked(index: Int) {
        val size = whatsNewUpdate.value?.pages?.size ?: 0
        return getExhaustive(
            when {
                isSingleFeature(size) -> {
                    gotoHome()
                }
                isFirstPage(index, size) -> {
                    goToNext()
                }
                isMiddlePage(index, size) || isLastPage(index, size) -> {
                    goToPrevious()
                }
                else -> {
                    throw
                    IllegalStateException("onPrimaryButtonClicked: Hit unknown page")
                }
            }
        )
    }

    /**
     * For three pages the sequence is next, next, home, and a one-page set goes home straight
     * away. As in the primary handler, a size of 0 throws.
     */
    fun onSecondaryButtonClicked(index: Int) {
        val size = whatsNewUpdate.value?.pages?.size ?: 0
        return getExhaustive(
            when {
                isSingleFeature(size) -> {
                    gotoHome()
                }
                isFirstPage(index, size) -> {
                    goToNext()
                }
                isMiddlePage(index, size) -> {
                    goToNext()
                }
                isLastPage(index, size) -> {
                    gotoHome()
                }
                else -> {
                    throw IllegalStateException("onSecondaryButtonClicked: Hit unknown page")
                }
            }
        )
    }

    /**
     * Stores the page the pager settled on so later analytics names use it. If no state has been
     * posted yet, a default WhatsNewViewState is posted and the index is not kept, though the page
     * view is still tracked.
     */
    fun pageChangedTo(index: Int) {
        whatsNewUpdate.value =
            whatsNewUpdate.value?.copy(selectedPagePosition = index) ?: WhatsNewViewState()
        trackPageView(index)
    }

    private fun WhatsNewModel.toViewState(): WhatsNewViewState {
        val size = whatsNewFeatures.size
        val pages = whatsNewFeatures.mapIndexed { index, feature ->
            createPage(feature, index, size)
        }
        return WhatsNewViewState(
            pages = pages,
            showPageIndicator = (size > 1),
            closeTitle = whatsNewViewCopyModel.closeButton
        )
    }

    private fun goToNext() {
        val analyticsName = getAnalyticsScreenName()
        analyticsManager.recordClickEvent("$analyticsName:next")
        navigationEvents.value = SingleEvent(WhatsNewNavigation.Next)
    }

    private fun goToPrevious() {
        val analyticsName = getAnalyticsScreenName()
        analyticsManager.recordClickEvent("$analyticsName:previous")
        navigationEvents.value = SingleEvent(WhatsNewNavigation.Previous)
    }

    /**
     * The size check keeps a lone page from counting as first, so single-page sets fall to
     * isSingleFeature instead.
     */
    private fun isFirstPage(index: Int, size: Int): Boolean {
        return index == 0 && size > 1
    }

    /**
     * With size 3, index 2 is the last page. Size 1 is excluded here for the same reason as in
     * isFirstPage.
     */
    private fun isLastPage(index: Int, size: Int): Boolean {
        return index + 1 == size && size > 1
    }

    // Any page strictly between the first and the last one
    private fun isMiddlePage(index: Int, size: Int): Boolean {
        // With size 3 the range is 1 until 2, so only index 1 qualifies. Size 2 gives an empty
        // range and no middle pages.
        return (index in 1 until size - 1)
    }

    private fun isSingleFeature(size: Int): Boolean = size == 1

    /**
     * Screen views use 1-based numbering to match getAnalyticsScreenName, so index 0 is logged as
     * "screen 1".
     */
    private fun trackPageView(index: Int) {
        analyticsManager.recordScreenView(
            "homescreen:whats new",
            "screen ${index + 1}"
        )
    }
}
