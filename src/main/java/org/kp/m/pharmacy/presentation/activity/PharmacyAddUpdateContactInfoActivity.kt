/*
 * Lets the user edit pharmacy contact details (three phone numbers and one email address) and
 * returns the result to the calling screen. onCreate injects dependencies, inflates the data-bound
 * form, gets the view model, wires up the fields, subscribes to the view model and only then asks
 * it to prepopulate. Focus listeners validate and reformat a field when it gains or loses focus.
 * Text watchers toggle error styling, cut over-long input down while a field is focused and
 * recompute the Done button state. Over-long input also shows a footer warning through the shared
 * slideUp/slideDown animators, which setupBinding must create before showMessage can run.
 */
package org.kp.m.pharmacy.presentation.activity

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.PharmacyFormBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewEvent
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewModel
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.pharmacy.utils.PharmacyValidationUtils
import org.kp.m.pharmacy.utils.isValidPhoneNo
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyAddUpdateContactInfoActivity : AppBaseActivity() {

    /**
     * Launcher used by navigation: assigning flags replaces any existing flags with
     * FLAG_ACTIVITY_CLEAR_TOP alone, and the nullable request code is passed through unchanged.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.AddUpdateContactInfo> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.AddUpdateContactInfo, requestCode: Int?) {
            val intent = Intent(context, PharmacyAddUpdateContactInfoActivity::class.java)
            intent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var mKaiserDeviceLog: KaiserDeviceLog
    private lateinit var pharmacyContactInformationViewModel: PharmacyContactInfoViewModel
    private lateinit var activityBinding: PharmacyFormBinding
    /**
     * Built on first access, which is the inject call in onCreate, using the application context
     * so it does not hold the activity.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Order matters: inject must run before ViewModelProvider reads the lateinit viewModelFactory,
     * and prepopulateData runs last so its state reaches an observer and watchers that are already
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pharmacyComponent.inject(this)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_pharmacy_add_update_contact_info)
        pharmacyContactInformationViewModel = ViewModelProvider(this, viewModelFactory)[PharmacyContactInfoViewModel::class.java]
        setupBinding()
        observeViewModel()
        pharmacyContactInformationViewModel.prepopulateData()
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    private fun handleCancelClick() {
        pharmacyContactInformationViewModel.recordCancelButtonClick()
        finish()
    }

    private fun observeViewModel() {
        pharmacyContactInformationViewModel.viewState.observe(this) {
            activityBinding.setItemState(it)
        }

        pharmacyContactInformationViewModel.viewEvents.observe(this) {
            // A null content matches no case and falls into the empty else branch.
            when (val viewEvent = it.getContentIfNotHandled()) {
                is PharmacyContactInfoViewEvent.NavigateToPreviousScreen -> {
                    val intent = Intent()
                    // The caller must read the returned order item under this exact key.
                    intent.putExtra("EXTRA_CONTACT_INFO_DATA", viewEvent.pharmacyOrderItem)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Both animators are assigned in setupBinding; calling showMessage before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var slideUp: AnimatorSet
    private lateinit var slideDown: AnimatorSet
    private fun setupBinding() {
        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(pharmacyContactInformationViewModel)
        // Each phone field gets its own error text view and layout, so validation state is kept
        // separately for each field.
        setupPhoneField(activityBinding.primaryPhoneTextInputBox, activityBinding.primaryPhoneTextInputLayout, activityBinding.errorPrimaryPhoneTextview)
        setupPhoneField(activityBinding.eveningPhoneTextInputBox, activityBinding.eveningPhoneTextInputLayout, activityBinding.errorEveningPhoneTextview)
        setupPhoneField(activityBinding.mobilePhoneTextInputBox, activityBinding.mobilePhoneTextInputLayout, activityBinding.errorMobilePhoneTextview)
        setupEmailField()

        activityBinding.toolbar.setNavigationOnClickListener { handleCancelClick() }

        slideUp = AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        slideDown = AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet
        // Keeps the footer on screen for 1000 ms after the slide-up ends before it fades out.
        slideDown.startDelay = 1000
    }

    /**
     * Trims, keeps the first maxLength characters and puts the cursor at the end, e.g. "  abcdef "
     * with maxLength 4 gives "abcd" with the selection at 4; setText fires the watcher again, but
     * the text now fits, so the truncation does not repeat.
     */
    private fun TextInputEditText.truncateText(maxLength: Int) {
        setText(text.toString().trim().take(maxLength))
        setSelection(text.toString().trim().length)
    }

    private fun setupEmailField() {
        activityBinding.emailTextInputBox.setOnFocusChangeListener { view, hasFocus ->
            validateEmailOnFocusChange(view, hasFocus)
        }
        addEmailTextWatcher()
    }

    /**
     * Losing focus with text that does not match EMAIL_PATTERN shows the error. Any other case
     * re-sets the same text, which fires the watcher and can show the error for empty input. The
     * error is then hidden, and because that happens after the watcher runs, the hidden state
     * wins.
     */
    private fun validateEmailOnFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && !PharmacyValidationUtils.EMAIL_PATTERN.matcher(activityBinding.emailTextInputBox.text.toString().trim()).matches()) {
            setErrorVisible(activityBinding.errorEmailTextview, activityBinding.emailTextInputLayout, true)
        } else {
            activityBinding.emailTextInputBox.setText(activityBinding.emailTextInputBox.text.toString())
            setErrorVisible(activityBinding.errorEmailTextview, activityBinding.emailTextInputLayout, false)
            activityBinding.emailTextInputBox.setSelection(activityBinding.emailTextInputBox.text.toString().trim().length)
        }
    }

    private fun setupPhoneField(editText: TextInputEditText, textInputLayout: TextInputLayout, errorView: AppCompatTextView) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            validatePhoneOnFocusChange(editText, errorView, textInputLayout, view, hasFocus)
        }
        addPhoneTextWatcher(editText, errorView, textInputLayout)
    }

    // Shows the formatted number while unfocused and plain digits while editing
    private fun validatePhoneOnFocusChange(
        phoneNoTextInputBox: TextInputEditText,
        errorTextview: AppCompatTextView,
        phoneNoTextInputLayout: TextInputLayout,
        view: View,
        hasFocus: Boolean
    ) {
        // Losing focus: empty text is left as it is, valid text is replaced by its formatted form
        // and invalid text shows the error. Gaining focus: valid text is replaced by its
        // digits-only form and invalid text has its error hidden. Each setText here fires the
        // phone watcher.
        val text = phoneNoTextInputBox.text.toString().trim()
        if (!hasFocus) {
            if (text.isNotEmpty()) {
                if (text.isValidPhoneNo()) {
                    phoneNoTextInputBox.setText(PharmacyValidationUtils.getFormattedContactNo(text))
                } else {
                    setErrorVisible(errorTextview, phoneNoTextInputLayout, true)
                }
            }
        } else {
            if (text.isValidPhoneNo()) {
                phoneNoTextInputBox.setText(PharmacyValidationUtils.getContactNoInDigits(text, mKaiserDeviceLog))
            } else {
                setErrorVisible(errorTextview, phoneNoTextInputLayout, false)
            }
        }
    }

    private fun addEmailTextWatcher() {
        activityBinding.emailTextInputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The error is shown only when the trimmed text is empty and is cleared on every
                // other change, so a badly formed address stays unflagged until focus is lost.
                val text = activityBinding.emailTextInputBox.text.toString().trim()
                setErrorVisible(
                    activityBinding.errorEmailTextview,
                    activityBinding.emailTextInputLayout,
                    text.isEmpty()
                )
                val isEditTextFocused = activityBinding.emailTextInputBox.isFocused
                // Only checked while focused, so text set while the field is unfocused, such as
                // prepopulated data, is never cut. Typing a 65th character trips the literal 64
                // check and truncates to emailMaximumAllowedCharCount().
                if (isEditTextFocused) {
                    if (text.length > 64) {
                        showMessage(pharmacyContactInformationViewModel.viewState.value?.aemContent?.emailLimitExceedWarning)
                        activityBinding.emailTextInputBox.truncateText(PharmacyFieldValidator.emailMaximumAllowedCharCount())
                    }
                }
                // Runs after every change, including the changes caused by truncation and by the
                // focus handlers.
                pharmacyContactInformationViewModel.setDoneButtonEnableDisableState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun addPhoneTextWatcher(editText: TextInputEditText, errorTextview: AppCompatTextView, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = editText.text.toString().trim()
                // The limit comes from a resource, so it can differ by configuration. Clearing the
                // field hides the error and, when accessibility is on, re-announces the field.
                val phoneMaxCount = resources.getInteger(R.integer.phone_focused_max)
                if (text.isEmpty()) {
                    setErrorVisible(errorTextview, textInputLayout, false)
                    if (AccessibilityLinkUtils.isAccessibilityEnabled(this@PharmacyAddUpdateContactInfoActivity)) {
                        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }

                val isEditTextFocused = editText.isFocused
                // Text set while the field is unfocused, such as the formatted number from the
                // focus handler, is never truncated here.
                if (isEditTextFocused) {
                    if (text.length > phoneMaxCount) {
                        showMessage(pharmacyContactInformationViewModel.viewState.value?.aemContent?.phoneLimitExceedWarning)
                        editText.truncateText(phoneMaxCount)
                    }
                }
                pharmacyContactInformationViewModel.setDoneButtonEnableDisableState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setErrorVisible(
        errorTextview: AppCompatTextView,
        phoneNoTextInputLayout: TextInputLayout,
        visibility: Boolean
    ) {
        // INVISIBLE rather than GONE keeps the error's space in the layout, so fields do not shift
        // when it toggles.
        errorTextview.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        phoneNoTextInputLayout.setBackgroundResource(if (visibility) R.drawable.background_rounded_corner_red else R.drawable.background_rounded_corner_gray)

        // Only a shown email error moves focus. The call is posted to the content layout so it
        // runs after the current layout pass.
        if (errorTextview == activityBinding.errorEmailTextview && visibility == true) {
            activityBinding.contentLayout.post {
                focusAndAnnounceError(activityBinding, errorTextview)
            }
        }
    }

    private fun focusAndAnnounceError(binding: PharmacyFormBinding, errorTextview: AppCompatTextView) {
        // Asks the content layout's parent to treat the overlay view as the focused child, then
        // announces the error text to accessibility services.
        binding.contentLayout.parent.requestChildFocus(binding.contentLayout, binding.overlayView)
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this@PharmacyAddUpdateContactInfoActivity)) {
            errorTextview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    // Slides the message in, then slides it out again after a delay
    private fun showMessage(message: String?) {
        // A null message falls back to the content_not_available string on screen, but the
        // announcement still receives the raw value.
        activityBinding.footerText.text = message ?: getString(R.string.content_not_available)
        activityBinding.footerLayout.announceForAccessibility(message)
        slideUp.setTarget(activityBinding.footerLayout)
        activityBinding.footerLayout.visibility = View.VISIBLE
        // Clearing listeners first keeps repeated warnings from stacking end handlers, which would
        // start slideDown more than once.
        slideUp.removeAllListeners()
        slideUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // Each completed slide-up chains into the slide-down, which then waits its 1000 ms
            // start delay.
            override fun onAnimationEnd(animator: Animator) {
                slideDown.setTarget(activityBinding.footerLayout)
                slideDown.start()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                if (animator.isRunning) {
                    animator.end()
                }
            }
        })
        slideUp.start()
    }
}
