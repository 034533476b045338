package org.kp.m.coverageandcosts.pendingclaims.view

/**
 * Action class for dismissing the delete dialog.
 * This class implements the function that dismisses the delete confirmation dialog.
 * @param activity The EditImageActivity instance where the dialog dismissal action is performed.
 */
class DismissDeleteDialogAction(private val activity: EditImageActivity): () -> Unit{
    override fun invoke() {
        // Closes the confirmation only. The file and the screen stay as they are.
        activity.dialog.dismiss()
    }
}
