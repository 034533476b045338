/*
 * Lists the actions and events passed between the pending-claims screens and their view model.
 * Data-class members carry a payload such as a file, bitmap, image URL, claim, document item, or
 * the current documents and note text, while objects are bare signals. Because the class is
 * sealed, a when over it can be checked for exhaustiveness. The shown view model posts
 * InternetError, GenericError and LaunchPendingClaimDetailsScreen, each wrapped in SingleEvent.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.graphics.Bitmap
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.ViewModelMarker
import java.io.File

sealed class PendingClaimsViewAction : ViewModelMarker {
    /**
     * The file is nullable, so a handler must cope with having no file.
     */
    data class GetCachedFilePath(val file: File?) : PendingClaimsViewAction()
    data class LaunchPendingClaimDetailsScreen(val rfiClaim: RfiClaim) : PendingClaimsViewAction()
    data class LaunchEditImage(val documentItemState: DocumentItemState) : PendingClaimsViewAction()
    data class GetImageUrl(val imageUrl: String?) : PendingClaimsViewAction()
    data class GetRotatedImage(val bitmap: Bitmap?) : PendingClaimsViewAction()
    data class AddImageToDocumentList(val documentItemState: DocumentItemState) : PendingClaimsViewAction()
    object CameraClick : PendingClaimsViewAction()
    object GalleryClick : PendingClaimsViewAction()
    /**
     * Back and submit both carry the current document list and note text, and either may be null.
     */
    data class PendingClaimsBackButtonClick(val documentList: List<ViewTypeItem>?, val notesText: String?) : PendingClaimsViewAction()
    data class SubmitRFIButtonClick(val documentList: List<ViewTypeItem>?, val notesText: String?) : PendingClaimsViewAction()
    object InternetError : PendingClaimsViewAction()
    object GenericError : PendingClaimsViewAction()
    object DismissScreen : PendingClaimsViewAction()
    object ShowLoading : PendingClaimsViewAction()
    object HideLoading : PendingClaimsViewAction()
    object ShowRfiDetails : PendingClaimsViewAction()
    object ShowImagePicker : PendingClaimsViewAction()
    object ShowSubmitSuccess : PendingClaimsViewAction()
    object ShowSubmitError : PendingClaimsViewAction()
    object ShowFileSelected : PendingClaimsViewAction()
    object ShowDocumentsEmpty : PendingClaimsViewAction()
    object BestPracticesClick : PendingClaimsViewAction()
    object AddDocumentClick : PendingClaimsViewAction()
    object ShowNoInternet : PendingClaimsViewAction()

}
