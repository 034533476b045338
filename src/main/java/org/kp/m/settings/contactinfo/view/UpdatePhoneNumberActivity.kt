/*
 * Lets the user enter or change a phone number in the contact information settings, and reports
 * the result back to the screen that launched it. The companion's navigate packs a navigation key
 * into intent extras, and getDataFromBundle reads those same keys back and hands them to
 * PhoneNumberViewModel. Text edits, focus changes, editor actions and clear-icon taps are all
 * forwarded to the view model. Its viewState drives the busy screen, the submit button's
 * accessibility, the layout constraints, the title and the checkbox description. Its viewEvents
 * show error dialogs, move focus, or end the screen by navigating or by returning RESULT_OK.
 */
package org.kp.m.settings.contactinfo.view

import org.kp.app.navigation.NavigationDestination

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.app.navigation.NavigationDestination.ScreenAction.UpdatePhoneNumberScreen
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberScreenStates
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAction
import org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState
import org.kp.m.settings.databinding.ActivityUpdateMobileNumberBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.commons.R as commonsR
import org.kp.m.core.R as coreR
import org.kp.m.network.R as networkR
import org.kp.m.widget.R as widgetR

/**
 * Screen for adding or changing a phone number in the contact information settings.
 * The phone numbers, the action and the navigation data are read from the launching intent.
 */
class UpdatePhoneNumberActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Factory passed to ViewModelProvider in onCreate; it must be injected before the view model
     * is requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Used only when a successful update carries a navigation key to open next.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Passed to ProgressDialogHandler whenever the busy screen is hidden.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Records flow steps at creation, when an error dialog is shown, and when the screen finishes
     * with a result.
     */
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built lazily on first access, which is the inject call in onCreate, so the application and
     * application context are already available.
     */
    private val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(applicationContext)
            )
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    /**
     * Assigned in setupBinding; initializeUI and every later render read it, so it must be set
     * before onCreate reaches initializeUI.
     */
    private lateinit var activityUpdateMobileNumberBinding: ActivityUpdateMobileNumberBinding
    private lateinit var updatePhoneNumberViewModel: PhoneNumberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_mobile_number)

        // Must run before the view model lookup below, because viewModelFactory is a lateinit
        // filled by this call.
        settingsComponent.inject(this)
        appFlow.recordFlow("UpdatePhoneNumber", "UpdatePhoneNumber", "OnCreate called")

        updatePhoneNumberViewModel = ViewModelProvider(this, viewModelFactory)[
            PhoneNumberViewModel::class.java
        ]

        // The view model has to exist first because initializeUI binds it to the layout and its
        // listeners call into it.
        initializeUI()
        observeViewModel()
        // Runs after the observers are registered, so the states produced from the intent extras
        // are rendered by renderState.
        getDataFromBundle()

        supportActionBar?.setHomeActionContentDescription(resources.getString(commonsR.string.close))
        supportActionBar?.setHomeAsUpIndicator(coreR.drawable.ic_close_blue)
    }

    /**
     * Touch listener that calls onClicked when a touch lifts inside the right compound drawable
     * area; the lint suppression is there because the listener does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
        this.setOnTouchListener { view, event -> onRightDrawableTouch(onClicked, this, view, event) }
    }

    private fun observeViewModel() {
        updatePhoneNumberViewModel.viewEvents.observe(
            this,
            {
                // A null result from getContentIfNotHandled skips the event, so only content
                // returned by that call reaches handleViewEvent.
                it.getContentIfNotHandled()?.let { emailCardAction ->
                    handleViewEvent(emailCardAction)
                }
            }
        )

        updatePhoneNumberViewModel.viewState.observe(
            this,
            {
                renderState(it)
            }
        )
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityUpdateMobileNumberBinding = ActivityUpdateMobileNumberBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Maps each one-off view model event to a UI reaction: one of two error dialogs, a focus
     * reset, a finish with navigation or result, a digit-count description, or an accessibility
     * step.
     */
    private fun handleViewEvent(action: UpdateEmailAction) {
        when (action) {
            is UpdateEmailAction.OnScreenLoad -> { showErrorDialog(Pair(R.string.something_went_wrong, getString(R.string.phone_update_error_description))) }
            is UpdateEmailAction.OnSubmitClick -> showErrorDialog(Pair(networkR.string.http_no_internet_connection, getString(commonsR.string.error_please_check_network)))
            is UpdateEmailAction.OnErrorDismiss -> {
                activityUpdateMobileNumberBinding.headerText.requestFocus()
                activityUpdateMobileNumberBinding.emailEditText.clearFocus()
                activityUpdateMobileNumberBinding.rootLayout.hideKeyBoard(this)
            }
            is UpdateEmailAction.OnSuccessfulUpdate -> {
                // performNavigation and finish return Unit, which is non-null, so the elvis branch
                // runs only when navigateToKey is null.
                action.navigateToKey?.let {
                    navigator.performNavigation(this, it)
                    finish()
                } ?: let {
                    val intent = Intent()
                    // Uses the same extra key the launcher wrote the incoming action under, so the
                    // caller reads the performed action from that key.
                    intent.putExtra("kp.intent.extra.settings.contact_information.action", action.actionPerformed)
                    setResult(Activity.RESULT_OK, intent)
                    appFlow.recordFlow("UpdatePhoneNumber", "ContactInfo", "Finish screen")
                    finish()
                }
            }
            is UpdateEmailAction.OnCounterTextChanged -> updateDigitsDescription(action.currentCount)
            // Passes an empty input to the view model, the same call the clear icon makes, then
            // moves accessibility focus back to the phone field.
            UpdateEmailAction.OnParentLayoutClick -> {
                updatePhoneNumberViewModel.formatAndValidateInputPhoneNumber("")

                if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
                    activityUpdateMobileNumberBinding.emailEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            UpdateEmailAction.OnCancelClick -> {
                if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
                    scheduleHeaderAnnouncement()
                }
            }
            UpdateEmailAction.OnDoneClick -> {
                moveCursorToEnd()
            }
        }
    }

    /**
     * Applies the latest view state to the screen.
     */
    private fun renderState(state: UpdatePhoneNumberViewState) {
        if (state.isLoading) {
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            // Hiding runs on every non-loading state, including ones where the busy screen was
            // never shown.
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
        updateSaveButtonState(state)
        updateLayoutConstraints(state)
        updateTitle(state)
        updateCheckBoxDescription(state)
    }

    /**
     * Only the accessibility click action of the submit button is toggled here.
     */
    private fun updateSaveButtonState(state: UpdatePhoneNumberViewState) {
        if (state.isSaveButtonDisabled) {
            setSubmitAccessibilityDisabled(true)
        } else {
            setSubmitAccessibilityDisabled(false)
        }
    }

    private fun updateTitle(state: UpdatePhoneNumberViewState) {
        // The title is a string resource id carried by the screen state.
        this.supportActionBar?.title = getString(state.screenState.actionBarTitle)
    }

    private fun updateCheckBoxDescription(state: UpdatePhoneNumberViewState) {
        if (state.screenState.isCheckBoxEnabled) {
            AccessibilityUtils.setCustomContentDescription(
                activityUpdateMobileNumberBinding.termsCheckBox,
                getString(R.string.ada_checkbox_active)
            )
        } else {
            AccessibilityUtils.setCustomContentDescription(
                activityUpdateMobileNumberBinding.termsCheckBox,
                getString(R.string.ada_checkbox_inactive)
            )
        }
    }

    /**
     * This method will update the layout constraints based on the screen state
     */
    private fun updateLayoutConstraints(state: UpdatePhoneNumberViewState) {
        // Cloning the current root layout first keeps all other constraints, so only the submit
        // button's top anchor and margin change. In ADD_PRIMARY it sits below emailAddressBarrier
        // with the extra-large spacing; in every other state it sits below emailBarrier with the
        // medium spacing.
        val constraintSet = ConstraintSet()
        if (state.screenState == PhoneNumberScreenStates.ADD_PRIMARY) {
            constraintSet.clone(activityUpdateMobileNumberBinding.rootLayout)
            constraintSet.connect(
                activityUpdateMobileNumberBinding.submitButton.id,
                ConstraintSet.TOP,
                activityUpdateMobileNumberBinding.emailAddressBarrier.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.setMargin(
                activityUpdateMobileNumberBinding.submitButton.id,
                ConstraintSet.TOP,
                resources.getDimensionPixelOffset(coreR.dimen.xl_vertical_spacing)
            )
            constraintSet.applyTo(activityUpdateMobileNumberBinding.rootLayout)
        } else {
            constraintSet.clone(activityUpdateMobileNumberBinding.rootLayout)
            constraintSet.connect(
                activityUpdateMobileNumberBinding.submitButton.id,
                ConstraintSet.TOP,
                activityUpdateMobileNumberBinding.emailBarrier.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.setMargin(
                activityUpdateMobileNumberBinding.submitButton.id,
                ConstraintSet.TOP,
                resources.getDimensionPixelOffset(coreR.dimen.m_vertical_spacing)
            )
            constraintSet.applyTo(activityUpdateMobileNumberBinding.rootLayout)
        }
    }

    /**
     * Adds or removes the accessibility click action of the submit button
     */
    private fun setSubmitAccessibilityDisabled(isDisabled: Boolean) {
        // Each call installs a new delegate, replacing the previous one, because the delegate's
        // disabled flag is fixed when it is built.
        ViewCompat.setAccessibilityDelegate(
            activityUpdateMobileNumberBinding.submitButton,
            ClickableAccessibilityDelegate(isDisabled)
        )
    }

    /**
     * Move cursor to end of the phone number
     */
    private fun moveCursorToEnd() {
        // Places the caret after the last character, so for "555" the selection becomes 3; nothing
        // happens when the field has no text.
        val text: Editable? = activityUpdateMobileNumberBinding.emailEditText.text
        if (null != text) {
            activityUpdateMobileNumberBinding.emailEditText.setSelection(text.length)
        }
    }

    /**
     * With focus and accessibility on, the emailAddressText view is shown and the compound
     * drawables are left as they are. With focus only, the clear icon goes on the right edge,
     * where onRightDrawableClicked detects taps. Without focus, all drawables are removed and
     * emailAddressText stays hidden.
     */
    private fun updateClearIcon(binding: ActivityUpdateMobileNumberBinding, hasFocus: Boolean) {
        val accessibilityEnabled = AccessibilityLinkUtils.isAccessibilityEnabled(this)
        binding.emailAddressText.visibility = View.GONE
        if (hasFocus && accessibilityEnabled) {
            binding.emailAddressText.visibility = View.VISIBLE
        } else if (hasFocus) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_icon_clear)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.emailEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        } else {
            binding.emailEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    private fun updateDigitsDescription(currentDigits: Int) {
        // The count picks the plural form and also fills the format argument, so 1 and 5 get their
        // own quantity strings with the number inserted.
        activityUpdateMobileNumberBinding.errorText.contentDescription = resources.getQuantityString(R.plurals.digits_entered, currentDigits, currentDigits)
    }

    private fun getDataFromBundle() {
        val bundle: Intent = intent

        // These extra keys match the ones written by the companion's navigate.
        val commPreferenceList = bundle.getParcelableArrayListExtra<PhoneState>("kp.intent.extra.settings.contact_information.update_phone")
        val action: String? = bundle.getStringExtra("kp.intent.extra.settings.contact_information.action")
        val guId: String? = bundle.getStringExtra("kp.intent.extra.settings.contact_information.guid")
        val promptPath = bundle.getStringExtra("kp.intent.extra.settings.paperless_prompt_path_url")
        // The safe cast yields null when the extra is missing or of another type.
        val commPromptData: NotificationsData? = bundle.getSerializableExtra("kp.intent.extra.settings.notifications_data") as? NotificationsData
        val previousScreen = intent.getStringExtra("kp.intent.extra.settings.previous_screen")

        updatePhoneNumberViewModel.updateBundleArgumentsToViewStates(
            commPreferenceList as List<PhoneState>,
            action,
            guId,
            promptPath,
            commPromptData,
            previousScreen
        )
    }

    private fun initializeUI() {
        // Binding the view model with this activity as lifecycle owner lets LiveData-backed
        // expressions in the layout update on their own.
        activityUpdateMobileNumberBinding.setViewModel(updatePhoneNumberViewModel)
        activityUpdateMobileNumberBinding.lifecycleOwner = this
        // Reformat and validate the number on every edit
        activityUpdateMobileNumberBinding.emailEditText.addTextChangedListener(PhoneNumberTextWatcher(activityUpdateMobileNumberBinding, this))

        activityUpdateMobileNumberBinding.emailEditText.setOnFocusChangeListener { view, hasFocus ->
            onPhoneNumberFocusChanged(this, activityUpdateMobileNumberBinding, view, hasFocus)
        }

        activityUpdateMobileNumberBinding.emailEditText.setOnEditorActionListener { textView, actionIdParam, keyEvent ->
            onEditorAction(this, textView, actionIdParam, keyEvent)
        }

        // Tapping the clear icon passes an empty input to the view model.
        activityUpdateMobileNumberBinding.emailEditText.onRightDrawableClicked {
            updatePhoneNumberViewModel.formatAndValidateInputPhoneNumber("")
        }

        // Starts the description at zero digits and keeps submit non-clickable for accessibility
        // until the first state arrives.
        activityUpdateMobileNumberBinding.errorText.contentDescription = resources.getQuantityString(R.plurals.digits_entered, 0, 0)
        setSubmitAccessibilityDisabled(true)
    }

    private fun showErrorDialog(error: Pair<Int, String>) {
        // The busy screen is hidden before the dialog is built, so the dialog is not shown
        // together with a busy overlay.
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        appFlow.recordFlow("UpdatePhoneNumber", "UpdatePhoneNumber", "Show error dialog")
        val dialog: Dialog = DialogUtils.createAlertDialog(
            this,
            error.first,
            error.second,
            widgetR.string.button_ok,
            0,

            { dialog: DialogInterface?, which: Int -> onDialogButtonClick(dialog, which) }
        )
        // Not cancelable, so back presses and outside taps leave it open; only the OK button
        // handled in onDialogButtonClick closes it.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun scheduleHeaderAnnouncement() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = { announceHeader(this) }
        // Posting to the main looper with a 1 ms delay runs the announcement in a later
        // message-loop pass rather than inside the current event handling.
        handler.postDelayed(runnable, 1L)
    }

    /**
     * Launcher for UpdatePhoneNumberScreen keys. The private helpers below take the activity as a
     * parameter so they can reach its private binding and view model.
     */
    companion object : NavigationLauncher<UpdatePhoneNumberScreen> {
        override fun navigate(context: FragmentActivity, key: UpdatePhoneNumberScreen, requestCode: Int?) {
            val intent = Intent(context, UpdatePhoneNumberActivity::class.java)
            intent.putParcelableArrayListExtra("kp.intent.extra.settings.contact_information.update_phone", ArrayList(key.listOfPhoneNumbers))
            intent.putExtra("kp.intent.extra.settings.contact_information.guid", key.guId)
            intent.putExtra("kp.intent.extra.settings.contact_information.action", key.action)
            intent.putExtra("kp.intent.extra.settings.paperless_prompt_path_url", key.promptPath)
            // The safe cast stores null when navigationDataExtra is not NotificationsData, and
            // getDataFromBundle then reads it back as null.
            intent.putExtra("kp.intent.extra.settings.notifications_data", key.navigationDataExtra as? NotificationsData)
            intent.putExtra("kp.intent.extra.settings.previous_screen", key.previousScreen)

            // A null requestCode falls back to 833; the result is returned through setResult in
            // handleViewEvent.
            context.startActivityForResult(intent, requestCode ?: 833)
        }

        private fun onDialogButtonClick(dialog: DialogInterface?, which: Int) {
            // Only the positive (OK) button dismisses; other button codes and a null dialog are
            // ignored.
            if (which == DialogInterface.BUTTON_POSITIVE && dialog != null) {
                dialog.dismiss()
            }
        }

        private fun announceHeader(context: UpdatePhoneNumberActivity) {
            context.activityUpdateMobileNumberBinding.headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        private fun onPhoneNumberFocusChanged(
            context: UpdatePhoneNumberActivity,
            binding: ActivityUpdateMobileNumberBinding,
            view: View?,
            hasFocus: Boolean
        ) {
            // The view model is told about the focus change before the clear icon is updated.
            context.updatePhoneNumberViewModel.updateFocusChanged(hasFocus)

            context.updateClearIcon(binding, hasFocus)
        }

        private fun onEditorAction(
            context: UpdatePhoneNumberActivity,
            textView: TextView?,
            actionIdParam: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            // The done action or an Enter key press triggers the view model's done handling.
            if (actionIdParam == EditorInfo.IME_ACTION_DONE ||
                (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
            ) {
                context.updatePhoneNumberViewModel.onKeyBoardDoneClicked()
            }
            // Returns true for every editor action, so the default IME handling never runs for
            // this field, even for actions that are neither done nor Enter.
            return true
        }

        private fun onRightDrawableTouch(
            onClicked: (EditText) -> Unit,
            text: EditText,
            v: View?,
            event: MotionEvent
        ): Boolean {
            var hasConsumed = false
            if (v is EditText) {
                // The hit zone is the right padding plus the drawable: with width 400 and
                // totalPaddingRight 60, any x of 340 or more counts. Every event in that zone is
                // consumed so the EditText does not react to it, but the callback fires only on
                // ACTION_UP. Touches elsewhere return false and editing works normally.
                if (event.x >= v.width - v.totalPaddingRight) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> onClicked(text)
                    }
                    hasConsumed = true
                }
            }
            return hasConsumed
        }
    }

    /**
     * Forwards every finished edit to the view model for formatting and validation; the other two
     * callbacks are intentionally empty.
     */
    private class PhoneNumberTextWatcher(
        private val binding: ActivityUpdateMobileNumberBinding,
        private val context: UpdatePhoneNumberActivity
    ) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // The watcher detaches itself during the view model call so that any change written
            // back into the field meanwhile does not re-enter afterTextChanged, then reattaches.
            binding.emailEditText.removeTextChangedListener(this)
            editable?.let {
                context.updatePhoneNumberViewModel.formatAndValidateInputPhoneNumber(editable)
            }
            binding.emailEditText.addTextChangedListener(this)
        }
    }

    /**
     * Controls only what accessibility services report: when disabled, the click action is removed
     * and the node is marked not clickable; otherwise both are added back.
     */
    private class ClickableAccessibilityDelegate(private val isDisabled: Boolean) :
        AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (isDisabled) {
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            } else {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = true
            }
        }
    }
}
