/*
 * Backs the screen where a member adds notes and documents to a pending claim's request for
 * information (RFI) and then submits it. One view state holds the claim, the note text, the submit
 * result, the selected document and file, and three lists that describe the attached documents.
 * Document add, rename and delete requests are driven by flags that `getDocumentPreferences` reads
 * back from the use case. Each handled flag is reset, and the screen reacts through one-shot view
 * actions. On submit, `createRfiData` builds an `RfiDetails` from the state and the session user
 * and posts it with the stored file-name keys. `setRfiClaimDetails` must run first: every later
 * `copy` on a null state yields null, so those updates are dropped.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.Member
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.SubmitterInfo
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.Vendor
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.coverageandcosts.pendingclaims.view.RfiDocumentViewType
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction.*
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

class PendingClaimAddInfoViewModel(
    private val pendingClaimsUseCase: PendingClaimsUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
) : BaseViewModel2<PendingClaimsAddInfoViewState, PendingClaimsViewAction>() {

    /**
     * Records the screen view, then builds a fresh state that carries over the notes, submit
     * result, selected document and selected file from any earlier state, and always clears
     * `isBestPracticesOpened`; the document lists are not passed, so they take the state class's
     * own defaults.
     */
    fun setRfiClaimDetails(pendingClaimRfi: RfiClaim?) {
        analyticsManager.recordScreenView(
            "Pending Claims",
            "billing & claims:Pending Claims:Add Information"
        )
        val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? =
            viewState.value
        mutableViewState.value = PendingClaimsAddInfoViewState(
            rfiClaim = pendingClaimRfi,
            rfiNoteText = pendingClaimsAddInfoState?.rfiNoteText,
            isRfiSubmitSuccess = pendingClaimsAddInfoState?.isRfiSubmitSuccess,
            isBestPracticesOpened = false,
            selectedDocumentItemState = pendingClaimsAddInfoState?.selectedDocumentItemState,
            selectedFile = pendingClaimsAddInfoState?.selectedFile
        )
    }

    fun onNotesTextChanged(notesText: CharSequence) {
        // Does nothing until a state exists, because `copy` on a null state gives null.
        mutableViewState.value = mutableViewState.value?.copy(rfiNoteText = notesText.toString())
    }

    fun onViewClaimDetailsButtonClick() {
        recordViewClaimDetailsClick()
        mutableViewEvents.value = SingleEvent(ShowRfiDetails)
    }

    /**
     * The new item gets `defaultFileNameList`, the names of the documents already attached. It is
     * stored as the selected document so a later rename or delete can find it, and is then handed
     * to the edit screen.
     */
    fun onDocumentItemClicked(path: String, fileName: String, claimId: String) {
        val viewState = viewState.value
        val documentViewState = DocumentItemState(
            viewType = RfiDocumentViewType.DOCUMENT,
            documentName = fileName, filePath = path,
            claimId = claimId,
            fileNameList = viewState?.defaultFileNameList
        )
        mutableViewState.value = mutableViewState.value?.copy(
            selectedDocumentItemState = documentViewState
        )
        mutableViewEvents.value = SingleEvent(LaunchEditImage(documentViewState))
    }

    fun onReturnToPendingClaimsButtonClick() {
        mutableViewEvents.value = SingleEvent(ShowImagePicker)
    }

    fun onPhotoGalleryOptionClicked() {
        mutableViewEvents.value = SingleEvent(HideLoading)
    }

    fun onCameraOptionClicked() {
        mutableViewEvents.value = SingleEvent(ShowSubmitError)
    }

    fun onBackButtonClicked() {
        val uiModel = viewState.value
        // A null result counts as not submitted; once a submission has succeeded, back presses
        // emit nothing.
        if (uiModel?.isRfiSubmitSuccess != true) {
            mutableViewEvents.value =
                SingleEvent(
                    PendingClaimsBackButtonClick(
                        uiModel?.documentList,
                        notesText = uiModel?.rfiNoteText
                    )
                )
        }
    }

    fun onAddDocumentsButtonClick() {
        recordAddDocumentsClick()
        val viewState = viewState.value
        // The threshold is five: with 4 documents the `DismissScreen` action is sent, and with 5
        // or more `ShowNoInternet` is sent.
        mutableViewEvents.value = if (viewState?.documentList != null && viewState.documentList.size >= 5) {
            SingleEvent(ShowNoInternet)
        } else {
            SingleEvent(DismissScreen)
        }
    }

    fun onSubmitButtonClicked() {
        analyticsManager.recordClickEvent("billing & claims:Pending Claims:Submit RFI")
        val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? = viewState.value
        mutableViewEvents.value =
            SingleEvent(
                SubmitRFIButtonClick(
                    pendingClaimsAddInfoState?.documentList,
                    pendingClaimsAddInfoState?.rfiNoteText
                )
            )
    }

    /**
     * If no state or claim is set, every claim-derived field below is null; only the region and
     * submitter name come from the session user.
     */
    fun createRfiData() {
        val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? = viewState.value
        val rfi = pendingClaimsAddInfoState?.rfiClaim
        val date = rfi?.serviceFromDate
        val claimId = rfi?.claimId
        val memberInfo = Member(
            dob = rfi?.dob,
            firstName = rfi?.firstName,
            lastName = rfi?.lastName,
            mrn = rfi?.mrn
        )
        val rfiNote = pendingClaimsAddInfoState?.rfiNoteText
        val region = kpSessionManager.user.region
        val submitterInfo = SubmitterInfo(
            rfi?.mrn,
            kpSessionManager.user.buildFullNameForProxyLabel()
        )
        val vendor = Vendor(
            vendorId = rfi?.vendorId,
            vendorName = rfi?.vendor,
            vendorTIN = rfi?.vendorTIN
        )
        val rfiDetails = RfiDetails(
            claimDateOfService = date,
            claimNumber = claimId,
            member = memberInfo,
            notes = rfiNote,
            region = region,
            submitter = submitterInfo,
            vendor = vendor
        )

        // `toList` takes a copy, so later edits to the state's list do not change what is
        // submitted.
        val fileNameKeyList: List<String>? = pendingClaimsAddInfoState?.fileNameList?.toList()

        submitPendingClaimRFI(rfiDetails, fileNameKeyList)
    }

    fun submitPendingClaimRFI(rfiDetails: RfiDetails, fileName: List<String>?) {
        disposables.add(
            pendingClaimsUseCase.postRfiDetails(
                    rfiDetails,
                    fileName
                ).iOSubscribeMainThreadObserve()
                .subscribe(
                    { result ->
                        handleRfiSubmitResult(result)
                    },
                    {
                        // A failed stream is reported with the same action as a non-network submit
                        // error in `handleRfiSubmitResult`.
                        postViewEvent(SingleEvent(ShowFileSelected))
                    }
                )
        )
    }

    fun recordAddInfoViewNoteClick() {
        analyticsManager.recordClickEvent("billing & claims:Add Information:Add Notes")
    }

    private fun recordViewClaimDetailsClick() {
        analyticsManager.recordClickEvent("billing & claims:Add Information:View Claims Details")
    }

    private fun recordAddDocumentsClick() {
        analyticsManager.recordClickEvent("billing & claims:Add Information:Add Documents")
    }

    /**
     * Calling this with an empty name, `false` and an empty tag clears the pending rename so the
     * next preference read does not repeat it.
     */
    private fun initializeDocumentPreferences(
        fileName: String,
        renameFileStatus: Boolean,
        tag: String
    ) {
        pendingClaimsUseCase.initializeDocumentPreferenceStatus(
            fileName, renameFileStatus,
            tag
        )
    }

    fun setFileName(fileName: String) {
        pendingClaimsUseCase.setFileName(fileName)
    }

    /**
     * Only the first true flag is handled, checked in order: add photo, delete, rename, then best
     * practices. Each handled flag except best practices is written back as false so the next read
     * does not act on it again.
     */
    fun processDocumentState() {
        disposables.add(
            pendingClaimsUseCase.getDocumentPreferences().iOSubscribeMainThreadObserve()
                .subscribe(
                    { documentPreferences ->
                        if (documentPreferences.addPhotoStatus) {
                            val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? = viewState.value
                            // The positional arguments reorder here: the file name becomes
                            // `documentName`, the absolute path becomes `filePath` and the claim
                            // ID becomes `claimId`.
                            addPhotoDocument(
                                pendingClaimsAddInfoState?.selectedFile?.name,
                                viewState.value?.selectedFile?.absolutePath,
                                viewState.value?.rfiClaim?.claimId
                            )
                            setAddPhotoStatus(false)
                        } else if (documentPreferences.deleteFileStatus) {
                            val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? = viewState.value
                            // Without a selected document nothing happens, and the delete flag
                            // stays set.
                            pendingClaimsAddInfoState?.selectedDocumentItemState?.let {
                                requestDeleteDocument(
                                    it
                                )
                                setFileDeletedStatus(false)
                            }
                        } else if (documentPreferences.renameFileStatus) {
                            val pendingClaimsAddInfoState: PendingClaimsAddInfoViewState? = viewState.value
                            // A null `documentPreferences.fileName` becomes an empty name inside
                            // `requestRenameDocument`.
                            requestRenameDocument(
                                pendingClaimsAddInfoState?.selectedDocumentItemState,
                                documentPreferences.fileName
                            )
                            setFileRenamedStatus(false)
                        } else if (documentPreferences.isBestPracticesScreenOpened) {
                            mutableViewState.value = mutableViewState.value?.copy(
                                isBestPracticesOpened = true
                            )
                        }
                    },
                    { e: Throwable ->
                        kaiserDeviceLog.e("Coverage & Costs:PendingClaimAddInfoViewModel", e.message)
                    }
                )
        )
    }

    /**
     * The three lists are changed in place and no new state is assigned, so the view is told
     * through the event that follows.
     */
    private fun addDocument(documentItemState: DocumentItemState) {
        mutableViewState.value?.documentList?.add(documentItemState)
        // File name entries are stored as "<name>^ ^<path>"
        mutableViewState.value?.fileNameList?.add(
            "${documentItemState.documentName}" + "^ ^" + "${documentItemState.filePath}"
        )
        documentItemState.documentName?.let { mutableViewState.value?.defaultFileNameList?.add(it) }
        mutableViewEvents.value = SingleEvent(ShowSubmitSuccess)
    }

    /**
     * Deletion is not done here; the selected item is sent back to the view, which returns it
     * through `onAddDocument`, where the delete flag causes its removal.
     */
    private fun requestDeleteDocument(documentItemState: DocumentItemState) {
        mutableViewEvents.value = SingleEvent(AddImageToDocumentList(documentItemState))
    }

    /**
     * Builds a copy of the selected item with the new name, keeping its path, claim ID and name
     * list, and sends it back through the same round trip as a delete.
     */
    private fun requestRenameDocument(
        documentItemState: DocumentItemState?,
        fileName: String?
    ) {
        val documentState = DocumentItemState(
            viewType = RfiDocumentViewType.DOCUMENT,
            documentName = fileName.orEmpty(),
            filePath = documentItemState?.filePath,
            claimId = documentItemState?.claimId,
            fileNameList = documentItemState?.fileNameList
        )
        mutableViewEvents.value = SingleEvent(AddImageToDocumentList(documentState))
    }

    /**
     * Removal uses equality for `documentList`, rebuilds the same `name^ ^path` key for
     * `fileNameList`, and matches by name in `defaultFileNameList`.
     */
    private fun removeDocument(documentItemState: DocumentItemState) {
        mutableViewState.value?.documentList?.remove(documentItemState)
        mutableViewState.value?.fileNameList?.remove(
            "${documentItemState.documentName}" + "^ ^" + "${documentItemState.filePath}"
        )
        mutableViewState.value?.defaultFileNameList?.remove(
            documentItemState.documentName
        )
        mutableViewEvents.value = SingleEvent(ShowSubmitSuccess)
    }

    /**
     * Despite the parameter names, the caller passes the file name, absolute path and claim ID,
     * which end up as `documentName`, `filePath` and `claimId`.
     */
    private fun addPhotoDocument(filePath: String?, fileName: String?, defaultFileName: String?) {
        val documentState = DocumentItemState(
            viewType = RfiDocumentViewType.DOCUMENT,
            documentName = filePath, filePath = fileName, claimId = defaultFileName,
            fileNameList = viewState.value?.defaultFileNameList
        )
        mutableViewEvents.value = SingleEvent(AddImageToDocumentList(documentState))
    }

    fun setFileDeletedStatus(status: Boolean) {
        pendingClaimsUseCase.setFileDeletedStatus(status)
    }

    fun setFileRenamedStatus(status: Boolean) {
        pendingClaimsUseCase.setFileRenamedStatus(status)
    }

    private fun setAddPhotoStatus(status: Boolean) {
        pendingClaimsUseCase.setAddPhotoStatus(status)
    }

    fun setFile(file: File) {
        mutableViewState.value = mutableViewState.value?.copy(selectedFile = file)
    }

    /**
     * The use case call runs on the calling thread, and its result is wrapped directly in the
     * event.
     */
    fun getCachedLocalFilePathFromBitmap(bitmap: Bitmap, fileName: String, context: Context) {
        mutableViewEvents.value = SingleEvent(
            GetCachedFilePath(
                pendingClaimsUseCase.getCachedLocalFilePathFromBitmap(
                    bitmap, fileName, context
                )
            )
        )
    }

    /**
     * A null URI sends no event at all.
     */
    fun getImageUrl(uri: Uri?, context: Context) {
        uri?.let {
            mutableViewEvents.value = SingleEvent(
                GetImageUrl(
                    pendingClaimsUseCase.getImageUrl(it, context)
                )
            )
        }
    }

    fun getRotatedImage(filePath: String, uri: Uri?, context: Context) {
        uri?.let {
            mutableViewEvents.value = SingleEvent(
                GetRotatedImage(
                    pendingClaimsUseCase.getRotatedImage(filePath, it, context)
                )
            )
        }
    }

    private fun postViewEvent(event: SingleEvent<PendingClaimsViewAction>) {
        mutableViewEvents.value = event
    }

    /**
     * Mirrors `addDocument` but places the entries at `index` in each list, so a renamed document
     * keeps its position.
     */
    private fun insertDocument(
        index: Int,
        documentItemState: DocumentItemState,
    ) {
        mutableViewState.value?.documentList?.add(index, documentItemState)
        mutableViewState.value?.fileNameList?.add(
            index,
            "${documentItemState.documentName}" + "^ ^" + "${documentItemState.filePath}"
        )
        documentItemState.documentName?.let {
            mutableViewState.value?.defaultFileNameList?.add(
                index, it
            )
        }
        mutableViewEvents.value = SingleEvent(ShowSubmitSuccess)
    }

    /**
     * Removes the same position from all three lists, so it relies on them staying in step by
     * index.
     */
    private fun removeDocumentAt(index: Int) {
        mutableViewState.value?.documentList?.removeAt(index)
        mutableViewState.value?.fileNameList?.removeAt(index)
        mutableViewState.value?.defaultFileNameList?.removeAt(index)
    }

    /**
     * The document that comes back from the view is routed by the preference flags. If it is
     * already listed and a delete is pending, it is removed. If a new file name is pending, it
     * replaces the selected document. Otherwise it is appended.
     */
    fun onAddDocument(documentItemState: DocumentItemState) {
        disposables.add(
            pendingClaimsUseCase.getDocumentPreferences().iOSubscribeMainThreadObserve()
                .subscribe(
                    { documentPreferences ->
                        if (viewState.value?.documentList?.contains(documentItemState) == true
                            && documentPreferences.deleteFileStatus
                        ) {
                            removeDocument(documentItemState)
                            // Resets the pending rename and delete state so the next item returned
                            // by the view is treated as a plain add.
                            initializeDocumentPreferences(
                                "", false, ""
                            )
                        } else if (documentPreferences.fileName?.isNotEmpty() == true) {
                            // Replace the currently selected document at its position
                            val selectedDocumentIndex =
                                (viewState.value?.selectedDocumentItemState as? ViewTypeItem)?.let {
                                    // `indexOf` matches by equality; a failed cast or a missing
                                    // item gives null or -1, and `takeIf` turns -1 into null so
                                    // nothing is replaced.
                                    viewState.value?.documentList?.indexOf(it)
                                }?.takeIf { it >= 0 }
                            // For example, with [A, B, C] and B selected, index 1 is removed to
                            // give [A, C], and the renamed item is inserted at 1 to give [A, B',
                            // C].
                            selectedDocumentIndex?.let {
                                removeDocumentAt(it)
                                initializeDocumentPreferences("", false, "")
                                insertDocument(it, documentItemState)
                            }
                            // The pending name is cleared even when no selected document was
                            // found, so a stale rename is not applied to a later add.
                            setFileName("")
                        } else {
                            addDocument(documentItemState)
                        }
                    },
                    { e: Throwable ->
                        kaiserDeviceLog.e("Coverage & Costs:PendingClaimAddInfoViewModel", e.message)
                    }
                )
        )
    }

    private fun handleRfiSubmitResult(result: DataResult<SubmitRfiDetailsResponse>) {
        when (result) {
            is DataResult.Success -> {
                // Setting this flag also stops `onBackButtonClicked` from emitting from then on.
                mutableViewState.value = mutableViewState.value?.copy(
                    isRfiSubmitSuccess = true
                )
                mutableViewEvents.value = SingleEvent(ShowDocumentsEmpty)
            }

            is DataResult.Error -> {
                // An exception that is not a `RemoteApiException` casts to null and falls to the
                // `else` branch.
                when ((result.exception as? RemoteApiException)?.remoteApiError) {
                    RemoteApiError.NO_INTERNET -> {
                        postViewEvent(SingleEvent(InternetError))
                    }

                    else -> {
                        postViewEvent(SingleEvent(ShowFileSelected))
                    }
                }
            }

            else -> {
                // Any `DataResult` other than success or error is only logged, and no view action
                // is sent.
                kaiserDeviceLog.e(
                    "Coverage & Costs:PendingClaimAddInfoViewModel",
                    "Error while submitting RFI details"
                )
            }
        }.exhaustive
    }

    companion object
}
