package org.kp.m.coverageandcosts.pendingclaims.view

/**
 * Action class for deleting an image.
 * This class implements the function that handles the deletion of the selected image file.
 * @param activity The EditImageActivity instance where the deletion action is performed.
 */
class DeleteImageAction(private val activity: EditImageActivity): () -> Unit{
    override fun invoke() {
        // Dismissed first so the dialog window is gone before finish.
        activity.dialog.dismiss()
        // Check if the selected file exists and delete it
        activity.selectedFile?.let { file ->
            if (file.exists()) {
                // The ViewModel is told the path and status before finishing. If the file no
                // longer exists, only the dialog closes and the screen stays open.
                file.delete()
                activity.editImageViewModel.setDeletedFilePath(file.absolutePath)
                activity.editImageViewModel.setFileDeletedStatus(true)
                activity.finish()
            }
        }
    }
}
