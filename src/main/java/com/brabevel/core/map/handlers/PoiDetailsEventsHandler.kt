/*
 * Turns user actions from the POI details sheet into behaviour of a map widget fragment that is
 * held only weakly, so actions that need the fragment do nothing, or only log, once it is gone.
 * Button actions open the dialer, a web link or an email composer through the fragment's activity.
 * View actions either dismiss the sheet on the fragment's executor or ask the fragment for a route
 * summary. setModelAndShow hands the fragment's map data and location workers to the view as weak
 * references before giving it the model, and the companion helpers do the view work that gets
 * posted to a UI thread.
 */
package com.brabevel.core.map.handlers

import androidx.annotation.UiThread
import com.brabevel.core.map.models.PoiDetailButton
import com.brabevel.core.map.models.PoiDetailButtonAction
import com.brabevel.core.map.models.PoiDetailViewAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.poi.PoiDetailsView
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.util.PointrExecutor
import com.brabevel.core.util.Utils
import java.lang.ref.WeakReference

class PoiDetailsEventsHandler(fragment: PTRMapWidgetFragment): PoiDetailEventsListener {
    /**
     * Weak so this listener does not keep the fragment alive; each use re-reads it and treats a
     * cleared reference like a missing fragment.
     */
    private val fragmentRef = WeakReference<PTRMapWidgetFragment>(fragment)
    /**
     * Named after this class; in this file it is used only by setLoading to post loading changes.
     */
    private val executor = PointrExecutor(PoiDetailsEventsHandler::class.java.toString())

    override fun onPoiDetailButtonAction(poiDetailsView: PoiDetailsView, poiDetailButton: PoiDetailButton, poi: Poi?) {
        // intentInformation is used as the phone number, URL or email address depending on the
        // action; a missing fragment or activity falls into the logging branch instead of
        // throwing.
        when (poiDetailButton.action) {
            PoiDetailButtonAction.tel -> this.fragmentRef.get()?.activity?.let {
                Utils.callPhoneNumber(it, poiDetailButton.intentInformation)
            } ?: run {
                Plog.e("Could not call phone number, activity is null.")
            }
            PoiDetailButtonAction.href -> this.fragmentRef.get()?.activity?.let {
                Utils.openWebLink(activity = it, url = poiDetailButton.intentInformation)
            } ?: run {
                Plog.e("Could not open web link, activity is null.")
            }
            PoiDetailButtonAction.mailto -> this.fragmentRef.get()?.activity?.let {
                Utils.sendEmail(activity = it, toEmail = poiDetailButton.intentInformation)
            } ?: run {
                Plog.e("Could not send email, activity is null.")
            }
            else -> {
                // Any other action is only logged at verbose level and otherwise has no effect
                // here.
                Plog.v("No default action defined for: ${poiDetailButton.action}")
            }
        }
    }

    override fun onPoiDetailViewAction(poiDetailsView: PoiDetailsView, poiDetailViewAction: PoiDetailViewAction, poi: Poi?) {

        // A null poi turns both navigate actions into no-ops, while Dismiss still runs and passes
        // the null on.
        when (poiDetailViewAction) {
            PoiDetailViewAction.Dismiss -> this.fragmentRef.get()?.let {
                // Dismissal touches several views, so it is posted through the fragment's own
                // executor rather than this handler's.
                it.executor.runOnUiThread {
                    dismissPoiDetails(it, poiDetailsView, poi)
                }
            }
            PoiDetailViewAction.Navigate -> {
                poi?.let {
                    // Asks for a summary shown before navigation starts; the variant below passes
                    // false for the same poi.
                    this.fragmentRef.get()?.calculateRouteSummaryForPoi(it, isBeforeNavigationStarts = true)
                }
            }
            PoiDetailViewAction.NavigateWithoutRouteSummary -> {
                poi?.let {
                    this.fragmentRef.get()?.calculateRouteSummaryForPoi(it, isBeforeNavigationStarts = false)
                }
            }
            else -> {}
        }
    }

    @UiThread
    override fun setBottomButtonEnabled(poiDetailsView: PoiDetailsView, enabled: Boolean) {
        // Called directly with no posting, so callers must already be on the UI thread.
        poiDetailsView.setBottomButtonEnabled(value = enabled)
    }

    @UiThread
    override fun setLoading(poiDetailsView: PoiDetailsView, loading: Boolean) {
        // Goes through the executor, so the view may change only after this method has returned.
        this.executor.runOnUiThread {
            applyLoadingState(poiDetailsView = poiDetailsView, loading = loading)
        }
    }

    @UiThread
    override fun setModelAndShow(poiDetailsView: PoiDetailsView, poiDetailsModel: PoiDetailsModel, isFromNavigation: Boolean?) {
       // The workers are wrapped weakly so the view does not extend their lifetime; a missing
       // fragment or worker leaves the view's previous reference as it was.
       this.fragmentRef.get()?.mapDataWorker?.let {
           poiDetailsView.mapDataWorker = WeakReference(it)
       }

        this.fragmentRef.get()?.mapFragment?.locationWorker?.let {
            poiDetailsView.locationWorker = WeakReference(it)
        }

        // Marks the fragment as touched by the user before the model is applied.
        this.fragmentRef.get()?.userInteractionOccurred = true

        poiDetailsView.setModel(poiDetailsModel)
    }

    companion object {
        private fun applyLoadingState(poiDetailsView: PoiDetailsView, loading: Boolean) {
            poiDetailsView.setLoading(loading)
        }

        private fun dismissPoiDetails(fragment: PTRMapWidgetFragment, poiDetailsView: PoiDetailsView, poi: Poi?) {
            // Nothing to dismiss while the details sheet has no peek height
            val isSheetCollapsed = fragment.mapWidgetBinding?.poiDetailsView?.bottomSheet?.behavior?.peekHeight == 0
            if (isSheetCollapsed) return
            // Navigation is cancelled first. The details, path-finding and route summary views are
            // then hidden or collapsed, the poi is unhighlighted and search returns to its last
            // active state.
            fragment.mapFragment?.routeWorker?.cancelNavigation()
            fragment.let {
                poiDetailsView.hide()
                it.mapWidgetBinding?.pathFindingView?.hide()
                it.mapWidgetBinding?.routeSummaryView?.collapse()

                poi?.let { poi ->
                    it.mapFragment?.unhighlightPoi(poi)
                }

                it.searchFragment?.redirectToLastActiveState()
            }
        }
    }
}
