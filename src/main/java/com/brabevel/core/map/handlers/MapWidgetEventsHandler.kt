/*
 * Forwards map widget events to a weakly held map widget fragment. Load-state updates go straight
 * through, while loading start, loading end and failure are posted to the fragment activity's UI
 * thread. Loading toggles the fragment's loading indicator and, when it ends, clears its
 * userInteractionOccurred flag. A failure shows an error dialog whose retry button reruns the
 * error's failed action. Events arriving after the fragment has been collected, or while it has no
 * activity, are dropped.
 */
package com.brabevel.core.map.handlers

import android.content.DialogInterface
import com.brabevel.core.R
import com.brabevel.core.management.PtrDataLoadState
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRDialog
import com.brabevel.core.nativecore.wrappers.Plog
import java.lang.ref.WeakReference

open class MapWidgetEventsHandler(mapWidgetFragment: PTRMapWidgetFragment) : MapWidgetEventsListener {

    private val fragmentRef: WeakReference<PTRMapWidgetFragment> = WeakReference(mapWidgetFragment)

    override fun onMapLoadStateUpdate(ptrDataLoadState: PtrDataLoadState) {
        // Runs on the caller's thread, unlike the other events, and is skipped silently if the
        // fragment is gone.
        fragmentRef.get()?.showDataLoadMessages(ptrDataLoadState)
    }

    override fun onDidStartLoading() {
        val weakReferenceFragment = fragmentRef.get()
        if (weakReferenceFragment == null) {
            Plog.w("MapWidget cannot be accessed from MapWidgetEvents handler. Will not proceed")
            return
        }

        val activity = weakReferenceFragment.activity ?: return
        activity.runOnUiThread { showLoading(weakReferenceFragment) }
    }

    override fun onDidEndLoading(error: String?) {
        val weakReferenceFragment = fragmentRef.get()
        if (weakReferenceFragment == null) {
            Plog.w("MapWidget cannot be accessed from MapWidgetEvents handler. Will not proceed")
            return
        }

        // An error is only logged; the loading indicator is still turned off below.
        if (error != null) {
            Plog.e("onDidEndLoading with error: $error")
        }

        val activity = weakReferenceFragment.activity ?: return
        activity.runOnUiThread { onLoadingFinished(weakReferenceFragment) }
    }

    override fun onFailure(error: PTRError) {
        val weakReferenceFragment = fragmentRef.get()
        if (weakReferenceFragment == null) {
            Plog.w("MapWidget cannot be accessed from MapWidgetEvents handler. Will not proceed")
            return
        }

        val activity = weakReferenceFragment.activity ?: return
        activity.runOnUiThread { showErrorWithRetry(weakReferenceFragment, error, weakReferenceFragment) }
    }

    /**
     * Exposes the weak reference itself, so callers must handle get() returning null.
     */
    fun getMapWidgetFragment(): WeakReference<PTRMapWidgetFragment> {
        return fragmentRef
    }

    private fun showLoading(fragment: PTRMapWidgetFragment) {
        fragment.setLoading(true)
    }

    private fun onLoadingFinished(fragment: PTRMapWidgetFragment) {
        fragment.setLoading(false)
        // Reset after every completed load, whether or not it ended with an error.
        fragment.userInteractionOccurred = false
    }

    private fun showErrorWithRetry(fragment: PTRMapWidgetFragment, error: PTRError, activity: PTRMapWidgetFragment) {
        fragment.showErrorDialog(
            error,
            PTRDialog.PtrDialogButtonModel(activity.getString(R.string.try_again)) { dialog, _ -> onRetryClicked(error, dialog) },
            PTRDialog.PtrDialogButtonModel(activity.getString(R.string.dismiss)) { dialog, _ -> onDismissClicked(dialog) }
        )
    }

    private fun onRetryClicked(error: PTRError, dialog: DialogInterface) {
        // Retry runs the failed action, if the error carries one, before closing the dialog; with
        // no action it just closes.
        error.failedAction?.invoke()
        dialog.dismiss()
    }

    private fun onDismissClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
