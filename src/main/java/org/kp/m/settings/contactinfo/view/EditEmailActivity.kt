/*
 * Lets the user edit their email address, checks it as they type, submits it and returns the saved
 * address to the screen that launched it. The companion's navigate starts this activity for a
 * result with the contact info parcel under ARGS_CONTACT_INFO, which getContactInfo reads back
 * whenever the original address is needed. Text and focus listeners feed input to
 * UpdateEmailAddressViewModel. Its one-shot events drive the inline error, the save-button
 * styling, the error dialogs and finishing, while its view state toggles the busy screen. onCreate
 * must inject before fetching the view model and must build the UI before observing, because the
 * listeners and observers use the lateinit binding and the injected fields.
 */
package org.kp.m.settings.contactinfo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddress
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewState
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailEvent
import org.kp.m.settings.databinding.ActivityEditEmailBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.mdk.log.KaiserDeviceLog

class EditEmailActivity : SettingsBaseActivity(), ViewBindingInflater {

  /**
   * Created in onCreate from viewModelFactory, so it cannot be used until injection has run.
   */
  private lateinit var updateEmailAddressViewModel: UpdateEmailAddressViewModel

  @Inject
  lateinit var viewModelFactory: ViewModelFactory2

  /**
   * Assigned only in setupBinding; every UI method dereferences it, so it must be set before
   * initializeUI runs.
   */
  private lateinit var activityEditEmailBinding: ActivityEditEmailBinding

  @Inject
  lateinit var contactInfoNavigator: Navigator

  @Inject
  lateinit var appFlow: AppFlow

  @Inject
  lateinit var kaiserDeviceLog: KaiserDeviceLog

  /**
   * Built on first access, which is the inject call in onCreate, from the core, navigation and
   * MyChart components.
   */
  val settingsComponent: SettingsComponent by lazy {
    DaggerSettingsComponent.builder()
      .coreComponent(CoreComponentProviders.provideCoreComponent(application))
      .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
      .myChartComponent(DaggerMyChartComponent.factory().create())
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_edit_email)
    // Injection must come before the ViewModelProvider call below, which reads the injected
    // viewModelFactory.
    settingsComponent.inject(this)
    appFlow.recordFlow("EditEmail", "EditEmail", "OnCreate called")
    updateEmailAddressViewModel =
      ViewModelProvider(this, viewModelFactory).get(UpdateEmailAddressViewModel::class.java)
    initializeUI()
    observeViewModel()
    updateEmailAddressViewModel.recordScreenViewForEmailUpdate()
    // Replaces the default up arrow with a close icon and a matching spoken label.
    supportActionBar?.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.close))
    supportActionBar?.setHomeAsUpIndicator(org.kp.m.core.R.drawable.ic_close_blue)
  }

  /**
   * Binds the view model, disables the save card until the field first gains focus, and wires up
   * the clear icon, the text watcher and the focus listener.
   */
  fun initializeUI() {
    activityEditEmailBinding.setViewModel(updateEmailAddressViewModel)
    activityEditEmailBinding.lifecycleOwner = this
    activityEditEmailBinding.clearIcon.setOnClickListener {
      clearEmailText(
        activityEditEmailBinding,
        it
      )
    }
    // Re-enabled only in onEmailFocusChanged, when the field gains focus.
    activityEditEmailBinding.cardView.isEnabled = false
    activityEditEmailBinding.emailInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(sequence: Editable?) {
        // Every edit wipes any earlier error styling and returns the field to gray before the next
        // validation result arrives.
        activityEditEmailBinding.titleText.error = null
        activityEditEmailBinding.emailInput.error = null
        activityEditEmailBinding.emailInput.setBackgroundResource(R.drawable.background_rectangle_gray)
        // This also hides the clear icon, so the check below shows it again when the field still
        // has text.
        setErrorVisibility(View.GONE)
        if (activityEditEmailBinding.emailInput.text?.isNotEmpty() == true) {
          activityEditEmailBinding.clearIcon.showClearTextButton()
        } else {
          activityEditEmailBinding.clearIcon.visibility = View.INVISIBLE
        }
      }

      override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }

      override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        sequence?.let {
          // The Boolean result is discarded here. The call runs on every keystroke against the
          // original address from the intent, and only validateEmailInput acts on the result
          // directly.
          updateEmailAddressViewModel.validateEmailAddress(
            sequence,
            getContactInfo().emailAddress.toString()
          )
        }
      }

    })
    activityEditEmailBinding.emailInput.setOnFocusChangeListener { view, hasFocus ->
      onEmailFocusChanged(
        this,
        activityEditEmailBinding,
        view,
        hasFocus
      )
    }
  }

  private fun View.showClearTextButton() {
    visibility = View.VISIBLE
  }

  /**
   * Only restyles the save card and its spoken label; it does not change isEnabled.
   */
  private fun disableSaveButton() {
    activityEditEmailBinding.cardView.setCardBackgroundColor(getColor(org.kp.m.core.R.color.text_dolphin_light))
    activityEditEmailBinding.cardView.contentDescription = getString(R.string.ada_save_disabled)
  }

  /**
   * Returns the view model's verdict on the current text compared with the original address. On
   * failure it paints the field red and shows the error text. fromParent is true on submit and
   * false on focus loss. Only the focus-loss path moves focus to the save card and clears it from
   * the field.
   */
  private fun validateEmailInput(fromParent: Boolean): Boolean {
    val validateEmailAddress =
      updateEmailAddressViewModel.validateEmailAddress(
        activityEditEmailBinding.emailInput.text.toString(),
        getContactInfo().emailAddress.toString()
      )
    if (!validateEmailAddress) {
      activityEditEmailBinding.emailInput.setBackgroundResource(R.drawable.background_rectangle_red)
      setErrorVisibility(View.VISIBLE)
      if (!fromParent) {
        activityEditEmailBinding.cardView.requestFocus()
        activityEditEmailBinding.emailInput.clearFocus()
      }
      return false
    }
    return true
  }

  /**
   * Reads the parcel that navigate stored and throws IllegalArgumentException when the extra is
   * missing. It is read again on each keystroke and each validation rather than cached.
   */
  private fun getContactInfo(): UpdateEmailAddress {
    return intent.getParcelableExtra("ARGS_CONTACT_INFO")
      ?: throw IllegalArgumentException("No contact info provided")
  }

  private fun observeViewModel() {
    // Each state emission shows or hides the busy screen according to isLoading.
    updateEmailAddressViewModel.viewState.observe(this) {
      showLoadingState(
        it
      )
    }
    updateEmailAddressViewModel.viewEvents.observe(this) {
      // contentIfNotHandled yields each event only once, so an event that was already handled is
      // skipped when LiveData delivers the same value again.
      it.contentIfNotHandled?.let { event -> handleViewEvent(event) }
    }
  }

  private fun handleViewEvent(event: UpdateEmailEvent) {
    when (event) {
      is UpdateEmailEvent.SubmitClick -> {
        // A submit request still goes through the activity's own validation before the view model
        // is asked to save.
        submitEmailUpdate()
      }
      is UpdateEmailEvent.ValidationPassed -> {
        // For valid input, this clears the error, shows the clear icon, outlines the field in blue
        // and restyles the save card as active.
        with(activityEditEmailBinding) {
          titleText.error = null
          clearIcon.showClearTextButton()
          setErrorVisibility(View.GONE)
          emailInput.setBackgroundResource(R.drawable.background_rectangle_blue)
          cardView.setCardBackgroundColor(getColor(org.kp.m.core.R.color.blue_mild_kp))
          cardView.contentDescription = getString(R.string.save_caps_off)
        }
      }
      is UpdateEmailEvent.ParentLayoutClick -> {
        // Moving focus to the root takes it off the field, which runs the focus-loss validation in
        // onEmailFocusChanged.
        activityEditEmailBinding.rootLayout.requestFocus()
        activityEditEmailBinding.emailInput.clearFocus()
      }
      is UpdateEmailEvent.UpdateSuccess -> {
        appFlow.recordFlow("EditEmail", "ContactInfo", "Finish screen")
        // The caller receives the updated address under UPDATED_EMAIL_ID. The value comes from the
        // current view state and is null when that state or its id is null.
        val intent = Intent()
        intent.putExtra(
          "UPDATED_EMAIL_ID", updateEmailAddressViewModel
            .viewState.value?.updatedEmailId
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
      is UpdateEmailEvent.NoInternetError -> {
        appFlow.recordFlow(
          "EditEmail",
          "EditEmail",
          "Show error dialog"
        )
        // Pairs a string resource id with an already resolved message for showErrorDialog.
        showErrorDialog(
          Pair(
            org.kp.m.network.R.string.http_no_internet_connection,
            getString(org.kp.m.commons.R.string.error_please_check_network)
          )
        )
      }
      is UpdateEmailEvent.GenericError -> {
        appFlow.recordFlow(
          "EditEmail",
          "EditEmail",
          "Show error dialog"
        )
        showErrorDialog(Pair(R.string.something_went_wrong, getString(R.string.error_description)))
      }
      is UpdateEmailEvent.InvalidEmail, UpdateEmailEvent.SameEmail -> {
        // InvalidEmail and SameEmail share one inline message, and both grey out the save card.
        disableSaveButton()
        showInlineError(getString(R.string.invalid_email_address))
      }
      is UpdateEmailEvent.EmailTooLong -> {
        // Over-long input gets its own character-limit message but the same save-card styling as
        // an invalid address.
        disableSaveButton()
        showInlineError(getString(R.string.character_limit_should_be_64))
      }
    }
  }

  /**
   * Called through ViewBindingInflater to create the binding that every other method uses; it only
   * inflates and stores it.
   */
  override fun setupBinding(
    layoutInflater: LayoutInflater,
    rootViewGroup: ViewGroup,
    attachToRoot: Boolean
  ) {
    activityEditEmailBinding =
      ActivityEditEmailBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
  }

  /**
   * Validation passes fromParent true so focus stays where it is. On success the address is
   * normalized and sent along with a fallback error message.
   */
  private fun submitEmailUpdate() {
    appFlow.recordFlow("EditEmail", "EditEmail", "update email address")
    if (validateEmailInput(true)) {
      val address = getContactInfo()
      // trim and convert to lowercase before editing
      val emailText = activityEditEmailBinding.emailInput.text?.trim().toString().lowercase(Locale.ROOT)
      // copy keeps every other field from the intent's parcel and replaces only the email.
      val addressW = address.copy(emailAddress = emailText)
      // load api with edited text
      updateEmailAddressViewModel.loadContactInformation(
        addressW,
        getString(R.string.error_description)
      )
    }
  }

  private fun showInlineError(messageToBeShown: String) {
    activityEditEmailBinding.descriptionText.text = messageToBeShown
    activityEditEmailBinding.descriptionText.contentDescription = messageToBeShown
    // The focus event makes screen readers announce the new message.
    activityEditEmailBinding.descriptionText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  private fun showErrorDialog(errorData: Pair<Int, String>) {
    appFlow.recordFlow(
      "EditEmail",
      "EditEmail",
      "Show error dialog"
    )
    // The loading indicator is dismissed here so it does not remain on screen while the dialog is
    // shown.
    ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    val alertDialog = DialogUtils.createAlertDialog(
      this,
      errorData.first,
      errorData.second,
      org.kp.m.widget.R.string.button_ok,
      0
    ) { _, _ -> }
    // The dialog is not cancelable, so only the OK button, whose listener does nothing, dismisses
    // it.
    alertDialog.setCancelable(false)
    alertDialog.show()
  }

  /**
   * Sets the error text and the clear icon to one shared visibility value, then announces the
   * error text for accessibility.
   */
  private fun setErrorVisibility(errorVisibility: Int) {
    activityEditEmailBinding.descriptionText.visibility = errorVisibility
    activityEditEmailBinding.clearIcon.visibility = errorVisibility
    activityEditEmailBinding.descriptionText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  private fun showLoadingState(viewState: UpdateEmailAddressViewState) {
    if (viewState.isLoading) {
      ProgressDialogHandler.showBusyScreen(this)
    } else {
      ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }
  }

  /**
   * Navigation entry point. The launching activity receives request code 101 together with the
   * result set on UpdateSuccess.
   */
  companion object : NavigationLauncher<NavigationDestination.ScreenAction.EditEmailActivity> {
    override fun navigate(
      context: FragmentActivity,
      key: NavigationDestination.ScreenAction.EditEmailActivity,
      fragmentContainerId: Int?
    ) {
      // This extra key must match the one getContactInfo reads, or the activity throws on first
      // use.
      context.startActivityForResult(
        Intent(
          context,
          EditEmailActivity::class.java
        ).putExtra(
          "ARGS_CONTACT_INFO",
          key.contactInfoData
        ), 101
      )
    }

    private fun clearEmailText(activityEditEmailBinding: ActivityEditEmailBinding, view: View) {
      // Setting empty text fires the text watcher, which clears the error styling and hides the
      // clear icon.
      activityEditEmailBinding.emailInput.setText("")
    }

    private fun onEmailFocusChanged(
      editEmailActivity: EditEmailActivity,
      activityProfileBinding: ActivityEditEmailBinding,
      view: View,
      hasFocus: Boolean
    ) {
      // Leaving the field validates with fromParent false; entering it enables the save card that
      // initializeUI disabled.
      if (hasFocus.not()) {
        editEmailActivity.validateEmailInput(false)
      } else {
        activityProfileBinding.cardView.isEnabled = true
      }
    }
  }
}
