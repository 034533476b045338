package org.kp.m.coverageandcosts.pendingclaims.view

/**
 * Action class for handling the error dismiss action of the rename dialog.
 * This class dismisses the rename error dialog.
 * @param activity The EditImageActivity instance where the dismiss action is performed.
 */
class RenameErrorDismissAction(private val activity: EditImageActivity): () -> Unit{
    override fun invoke() {
        // Closes the error dialog and leaves the current name in place for editing.
        activity.dialog.dismiss()
    }
}
