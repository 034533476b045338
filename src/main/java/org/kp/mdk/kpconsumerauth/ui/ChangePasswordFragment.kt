/*
 * Runs a password-change screen with three fields (current, new and retyped password), for either
 * a normal change with an access token or replacing a temporary password for a username, both
 * taken from the fragment arguments. Text watchers, focus listeners and Enter-key listeners call
 * the check methods, which write error types into the view model's LiveData; observers registered
 * in setObservers then show or hide each field's error container from those values. Save marks
 * every field as attempted, re-runs all checks and sends the request only when all three errors
 * are null; otherwise it posts a validation message that the showError observer turns into a
 * dialog. Outcomes reach a ChangePasswordHandler taken from HandlerPool, or a fallback that only
 * logs. The arguments must be read in onCreateView before onViewCreated copies the environment and
 * client info into the view model.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.internal.CheckableImageButton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentChangePasswordBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class ChangePasswordFragment : Fragment() {
    /**
     * When non-null, makePasswordRequest sends a change-password request with this token; when
     * null that request is not sent.
     */
    internal var accessToken: String? = null
    internal lateinit var viewModel: ChangePasswordViewModel
    lateinit var networkUtils: NetworkUtils
    private lateinit var changePasswordEnv: ChangePasswordEnv
    private lateinit var clientInfo: ClientInfo
    internal var deviceLog: KaiserDeviceLog? = null
    /**
     * Each flag flips on every tap of its field's end icon; true means the field currently shows
     * plain text, false means it is masked.
     */
    private var originalPasswordEndIconClicked = false
    private var newPasswordEndIconClicked = false
    private var retypePasswordEndIconClicked = false
    internal var dynaTraceUtil: DynaTraceUtil? = null
    /**
     * Null before onCreateView and after onDestroy, so every access goes through ?. and does
     * nothing while it is null.
     */
    internal var binding: KpcaFragmentChangePasswordBinding? = null
    /**
     * Non-null switches the screen into temporary-password mode: different analytics event names,
     * a different title, a visible description text and a tempPassword request instead of, or
     * alongside, the token request.
     */
    internal var usernameForTempPassword: String? = null

    companion object {
        /**
         * Milliseconds (1000 = one second) to wait after the validation dialog closes, with
         * accessibility on, before focus moves to the top error field.
         */
        private const val delayForTalkback = 1000L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The arguments must be present: if they are null, changePasswordEnv and clientInfo stay
        // uninitialized and the reads in onViewCreated throw.
        arguments?.let {
            it.getString("accessToken")?.let { token -> accessToken = token }
            // Non-null casts: both keys must be present with these types, or the cast throws when
            // the view is created.
            changePasswordEnv = it.get("changePasswordEnv") as ChangePasswordEnv
            clientInfo = it.get("clientInfo") as ClientInfo
            // A nullable cast, so a missing "username" key leaves the screen in normal change
            // mode.
            usernameForTempPassword = it.get("username") as String?

            if (usernameForTempPassword != null) {
                // The analytics event name depends on the mode, so both flows can be told apart in
                // reporting.
                DaggerWrapper.getComponent(requireContext()).libUtil
                    .createAnalyticsEntry(requireContext(), "Temporary Password Started",
                        null,
                        KPAnalytics.EventType.VIEW)
            } else {
                DaggerWrapper.getComponent(requireContext()).libUtil
                    .createAnalyticsEntry(requireContext(), "Change Password Started", null,
                        KPAnalytics.EventType.VIEW)
            }
        }

        //Set up binding
        binding = KpcaFragmentChangePasswordBinding.inflate(inflater, container, false)

        // Not null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so later callbacks that use binding?. become no-ops instead of
        // touching released views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // On losing focus the current-password field is validated; on gaining focus the cursor is
        // moved to the end of the existing text (0 when empty).
        binding?.kpcaOldPwEdittext?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkOldPasswordFieldErrorMsg()
            } else {
                binding?.kpcaOldPwEdittext?.setSelection(binding?.kpcaOldPwEdittext?.text?.length ?: 0)
            }
        }

        // detect if accessibility is enabled
        val isAccessibilityEnabled = AccessibilityUtil.isAccessibilityEnabled(context)

        // With accessibility on, the save button is made focusable in touch mode so the retype
        // field's Enter handler can move focus onto it, and Enter-key listeners drive navigation;
        // otherwise the keyboard's Next action is used.
        if (isAccessibilityEnabled) {
            binding?.kpcaPwChangeSaveButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toggle the checked passwords input to ensure it hides and shows properly
        configureCheckedPWIcon()
        makeTitleMultiLine()
        // Network utils and the device log come from the DI component; networkUtils must be set
        // here before any save click reaches makePasswordRequest.
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        deviceLog = DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        // A handler registered in HandlerPool wins; without one, success, failure and cancel are
        // only written to the device log.
        viewModel.changePasswordHandler = HandlerPool.changePasswordHandler ?: object : ChangePasswordHandler {
            override fun onSuccess() {
                deviceLog?.d("ChangePassword", "Success")
            }

            override fun onFailure(e: AuthError?) {
                deviceLog?.d("ChangePassword", "Failed")
            }

            override fun onCanceled() {
                deviceLog?.d("ChangePassword", "Cancelled")
            }
        }
        // Copies the argument values read in onCreateView; the view model needs them before any
        // request is made.
        viewModel.changePasswordEnv = changePasswordEnv
        viewModel.clientInfo = clientInfo
        // Observers are attached only after the view model and its handler are set, since their
        // callbacks use both.
        setObservers()

        //Ensure title text is multiline
        makeTitleMultiLine()

        // Back navigation records a cancel event, pops this fragment, hides any progress bar,
        // reports onCanceled to the handler and closes the hosting activity, in that order.
        binding?.changePwAppbar?.setNavigationOnClickListener {
            // this will pop the Fragment off its stack and close the activity
            context?.let {
                if (usernameForTempPassword != null) {
                    DaggerWrapper.getComponent(it).libUtil
                        .createAnalyticsEntry(it, "Temporary Password Cancelled", null,
                            KPAnalytics.EventType.TAP)
                } else {
                    DaggerWrapper.getComponent(it).libUtil
                        .createAnalyticsEntry(it, "Change Password Cancelled", null,
                            KPAnalytics.EventType.TAP)
                }
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.changePasswordHandler.onCanceled()
            activity?.finish()
        }

        //Save button listener
        binding?.kpcaPwChangeSaveButton?.setOnClickListener {
            //pull all the entries and run them through the checks
            checkAllEntries()
            // Runs after checkAllEntries, so the match checks inside those calls still see the
            // previous attempted flags on this click; from the next check on, all fields count as
            // attempted.
            markAllEntriesAsAttempted() //regardless of the scenario, definitely call this
            DaggerWrapper.getComponent(requireContext()).libUtil
                .createAnalyticsEntry(requireContext(), "Touch on Save", null,
                    KPAnalytics.EventType.TAP)

            //Move on only if no password entry has an error
            val originalNull: Boolean = viewModel.oldPasswordError.value == null
            val newPasswordNull: Boolean = viewModel.newPasswordError.value == null
            val retypeNull: Boolean = viewModel.retypePasswordError.value == null

            // Example: a blank current-password field gives oldPasswordError EMPTY_PASSWORD, so
            // originalNull is false and the generic "Validation Error In Field" message is posted,
            // which generateAlertDialog turns into the validation dialog.
            if (originalNull && newPasswordNull && retypeNull) {
                makePasswordRequest()
            } else {
                //Show error with generic message
                viewModel.showError.postValue("Validation Error In Field")
            }
        }

        //OldPassword listener
        binding?.kpcaOldPwEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit marks the field as attempted, but the text is stored and checked only when
            // non-empty; after deleting everything, the previously stored value stays until
            // checkOldPasswordFieldErrorMsg runs on focus loss or save and clears it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!viewModel.originalPasswordAttempted) {
                    viewModel.originalPasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()) {
                    viewModel.originalPassword = s.toString()
                    checkOldPasswordFieldErrorMsg()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //New Password listener
        binding?.kpcaNewPwEdittextNew?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // As for the current password, only non-empty text triggers the check here; an emptied
            // field is stored and flagged by checkNewPasswordForError when focus leaves or save is
            // pressed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!viewModel.newPasswordAttempted) {
                    viewModel.newPasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()) {
                    viewModel.newPassword = s.toString()
                    checkNewPasswordForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //New PW focuschange listener
        binding?.kpcaNewPwEdittextNew?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkNewPasswordForError()
            } else {
                binding?.kpcaNewPwEdittextNew?.setSelection(binding?.kpcaNewPwEdittextNew?.text?.length ?: 0)
            }
        }

        //Retype Password listener
        binding?.kpcaNewPwEdittextRetype?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The retype value is stored only when non-empty; checkRetypePasswordForError itself
            // reads the field directly and does not depend on this stored value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!viewModel.retypePasswordAttempted) {
                    viewModel.retypePasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()) {
                    viewModel.retypePassword = s.toString()
                    //Here, we only take care of the password implementation check
                    checkRetypePasswordForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //Retype PW focuschange listener
        binding?.kpcaNewPwEdittextRetype?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                checkRetypePasswordForError()
            } else {
                binding?.kpcaNewPwEdittextRetype?.setSelection(binding?.kpcaNewPwEdittextRetype?.text?.length ?: 0)
            }
        }

        // set up the screen for a temporary password
        if (usernameForTempPassword != null) {
            // Runs last so the temporary-password title replaces the one set up earlier in this
            // method.
            temporaryPasswordSetup()
        }
    }

    internal fun temporaryPasswordSetup() {
        binding?.kpcaTempPasswordDescriptionText?.visibility = View.VISIBLE
        binding?.changePwAppbar?.title = getString(R.string.kpca_temporary_password_title)
    }

    /**
     * Expects the error container to hold a labelled view at index 0 and the message TextView at
     * index 1; the cast throws otherwise. Example: label "Error" and message "Too short" give the
     * description "Error\nToo short", read by TalkBack as one unit.
     */
    internal fun setErrorAccessibilityLabel(errorContainer: LinearLayout, editText: EditText) {
        val label = errorContainer.getChildAt(0).contentDescription.toString()
        val textView = errorContainer.getChildAt(1) as TextView
        val error = textView.text.toString()
        val errorAccessibility = "$label\n$error"
        errorContainer.contentDescription = errorAccessibility


        // this supports using the text as the label for the input field its errors are related to
        errorContainer.labelFor = editText.id
    }

    /**
     * One Enter press delivers a key-down and a key-up: the check runs on down, and the up event
     * reads the error the down check just stored to choose between focusing the error container or
     * moving to the next field. Returning true consumes both events so no default Enter handling
     * also moves focus; other keys return false and pass through.
     */
    internal fun setErrorFocusingForAccessibility() {
        binding?.kpcaOldPwEdittext?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->

            //On enter: check the field on key down, then on key up move focus to the error
            //if there is one, otherwise to the next field
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkOldPasswordFieldErrorMsg()
                } else {
                    if (viewModel.oldPasswordError.value != null) {
                        binding?.kpcaChangePwErrorOldPwContainer?.let { errorContainer ->
                            focusOnErrorForAccessibility(
                                errorContainer,
                            )
                        }
                    } else {
                        binding?.kpcaNewPwEdittextNew?.let { nextField -> moveToNextEditText(nextField) }
                    }
                }
                return@setOnKeyListener true
            }
            false
        }
        binding?.kpcaNewPwEdittextNew?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->

            //On enter: check the field on key down, then on key up move focus to the error
            //if there is one, otherwise to the next field
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkNewPasswordForError()
                } else {
                    if (viewModel.newPasswordError.value != null) {
                        binding?.kpcaChangePwNewPwErrorContainer?.let { errorContainer ->
                            focusOnErrorForAccessibility(
                                errorContainer,
                            )
                        }
                    } else {
                        binding?.kpcaNewPwEdittextRetype?.let { nextField -> moveToNextEditText(nextField) }
                    }
                }
                return@setOnKeyListener true
            }
            false
        }
        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->

            //On enter: check the field on key down, then on key up move focus to the error
            //if there is one, otherwise to the save button
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkRetypePasswordForError()
                } else {
                    if (viewModel.retypePasswordError.value != null) {
                        binding?.kpcaChangePwRetypePwErrorContainer?.let { focusOnErrorForAccessibility(it) }
                    } else {
                        // On the last field with no error, focus goes to the save button, which
                        // onStart made focusable in touch mode for this case.
                        binding?.kpcaPwChangeSaveButton?.requestFocus()
                    }
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Finds the toolbar's title TextView among its children and allows it to wrap. The range
     * includes childCount itself; getChildAt returns null for that index, so the is-check simply
     * fails there.
     */
    private fun makeTitleMultiLine() {
        val numberChildren = binding?.changePwAppbar?.childCount ?: 0
        for (i in 0..numberChildren) {
            if (binding?.changePwAppbar?.getChildAt(i) is TextView) {
                val tv = binding?.changePwAppbar?.getChildAt(i) as TextView
                tv.setSingleLine(false)
            }
        }
    }

    /**
     * The progress bar is shown first; the no-internet dialog and the other error dialogs hide it
     * again when dismissed.
     */
    internal fun makePasswordRequest() {
        ProgressHandler.showProgressBar(requireContext())
        //Transmit current variables if they are set
        val oldPassword = viewModel.originalPassword
        val newPassword = viewModel.newPassword


        // originalPassword is null when the current-password field was blank at its last check,
        // and newPassword is null until a new-password check or edit has run.
        if (oldPassword != null && newPassword != null) {
            if (networkUtils.isNetworkAvailable()) {
                // execute the request
                if (accessToken != null) {
                    // The token and username checks are independent, so each non-null one sends
                    // its own request.
                    viewModel.changePassword(requireContext(), accessToken!!, oldPassword, newPassword)
                }

                if (usernameForTempPassword != null) {
                    viewModel.tempPassword(requireContext(), usernameForTempPassword!!, oldPassword, newPassword)
                }
            } else {
                // Posting this key makes the showError observer build the no-internet dialog in
                // generateAlertDialog.
                viewModel.showError.postValue("no_internet_connection_available")
            }
        }
    }

    //Password Error check subroutines
    private fun checkAllEntries() {
        // Brings all three error LiveData values up to date before the save handler reads them.
        checkOldPasswordFieldErrorMsg()
        checkNewPasswordForError()
        checkRetypePasswordForError()
    }

    /**
     * Blank text, including whitespace only, clears the stored current password and sets
     * EMPTY_PASSWORD; any other text clears the error. No other rule applies to this field here.
     * If the field has no text object, nothing changes.
     */
    internal fun checkOldPasswordFieldErrorMsg() {
        binding?.kpcaOldPwEdittext?.text?.let { text ->
            if (text.isBlank()) {
                viewModel.originalPassword = null
                viewModel.oldPasswordError.value = ChangePasswordErrorType.EMPTY_PASSWORD
            } else {
                viewModel.oldPasswordError.value = null
            }
        }
    }

    // check new password
    internal fun checkNewPasswordForError() {
        val newPassword = binding?.kpcaNewPwEdittextNew?.text.toString()
        // Stores the field text even when empty, so makePasswordRequest sees an empty string
        // rather than a stale earlier value.
        viewModel.newPassword = newPassword

        //Set the new pw error using check functions
        viewModel.newPasswordError.value = if (newPassword.isNotEmpty()) {
            // Only emptiness is tested first, not blankness, so whitespace-only input goes through
            // the requirement check instead of getting EMPTY_PASSWORD as the current-password
            // field would.
            viewModel.checkIfPWMeetsRequirements(newPassword)
        } else {
            ChangePasswordErrorType.EMPTY_PASSWORD
        }
        //Extra matches-recent-password check
        checkForOldPasswordMatches()
        // Only shows the error; hiding is left to the newPasswordError observer, which also reacts
        // to the value just set.
        viewModel.newPasswordError.value?.let { showNewPasswordError(it) }
    }

    // check the verify new password field
    internal fun checkRetypePasswordForError() {
        // Unlike the new-password check, this does not store the retyped text in the view model.
        val retypePassword = binding?.kpcaNewPwEdittextRetype?.text.toString()

        // check if empty first
        viewModel.retypePasswordError.value = if (retypePassword.isNotEmpty()) {
            viewModel.checkIfPWMeetsRequirements(retypePassword)
        } else {
            ChangePasswordErrorType.EMPTY_PASSWORD
        }
        // extra matching new PW check
        checkNewAndRetypePasswordsMatch()
        viewModel.retypePasswordError.value?.let { showRetypePasswordError(it) }
    }

    /**
     * Runs only when both fields were attempted and both are non-blank. If the current retype
     * error is not the mismatch type, the higher-priority of it and the match result is kept; if
     * it already is the mismatch type, it is overwritten by the fresh match result without
     * comparison, so the value tracks the latest pair of texts.
     */
    internal fun checkNewAndRetypePasswordsMatch() {
        if (viewModel.newPasswordAttempted && viewModel.retypePasswordAttempted) {
            val pw2 = binding?.kpcaNewPwEdittextRetype?.text.toString()
            val pw1 = binding?.kpcaNewPwEdittextNew?.text.toString()

            if (pw2.isNotBlank() && pw1.isNotBlank()) {
                val matchErrorType = viewModel.newPWMatchesRetypePWCheck(pw1, pw2)
                viewModel.retypePasswordError.value =
                    if (viewModel.retypePasswordError.value != ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH) {
                        viewModel.getHigherPriorityError(viewModel.retypePasswordError.value, matchErrorType)
                    } else {
                        matchErrorType
                    }
            }
        }
    }

    /**
     * The match check takes no arguments, so it works from the passwords stored in the view model.
     * Its result is applied only once the new field was attempted, using the same
     * merge-or-overwrite rule as the retype match check, with MATCHES_OLD_PASSWORD as the
     * overwritten type.
     */
    internal fun checkForOldPasswordMatches() {
        // check the entered passwords against the old one
        val matchErrorType = viewModel.checkOldPasswordAgainstEnteredPasswords()

        if (viewModel.newPasswordAttempted) {
            viewModel.newPasswordError.value =
                if (viewModel.newPasswordError.value != ChangePasswordErrorType.MATCHES_OLD_PASSWORD) {
                    viewModel.getHigherPriorityError(viewModel.newPasswordError.value, matchErrorType)
                } else {
                    matchErrorType
                }
        }
    }

    /**
     * The message text must be set before setErrorAccessibilityLabel runs, because that method
     * reads the TextView to build the combined description.
     */
    internal fun showNewPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorNewTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwNewPwErrorContainer
        val editField = binding?.kpcaNewPwEdittextNew
        if (errorContainer != null && editField != null) {
            setErrorAccessibilityLabel(errorContainer, editField)
        }
        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.VISIBLE
    }

    /**
     * Same sequence as showNewPasswordError, for the current-password field.
     */
    internal fun showOldPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorOldPwTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwErrorOldPwContainer
        val editField = binding?.kpcaOldPwEdittext
        if (errorContainer != null && editField != null) {
            setErrorAccessibilityLabel(errorContainer, editField)
        }
        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.VISIBLE
    }

    /**
     * Same sequence as showNewPasswordError, for the retype field.
     */
    internal fun showRetypePasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorRetypeTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwRetypePwErrorContainer
        val editField = binding?.kpcaNewPwEdittextRetype
        if (errorContainer != null && editField != null) {
            setErrorAccessibilityLabel(errorContainer, editField)
        }
        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.VISIBLE
    }

    /**
     * The three hide methods are called only from the error observers, when the matching LiveData
     * value is null.
     */
    internal fun hideOldPasswordError() {
        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.GONE
    }

    internal fun hideRetypeNewPasswordError() {
        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.GONE
    }

    internal fun hideNewPasswordError() {
        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.GONE
    }

    /**
     * Moves focus to the given field; used by the accessibility Enter handlers when the current
     * field has no error.
     */
    internal fun moveToNextEditText(nextEditText: EditText) {
        nextEditText.requestFocus()
        nextEditText.showSoftInputOnFocus
    }

    //This function sets the observers
    private fun setObservers() {
        //Observers
        viewModel.closePageFlag.observe(viewLifecycleOwner) { shouldClose: Boolean? ->
            if (shouldClose!!) {
                // The hosting activity closes only when the view model posts true.
                activity?.finish()
            }
        }
        // An empty message yields a null dialog, so nothing is shown. Most dialogs post "" on
        // dismiss so that LiveData, which re-delivers its last value to a new observer, does not
        // show the same dialog again.
        viewModel.showError.observe(viewLifecycleOwner) { alertText: String? -> generateAlertDialog(alertText ?: "")?.show() }
        // Each error observer reads the current value: non-null shows that error's container with
        // its message, null hides it.
        viewModel.oldPasswordError.observe(viewLifecycleOwner) {
            val checkError = viewModel.oldPasswordError.value
            if (checkError != null) {
                showOldPasswordError(checkError)
            }
            if (viewModel.oldPasswordError.value == null) {
                hideOldPasswordError()
            }
        }
        viewModel.newPasswordError.observe(viewLifecycleOwner) {
            val newPwCheck = viewModel.newPasswordError.value
            if (newPwCheck != null) {
                showNewPasswordError(newPwCheck)
            }
            if (viewModel.newPasswordError.value == null) {
                hideNewPasswordError()
            }
        }
        viewModel.retypePasswordError.observe(viewLifecycleOwner) {
            val pwCheck2 = viewModel.retypePasswordError.value
            if (pwCheck2 != null) {
                showRetypePasswordError(pwCheck2)
            }
            if (viewModel.retypePasswordError.value == null) {
                hideRetypeNewPasswordError()
            }
        }

        // Temporary-password failures get their own dialog; if it cannot be built, nothing is
        // shown.
        viewModel.tempPasswordError.observe(viewLifecycleOwner) {
            val tempErrorCheck = viewModel.tempPasswordError.value
            if (tempErrorCheck != null) {
                generateTempAlertDialog(tempErrorCheck)?.show()
            }
        }
    }

    /**
     * Builds a dialog only when the error has both a title and a description; otherwise it returns
     * null. Dismissing it hides the progress bar.
     */
    internal fun generateTempAlertDialog(error: AuthError): AlertDialog? {
        var alertDialog: AlertDialog? = null
        val title = error.title
        if (title != null) {
            val description = error.description
            if (description != null) {
                alertDialog = AuthDialog(requireContext(), title, description).buildDialog(
                    requireContext().getString(R.string.kpca_dismiss_button),
                    onDismiss = {
                        ProgressHandler.hideProgressBar()
                    },
                ).create()
            }
        }
        return alertDialog
    }

    /**
     * Without accessibility, the first two fields use the keyboard's Next action to move on, and
     * only the retype field gets an Enter handler.
     */
    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        //Keyboard focus shift: old and new password fields move on to the next field,
        //the retype field checks for errors on enter
        binding?.kpcaOldPwEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding?.kpcaNewPwEdittextNew?.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Acts only on the key-up of Enter, so one press runs one check and hides the keyboard;
        // every other event returns false and keeps its default handling.
        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            /*
            When this keyboard listener triggers, in order for it not to create extra
            duplicate checks and errors for the halted input field it had to only
            execute its logic in the action up phase and only for the one sufficient key code,.
            Doing so will stop it from executing on multiple key interactions
             */
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                //Assuming its at the last field already
                //only adding a check down here
                checkRetypePasswordForError()
                hideKeyboard()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Moves focus onto the error container and hides the keyboard.
     */
    internal fun focusOnErrorForAccessibility(errorView: LinearLayout) {
        errorView.requestFocus()
        hideKeyboard()
    }

    /**
     * Maps the posted message to a dialog: "" gives null; the validation and no-internet messages
     * use fixed strings; "UNRECOVERABLE_CHANGE_PASSWORD_ERROR" reports failure to the handler and
     * closes the activity; any other message gets a title and text from the view model, reports
     * failure and keeps the screen open.
     */
    internal fun generateAlertDialog(alertText: String): AlertDialog? {
        when (alertText) {
            //Only returns null if no error was provided as of yet
            "" -> return null
            "Validation Error In Field" -> {
                return AuthDialog(
                    requireContext(),
                    requireContext().getString(R.string.kpca_change_password_error_title),
                    requireContext().getString(R.string.kpca_error_exists_msg),
                ).buildDialog(
                    requireContext().getString(R.string.kpca_dismiss_button),
                    onDismiss = {
                        ProgressHandler.hideProgressBar()

                        // check if Accessibility is turned on and move focus to the top error after a delay when it is

                        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                            // With accessibility on, focus moves only after delayForTalkback,
                            // posted on the main thread; otherwise it moves at once.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    moveToTopError()
                                },
                                delayForTalkback,
                            )
                        } else {
                            moveToTopError()
                        }
                        viewModel.showError.postValue("")
                    },
                ).create()
            }

            // an unrecoverable error is passed to the handler and the activity is closed
            "UNRECOVERABLE_CHANGE_PASSWORD_ERROR" -> {
                // Dismissal passes an AuthError built from the last response to the handler and
                // then finishes the activity; showError is not reset here.
                return AuthDialog(
                    requireContext(),
                    viewModel.generateErrorTitle(requireContext(), alertText),
                    viewModel.generateErrorMessage(requireContext(), alertText),
                ).buildDialog(
                    requireContext().getString(R.string.kpca_dismiss_button),
                    onDismiss = {
                        //pass the error back to the handler to allow them to do something with it
                        viewModel.changePasswordHandler.onFailure(viewModel.buildAuthError(viewModel.changePasswordResponse))
                        activity?.finish()
                    },
                ).create()
            }

            "no_internet_connection_available" -> return AuthDialog(
                requireContext(),
                requireContext().getString(R.string.kpca_error_no_internet_connection),
                requireContext().getString(R.string.kpca_error_please_check_network),
            ).buildDialog(
                requireContext().getString(R.string.kpca_dismiss_button),
                onDismiss = {
                    ProgressHandler.hideProgressBar()
                    viewModel.showError.postValue("")
                },
            ).create()

            else -> {
                // Same failure report as the unrecoverable case, but the activity stays open and
                // showError is reset, so the user can correct and retry.
                return AuthDialog(
                    requireContext(),
                    viewModel.generateErrorTitle(requireContext(), alertText),
                    viewModel.generateErrorMessage(requireContext(), alertText),
                ).buildDialog(
                    requireContext().getString(R.string.kpca_dismiss_button),
                    onDismiss = {
                        //pass the error back to the handler to allow them to do something with it
                        viewModel.changePasswordHandler.onFailure(viewModel.buildAuthError(viewModel.changePasswordResponse))
                        viewModel.showError.postValue("")
                    },
                ).create()
            }
        }
    }

    /**
     * Picks the first visible error in screen order (current, new, retype) and focuses its input
     * field, not its error container; with no visible error, focus is left unchanged.
     */
    private fun moveToTopError() {
        if (binding?.kpcaChangePwErrorOldPwContainer?.visibility == View.VISIBLE) {
            binding?.kpcaOldPwEdittext?.requestFocus()
        } else if (binding?.kpcaChangePwNewPwErrorContainer?.visibility == View.VISIBLE) {
            binding?.kpcaNewPwEdittextNew?.requestFocus()
        } else if (binding?.kpcaChangePwRetypePwErrorContainer?.visibility == View.VISIBLE) {
            binding?.kpcaNewPwEdittextRetype?.requestFocus()
        }
    }

    /**
     * The flags only go from false to true; nothing in this class sets them back to false.
     */
    private fun markAllEntriesAsAttempted() {
        if (!viewModel.originalPasswordAttempted) {
            viewModel.originalPasswordAttempted = true
        }
        if (!viewModel.newPasswordAttempted) {
            viewModel.newPasswordAttempted = true
        }
        if (!viewModel.retypePasswordAttempted) {
            viewModel.retypePasswordAttempted = true
        }
    }

    /**
     * Blanks TalkBack descriptions on the end-icon buttons found within each layout. It then
     * wires show/hide toggles for all three fields.
     */
    private fun configureCheckedPWIcon() {
        // configure for accessibility talkback
        val oldPwEditTextLayout = binding?.kpcaOldPwEdittextLayout
        val newPwEditTextLayout = binding?.kpcaNewPwEdittextLayoutNew
        val retypePwEditTextLayout = binding?.kpcaNewPwEdittextLayoutRetype

        // Collects the end-icon button from each layout by the Material end-icon id, skipping any
        // layout the binding does not have.
        val iconList: MutableList<CheckableImageButton> = mutableListOf()

        if (oldPwEditTextLayout != null) {
            val oldPwIcon =
                oldPwEditTextLayout.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            iconList.add(oldPwIcon)
        }
        if (newPwEditTextLayout != null) {
            val newPwIcon =
                newPwEditTextLayout.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            iconList.add(newPwIcon)
        }
        if (retypePwEditTextLayout != null) {
            val retypeIcon =
                retypePwEditTextLayout.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
            iconList.add(retypeIcon)
        }
        for (item in iconList) {
            updateTalkbackDescriptionToEmpty(item)
        }

        //Original Password icon listener
        binding?.kpcaOldPwEdittextLayout?.setEndIconOnClickListener {
            // The error value is captured before the toggle and assigned again afterwards;
            // re-assigning it makes the observer run again and redraw the error container from the
            // same value.
            originalPasswordEndIconClicked = !originalPasswordEndIconClicked
            val errorState = viewModel.oldPasswordError.value
            if (originalPasswordEndIconClicked) {
                // While shown as plain text, the icon is labelled with the HIDE description; while
                // masked, it uses SHOW.
                binding?.kpcaOldPwEdittextLayout?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.ORIGINAL,
                        visibility = ChangePasswordEndIconsVisibility.HIDE,
                    )

                // A null transformation shows the raw text; PasswordTransformationMethod masks it
                // again.
                binding?.kpcaOldPwEdittext?.transformationMethod = null
            } else {
                binding?.kpcaOldPwEdittext?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaOldPwEdittextLayout?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.ORIGINAL,
                        visibility = ChangePasswordEndIconsVisibility.SHOW,
                    )
            }
            binding?.kpcaOldPwEdittext?.setSelection(
                binding?.kpcaOldPwEdittext?.text?.length ?: 0,
            ) // keep the cursor at the end of the text after the icon is selected
            viewModel.oldPasswordError.value = errorState
        }

        //New Password icon listener
        binding?.kpcaNewPwEdittextLayoutNew?.setEndIconOnClickListener {
            // Same toggle as the current-password icon, for the new-password field.
            newPasswordEndIconClicked = !newPasswordEndIconClicked
            val newPWValue = viewModel.newPasswordError.value
            if (newPasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutNew?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.NEW,
                        visibility = ChangePasswordEndIconsVisibility.HIDE,
                    )
                binding?.kpcaNewPwEdittextNew?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextNew?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutNew?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.NEW,
                        visibility = ChangePasswordEndIconsVisibility.SHOW,
                    )
            }
            binding?.kpcaNewPwEdittextNew?.setSelection(
                binding?.kpcaNewPwEdittextNew?.text?.length ?: 0,
            )
            viewModel.newPasswordError.value = newPWValue
        }

        //Retype Password icon listener
        binding?.kpcaNewPwEdittextLayoutRetype?.setEndIconOnClickListener {
            // Same toggle as the current-password icon, for the retype field.
            retypePasswordEndIconClicked = !retypePasswordEndIconClicked
            val error = viewModel.retypePasswordError.value
            if (retypePasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutRetype?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.RETYPE,
                        visibility = ChangePasswordEndIconsVisibility.HIDE,
                    )
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutRetype?.endIconContentDescription =
                    viewModel.getEndIconContentDescription(
                        requireContext(),
                        iconType = ChangePasswordEndIconsType.RETYPE,
                        visibility = ChangePasswordEndIconsVisibility.SHOW,
                    )
            }
            binding?.kpcaNewPwEdittextRetype?.setSelection(
                binding?.kpcaNewPwEdittextRetype?.text?.length ?: 0,
            )
            viewModel.retypePasswordError.value = error
        }
    }

    /**
     * The delegate lets the default node setup run first, then clears the node's content
     * description, so TalkBack announces no description for this view.
     */
    private fun updateTalkbackDescriptionToEmpty(view: View) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = ""
            }
        }
    }
}
