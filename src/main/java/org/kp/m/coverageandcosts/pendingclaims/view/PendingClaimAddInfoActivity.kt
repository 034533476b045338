/*
 * Hosts the screen where a user attaches images and notes to an RfiClaim before submitting them,
 * with PendingClaimAddInfoViewModel holding the state and doing the work. The activity forwards
 * clicks, permission results and camera or gallery results to the view model, then reacts to the
 * one-shot events it posts back in handleViewEvent by opening popups, bottom sheets, permission
 * requests, the camera, the gallery or other screens. A new image takes this path: camera or
 * gallery result, then getImageUrl, then the GetImageUrl event, then getRotatedImage, then the
 * GetRotatedImage event, which saves the image to a cached file with a generated name, then the
 * GetCachedFilePath event, which opens the preview screen. The imageUri field must be set by
 * launchCamera or by the gallery result before processSelectedImage runs. The dialog field holds
 * whichever custom popup was created last, and the dismiss lambdas close it.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.ActivityPendingClaimAddInfoBinding
import org.kp.m.coverageandcosts.databinding.TitleDescriptionCancelBinding
import org.kp.m.coverageandcosts.databinding.CoverageTextBinding
import org.kp.m.coverageandcosts.databinding.CoverageDetailRowBinding
import org.kp.m.coverageandcosts.databinding.ItemCoverageDetailBaseBinding
import org.kp.m.coverageandcosts.databinding.TwoLineDividerBinding
import org.kp.m.coverageandcosts.databinding.CoverageSummaryBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements PhotoOptionListener so CameraOptionsBottomSheet, created with this activity, can
 * report the chosen photo source; both callbacks only forward the choice to the view model, which
 * answers with an event.
 */
class PendingClaimAddInfoActivity : AppBaseActivity(), PhotoOptionListener {
    /**
     * Assigned in onCreate before setupToolbar, setupDocumentsList and the event observer, all of
     * which use it.
     */
    private lateinit var binding: ActivityPendingClaimAddInfoBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Obtained in onCreate through ViewModelProvider with this activity as owner, so the same
     * instance is returned while the activity's ViewModelStore lives.
     */
    lateinit var pendingClaimsViewModel: PendingClaimAddInfoViewModel

    @JvmField
    @Inject
    var deviceLog: KaiserDeviceLog? = null

    /**
     * Read from the "rfiClaim" extra in onCreate; used again for the details sheet and for the
     * claimId passed to the best-practices screen.
     */
    private var rfiClaim: RfiClaim? = null
    /**
     * Number fed into the default_photo_name string. generateDefaultPhotoName raises it until the
     * name is free, and the ShowSubmitSuccess branch resets it to 1 once the document list is
     * empty.
     */
    private var imageCount = 1

    /**
     * Image being added: either a new MediaStore row that launchCamera creates as the camera's
     * output, or the Uri returned by the gallery picker. The GetImageUrl branch does nothing while
     * it is null.
     */
    private var imageUri: Uri? = null

    /**
     * Reassigned by every custom popup; the dismissAction lambdas read it when clicked, so they
     * close the popup that was created most recently.
     */
    private lateinit var dialog: AlertDialog

    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .build()
    }

    /**
     * Launchers are created as property initializers because the Activity Result API needs them
     * registered before the activity reaches STARTED.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    /**
     * The result map has one entry per requested permission. If any entry is false, the
     * file-permission popup is shown; otherwise the gallery opens. An empty map contains no false,
     * so it also leads to openGallery.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            if (isGranted.containsValue(false)) {
                showFilePermissionDeniedPopup {
                    dialog.dismiss()
                }
            } else {
                openGallery()
            }
        }

    /**
     * Only the result code matters here; the photo itself is written to imageUri through
     * EXTRA_OUTPUT.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onCameraResultReceived(result)
        }

    /**
     * On success, the picked image's Uri arrives in the result's data.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onGalleryResultReceived(result)
        }

    /**
     * Created in setupDocumentsList; the ShowSubmitSuccess branch pushes each new document list
     * into it.
     */
    private lateinit var documentsAdapter: ViewHolderListAdapter

    /**
     * Assigned only in submitRfi; the failure, no-internet and ShowDocumentsEmpty branches dismiss
     * it when the submit outcome arrives.
     */
    private lateinit var submitRfiProgressBottomSheet: RfiBottomSheetDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because appFlow, viewModelFactory and navigator are used right
        // below and in every handler.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow(
            "AddInfoRFI",
            "AddInfoRFI",
            "On create called"
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_claim_add_info)
        pendingClaimsViewModel =
            ViewModelProvider(this, viewModelFactory)[PendingClaimAddInfoViewModel::class.java]
        // Gives the binding a lifecycle so LiveData used in the layout's expressions updates the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(pendingClaimsViewModel)

        rfiClaim = intent.getSerializableExtra("rfiClaim") as RfiClaim
        // Runs before setupDocumentsList, which reads the claim back from viewState to build the
        // empty-state text.
        pendingClaimsViewModel.setRfiClaimDetails(rfiClaim)

        setupToolbar()
        setupDocumentsList()

        // Observation starts last, after binding and documentsAdapter exist, because event
        // branches use both.
        observeViewEvents()
    }

    override fun onRestart() {
        super.onRestart()
        // Re-runs the view model's document processing each time the activity comes back from
        // being stopped, for example after the preview or edit screen it launches.
        pendingClaimsViewModel.processDocumentState()
    }

    private fun observeViewEvents() {
        // Only event content not yet handled is acted on. The cast assumes every event posted is a
        // PendingClaimsViewAction.
        pendingClaimsViewModel.viewEvents.observe(this) { event ->
            val viewEvent = event.getContentIfNotHandled()
            if (viewEvent != null) {
                handleViewEvent(viewEvent as PendingClaimsViewAction)
            }
        }
    }

    /**
     * Each branch turns one view model event into a UI effect. Any event type not listed falls
     * into else and is ignored.
     */
    private fun handleViewEvent(viewEvent: PendingClaimsViewAction) {
        when (viewEvent) {
            is PendingClaimsViewAction.GetRotatedImage -> {
                // A null bitmap ends the image path here. Otherwise the bitmap is saved to a
                // cached file under the next free default name, and the result returns as
                // GetCachedFilePath.
                if (viewEvent.bitmap != null) {
                    val bitmapFileName = generateDefaultPhotoName()
                    pendingClaimsViewModel.getCachedLocalFilePathFromBitmap(
                        viewEvent.bitmap!!,
                        bitmapFileName,
                        this
                    )
                }
            }

            is PendingClaimsViewAction.GetCachedFilePath -> {
                // The file is stored in the view model whenever present. The preview screen opens
                // only if the file also has a non-empty name, and it receives the absolute path
                // and the name.
                var cachedImageFile: File? = null
                if (viewEvent.file != null) {
                    cachedImageFile = viewEvent.file
                    pendingClaimsViewModel.setFile(viewEvent.file)
                }
                val fileName: String? = cachedImageFile?.name
                if (viewEvent.file != null && fileName != null && fileName.isNotEmpty()) {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ClaimRoute.LaunchSelectedImagePreviewScreen(
                            viewEvent.file!!.absolutePath,
                            viewEvent.file!!.name
                        )
                    )
                }
            }

            is PendingClaimsViewAction.GetImageUrl -> {
                // Needs both the URL from the view model and the imageUri kept here; if either is
                // missing, the image path stops silently.
                if (viewEvent.imageUrl != null && imageUri != null) {
                    pendingClaimsViewModel.getRotatedImage(viewEvent.imageUrl!!, imageUri!!, this)
                }
            }

            is PendingClaimsViewAction.ShowRfiDetails -> {
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "DetailsRFI",
                    String.format(
                        "Navigator to -> %s",
                        "DetailsRFI"
                    )
                )
                // Shows the details sheet with this activity's own rfiClaim rather than the copy
                // held in the view model.
                PendingClaimDetailsBottomSheet.newInstance(rfiClaim)
                    .show(supportFragmentManager, "PendingClaimDetailsActivity")
            }

            is PendingClaimsViewAction.ShowFileSelected -> {
                // Logged as a submit failure: the progress sheet closes and a popup offers a retry
                // that calls submitRfi again.
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "AddInfoRFI",
                    "Api: Submit RFI -> Failed"
                )
                submitRfiProgressBottomSheet.dismiss()
                showSubmitRfiFailedPopup {
                    dialog.dismiss()
                }
            }

            is PendingClaimsViewAction.InternetError -> {
                // Closes the progress sheet and shows a no-internet alert; false keeps the
                // activity open after the alert is dismissed.
                submitRfiProgressBottomSheet.dismiss()
                showErrorAlert(
                    org.kp.m.network.R.string.http_no_internet_connection,
                    org.kp.m.commons.R.string.error_please_check_network,
                    false
                )
            }

            is PendingClaimsViewAction.ShowDocumentsEmpty -> {
                // Logged as a submit success: the progress sheet closes and the form scrolls back
                // to the top.
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "AddInfoRFI",
                    "Api: Submit RFI -> Success"
                )
                submitRfiProgressBottomSheet.dismiss()
                binding.scrollContainer.scrollTo(0, 0)
            }

            is PendingClaimsViewAction.SubmitRFIButtonClick -> {
                // A null documentList does not count as empty here. For example, documentList null
                // and notesText "" gives isEmptyDocuments false, so submitRfi runs. Only an empty
                // list together with empty or null notes shows the submit error popup.
                val isEmptyDocuments = viewEvent.documentList != null && viewEvent.documentList!!.isEmpty()
                val isEmptyNotes = viewEvent.notesText == null || viewEvent.notesText!!.isEmpty()
                if (isEmptyDocuments && isEmptyNotes) {
                    showSubmitErrorPopup {
                        dialog.dismiss()
                    }
                } else {
                    appFlow.recordFlow(
                        "AddInfoRFI",
                        "AddInfoRFI",
                        "Api: Submit RFI -> Started"
                    )
                    submitRfi()
                }
            }

            is PendingClaimsViewAction.PendingClaimsBackButtonClick -> {
                // Unlike the submit check, a null list counts as empty here. The screen closes at
                // once only when nothing was entered; otherwise a confirmation popup asks first.
                val isEmptyDocuments = viewEvent.documentList == null || viewEvent.documentList!!.isEmpty()
                val isEmptyNotes = viewEvent.notesText == null || viewEvent.notesText!!.isEmpty()
                if (isEmptyDocuments && isEmptyNotes) {
                    appFlow.recordFlow(
                        "AddInfoRFI",
                        "PendingClaims",
                        String.format(
                            "Navigator to -> %s",
                            "PendingClaims"
                        )
                    )
                    finish()
                } else {
                    showBackConfirmationPopup {
                        dialog.dismiss()
                    }
                }
            }

            is PendingClaimsViewAction.ShowImagePicker -> {
                // Logs a navigation back to pending claims and closes this screen.
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "PendingClaims",
                    String.format(
                        "Navigator to -> %s",
                        "PendingClaims"
                    )
                )
                finish()
            }

            is PendingClaimsViewAction.ShowNoInternet -> {
                // Shows the max-file-limit popup, whose only button closes it.
                showMaxFileLimitPopup {
                    dialog.dismiss()
                }
            }

            is PendingClaimsViewAction.DismissScreen -> {
                // Opens the camera or photo-library chooser; its choice comes back through
                // onCameraOptionClicked or onPhotoLibraryOptionClicked.
                CameraOptionsBottomSheet.newInstance(this@PendingClaimAddInfoActivity)
                    .show(supportFragmentManager, "PendingClaimDetailsActivity")
            }

            is PendingClaimsViewAction.LaunchEditImage -> {
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "EditImageRFI",
                    String.format(
                        "Navigator to -> %s",
                        "EditImageRFI"
                    )
                )
                // This local imageUri shadows the field, which stays unchanged. The item's path,
                // name, claim id and name list all go to the edit screen.
                val imageUri = viewEvent.documentItemState.filePath
                val documentName = viewEvent.documentItemState.documentName
                val claimId = viewEvent.documentItemState.claimId
                val fileNameList = viewEvent.documentItemState.fileNameList
                navigator.performNavigation(
                    this,
                    NavigationDestination.ClaimRoute.LaunchEditImageScreen(
                        imageUri,
                        documentName,
                        claimId,
                        fileNameList
                    )
                )
            }

            is PendingClaimsViewAction.ShowSubmitSuccess -> {
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "AddInfoRFI",
                    "Update Documents List"
                )
                // Reads the list from the current viewState. When it is empty, the photo counter
                // restarts so the next default name starts from 1 again.
                val documentList = pendingClaimsViewModel.viewState.value?.documentList
                if (documentList != null && documentList.size == 0) imageCount = 1
                binding.invalidateAll()
                // toMutableList hands the adapter a new list object rather than the view state's
                // own; a null list is submitted as null.
                val updatedList = documentList?.toMutableList()
                documentsAdapter.submitList(updatedList)
            }

            is PendingClaimsViewAction.AddImageToDocumentList -> {
                pendingClaimsViewModel.onAddDocument(viewEvent.documentItemState)
            }

            is PendingClaimsViewAction.HideLoading -> {
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "AddInfoRFI",
                    "Gallery Option Selected"
                )
                // Storage-permission check first: the gallery opens directly when read access is
                // present; otherwise permissions are requested, and the launcher callback opens
                // the gallery or the denied popup.
                if (!isStoragePermissionDenied()) {
                    openGallery()
                } else {
                    requestStoragePermission()
                }
            }

            is PendingClaimsViewAction.ShowSubmitError -> {
                appFlow.recordFlow(
                    "AddInfoRFI",
                    "AddInfoRFI",
                    "Camera Option Selected"
                )
                // Logged as the camera option; startCameraFlow handles the permission check before
                // any capture.
                startCameraFlow()
            }

            else -> Unit
        }
    }

    /**
     * Starts the image path for whatever imageUri holds, possibly null; the answer comes back as
     * GetImageUrl.
     */
    private fun processSelectedImage() {
        pendingClaimsViewModel.getImageUrl(imageUri, this)
    }

    private fun openGallery() {
        // ACTION_PICK on external images; the pick is handled in onGalleryResultReceived.
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryLauncher.launch(galleryIntent)
    }

    @SuppressLint("SetTextI18n")
    private fun setupDocumentsList() {
        // Shows the service name up to its first comma. The second argument of substringBefore is
        // the fallback when there is no comma, so "Lab, X-Ray" gives "Lab" and "Lab" stays "Lab".
        // A null serviceName passes null to the format.
        binding.emptyStateText.text =
            String.format(
                binding.root.resources.getString(R.string.service_type),
                pendingClaimsViewModel.viewState.value?.rfiClaim?.serviceName?.substringBefore(
                    ",",
                    pendingClaimsViewModel.viewState.value?.rfiClaim?.serviceName ?: ""
                )
            )

        // A tap anywhere on the background hides the soft keyboard.
        binding.rootLayout.setOnClickListener {
            hideKeyboard(it)
        }

        // The two lambdas must stay inverse: the second maps an item to its RfiDocumentViewType
        // ordinal, and the first turns that ordinal back into the enum constant that creates the
        // holder. Every item's viewType must be an RfiDocumentViewType for the cast to succeed.
        documentsAdapter = ViewHolderListAdapter(
            { viewGroup: ViewGroup, viewType: Int ->
                RfiDocumentViewType.values()[viewType]
                    .createViewHolder(viewGroup, pendingClaimsViewModel) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
            },
            { viewTypeItem: ViewTypeItem ->
                (viewTypeItem.viewType as RfiDocumentViewType).ordinal
            })
        // Documents are laid out two per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = documentsAdapter
    }

    private fun setupToolbar() {
        // Gives the navigation icon a spoken label; its click goes through onBackClicked, so
        // toolbar back and system back take the same path.
        binding.toolbar.setNavigationContentDescription(
            binding.toolbar.context.getString(org.kp.m.commons.R.string.back)
        )
        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
    }

    private fun showSubmitRfiFailedPopup(
        dismissAction: () -> Unit
    ) {
        // The local binding shadows the activity's. titleText retries the submit and then closes;
        // valueText only closes.
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<CoverageSummaryBinding>(
            layoutInflater,
            R.layout.submit_rfi_failed_pop_up,
            null,
            false
        )
        binding.titleText.setOnClickListener {
            onRetryClicked(dismissAction)
        }
        binding.valueText.setOnClickListener {
            onDialogActionClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    override fun onCameraOptionClicked() {
        pendingClaimsViewModel.onCameraOptionClicked()
    }

    override fun onPhotoLibraryOptionClicked() {
        pendingClaimsViewModel.onPhotoGalleryOptionClicked()
    }

    /**
     * super is not called, so system back never finishes the activity directly; the view model
     * answers with PendingClaimsBackButtonClick, whose branch decides.
     */
    override fun onBackPressed() {
        pendingClaimsViewModel.onBackButtonClicked()
    }

    private fun showPermissionDeniedPopup(
        dismissAction: () -> Unit
    ) {
        // A single action closes this popup; the camera stays unlaunched until the user chooses
        // the camera option again.
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<ItemCoverageDetailBaseBinding>(
            layoutInflater,
            R.layout.permission_denied_pop_up,
            null,
            false
        )
        binding.titleTextView.setOnClickListener {
            onDialogActionClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    private fun showBackConfirmationPopup(
        dismissAction: () -> Unit
    ) {
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<CoverageDetailRowBinding>(
            layoutInflater,
            R.layout.pending_claims_back_button_pop_up,
            null,
            false
        )
        dialog.setContentView(binding.root)
        // subtitleTextView only closes the popup and keeps the entered data; valueTextView closes
        // it and finishes the activity, dropping what was entered.
        binding.subtitleTextView.setOnClickListener {
            onCancelPopupClicked(dismissAction)
        }
        binding.valueTextView.setOnClickListener {
            onDismissAndFinishClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    private fun showMaxFileLimitPopup(
        dismissAction: () -> Unit
    ) {
        // One-button popup; the click only closes it.
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<CoverageTextBinding>(
            layoutInflater,
            R.layout.max_file_limit_pop_up,
            null,
            false
        )
        binding.valueText.setOnClickListener {
            onPositiveClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    /**
     * Built through DialogUtils rather than createProgressDialog, so the dialog field is
     * untouched. Touching outside cannot close it, and finishActivity decides whether dismissing
     * also ends the screen.
     */
    private fun showErrorAlert(title: Int, message: Int, finishActivity: Boolean) {
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            title,
            getString(message),
            org.kp.m.widget.R.string.okay,
            0
        ) { dialog: DialogInterface, _: Int ->
            onAlertDismissed(finishActivity, dialog)
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Colored after show(), since the positive button is available only once the dialog is
        // shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(
                    alertDialog.context,
                    org.kp.m.commons.R.color.kp_interactive_blue
                )
            )
    }

    private fun showSubmitErrorPopup(
        dismissAction: () -> Unit
    ) {
        // Shown when both documents and notes are empty; OK only closes it.
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<TwoLineDividerBinding>(
            layoutInflater,
            R.layout.submit_error_pop_up,
            null,
            false
        )
        binding.okButtonTextView.setOnClickListener {
            onConfirmClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    private fun submitRfi() {
        // The view model starts building and sending the data, then the progress sheet appears.
        // One of the outcome branches in handleViewEvent dismisses it. Each retry creates a new
        // sheet instance and replaces the field.
        pendingClaimsViewModel.createRfiData()

        submitRfiProgressBottomSheet = RfiBottomSheetDialogFragment.newInstance()
        submitRfiProgressBottomSheet.show(supportFragmentManager, "PendingClaimDetailsActivity")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun checkFilePermissionsOs13AndHigher(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
    }

    private fun startCameraFlow() {
        // With CAMERA granted, capture starts at once. Otherwise permission is requested, and
        // onCameraPermissionResult launches the camera or shows the denied popup.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.CAMERA
            )
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            // When no rationale is due, the best-practices screen also opens while the request is
            // pending, but only if isBestPracticesOpened is exactly false; a null viewState skips
            // it.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            if (pendingClaimsViewModel.viewState.value?.isBestPracticesOpened == false)
                navigator.performNavigation(
                    this,
                    NavigationDestination.ClaimRoute.LaunchBestPractices(rfiClaim?.claimId)
                )
        }
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        } else {
            showPermissionDeniedPopup {
                dialog.dismiss()
            }
        }
    }

    private fun launchCamera() {
        // Inserting an empty ContentValues row creates a new external image entry whose Uri the
        // camera writes to. insert may return null, which then goes out as the output extra and
        // later makes GetImageUrl do nothing.
        imageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        )
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraLauncher.launch(cameraIntent)
    }

    private fun onCameraResultReceived(result: ActivityResult) {
        // A cancelled or failed capture leaves imageUri as inserted, but the image path is not
        // started.
        if (result.resultCode == Activity.RESULT_OK) {
            processSelectedImage()
        }
    }

    private fun onGalleryResultReceived(result: ActivityResult) {
        // The picked Uri replaces imageUri, so an earlier camera Uri is dropped here.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data
            imageUri = data?.data
            processSelectedImage()
        }
    }

    // True when the storage/media read permissions are not granted
    private fun isStoragePermissionDenied(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkFilePermissionsOs13AndHigher()
        } else {
            isLegacyStoragePermissionDenied()
        }
    }

    /**
     * Pre-API-33 check: only READ_EXTERNAL_STORAGE is considered.
     */
    private fun isLegacyStoragePermissionDenied(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Tries the current count first and advances while viewState's defaultFileNameList already
     * contains the name. For example, with count 1 and the names for 1 and 2 taken, it returns the
     * name for 3 and leaves the counter at 3. A null viewState or list returns the current name
     * without checking.
     */
    private fun generateDefaultPhotoName(): String {
        var fileName = String.format(getString(R.string.default_photo_name, imageCount))
        while (pendingClaimsViewModel.viewState.value?.defaultFileNameList?.contains(fileName) == true) {
            imageCount++
            fileName = String.format(getString(R.string.default_photo_name, imageCount))
        }
        return fileName
    }

    /**
     * Non-cancelable, so back and outside taps do not close these popups; only their buttons,
     * through dismissAction, do.
     */
    private fun createProgressDialog(context: Context): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        return alertDialogBuilder.setCancelable(false).create()
    }

    private fun requestStoragePermission() {
        // The permissions requested depend on the SDK level: the three READ_MEDIA permissions on
        // API 33 and above, READ_EXTERNAL_STORAGE below.
        val requiredPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        // The gallery opens at once if READ_EXTERNAL_STORAGE is granted; otherwise the
        // SDK-specific set is requested, and multiplePermissionsLauncher's callback decides.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            multiplePermissionsLauncher.launch(requiredPermission)
        } else {
            multiplePermissionsLauncher.launch(requiredPermission)
        }
    }

    private fun hideKeyboard(it: View?) {
        // Hides the keyboard through the root view whatever view was passed in.
        binding.root.hideKeyBoard(this)
    }

    private fun onBackClicked(it: View?) {
        // Logs the tap, then goes through the overridden onBackPressed so the unsaved-data check
        // still applies.
        appFlow.recordFlow(
            "AddInfoRFI",
            "PendingClaims",
            "Back button tapped"
        )
        onBackPressed()
    }

    private fun onRetryClicked(dismissAction: () -> Unit) {
        // The failed popup is still held in dialog here, because submitRfi does not reassign it,
        // so dismissAction closes that popup after the retry starts.
        submitRfi()
        dismissAction()
    }

    private fun onCancelPopupClicked(dismissAction: () -> Unit) {
        dismissAction()
    }

    private fun onDismissAndFinishClicked(dismissAction: () -> Unit) {
        // Closes the confirmation popup before finishing, so the dialog is not left attached to a
        // finishing activity.
        dismissAction()
        finish()
    }

    private fun onNegativeClicked(dismissAction: () -> Unit) {
        dismissAction()
    }

    private fun onPositiveClicked(dismissAction: () -> Unit) {
        dismissAction()
    }

    private fun onAlertDismissed(finishActivity: Boolean, dialog: DialogInterface) {
        dialog.dismiss()
        // Only the no-internet alert calls this, with false, so it never finishes the activity in
        // the shown flows.
        if (finishActivity) {
            finish()
        }
    }

    private fun onDialogActionClicked(dismissAction: () -> Unit) {
        dismissAction()
    }

    private fun onConfirmClicked(dismissAction: () -> Unit) {
        dismissAction()
    }

    /**
     * Shown when any requested media permission is refused; its single button only closes it.
     */
    private fun showFilePermissionDeniedPopup(dismissAction: () -> Unit) {
        dialog = createProgressDialog(this)
        val layoutInflater = layoutInflater
        val binding = DataBindingUtil.inflate<TitleDescriptionCancelBinding>(
            layoutInflater,
            R.layout.file_access_permission_denied_pop_up,
            null,
            false
        )
        binding.titleTextView.setOnClickListener {
            onNegativeClicked(dismissAction)
        }
        dialog.setView(binding.root)
        dialog.show()
    }

    /**
     * Launches this screen for a LaunchPendingClaimsAddInfo destination. The "rfiClaim" key must
     * match the one onCreate reads. requestCode is ignored, and the activity is started without
     * expecting a result.
     */
    companion object : NavigationLauncher<NavigationDestination.ClaimRoute.LaunchPendingClaimsAddInfo> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ClaimRoute.LaunchPendingClaimsAddInfo,
            requestCode: Int?
        ) {
            val launcherIntent = Intent(context, PendingClaimAddInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("rfiClaim", key.rfiClaim)
            launcherIntent.putExtras(bundle)
            context.startActivity(launcherIntent)
        }
    }
}
