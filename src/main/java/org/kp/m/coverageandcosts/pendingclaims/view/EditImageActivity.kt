package org.kp.m.coverageandcosts.pendingclaims.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.CoverageCostsSummaryBinding
import org.kp.m.coverageandcosts.databinding.DeleteConfirmationBaseBinding
import org.kp.m.coverageandcosts.databinding.PendingClaimsFragmentBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimEvent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

/**
 * EditImageActivity is an activity that allows the editing and deletion of images from pending claims.
 */
class EditImageActivity : AppBaseActivity() {

    // Lazy initialization of the CoverageAndCostsComponent
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        // Built on first access, which is the inject call in onCreate. It uses the application
        // context so the component does not hold this activity.
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow


    // Data binding for the activity layout
    lateinit var binding: PendingClaimsFragmentBinding
    // ViewModel for handling the business logic
    lateinit var editImageViewModel: EditImageViewModel
    // Dialog for showing alerts
    lateinit var dialog: AlertDialog
    // Path of the selected image
    var selectedImagePath: String? = null
    // Selected file
    var selectedFile: File? = null
    // Claim number associated with the image
    var claimNumber: String? = null
    // Name of the selected image
    var selectedImageName: String? = null
    // Bitmap of the selected image
    var bitmap: Bitmap? = null
    // List of available file names
    var availableFileNames: ArrayList<String>? = null

    /**
     * A NavigationLauncher to navigate to the EditImage screen.
     */
    companion object : NavigationLauncher<NavigationDestination.ClaimRoute.LaunchEditImageScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ClaimRoute.LaunchEditImageScreen,
            requestCode: Int?
        ) {
            // These extra keys must match the ones read back in onCreate. A mismatch silently
            // yields null values there.
            val intent = Intent(context, EditImageActivity::class.java).apply {
                putExtra("EXTRA_SELECTED_IMAGE", key.filePath)
                putExtra("EXTRA_SELECTED_IMAGE_NAME", key.fileName)
                putExtra("claimNumber", key.claimId)
                putStringArrayListExtra("EXTRA_AVAILABLE_FILE_PATHS", key.fileNamesList)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before appFlow or viewModelFactory is touched. Otherwise the lateinit fields
        // throw when they are first read.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow(
            "EditImageRFI",
            "EditImageRFI",
            "On create called"
        )
        // The binding must exist before the ViewModel is attached and before the toolbar and text
        // watcher are wired to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image)
        editImageViewModel = ViewModelProvider(this, viewModelFactory).get(
            EditImageViewModel::class.java
        )

        // A lifecycle owner lets LiveData expressions in the layout update while the activity is
        // started.
        binding.lifecycleOwner = this
        binding.setViewModel(editImageViewModel)

        selectedImagePath = intent.getStringExtra("EXTRA_SELECTED_IMAGE")
        claimNumber = intent.getStringExtra("claimNumber")

        selectedImageName = intent.getStringExtra("EXTRA_SELECTED_IMAGE_NAME")
        availableFileNames = intent.getStringArrayListExtra("EXTRA_AVAILABLE_FILE_PATHS") as ArrayList<String>

        // A null path leaves selectedFile null. The bitmap can be null whenever the file is
        // missing or cannot be decoded.
        selectedFile = selectedImagePath?.let { File(it) }
        bitmap = BitmapFactory.decodeFile(selectedFile?.absolutePath)

        // The initial state starts with the name marked not valid and no error shown.
        editImageViewModel.createEditImageViewState(bitmap, selectedImageName, claimNumber, showCancel = false, showError = false)

        setupToolbar()
        setupSearchTextWatcher()
        observeViewEvents()
    }

    /**
     * Handles the back button click event.
     * @param view The view that is clicked.
     */
    private fun onBackClick(view: View) {
        appFlow.recordFlow("EditImageRFI", "AddInfoRFI", "Back button tapped")
        onBackPressed()
    }

    /**
     * Handles the back button press event.
     */
    override fun onBackPressed() {
        // Back presses go to the ViewModel instead of the default finish, so this method alone
        // never closes the screen.
        editImageViewModel.onBackButtonPressed()
    }

    /**
     * Creates an alert dialog.
     * @return The created alert dialog.
     */
    fun createAlertDialog(): AlertDialog {
        // Non-cancelable, so the dialog closes only through the button actions passed to the show
        // methods.
        val alert = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        alert.setCancelable(false)
        return alert.create()
    }

    /**
     * Checks if a file name is already taken.
     * @param fileNames The list of file names to check against.
     * @param fileName The file name to check.
     * @return True if the file name is taken, false otherwise.
     */
    fun isFileNameTaken(fileNames: ArrayList<String>?, fileName: String): Boolean {
        // Uses an exact, case-sensitive match. A null list means no name counts as taken.
        fileNames?.forEach { item ->
            if (item == fileName) {
                return true
            }
        }
        return false
    }

    /**
     * Observes view events from the ViewModel.
     */
    fun observeViewEvents() {
        // Events whose content was already consumed yield null and are skipped, so each event is
        // acted on once.
        editImageViewModel.viewEvents.observe(this) { singleViewEvent ->
            val event = singleViewEvent.contentIfNotHandled ?: return@observe
            when(event){
                is PendingClaimEvent.DocumentDeleteOptionEvent -> {
                    val deleteAction = DeleteImageAction(this)
                    val dismissAction = DismissDeleteDialogAction(this)
                    showDeleteDialog(deleteAction,dismissAction)
                }
                is PendingClaimEvent.CancelImageViewEvent -> {
                    // Cancelling clears the name and switches the error state on.
                    editImageViewModel.createEditImageViewState(bitmap, "", claimNumber, showCancel = false, showError = true)
                }
                is PendingClaimEvent.HideKeyboardEvent -> {
                    binding.root.hideKeyBoard(this)
                }
                is PendingClaimEvent.RenameImageFile -> {
                    if (event.newFileName == selectedImageName){
                        finish()
                        return@observe
                    }
                    // An existing name blocks the rename and shows the retry dialog. The file is
                    // left untouched.
                    if (isFileNameTaken(availableFileNames, event.newFileName)
                    ){
                        editImageViewModel.setFileRenamedStatus(false)
                        val dismissAction = RenameRetryDismissAction(this)
                        showRenameErrorDialog(dismissAction)

                    } else {
                        val file = selectedFile
                        // Renames only when the file still exists and the new name is non-empty
                        // and differs from the current one. Any other case shows the error dialog.
                        if (file != null && file.exists() && event.newFileName.isNotEmpty() &&
                            !selectedImageName.equals(event.newFileName)) {
                            val newFileName = File(file.parentFile, binding.searchEditText.text.toString())
                            // Rename the file
                            file.renameTo(newFileName)
                            editImageViewModel.setFileName(newFileName.name)
                            editImageViewModel.setFileRenamedStatus(true)
                            finish()
                        } else{
                            editImageViewModel.setFileRenamedStatus(false)
                            val dismissAction = RenameErrorDismissAction(this)
                            showRenameErrorDialog(dismissAction)
                        }
                    }
                }
            }
            ExhaustiveHelper.getExhaustive(Unit)
        }
    }

    /**
     * Sets up a text watcher for the file name input.
     */
    fun setupSearchTextWatcher() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are stripped before the length checks. For example, "abc def" becomes
                // "abcdef" with length 6, so the cancel icon shows and no error.
                val queryText = s.toString().replace(" ", "")
                // Passed in order as showError and showCancel: the error ("character limit reached")
                // shows at exactly 15 characters, the cancel icon for 1 to 15.
                val isNameValid = queryText.length == 15
                val shouldShowError = queryText.isNotEmpty() && queryText.length <= 15
                editImageViewModel.createEditImageViewState(bitmap, queryText, claimNumber, isNameValid, shouldShowError)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end of the text after every change.
                binding.searchEditText.setSelection(binding.searchEditText.text.length)
            }
        })
    }

    /**
     * Sets up the toolbar.
     */
    fun setupToolbar() {
        val toolbar = binding.toolbar
        // Gives the navigation icon a spoken label for accessibility services.
        toolbar.navigationContentDescription = toolbar.context.getString(CommonsR.string.back)
        toolbar.setNavigationOnClickListener { v -> onBackClick(v) }
    }

    /**
     * Shows a delete confirmation dialog.
     */
    fun showDeleteDialog(deleteAction: () -> Unit, dismissAction: () -> Unit) {
        // Overwrites the shared dialog field, so the dismiss actions always close the most
        // recently created dialog.
        dialog = createAlertDialog()
        val pendingDeleteBinding: DeleteConfirmationBaseBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.delete_document_pop_up,
            null,
            false
        )
        pendingDeleteBinding.cancelButton.setOnClickListener {
            dismissAction()
        }
        pendingDeleteBinding.deleteButton.setOnClickListener {
            deleteAction()
        }
        dialog.setView(pendingDeleteBinding.root)
        // Avoids showing a window for an activity that is already closing, which the window
        // manager would reject.
        if (!isFinishing) dialog.show()
    }

    /**
     * Shows a rename error dialog.
     */
    fun showRenameErrorDialog(dismissAction: () -> Unit) {
        dialog = createAlertDialog()
        val pendingDeleteBinding: CoverageCostsSummaryBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.rename_error_pop_up,
            null,
            false
        )
        // The error text is set in code, so the same layout can carry this message.
        pendingDeleteBinding.titleText.text = resources.getString(R.string.rename_file_error_msg_description)
        // Tapping valueText is the only way to close this dialog, because it is non-cancelable.
        pendingDeleteBinding.valueText.setOnClickListener {
            dismissAction()
        }
        dialog.setView(pendingDeleteBinding.root)
        if (!isFinishing) dialog.show()
    }
}
