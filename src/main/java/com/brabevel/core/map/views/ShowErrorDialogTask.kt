/*
 * Shows an error dialog for a PTRError when invoked. invoke moves to the UI thread through the
 * fragment's executor. There, the dialog's image, title and message are looked up from the error's
 * resource ids and combined with the given buttons. The dialog is shown only while the host
 * activity is at least resumed.
 */
package com.brabevel.core.map.views

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.imageId
import com.brabevel.core.map.models.messageId
import com.brabevel.core.map.models.titleId
import com.brabevel.core.map.views.helper_views.PTRDialog

internal class ShowErrorDialogTask(
    private val ptrError: PTRError,
    private val fragment: PTRMapWidgetFragment,
    private val primaryButton: PTRDialog.PtrDialogButtonModel,
    private val secondaryButton: PTRDialog.PtrDialogButtonModel?
) : () -> Unit {
    private companion object {
        private fun showDialogIfResumed(
            ptrError: PTRError,
            fragment: PTRMapWidgetFragment,
            primaryButton: PTRDialog.PtrDialogButtonModel,
            secondaryButton: PTRDialog.PtrDialogButtonModel?
        ) {
            val imageId = ptrError.imageId
            val title: String? = fragment.getString(ptrError.titleId)
            val message = fragment.getString(ptrError.messageId)
            val model = PTRDialog.PtrDialogModel(imageId, title, message, primaryButton, secondaryButton)
            // requireContext throws if the fragment is not attached to a context at this point.
            val dialog: Dialog = PTRDialog(fragment.requireContext(), model)

            // With no activity the null chain falls back to false, so the dialog is built but not
            // shown; a null secondaryButton goes into the model as is.
            val isResumed = fragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                ?: false
            if (isResumed) dialog.show()
        }

    }

    override fun invoke() {
        fragment.executor.runOnUiThread {
            showDialogIfResumed(
                ptrError,
                fragment,
                primaryButton,
                secondaryButton
            )
        }
    }
}
