/*
 * Shows a form that collects last name, date of birth, region and medical record number, checks
 * each field and asks ForgotUserIDViewModel to look up the user ID. onCreateView reads the
 * environment and client info from the arguments. onViewCreated resolves the injected helpers,
 * binds the view model, then wires the fields, buttons and dialogs in that order. onStart adds
 * Enter-key handling that differs when accessibility is on. A retrieve click either shows a
 * fix-errors dialog or calls tryGetForgottenUserId, and the observed result reaches updateViews,
 * which shows a success or failure dialog. The date and region fields are filled only through
 * their pickers, which set birthDate, regions and userRegions for the request to read later.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.DialogInterface
import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUsernameFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.UserRegions
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactoryConfiguration
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Build instances with newInstance: onViewCreated reads environment and clientInfo, which are
 * lateinit and are set only from the arguments, so a fragment created without them throws
 * UninitializedPropertyAccessException.
 */
class ForgotUserIDFragment : Fragment() {
    private val TAG = "ForgotUserID"
    /**
     * Gets the found user ID when the success dialog's sign-in button is pressed. When it is null,
     * no listener is told, but the username hint is still stored and back navigation still runs.
     */
    internal var callback: OnUserIDFoundListener? = null
    /**
     * Together with month and year, holds the current date captured in setupDialogs; these fields
     * are used only as the date picker's starting date.
     */
    private var day: Int = 0
    /**
     * Runs all four checks so every empty field shows its error at once, not just the first one;
     * moveToTopError later focuses the topmost of them.
     */
    private fun checkAllErrors() {
        checkLastNameForError()
        checkDobForError()
        checkRegionForError()
        checkMrnForError()
    }

    @VisibleForTesting
    internal fun checkAllFields(): Boolean {
        if (lastNameEditText.text.isNullOrEmpty()) {
            return false
        }
        if (dateOfBirthEditText.text.isNullOrEmpty()) {
            return false
        }
        if (regionEditText.text.isNullOrEmpty()) {
            return false
        }
        if (medicalRecordNumberEditText.text.isNullOrEmpty()) {
            return false
        }
        return true
    }
    /**
     * Set in onCreateView and cleared in onDestroy; the setup methods read views from it with safe
     * calls and copy them into the lateinit fields.
     */
    internal var binding: KpcaForgotUsernameFragmentBinding? = null

    internal lateinit var viewModel: ForgotUserIDViewModel
    internal var deviceLog: KaiserDeviceLog? = null
    private lateinit var contextThemeWrapper: ContextThemeWrapper
    lateinit var regionDialog: AlertDialog

    private lateinit var fragmentHelper: FragmentHelper

    /**
     * Region display names loaded from the resource array in createRegionDialog;
     * tryGetForgottenUserId passes them, together with the field text, to getSelectedRegionCode.
     */
    private var regions: Array<String>? = null

    @VisibleForTesting
    internal var userRegions: UserRegions? = null

    internal lateinit var sessionController: SessionController

    private var month: Int = 0
    private var year: Int = 0

    private var dobErrorText: TextView? = null
    private var regionErrorText: TextView? = null
    private var mrnErrorText: TextView? = null

    /**
     * Starts as the moment the fragment is created and is replaced only by dateSetListener; both
     * the request and the date field text are formatted from it, never parsed from the field.
     */
    internal var birthDate: Date = Date()

    lateinit var dateOfBirthEditText: EditText
    lateinit var dobErrorContainer: LinearLayout

    lateinit var regionEditText: EditText
    lateinit var regionErrorContainer: LinearLayout

    lateinit var lastNameEditText: EditText
    lateinit var lastNameErrorContainer: LinearLayout
    lateinit var lastNameErrorText: TextView

    lateinit var medicalRecordNumberEditText: EditText
    lateinit var mrnErrorContainer: LinearLayout

    lateinit var retrieveUserIDButton: Button
    internal lateinit var mContext: Context
    private lateinit var environment: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    /**
     * The lambda parameters shadow the fields with the same names, so the fields keep the current
     * date. month is zero-based as in Calendar, so choosing 5 March 1980 passes month 2.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val calendar: Calendar = Calendar.getInstance()
        // Only year, month and day are set; the time of day stays at the current time, which the
        // date-only formats used later leave out.
        calendar.set(year, month, day)
        birthDate = calendar.time
    }
    lateinit var dobDialog: DatePickerDialog
    lateinit var fixErrorsAlertDialog: AlertDialog
    lateinit var successAlertDialog: AlertDialog
    lateinit var failureAlertDialog: AlertDialog
    internal lateinit var networkUtils: NetworkUtils

    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
    }

    @VisibleForTesting
    internal fun checkLastNameForError() {
        val text = lastNameEditText.text
        if (text.isNullOrEmpty()) {
            lastNameErrorContainer.visibility = View.VISIBLE
            setErrorAccessibilityLabel(lastNameErrorContainer, lastNameEditText)
        } else {
            lastNameErrorContainer.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun checkDobForError() {
        val text = dateOfBirthEditText.text
        if (text.isNullOrEmpty()) {
            dobErrorContainer.visibility = View.VISIBLE
            setErrorAccessibilityLabel(dobErrorContainer, dateOfBirthEditText)
        } else {
            dobErrorContainer.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun checkRegionForError() {
        val regionText = regionEditText.text
        if (regionText.isNullOrEmpty()) {
            regionErrorContainer.visibility = View.VISIBLE
            setErrorAccessibilityLabel(regionErrorContainer, regionEditText)
        } else {
            regionErrorContainer.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun checkMrnForError() {
        val text = medicalRecordNumberEditText.text
        if (text.isNullOrEmpty()) {
            mrnErrorContainer.visibility = View.VISIBLE
            setErrorAccessibilityLabel(mrnErrorContainer, medicalRecordNumberEditText)
        } else mrnErrorContainer.visibility = View.GONE
    }

    internal fun setErrorAccessibilityLabel(
        errorContainer: LinearLayout,
        editText: EditText
    ) {
        // Expects the container's first child to carry a content description, used as the title,
        // and its second child to be a TextView holding the message.
        val title = errorContainer.getChildAt(0).contentDescription.toString()
        val message = (errorContainer.getChildAt(1) as TextView).text.toString()
        // Title and message are joined with a newline so a screen reader reads both, and labelFor
        // ties the container to its field.
        errorContainer.contentDescription = "$title\n$message"
        errorContainer.labelFor = editText.id
    }

    private fun createFixErrorsAlertDialog() {
        // Hides the progress bar that instrumentedRetrieveClick showed before checking the fields,
        // since no request follows on this path.
        ProgressHandler.hideProgressBar()

        // A new dialog is built on each invalid submit and replaces the one in
        // fixErrorsAlertDialog.
        val authErrorDialog: AuthDialog = AuthDialog(
            requireContext(),
            requireContext().getString(R.string.kpca_error_invalid_entry),
            requireContext().getString(R.string.kpca_error_exists_msg),
        )

        authErrorDialog
            .buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                // With accessibility on, focus moves after delayForTalkback, 1500 ms, on the main
                // looper instead of at once.
                if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        moveToTopError()
                    }, delayForTalkback)
                } else {
                    moveToTopError()
                }
            }
            .create().apply {
                fixErrorsAlertDialog = this
            }
    }

    // Function to create the AlertDialog for Region
    private fun createRegionDialog(): AlertDialog {
        val configuration = KpCustomDialogFactoryConfiguration()

        configuration.context = context

        userRegions = UserRegions()
        val regionArray = this.resources.getStringArray(R.array.kpca_regions).also { regions = it }
        configuration.content = userRegions?.getRegionNames(regionArray)

        configuration.title =
            this.resources
                .getString(R.string.kpca_forgot_user_id_select_a_region)
        configuration.numberOfButtons = 0
        configuration.finishWhenSelectionMade = true
        configuration.positiveListener = DialogInterface.OnClickListener { _, _ ->
            configuration.dismissDialog()
            // selectedItem is cast to String, so the list content must hold strings.
            val selectedValue = configuration.selectedItem as String
            // Setting the text fires the region TextWatcher, which hides the region error once
            // text is present.
            regionEditText.setText(selectedValue)
            hideKeyboard(this@ForgotUserIDFragment)
            regionEditText.clearFocus()
        }

        configuration.dialogType = KpCustomDialogFactoryConfiguration.DialogType.List

        // Only a non-blank current value becomes loadedValue, so the preselection block below runs
        // only after a region was already chosen.
        if (!regionEditText.text.isNullOrBlank()) {
            configuration.loadedValue = regionEditText.text.toString()
        }

        val dialog = KpCustomDialogFactory.createDialog(configuration) as AlertDialog
        dialog.setCancelable(false)

        // Keep the scrollbar visible on the list
        val listView = dialog.listView
        listView.isScrollbarFadingEnabled = false

        // Pre-select the previously chosen region in the list
        if (configuration.loadedValue != null) {
            // Falls back to index 0 when the saved value matches no list entry.
            var selectedIndex = 0
            val itemList = configuration.content?.toArray()
            if (itemList != null) {
                for (index in itemList.indices) {
                    if (itemList[index] == configuration.loadedValue) {
                        selectedIndex = index
                        break
                    }
                }
            }

            val contentView = configuration.contentView

            (contentView as ListView?)?.setSelection(selectedIndex)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the typed getSerializable on API 33 and later and the older call with a safe cast
        // before that; a missing or wrong-typed value leaves environment unset.
        arguments?.let { bundle ->
            val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(environmentKey, EnvironmentConfig::class.java)
            } else {
                bundle.getSerializable(environmentKey) as? EnvironmentConfig
            }
            config?.let {
                environment = it
            }
        }

        // Same reading as above for the client info; a missing value leaves clientInfo unset.
        arguments?.let { bundle ->
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(clientInfoKey, ClientInfo::class.java)
            } else {
                bundle.getSerializable(clientInfoKey) as? ClientInfo
            }
            info?.let {
                clientInfo = it
            }
        }

        binding = KpcaForgotUsernameFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        deviceLog?.d(TAG, "Forgot User ID Destroyed")
        // Drops the binding reference so the fragment no longer holds the inflated views.
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        // Runs after onViewCreated, so the lateinit views used here are already bound; the
        // accessibility state is checked again on each start.
        super.onStart()
        val context = requireContext()
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Lets the button take focus when the MRN field's Enter handler moves focus to it.
            retrieveUserIDButton.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }

        deviceLog?.d(TAG, "Forgot User ID Started")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            mContext = it
        }
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()

        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()

        contextThemeWrapper = ContextThemeWrapper(activity, R.style.kpca_ResultDialog)

        // ViewModelProvider(this) scopes the view model to this fragment; the environment and
        // client info are handed to it before any listener can start a lookup.
        viewModel = ViewModelProvider(this).get(ForgotUserIDViewModel::class.java)
        viewModel.environmentConfig = environment
        viewModel.clientInfo = clientInfo

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each
        // emitted result goes to updateViews.
        viewModel.forgotUserIdResult.observe(viewLifecycleOwner, ::updateViews)

        // setupDialogs builds the region dialog, which reads regionEditText, so the text fields
        // must be bound first.
        setupTextFields()
        setupButtons()
        setupDialogs()
    }

    private fun instrumentedNavigationClick(view: View) {
        fragmentHelper.fragmentOnBackPressedLogic()
    }

    private fun instrumentedRetrieveClick(view: View) {
        hideKeyboard(this)
        // The progress bar is shown before the checks. Each branch below hides it again except the
        // request path, where updateViews hides it when a result arrives.
        ProgressHandler.showProgressBar(requireContext())
        if (checkAllFields()) {
            if (networkUtils.isNetworkAvailable()) {
                lastNameEditText.clearFocus()
                medicalRecordNumberEditText.clearFocus()
                tryGetForgottenUserId()
            } else {
                ProgressHandler.hideProgressBar()
                networkUtils.showNoNetworkDialog(requireContext())
            }
        } else {
            checkAllErrors()
            // show user there is/are field(s) not completed/incorrect entry
            // they must correct these based on any error shown
            createFixErrorsAlertDialog()
            fixErrorsAlertDialog.show()
        }

        // Records the click on every path, valid or not; if the fragment has no context, the
        // method returns without recording.
        DaggerWrapper.getComponent(context ?: return).getKPAnalytics()
            .recordEvent("Look up User ID")
    }

    private fun setupButtons() {
        binding?.forgotUserIdAppbar?.setNavigationOnClickListener { view: View ->
            instrumentedNavigationClick(
                view
            )
        }
        // retrieveUserIDButton is assigned here, before the listener below and before onStart use
        // it.
        binding?.retrieveUserIdButton?.let { retrieveUserIDButton = it }
        retrieveUserIDButton.setOnClickListener { view: View -> instrumentedRetrieveClick(view) }
    }

    private fun setupDialogs() {
        // The current date becomes the picker's starting point.
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        dobDialog = getDatePickerDialog(year, month, day)

        // Create the AlertDialog for Region
        regionDialog = createRegionDialog()
    }

    private fun setupMRNEditText() {
        binding?.kpcaForgotUserIdMrnEdittext?.let { medicalRecordNumberEditText = it }
        binding?.kpcaForgotUserIdErrorMrnContainer?.let { mrnErrorContainer = it }
        binding?.kpcaForgotUserIdErrorMrnText?.let { mrnErrorText = it }

        // The error is shown when the field loses focus. The TextWatcher rechecks only while the
        // text is non-empty, so typing hides the error, but clearing the field does not show it
        // until focus leaves.
        medicalRecordNumberEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    checkMrnForError()
                }
            }

        medicalRecordNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence?.isNotEmpty() == true) {
                    checkMrnForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Replaces the spoken description of the field with a string resource and keeps the rest
        // of the default node info.
        medicalRecordNumberEditText.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription =
                        resources.getString(R.string.kpca_forgot_user_id_text_edit_medical_record_number_accessibility)
                }
            }
    }

    private fun tryGetForgottenUserId() {
        // Reads birthDate rather than the field text, so the date is always sent as MM/dd/yyyy
        // even when the field shows yyyy-MM-dd; for 5 March 1980 the request gets 03/05/1980.
        val dob: String = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(birthDate)
        val mrn: String = medicalRecordNumberEditText.text.toString()
        val selectedRegions: UserRegions = userRegions ?: return
        val regionArray = regions
        // An empty or missing region array gives an empty code; otherwise getSelectedRegionCode
        // maps the shown name to the code that is sent.
        val region: String =
            if (!regionArray.isNullOrEmpty()) {
                selectedRegions.getSelectedRegionCode(
                    regionArray,
                    regionEditText.text.toString()
                )
            } else {
                ""
            }
        val lastName: String = lastNameEditText.text.toString()
        viewModel.getForgottenUserId(dob, mrn, region, lastName)
    }

    private fun setupLastNameEditText() {
        binding?.kpcaForgotUserIdLastNameEdittext?.let { lastNameEditText = it }
        binding?.kpcaForgotUserIdErrorLastNameContainer?.let { lastNameErrorContainer = it }
        binding?.kpcaForgotUserIdErrorLastNameText?.let { lastNameErrorText = it }

        // Same rule as the MRN field: the error shows on focus loss, and typing can only hide it.
        lastNameEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    checkLastNameForError()
                }
            }

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence?.isNotEmpty() == true) {
                    checkLastNameForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun setupDateOfBirthEditText() {
        binding?.kpcaForgotUserIdDobEdittext?.let { dateOfBirthEditText = it }
        binding?.kpcaForgotUserIdErrorDobContainer?.let { dobErrorContainer = it }
        binding?.kpcaForgotUserIdErrorDobText?.let { dobErrorText = it }

        // Gaining focus opens the date picker. displayDobPickerDialog clears focus first, so
        // touching the field again can reopen it.
        dateOfBirthEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    showDobDialog()
                }
            }

        dateOfBirthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The field is filled only by the picker's dismiss listener, so this hides the
                // date error once a date is written.
                if (charSequence?.isNotEmpty() == true) {
                    checkDobForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun setupRegionEditText() {
        binding?.kpcaForgotUserIdRegionEdittext?.let { regionEditText = it }
        binding?.kpcaForgotUserIdErrorRegionContainer?.let { regionErrorContainer = it }
        binding?.kpcaForgotUserIdErrorRegionText?.let { regionErrorText = it }

        // Gaining focus opens the region list; displayRegionDialog clears focus first, so the
        // field can reopen it later.
        regionEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    showRegionDialog()
                }
            }

        regionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence?.isNotEmpty() == true) {
                    checkRegionForError()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun setupTextFields() {
        setupLastNameEditText()
        setupDateOfBirthEditText()
        setupRegionEditText()
        setupMRNEditText()
    }

    private fun showDobDialog() {
        // The isShowing check keeps a second focus event from reopening a picker that is already
        // on screen.
        if (!dobDialog.isShowing) { displayDobPickerDialog() }
    }

    private fun showRegionDialog() {
        if (!regionDialog.isShowing) { displayRegionDialog() }
    }

    internal fun updateViews(forgotUserResult: Result<ForgotUserIdResponse, AuthError>?) {
        // A null result is ignored and leaves the progress bar as it was. A success with a null
        // userid hides the progress bar but shows no dialog.
        if (forgotUserResult != null) {
            ProgressHandler.hideProgressBar()
            forgotUserResult
                .map { forgotUserIdResponse: ForgotUserIdResponse ->
                    forgotUserIdResponse.userid?.let { userId: String ->
                        AlertDialog.Builder(contextThemeWrapper)
                            .setTitle(R.string.kpca_dialog_user_id_retrieved_title)
                            .setMessage(R.string.kpca_dialog_user_id_retrieved_body)
                            .setCancelable(false)
                            .setPositiveButton(R.string.kpca_sign_in) { _, _ ->
                                callback?.onUserFound(userId)
                                // Pressing sign-in notifies the callback, stores the ID as the
                                // username hint on the session controller, then leaves through the
                                // same back logic as the app bar.
                                sessionController.autoFillUsernameHint = userId
                                fragmentHelper.fragmentOnBackPressedLogic()
                            }.create()
                            .apply {
                                successAlertDialog = this
                            }
                            .show()
                    }
                }
                .mapFailure { error: AuthError ->
                    AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
                        .setTitle(error.title)
                        .setMessage(error.description)
                        .setCancelable(false)
                        .setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { dialog, _ ->
                            dialog.dismiss()
                        }.also { builder ->
                            val businessError = BusinessErrorCode.getEnum(error.code)
                            // Only the ACCOUNT_LOCKED business code adds a call button to the
                            // failure dialog; other codes get just the dismiss button.
                            if (businessError == BusinessErrorCode.ACCOUNT_LOCKED) {
                                AuthErrorDialog.addCallButton(
                                    builder,
                                    requireContext(),
                                    AuthErrorDialog.ButtonPosition.POSITIVE,
                                    false
                                )
                            }
                        }
                    .create()
                    .apply {
                        failureAlertDialog = this
                    }
                    .show()
                    // Each failure is also recorded in analytics with its code, title and
                    // description.
                    DaggerWrapper.getComponent(requireContext())
                        .getKPAnalytics()
                        .recordError(
                            ErrorInfo(
                                error.code,
                                error.title,
                                error.description
                            )
                        )
                }
        }
    }

    private fun displayDobPickerDialog() {
        dateOfBirthEditText.clearFocus()
        hideKeyboard(this@ForgotUserIDFragment)
        // The dismiss listener runs on every dismissal, including cancel, and writes birthDate to
        // the field; if no date was picked, that is the date the fragment was created.
        dobDialog.setOnDismissListener {
            val dateFormat =
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(
                    birthDate
                )

            // With accessibility on, the field shows yyyy-MM-dd, otherwise MM/dd/yyyy; 5 March
            // 1980 becomes 1980-03-05 or 03/05/1980.
            val dateFormatAccessibility = if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                DateFormat.format(
                    "yyyy-MM-dd",
                    birthDate
                ).toString()
            } else {
                dateFormat
            }

            // Setting the text fires the date TextWatcher, which hides the date error.
            dateOfBirthEditText.setText(dateFormatAccessibility)

            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                dateOfBirthEditText.clearFocus()
                dateOfBirthEditText.isFocusable = true
            }
        }
        dobDialog.show()
        // Set after show; keeps focus from entering the picker's child views.
        dobDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun displayRegionDialog() {
        if (!regionDialog.isShowing) {
            regionEditText.clearFocus()
            hideKeyboard(this@ForgotUserIDFragment)
            regionDialog.show()
        }

        // Any key event, not only Back, dismisses the dialog and rechecks the region; returning
        // false lets the event go on to normal handling. The listener is set again on each call.
        regionDialog.setOnKeyListener { _, _, _ ->
            regionEditText.clearFocus()
            regionDialog.dismiss()
            checkRegionForError()
            false
        }
    }

    private fun getDatePickerDialog(year: Int, month: Int, day: Int): DatePickerDialog {
        val dateTheme = R.style.kpca_ADA_Calendar_Holo_Light_Theme
        // The theme wrapper is used only when the fragment has no context; maxDate below stops
        // future dates from being picked.
        val context = context ?: contextThemeWrapper
        val datePickerDialog = DatePickerDialog(context, dateTheme, dateSetListener, year, month, day)
        datePickerDialog.setTitle(getString(R.string.kpca_select_date))
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return datePickerDialog
    }

    internal fun moveToTopError() {
        // Focuses only the first field with a visible error, in form order: last name, date of
        // birth, region, MRN. If no error is visible, focus does not move.
        if (lastNameErrorContainer.visibility == View.VISIBLE) {
            lastNameEditText.requestFocus()
        } else if (dobErrorContainer.visibility == View.VISIBLE) {
            dateOfBirthEditText.requestFocus()
        } else if (regionErrorContainer.visibility == View.VISIBLE) {
            regionEditText.requestFocus()
        } else if (mrnErrorContainer.visibility == View.VISIBLE) {
            medicalRecordNumberEditText.requestFocus()
        }
    }

    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        // The last name keyboard action moves to the next field. On the MRN field, releasing Enter
        // checks it and hides the keyboard and consumes the event; other keys pass through.
        lastNameEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        medicalRecordNumberEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        checkMrnForError()
                        hideKeyboard(this@ForgotUserIDFragment)
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    // On Enter, validates the field and moves focus to its error or to the next control.
    internal fun setErrorFocusingForAccessibility() {
        // The Enter key-down checks the field, then the key-up sees the result and moves focus to
        // the error container or on to the date field; both events are consumed.
        lastNameEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        checkLastNameForError()
                    } else {
                        if (lastNameErrorContainer.visibility == View.VISIBLE) {
                            lastNameErrorContainer.requestFocus()
                            hideKeyboard(this@ForgotUserIDFragment)
                        } else {
                            dateOfBirthEditText.requestFocus()
                        }
                    }
                    true
                }

                else -> false
            }
        }

        // Same split for the MRN field, with the retrieve button as the next focus target.
        medicalRecordNumberEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        checkMrnForError()
                    } else {
                        if (mrnErrorContainer.visibility == View.VISIBLE) {
                            mrnErrorContainer.requestFocus()
                            hideKeyboard(this@ForgotUserIDFragment)
                        } else {
                            retrieveUserIDButton.requestFocus()
                        }
                    }
                    true
                }

                else -> false
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and onCreateView; they must match in both places.
         */
        private const val environmentKey = "environment"
        private const val clientInfoKey = "clientInfoKey"

        // delay before moving focus to the first error when accessibility is enabled
        private const val delayForTalkback = 1500L

        /**
         * Puts the environment and a copy of clientInfo with customURLHandler set to null into the
         * arguments, under the keys onCreateView reads back.
         */
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ): ForgotUserIDFragment =
            ForgotUserIDFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(environmentKey, environment)
                        putSerializable(clientInfoKey, clientInfo.copy(customURLHandler = null))
                    }
            }
    }
}
