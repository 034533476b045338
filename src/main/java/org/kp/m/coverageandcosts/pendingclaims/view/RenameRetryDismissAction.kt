package org.kp.m.coverageandcosts.pendingclaims.view

/**
 * Action class for handling the retry dismiss action of the rename dialog.
 * This class dismisses the rename retry dialog.
 * @param activity The EditImageActivity instance where the dismiss action is performed.
 */
class RenameRetryDismissAction(private val activity: EditImageActivity): () -> Unit{
    override fun invoke() {
        // Closes the duplicate-name dialog so the user can type another name.
        activity.dialog.dismiss()
    }
}
