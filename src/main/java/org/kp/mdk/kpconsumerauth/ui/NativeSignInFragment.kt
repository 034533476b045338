/*
 * Drives the native user ID and password sign-in screen. onCreateView inflates the binding and
 * gets a fragment-scoped NativeSignInViewModel. onViewCreated pulls SessionController,
 * NetworkUtils, PreferenceController and FragmentHelper from DaggerWrapper before wiring
 * observers, clicks, the username hint and remember-me, so those lateinit fields are unusable
 * earlier. onStart installs field validation and keyboard or accessibility handling, and onResume
 * fills in a handed-over password. Sign-in validates both fields through the view model, persists
 * remember-me, and calls authenticate only when no errors exist and the network is up; the back
 * paths report a cancel to the OAuth handler.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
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
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.internal.CheckableImageButton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentNativeSignInBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

private const val LOCAL_VALIDATION_ERROR = "Validation Error In Field"

class NativeSignInFragment : Fragment() {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaFragmentNativeSignInBinding? = null
    internal lateinit var viewModel: NativeSignInViewModel

    internal lateinit var sessionController: SessionController

    internal lateinit var fragmentHelper: FragmentHelper

    internal lateinit var networkUtils: NetworkUtils

    internal lateinit var preferenceController: PreferenceController

    /**
     * Tracks whether the password is shown; it starts false to match the masked field, so the
     * first end-icon tap reveals the password.
     */
    private var passwordEndIconClicked = false

    // Set once the corresponding field has changed focus
    internal var iDFieldEdited = false
    internal var passwordFieldEdited = false

    /**
     * Kept so setValidationBehavior can remove the previous watcher before adding a new one, since
     * that method runs on every onStart.
     */
    private var idTextWatcher: TextWatcher? = null
    private var passwordTextWatcher: TextWatcher? = null

    /**
     * On back pressed, cancels the sign-in and runs the fragment back-press logic.
     */
    internal var onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Order: log the tap, drop the pending biometrics enrollment intent, report the cancel
            // to the OAuth handler, forget the username hint, then let FragmentHelper handle
            // navigation.
            override fun handleOnBackPressed() {
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:back- button", KPAnalytics.EventType.TAP)
                sessionController.userIntendsToEnrollInBiometrics = false
                sessionController.oAuthHandler.canceled()
                sessionController.autoFillUsernameHint = null
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        }

    companion object {

        fun newInstance(): NativeSignInFragment {
            return NativeSignInFragment()
        }
    }

    private fun configureCheckedPWIcon() {
        // Finds Material's end-icon button by its library id through the layout's root view; if
        // the lookup returns null, the cast to View below throws.
        val pwIcon = binding?.kpcaNativeSignInPasswordLayout
            ?.rootView?.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
        (pwIcon as View).updateTalkbackDescriptionToEmpty()
        binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription =
            getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_show))
        binding?.kpcaNativeSignInPasswordLayout?.setEndIconOnClickListener {
            // The flag is flipped first, so true here means the password is about to become
            // visible.
            passwordEndIconClicked = !passwordEndIconClicked
            // Captured before the transformation changes so the error state can be put back
            // afterwards.
            val errors: Boolean? = viewModel.passwordError.value
            if (passwordEndIconClicked) {
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription =
                    getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_hide))
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:show-password", KPAnalytics.EventType.TAP)
            } else {
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription =
                    getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_show))
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = PasswordTransformationMethod()
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:hide-password", KPAnalytics.EventType.TAP)
            }

            // Set the cursor at the end of the password text
            binding?.kpcaNativeSignInPasswordEdittext?.let {
                // Falls back to 0 when the text is null, which places the cursor at the start of
                // an empty field.
                val endTxtPosition = it.text?.length ?: 0
                it.setSelection(endTxtPosition)
            }

            // Restore the previous password error value
            viewModel.passwordError.value = errors
        }
    }

    /**
     * On back button pressed callback when Sign In Fragment is added to activity stack.
     */
    private fun handleOnBackPressed() {
        // Does nothing if the fragment is detached; registering with viewLifecycleOwner removes
        // the callback when the view is destroyed.
        activity?.let { activity ->
            val onBackPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The activity is checked again at press time, because the fragment may
                        // have been detached since registration.
                        this@NativeSignInFragment.activity?.let {
                            sessionController.oAuthHandler.canceled()
                            fragmentHelper.finishFragmentHostActivity()
                        }
                    }
                }
            activity.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    internal fun setClickBehaviors() {
        binding?.nativeSignInAppbar?.setNavigationOnClickListener {
            // The toolbar's navigation button runs the field callback's logic directly, without
            // going through the dispatcher.
            onBackPressedCallback.handleOnBackPressed()
        }
        // Remember-me is persisted before authenticating, so the stored username is the one just
        // submitted; the timestamp is taken after authenticate returns.
        binding?.kpcaNativeSignInButton?.setOnClickListener {
            viewModel.showProgressSpinner(requireContext())
            hideKeyboard()
            configureRememberMe()
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:sign-in-button", KPAnalytics.EventType.TAP)
            authenticateWithUserIDAndPassword()
            DaggerWrapper.getComponent(requireContext()).getLibUtil().timeTokenReceived = System.currentTimeMillis()
        }
        binding?.kpcaSignInHelpButton?.setOnClickListener {
            redirectToView(SignInHelpers.SIGN_IN_HELP)
        }
        binding?.kpcaNativeSignInPasswordLayout?.setEndIconOnClickListener {
            val errors: Boolean? = viewModel.passwordError.value

            if (binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod == null) {
                // Hides password
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod =
                    PasswordTransformationMethod()
            } else {
                // Shows password
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
            }

            // Restore the previous password error value
            viewModel.passwordError.value = errors
        }
        // Turning the switch off erases the stored username at once; turning it on only saves the
        // flag, and configureRememberMe stores the username at sign-in.
        binding?.kpcaRememberMeSwitch?.setOnClickListener {
            if (binding?.kpcaRememberMeSwitch != null && !binding?.kpcaRememberMeSwitch!!.isChecked) {
                preferenceController.saveRememberMeUserName("", requireContext())
                preferenceController.saveRememberMeState(false)
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:remember-me:off", KPAnalytics.EventType.TAP)
            } else {
                preferenceController.saveRememberMeState(true)
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:remember-me:on", KPAnalytics.EventType.TAP)
            }
        }
        binding?.kpcaConditionsFooterMessageTnc?.setOnClickListener(signInHelpersClickListener(SignInHelpers.TNC))
        binding?.kpcaConditionsFooterMessagePp?.setOnClickListener(signInHelpersClickListener(SignInHelpers.PRIVACY))
        binding?.kpcaRegisterForAccountButton?.setOnClickListener(signInHelpersClickListener(SignInHelpers.REGISTER))
        configureCheckedPWIcon()
    }

    private fun setObservers() {
        // A true flag closes the whole host activity, not only this fragment.
        viewModel.closePageFlag.observe(viewLifecycleOwner) { close ->
            if (close) {
                activity?.finish()
            }
        }
        viewModel.recoveredUserId.observe(viewLifecycleOwner) { newId ->
            viewModel.recoveredUserId.value?.let {
                binding?.kpcaNativeSignInUseridEdittext?.setText(it)
            }
        }
    }

    /**
     * Replaces the view's accessibility delegate; each node info built for the view keeps its
     * default content except for an empty text.
     */
    private fun View.updateTalkbackDescriptionToEmpty() {
        this.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = ""
            }
        }
    }

    internal fun authenticateWithUserIDAndPassword() {
        // Validation runs first so that noErrorsExist reads an up-to-date error state.
        validateBothFields()

        if (viewModel.noErrorsExist()) {
            // With no connection, an alert built from the "no_internet_connection_available" key
            // is shown instead of authenticating.
            if (networkUtils.isNetworkAvailable()) {
                context?.let {
                    viewModel.authenticate(
                        it,
                        binding?.kpcaNativeSignInUseridEdittext?.text.toString(),
                        binding?.kpcaNativeSignInPasswordEdittext?.text.toString()
                    )
                }
            } else viewModel.generateNativeSignInAlertDialog("no_internet_connection_available", requireContext()).show()
        } else if (!viewModel.noErrorsExist()) {
            // Empty fields take priority: user ID "abc" with an empty password shows the
            // empty-fields alert, while two filled fields that fail validation show the validation
            // alert.
            if (!checkAllFields()) {
                viewModel.generateNativeSignInAlertDialog(
                    "One or more fields are empty",
                    requireContext()
                ).show()
            } else {
                viewModel.generateNativeSignInAlertDialog("Validation Error In Field", requireContext()).show()
            }
        }
    }

    internal fun checkAllFields(): Boolean {
        var isValid = true
        // With no binding, text.toString() gives the four-character string "null", so that field
        // counts as filled.
        if (binding?.kpcaNativeSignInUseridEdittext?.text.toString().length == 0) {
            isValid = false
        }
        if (binding?.kpcaNativeSignInPasswordEdittext?.text.toString().length == 0) {
            isValid = false
        }
        return isValid
    }

    internal fun checkBiometricsEnrollment() {
        // The not-saved notice is visible only while the session says the user intends to enroll
        // in biometrics.
        binding?.kpcaBiometricsNotSaved?.visibility =
            if (sessionController.userIntendsToEnrollInBiometrics) View.VISIBLE else View.GONE
    }

    internal fun clearUsernameHint() {
        // With remember-me on, the hint, the recovered ID and the field text are all kept.
        if (!preferenceController.getRememberMeState()) {
            viewModel.recoveredUserId.value = null
            sessionController.autoFillUsernameHint = null
            binding?.kpcaNativeSignInUseridEdittext?.setText(null as String?)
        }
    }

    internal fun configureRememberMe() {
        // Only a checked switch stores the typed user ID; otherwise the stored name is overwritten
        // with an empty string.
        if (binding?.kpcaRememberMeSwitch?.isChecked == true) {
            preferenceController.saveRememberMeUserName(
                binding?.kpcaNativeSignInUseridEdittext?.text.toString(),
                requireContext()
            )
            preferenceController.saveRememberMeState(true)
        } else {
            preferenceController.saveRememberMeUserName("", requireContext())
            preferenceController.saveRememberMeState(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The style is applied with force true before inflating, so the inflated views pick up its
        // attributes.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = KpcaFragmentNativeSignInBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this)[NativeSignInViewModel::class.java]
        return binding?.root
    }

    override fun onDestroy() {
        try {
            // Any IllegalStateException from remove() is swallowed, so teardown always continues.
            onBackPressedCallback.remove()
        } catch (e: IllegalStateException) {
        }
        super.onDestroy()
        this.binding = null
        // The progress spinner shown by the sign-in click is hidden when the fragment goes away.
        ProgressHandler.hideProgressBar()
    }

    override fun onResume() {
        super.onResume()
        // Fill in the changed password, if one was handed over
        sessionController.autoFillChangedPassword?.let {
            binding?.kpcaNativeSignInPasswordEdittext?.setText(it)
            sessionController.autoFillChangedPassword = null
        }
    }

    // Keep the entered user ID, then conditionally clear the username hint
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // postValue delivers later on the main thread, so this ID reaches recoveredUserId after
        // clearUsernameHint's direct null assignment below.
        viewModel.recoveredUserId.postValue(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
        clearUsernameHint()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the method removes the previous text watchers itself, so they do
        // not pile up.
        setValidationBehavior()

        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Lets the sign-in button take focus in touch mode, which the password field's Enter
            // handling relies on.
            binding?.kpcaNativeSignInButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            // Without accessibility, the ID field's keyboard action becomes Next instead of the
            // custom key handling.
            setKeyboardNavigationWhenAccessibilityOff()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These dependencies must be set before the calls below, all of which read them.
        sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        preferenceController = DaggerWrapper.getComponent(requireContext())
            .preferenceController
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper

        setObservers()
        setClickBehaviors()
        checkBiometricsEnrollment()
        // Must run before retrieveAndSetRememberMeValues: a non-null hint leaves recoveredUserId
        // set, so the stored remember-me name is not written over it.
        setUsernameHint()
        retrieveAndSetRememberMeValues()
        handleOnBackPressed()
        viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on", KPAnalytics.EventType.VIEW)
    }

    /**
     * Each option logs a tap first. Help, terms and privacy go to the client's customURLHandler
     * when one is set and to the built-in screen otherwise, while registration always opens the
     * registration web view.
     */
    internal fun redirectToView(enum: Enum<SignInHelpers>) {
        hideKeyboard()

        if (enum == SignInHelpers.SIGN_IN_HELP) {
            viewModel.createDynatraceEntry(
                requireContext(),
                "mobileapp:consumer-sign-on:forgot-userid-or-password",
                KPAnalytics.EventType.TAP
            )
            if (sessionController.mClientInfo.customURLHandler == null) {
                sessionController.showSignInHelpView(viewModel.onUserIDFoundListener)
            } else {
                sessionController.mClientInfo.customURLHandler?.handleSignInHelp()
            }
        } else if (enum == SignInHelpers.TNC) {
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:terms-and-conditions", KPAnalytics.EventType.TAP)
            if (sessionController.mClientInfo.customURLHandler == null) {
                val tncFragment: TNCFragment = TNCFragment.newInstance(
                    sessionController.mEnvironmentConfig,
                    sessionController.mClientInfo, true
                )
                fragmentHelper.showAndAddToBackStackFragment(tncFragment)
            } else {
                sessionController.mClientInfo.customURLHandler?.handleTNC()
            }
        } else if (enum == SignInHelpers.PRIVACY) {
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:privacy-statement", KPAnalytics.EventType.TAP)
            if (sessionController.mClientInfo.customURLHandler == null) {
                val ppFragment: PrivacyPolicyFragment = PrivacyPolicyFragment.newInstance(true)
                fragmentHelper.showAndAddToBackStackFragment(ppFragment)
            } else {
                sessionController.mClientInfo.customURLHandler?.handlePrivacyPolicy()
            }
        } else if (enum == SignInHelpers.REGISTER) {
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:register-for-an-account", KPAnalytics.EventType.TAP)
            sessionController.showRegistrationWebView()
        }
    }

    internal fun retrieveAndSetRememberMeValues() {
        // A recovered or hinted ID wins over the stored remember-me username; the switch always
        // mirrors the stored state.
        if (viewModel.recoveredUserId.value == null) {
            binding?.kpcaNativeSignInUseridEdittext?.setText(
                preferenceController.getRememberMeUsername(
                    requireContext()
                )
            )
        }
        binding?.kpcaRememberMeSwitch?.isChecked = preferenceController.getRememberMeState()
    }

    internal fun setErrorFocusingForAccessibility() {
        binding?.kpcaNativeSignInUseridEdittext?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                } else {
                    binding?.kpcaNativeSignInPasswordEdittext?.let {
                        moveToNextEditText(it)
                    }
                }
                return@setOnKeyListener true
            }
            false
        }
        binding?.kpcaNativeSignInPasswordEdittext?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
                } else {
                    // Moves focus to the sign-in button, which onStart made focusable in touch
                    // mode.
                    binding?.kpcaNativeSignInButton?.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        binding?.kpcaNativeSignInUseridEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    internal fun setUsernameHint() {
        viewModel.recoveredUserId.value = sessionController.autoFillUsernameHint
        viewModel.recoveredUserId.value?.let {
            binding?.kpcaNativeSignInUseridEdittext?.setText(
                it
            )
        }
    }

    internal fun setValidationBehavior() {
        // Validates when focus leaves the field; the edited flag is set on both gaining and losing
        // focus.
        binding?.kpcaNativeSignInUseridEdittext?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                }
                iDFieldEdited = true
            }

        idTextWatcher?.let { binding?.kpcaNativeSignInUseridEdittext?.removeTextChangedListener(it) }
        binding?.kpcaNativeSignInUseridEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Validates on every change, so the error state tracks the text as it is typed.
                viewModel.validateUserIDEntry(sequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { idTextWatcher = it })

        binding?.kpcaNativeSignInPasswordEdittext?.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // Validation is skipped when the text is null.
                    binding?.kpcaNativeSignInPasswordEdittext?.text?.let {
                        viewModel.validatePasswordEntry(
                            it.toString()
                        )
                    }
                }
                passwordFieldEdited = true
            }

        passwordTextWatcher?.let { binding?.kpcaNativeSignInPasswordEdittext?.removeTextChangedListener(it) }
        binding?.kpcaNativeSignInPasswordEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validatePasswordEntry(sequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { passwordTextWatcher = it })
    }

    internal fun signInHelpersClickListener(enum: Enum<SignInHelpers>): View.OnClickListener {
        // Redirects first, then clears the username hint, which only takes effect when remember-me
        // is off.
        return View.OnClickListener {
            redirectToView(enum)
            clearUsernameHint()
        }
    }

    internal fun validateBothFields() {
        // Runs both validations so each field's error is current before the sign-in checks read
        // it.
        viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
        viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
    }

    internal fun moveToNextEditText(nextEditText: EditText) {
        nextEditText.requestFocus()
        nextEditText.showSoftInputOnFocus
    }
}
