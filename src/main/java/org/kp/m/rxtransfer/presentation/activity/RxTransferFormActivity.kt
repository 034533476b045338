/*
 * Runs the screen for adding or editing one prescription-transfer entry, stored in the shared list
 * held by RxTransferSession. onCreate injects the component and then runs setupViews. That wires
 * the edit texts, the duration spinner and the intent extras, and then the view model, whose view
 * state fills the refills-remaining spinner. Text watchers call back through
 * onTextWatcherValidationCompleted, and focus changes go through focusChangeListener; both
 * recompute counters, cross buttons and whether the save button is enabled. Save builds an
 * RxTransferPrescriptionModel and replaces or appends it in the shared list; delete removes the
 * entry. Both then finish with RESULT_OK.
 */
package org.kp.m.rxtransfer.presentation.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import java.util.regex.Pattern
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.mobile.commons.extensions.showKeyBoard
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.isKpNull
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.setLayoutTopMargin
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled
import org.kp.m.domain.isNotKpBlank
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.R as RxR
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.data.model.aem.RxTimeFrameOptions
import org.kp.m.rxtransfer.databinding.ActivityRxTransferFormBinding
import org.kp.m.rxtransfer.di.DaggerRxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponentOwner
import org.kp.m.rxtransfer.presentation.RxTransferValidationListener
import org.kp.m.rxtransfer.presentation.ValidatingTextWatcher
import org.kp.m.rxtransfer.presentation.adapter.RxTimeFrameAdapter
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewModel
import org.kp.m.rxtransfer.utils.RxTransferUtil
import org.kp.m.rxtransfer.utils.RxTransferViewUtils
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.m.widget.KPEditText
import org.kp.m.widget.view.removeDefaultAccessibilityAndInitOnFocus
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * Acts as click, touch and validation listener for its own views. It also owns the Dagger
 * component, so the rest of the rx transfer screens can reach it through RxTransferComponentOwner.
 */
class RxTransferFormActivity : RxTransferBaseActivity(), View.OnClickListener, View.OnTouchListener,
    RxTransferValidationListener, RxTransferComponentOwner, ViewBindingInflater {

    /**
     * Per-field length limits copied from formContent by loadMaxCounts. They stay 0 if formContent
     * is null. The text watchers receive these values once, when they are built, so loadMaxCounts
     * must run before setupTextWatchers.
     */
    private var nameMaxCount: Int = 0
    private var numberMaxCount: Int = 0
    private var strengthMaxCount: Int = 0
    private var directionsMaxCount: Int = 0
    private var pharmacyNameMaxCount: Int = 0
    private var pharmacyPhoneMaxCount: Int = 0
    private var pharmacyExtensionMaxCount: Int = 0
    /**
     * Set from the intent in readIntentExtras. It decides whether save replaces an entry or
     * appends one, whether delete is shown, and whether the previous-pharmacy section appears.
     */
    private var isUpdatingPrescription = false
    /**
     * Index into prescriptionList of the entry being edited. It is only read for a list index when
     * isUpdatingPrescription is true.
     */
    private var selectedPrescriptionPosition = 0
    private var selectedDurationPosition = 0
    /**
     * Duration string of the current duration-spinner item. Position 0 is the placeholder, whose
     * duration equals timeFramePlaceHolder, and updateSaveButtonState treats that as no choice
     * made.
     */
    private var selectedDuration = ""
    private var selectedDurationAccessLabel = ""
    /**
     * Adapter data for the duration spinner: the placeholder first, then the content options.
     * Indexes here line up with spinner positions, so selectedDurationPosition can index it
     * directly.
     */
    private val timeFrameOptions = mutableListOf<RxTimeFrameOptions>()
    private lateinit var binding: ActivityRxTransferFormBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var formViewModel: RxFormViewModel
    /**
     * Read once when the activity is constructed. Adds, replacements and removals here change the
     * session list itself, which is how the result reaches the previous screen.
     */
    private val prescriptionList =
        RxTransferSession.getInstance().rxTransferPrescriptionList
    private val formContent = RxTransferContentProvider().getFormContent()
    /**
     * Appends a one-or-more quantifier to the content regex. For example, a class such as [a-z]
     * becomes [a-z]+, so the pattern can match a whole run of allowed characters.
     */
    private val allowedCharacters = formContent?.allowedCharactersRegEx + "+"
    private val errorMessage = formContent?.invalidCharacterErrorMessage
    private val rxTransferCommonPattern: Pattern? = RxTransferUtil.getMatchingPattern(allowedCharacters)

    val kaiserDeviceLog: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    override fun getRxTransferComponent(): RxTransferComponent = rxComponent

    /**
     * Built on first access, which is the inject call in onCreate. Later calls to
     * getRxTransferComponent return the same instance.
     */
    private val rxComponent: RxTransferComponent by lazy {
        val appContext = applicationContext
        DaggerRxTransferComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(appContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(appContext))
            .build()
    }

    /**
     * Stores the inflated binding. Every method below reads binding, so this must have run before
     * setupViews.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityRxTransferFormBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun initActionBar() {
        super.initActionBar()
        setActionBarState(0)
        // Replaces the up arrow with a close icon. onOptionsItemSelected handles that icon as
        // cancel.
        supportActionBar!!.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
    }

    /**
     * Reached only from the delete button, which readIntentExtras hides unless an existing entry
     * is being edited. So selectedPrescriptionPosition points at a real entry here.
     */
    private fun deletePrescription() {
        recordAnalyticsActionEvent("pharmacy:transfer rx form:delete")
        prescriptionList.removeAt(selectedPrescriptionPosition)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The order matters. Max counts are loaded before the watchers capture them. The duration
     * options exist before readIntentExtras selects one. readIntentExtras sets
     * isUpdatingPrescription before populatePreviousPharmacySection reads it. Input filters are
     * attached after the stored text is filled in.
     */
    private fun setupEditTexts() {
        setupEditTextActions(binding.rxnameLayout.rxEditText)
        setupEditTextActions(binding.rxNumberLayout.rxEditText)
        setupEditTextActions(binding.rxStrengthLayout.rxEditText)
        setupEditTextActions(binding.howDoYouTakeThisRxLayout.rxEditText)
        setupEditTextActions(binding.currentPharmacyNameLayout.rxEditText)
        setupEditTextActions(binding.currentPharmacyPhoneNumberLayout.rxEditText)
        setupEditTextActions(binding.extensionLayout.rxEditText)
        setupInputTypes()
        loadMaxCounts()
        setupTextWatchers()
        setupDurationSpinners()
        readIntentExtras()
        updateSaveButtonState()
        setupInputFilters()
        populatePreviousPharmacySection()
    }

    /**
     * viewModelFactory must already be injected, which onCreate does before setupViews. Binding
     * the view model and lifecycle owner lets the layout observe it.
     */
    private fun setupViewModel() {
        formViewModel = ViewModelProvider(this, viewModelFactory).get(RxFormViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setViewModel(formViewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emission replaces the refills adapter. A new adapter starts from its first
        // position, so the stored refills choice is applied again after every emission.
        formViewModel.viewState.observe(this) { viewState ->
            binding.spinnerLabel.setLayoutTopMargin(viewState.marginTop())
            binding.refillsRemainingSpinner.adapter = ArrayAdapter(
                this,
                RxR.layout.rx_duration_menu,
                viewState.refillsRemainingOptions
            )
            selectRefillsRemainingOption()
        }
    }

    /**
     * Gives each field its own watcher with that field's limit. All watchers share one
     * invalid-character counter view and report back through onTextWatcherValidationCompleted.
     * Only the phone watcher gets phone validation and a helper text view.
     */
    private fun setupTextWatchers() {
        binding.rxnameLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.rxnameLayout.rxEditText, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.nameMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.rxNumberLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.rxNumberLayout.rxEditText, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.numberMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )

        binding.rxStrengthLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.rxStrengthLayout.rxEditText, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.strengthMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.howDoYouTakeThisRxLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.howDoYouTakeThisRxLayout.rxEditText,
                this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.directionsMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.currentPharmacyNameLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.currentPharmacyNameLayout.rxEditText,
                this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.pharmacyNameMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.extensionLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                this.binding.extensionLayout.rxEditText, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, this.pharmacyExtensionMaxCount,
                this as RxTransferValidationListener, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.currentPharmacyPhoneNumberLayout.rxEditText.addTextChangedListener(
            ValidatingTextWatcher(
                binding.currentPharmacyPhoneNumberLayout.rxEditText,
                binding.invalidCharacterLayout.invalidCharacterCounterView,
                formContent?.inputFieldValidationMessage, pharmacyPhoneMaxCount,
                this as RxTransferValidationListener,
                phoneValidationEnabled = true,
                helperTextView = binding.currentPharmacyPhoneNumberLayout.rxHelperText,
                helperText = formContent?.pharmacyPhoneHelperText, kaiserDeviceLog = kaiserDeviceLog
            )
        )
        binding.rxLauncherSave.setOnClickListener(this)
        binding.deletePrescription.setOnClickListener(this)
        binding.addressSection.yesUsePreviousPharmacy.setOnClickListener(this)
        binding.addressSection.doNotUsePreviousPhamracy.setOnClickListener(this)
        binding.rxnameLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.rxNumberLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.rxStrengthLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.howDoYouTakeThisRxLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.currentPharmacyNameLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.currentPharmacyPhoneNumberLayout.rxEditText.onFocusChangeListener = focusChangeListener
        binding.extensionLayout.rxEditText.onFocusChangeListener = focusChangeListener
        // While the multi-line directions field has focus, the parent is asked not to intercept
        // touches, so drags scroll the text rather than the form. A scroll action releases that
        // request and is consumed. All other events return false, so the field still handles them
        // normally.
        binding.howDoYouTakeThisRxLayout.rxEditText.setOnTouchListener { view, motionEvent ->
            when {
                binding.howDoYouTakeThisRxLayout.rxEditText.hasFocus() -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (motionEvent.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
                else -> false
            }
        }
        // The duration spinner's touch handling (onTouch) hides the keyboard before the dropdown
        // opens.
        binding.rxDurationSpinner.setOnTouchListener(this)
        binding.howDoYouTakeThisRxLayout.rxEditText.isSingleLine = false
    }

    /**
     * Every field gets the same allowed-character pattern and error message. That includes the
     * number-only fields, whose input types are also set in setupInputTypes.
     */
    private fun setupInputFilters() {
        RxTransferViewUtils.setInputFilters(
            binding.rxnameLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.rxNumberLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.rxStrengthLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.howDoYouTakeThisRxLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.currentPharmacyNameLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.currentPharmacyPhoneNumberLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
        RxTransferViewUtils.setInputFilters(
            binding.extensionLayout.rxEditText, allowedCharacters,
            rxTransferCommonPattern, errorMessage, this.binding.invalidCharacterLayout.invalidCharacterCounterView,
        )
    }

    /**
     * The phone field is reformatted on both gaining and losing focus. Only gaining focus
     * refreshes counters, cross buttons and save state and shows the keyboard for the focused
     * view.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
        if (view == binding.currentPharmacyPhoneNumberLayout.rxEditText) {
            updatePhoneNumberField(
                view.context,
                binding.currentPharmacyPhoneNumberLayout.rxEditText,
                binding.currentPharmacyPhoneNumberLayout.rxHelperText,
                binding.currentPharmacyPhoneNumberLayout.nameLabel
            )
        }
        if (hasFocus) {
            setupCounters()
            setupCrossButtons()
            updateSaveButtonState()
            view.showKeyBoard()
        }
    }

    /**
     * Hides the helper text first, and only the invalid-number branch shows it again. On focus,
     * the text is rewritten through getContactNoInDigits for editing. On blur, a non-empty value
     * is either flagged as an error or rewritten as three dash-separated groups. An empty field
     * just gets its normal label style back.
     */
    private fun updatePhoneNumberField(
        context: Context,
        edtTxtPhoneNum: EditText,
        txtViewHelper: TextView,
        txtViewLabel: TextView
    ) {
        txtViewHelper.visibility = View.INVISIBLE
        // Calling setText here re-runs the field's text watcher, so validation and the save state
        // are recomputed with the rewritten value.
        if (edtTxtPhoneNum.isFocused) {
            edtTxtPhoneNum.setText(
                RxTransferUtil.getContactNoInDigits(
                    edtTxtPhoneNum.text.toString(),
                    kaiserDeviceLog
                )
            )
            TextViewCompat.setTextAppearance(txtViewLabel, R.style.body_small_text_book_inky)
        } else if (edtTxtPhoneNum.length() != 0) {
            if (!RxTransferUtil.isValidPhoneNo(context, edtTxtPhoneNum.text.toString(), kaiserDeviceLog)) {
                txtViewHelper.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(txtViewHelper, R.style.error_text_error)
                TextViewCompat.setTextAppearance(txtViewLabel, R.style.error_text_error)
            } else {
                // The {0}-{1}-{2} template is passed to PhoneNumberFormatter, which places the
                // digit groups into the three slots.
                edtTxtPhoneNum.setText(
                    PhoneNumberFormatter.formatPhoneNumber(
                        RxTransferUtil.getContactNoInDigits(
                            edtTxtPhoneNum.text.toString(),
                            kaiserDeviceLog
                        ),
                        "{0}-{1}-{2}"
                    )
                )
                TextViewCompat.setTextAppearance(txtViewLabel, R.style.body_small_text_book_inky)
            }
        } else {
            TextViewCompat.setTextAppearance(txtViewLabel, R.style.body_small_text_book_inky)
        }
    }

    /**
     * Re-applied after every validation and focus change, so each field's counter and cross-button
     * state follow its current text.
     */
    private fun setupCrossButtons() {
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.rxnameLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.rxNumberLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.rxStrengthLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.howDoYouTakeThisRxLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.currentPharmacyNameLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.currentPharmacyPhoneNumberLayout.rxEditText
        )
        RxTransferViewUtils.setEditTextCounterAndCrossButton(
            binding.extensionLayout.rxEditText
        )
    }

    /**
     * Scans every option and selects each one whose duration matches. When no option matches,
     * including for a null duration, the spinner keeps its current item, which is the placeholder
     * on a new form.
     */
    private fun selectDurationInSpinner(
        spinner: Spinner,
        timeFrameOptions: List<RxTimeFrameOptions>,
        duration: String?
    ) {
        for (position in timeFrameOptions.indices) {
            if (timeFrameOptions[position].duration == duration) {
                spinner.setSelection(position)
            }
        }
    }

    /**
     * Phone, extension and prescription number accept numeric input only. The extension, as the
     * last field, shows a Done action on the keyboard.
     */
    private fun setupInputTypes() {
        binding.currentPharmacyPhoneNumberLayout.rxEditText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.extensionLayout.rxEditText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.rxNumberLayout.rxEditText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.extensionLayout.rxEditText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Save is enabled only when the phone number passes isValidPhoneNo, all six required fields
     * are non-blank after trimming, and a real duration is chosen. The extension is optional. For
     * example, if every field is filled but the placeholder duration is still selected,
     * timeFrameIsEmpty is true and save stays disabled.
     */
    private fun updateSaveButtonState() {
        val contactNumberIsValid = RxTransferUtil.isValidPhoneNo(
            this, binding.currentPharmacyPhoneNumberLayout.rxEditText.text?.trim().toString(),
            kaiserDeviceLog
        )
        val nameIsEmpty = binding.rxnameLayout.rxEditText.text?.trim().isNullOrEmpty()
        val numberIsEmpty = binding.rxNumberLayout.rxEditText.text?.trim().isNullOrEmpty()
        val strengthIsEmpty = binding.rxStrengthLayout.rxEditText.text?.trim().isNullOrEmpty()
        val directionIsEmpty = binding.howDoYouTakeThisRxLayout.rxEditText.text?.trim().isNullOrEmpty()
        val pharmacyNameIsEmpty = binding.currentPharmacyNameLayout.rxEditText.text?.trim().isNullOrEmpty()
        val pharmacyNumberIsEmpty = binding.currentPharmacyPhoneNumberLayout.rxEditText.text?.trim().isNullOrEmpty()
        val timeFrameIsEmpty = selectedDuration == formContent?.timeFramePlaceHolder

        binding.rxLauncherSave.isEnabled = contactNumberIsValid && !nameIsEmpty && !numberIsEmpty && !strengthIsEmpty
                && !directionIsEmpty && !pharmacyNameIsEmpty && !pharmacyNumberIsEmpty && !timeFrameIsEmpty
    }

    /**
     * Leaves every limit at its previous value when formContent is null. It is called again from
     * bindScreenContent, but the watchers already hold the values captured at setup.
     */
    private fun loadMaxCounts() {
        formContent?.let {
            nameMaxCount = it.nameMaxCount
            numberMaxCount = it.numberMaxCount
            strengthMaxCount = it.strengthMaxCount
            directionsMaxCount = it.directionsMaxCount
            pharmacyNameMaxCount = it.pharmacyNameMaxCount
            pharmacyPhoneMaxCount = it.pharmacyPhoneMaxCount
            pharmacyExtensionMaxCount = it.pharmacyExtensionMaxCount
        }
    }

    /**
     * Shown only when adding a new entry and at least one entry already exists. The last entry in
     * the list supplies the pharmacy. Its values are also written into the pharmacy fields, so
     * they count toward enabling save without any typing.
     */
    private fun populatePreviousPharmacySection() {
        val shouldShowPreviousPharmacySection =
            prescriptionList.isNotEmpty() && !isUpdatingPrescription
        if (shouldShowPreviousPharmacySection) {
            binding.addressSection.root.visibility = View.VISIBLE
            binding.contactGroup.visibility = View.GONE
            formContent?.let {
                binding.addressSection.let { binding ->
                    binding.pharmacyQuestion.text = it.usePreviousPharmacy
                    binding.doNotUsePreviousPhamracy.text = it.enterNewPharmacy
                    binding.yesUsePreviousPharmacy.text = it.usePreviousPharmacy
                }
                val lastSelectedItem = prescriptionList[prescriptionList.size - 1]
                binding.addressSection.previousPharmacyName.text = lastSelectedItem.outsidePharmacyName
                fillPreviousPharmacyFields(lastSelectedItem)

                // Formats the stored phone and then appends the extension label and number when an
                // extension exists. For example, extension 12 gives the formatted phone, a space,
                // pharmacyAlertExtension, a space and 12.
                var pharmacyPhoneText =
                    PhoneNumberFormatter.formatUSPhoneNumber(lastSelectedItem.outsidePharmacyPhone, kaiserDeviceLog)

                pharmacyPhoneText += if (lastSelectedItem.extension.isNotEmpty()) {
                    val extensionText = it.pharmacyAlertExtension
                    " $extensionText ${lastSelectedItem.extension}"
                } else {
                    ""
                }
                binding.addressSection.previousPharmacyNo.text = pharmacyPhoneText
            }
        }
    }

    /**
     * A null argument fills all three pharmacy fields with empty text. enterNewPharmacy uses that
     * to clear them.
     */
    private fun fillPreviousPharmacyFields(lastSelectedItem: RxTransferPrescriptionModel?) {
        binding.currentPharmacyNameLayout.rxEditText.setText(lastSelectedItem?.outsidePharmacyName ?: "")
        binding.currentPharmacyPhoneNumberLayout.rxEditText.setText(lastSelectedItem?.outsidePharmacyPhone ?: "")
        binding.extensionLayout.rxEditText.setText(lastSelectedItem?.extension ?: "")
    }

    /**
     * Re-fills the fields from the last entry, in case they were cleared by enterNewPharmacy. It
     * swaps the yes button for the alert group while keeping the contact fields hidden, then moves
     * accessibility focus to the question.
     */
    private fun useSamePharmacyAsPrevious() {
        recordAnalyticsActionEvent("pharmacy:transfer rx:same pharmacy as previous rx")
        val lastSelectedItem = prescriptionList[prescriptionList.size - 1]
        binding.addressSection.outsidePharmacyAlertGroup.visibility = View.VISIBLE
        binding.addressSection.yesUsePreviousPharmacy.visibility = View.GONE
        binding.contactGroup.visibility = View.GONE
        binding.addressSection.pharmacyQuestion.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        fillPreviousPharmacyFields(lastSelectedItem)
    }

    /**
     * Clears the pharmacy fields and shows the contact group so a new pharmacy can be typed.
     * Clearing the text runs the watchers, so save becomes disabled until the fields are filled
     * again.
     */
    private fun enterNewPharmacy() {
        recordAnalyticsActionEvent("pharmacy:transfer rx:enter new pharmacy")
        fillPreviousPharmacyFields(null)
        binding.addressSection.outsidePharmacyAlertGroup.visibility = View.GONE
        binding.addressSection.yesUsePreviousPharmacy.visibility = View.VISIBLE
        binding.contactGroup.visibility = View.VISIBLE
        binding.addressSection.yesUsePreviousPharmacy.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Runs after setupViews, so the save button's enabled state is already computed. The save
     * content description is chosen only here, from that state, and is not revisited when the
     * state changes later.
     */
    private fun bindScreenContent() {
        formContent?.let {
            supportActionBar!!.setTitle(it.screenTitle)
            supportActionBar!!.setHomeActionContentDescription(it.cancelAccessLabel)
            binding.contactPhoneText.text = it.screenHeader
            binding.contactLabel.text = it.screenSubHeader
            binding.contactNameText.text = it.pharmacyInfoHeader
            binding.rxLauncherSave.text = it.saveButtonLabel
            binding.rxLauncherSave.contentDescription =
                if (!binding.rxLauncherSave.isEnabled) it.saveButtonAccessLabel else it.saveButtonLabel
            binding.rxnameLayout.let { binding ->
                binding.nameLabel.text = it.name
                binding.rxEditText.contentDescription = it.nameInputAccessLabel
            }
            binding.rxNumberLayout.let { binding ->
                binding.nameLabel.text = it.number
                binding.rxEditText.contentDescription = it.numberInputAccessLabel
            }
            binding.rxStrengthLayout.let { binding ->
                binding.nameLabel.text = it.strength
                binding.rxEditText.contentDescription = it.strengthInputAccessLabel
            }
            binding.howDoYouTakeThisRxLayout.let { binding ->
                binding.nameLabel.text = it.directions
                binding.rxEditText.contentDescription = it.directionsInputAccessLabel
            }
            binding.currentPharmacyNameLayout.let { binding ->
                binding.nameLabel.text = it.pharmacyName
                binding.rxEditText.contentDescription = it.pharmacyNameInputAccessLabel
            }
            binding.currentPharmacyPhoneNumberLayout.let { binding ->
                binding.nameLabel.text = it.pharmacyPhone
                binding.rxEditText.contentDescription = it.pharmacyPhoneInputAccessLabel
                binding.rxHelperText.text = it.pharmacyPhoneHelperText
            }
            binding.extensionLayout.let { binding ->
                binding.nameLabel.text = it.pharmacyExtension
                binding.rxEditText.contentDescription = it.pharmacyExtensionInputAccessLabel
            }
            binding.deletePrescription.text = it.deletePrescription
            loadMaxCounts()
        }
    }

    /**
     * Missing extras default to adding a new entry at position 0. In update mode the stored
     * entry's values are written into each field, and its duration is matched against
     * timeFrameOptions. The refills choice is applied later, from the view model observer.
     */
    private fun readIntentExtras() {
        isUpdatingPrescription =
            intent?.getBooleanExtra("HAS_REQUESTED_TO_UPDATE_PRESCRIPTION", false) ?: false
        if (!isUpdatingPrescription) {
            binding.deletePrescription.visibility = View.GONE
        }
        selectedPrescriptionPosition =
            intent?.getIntExtra("RX_TRANSFER_PRESCRIPTION_SELECTED_POSITION", 0) ?: 0

        if (isUpdatingPrescription) {
            val rxTransferPrescriptionModel =
                prescriptionList[selectedPrescriptionPosition]
            binding.rxnameLayout.rxEditText.setText(rxTransferPrescriptionModel.rxName)
            this.binding.rxNumberLayout.rxEditText.setText(rxTransferPrescriptionModel.rxNumber)
            binding.rxStrengthLayout.rxEditText.setText(rxTransferPrescriptionModel.rxStrength)
            binding.howDoYouTakeThisRxLayout.rxEditText.setText(rxTransferPrescriptionModel.rxDirection)
            selectDurationInSpinner(
                this.binding.rxDurationSpinner, timeFrameOptions,
                rxTransferPrescriptionModel.rxTransferDuration.first
            )
            binding.currentPharmacyNameLayout.rxEditText.setText(rxTransferPrescriptionModel.outsidePharmacyName)
            binding.currentPharmacyPhoneNumberLayout.rxEditText.setText(rxTransferPrescriptionModel.outsidePharmacyPhone)
            binding.extensionLayout.rxEditText.setText(rxTransferPrescriptionModel.extension)
        }
    }

    /**
     * Uses the position of the stored key in the mapping's key order as the spinner position. For
     * example, with keys [a, b, c] and a stored state of b, position 1 is selected. Nothing
     * happens when the stored state fails the isNotKpBlank check.
     */
    private fun selectRefillsRemainingOption() {
        if (isUpdatingPrescription) {
            val refillsRemainingState =
                prescriptionList[selectedPrescriptionPosition].refillsRemainingState
            val refillsRemainingOptionsMapping = formContent?.refillsRemainingOptionsMapping
            val index =
                refillsRemainingOptionsMapping?.keys?.toList()?.indexOf(refillsRemainingState)
                    ?: 0

            if (refillsRemainingState.isNotKpBlank()) {
                binding.refillsRemainingSpinner.setSelection(index)
                clearRefillsRemainingDescription()
            }
        }
    }

    /**
     * Builds the model from the current field values and writes it to the shared list. Name,
     * strength, directions and pharmacy name are trimmed. Number and extension are stored as
     * typed, and the phone is stored in dash-separated form.
     */
    private fun savePrescription() {
        recordAnalyticsActionEvent("pharmacy:transfer rx form:save")
        // Position 0 stores an empty string. Any other position maps the displayed description
        // back to the first mapping key whose value equals it. For example, a mapping of k1 to One
        // refill, with One refill shown, stores k1.
        val refillsRemaining = when (binding.refillsRemainingSpinner.selectedItemPosition != 0) {
            true -> {
                val selectedDescription = binding.refillsRemainingSpinner.selectedItem.toString()
                val refillsRemainingOptionsMapping = formContent?.refillsRemainingOptionsMapping
                refillsRemainingOptionsMapping?.let { mapping ->
                    val refillsRemainingOptionsMap = mutableMapOf<String, String>()
                    mapping.forEach { entry ->
                        if (selectedDescription == entry.value) {
                            refillsRemainingOptionsMap[entry.key] = entry.value
                        }
                    }
                    refillsRemainingOptionsMap.keys.first()
                }
            }
            else -> ""
        }
        val name = binding.rxnameLayout.rxEditText.text.toString().trim()
        val number = this.binding.rxNumberLayout.rxEditText.text.toString()
        val strength = this.binding.rxStrengthLayout.rxEditText.text.toString().trim()
        val direction = binding.howDoYouTakeThisRxLayout.rxEditText.text.toString().trim()
        // Pairs the duration with the label of the same option, read from timeFrameOptions at the
        // spinner position.
        val transferDuration =
            Pair(
                selectedDuration,
                timeFrameOptions[selectedDurationPosition].durationLabel
            )
        val pharmacyName = this.binding.currentPharmacyNameLayout.rxEditText.text.toString().trim()
        val pharmacyNumber = PhoneNumberFormatter.formatPhoneNumber(
            this.binding.currentPharmacyPhoneNumberLayout.rxEditText.text.toString(),
            "{0}-{1}-{2}"
        )
        val pharmacyExtension = this.binding.extensionLayout.rxEditText.text.toString()

        val updatedModel = RxTransferPrescriptionModel(
            name, number, strength, direction, transferDuration,
            refillsRemaining, pharmacyName, pharmacyNumber,
            pharmacyExtension, selectedDurationPosition
        )

        // An edit replaces the entry in place, so list order is kept. For example, [A, B, C] with
        // position 1 becomes [A, B', C]. A new entry goes to the end, where
        // populatePreviousPharmacySection will read it next time as the previous pharmacy.
        if (isUpdatingPrescription) {
            prescriptionList.removeAt(selectedPrescriptionPosition)
            prescriptionList.addAll(selectedPrescriptionPosition, listOf(updatedModel))
        } else {
            prescriptionList.add(updatedModel)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Puts the placeholder option at position 0, built from the placeholder text and the ADA
     * label, and then copies the content options after it. Both spinners get their item-selected
     * listeners here.
     */
    private fun setupDurationSpinners() {
        val availableDurations = formContent?.timeFrameOptions as ArrayList<RxTimeFrameOptions>
        val newDuration = RxTimeFrameOptions(
            formContent!!.timeFramePlaceHolder,
            formContent.newTimeFrameLabelADA,
            formContent.timeFramePlaceHolder
        )
        timeFrameOptions.add(newDuration)
        for (item in availableDurations) {
            timeFrameOptions.add(
                item
            )
        }
        val adapter = RxTimeFrameAdapter(this, timeFrameOptions)
        val spinner = binding.rxDurationSpinner
        spinner.adapter = adapter
        spinner.hideKeyBoard(this)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Records the position, duration and access label of the chosen option. The save state
            // is refreshed only when the duration passes the isKpNull check. Any open keyboard is
            // hidden.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedDurationPosition = position
                selectedDuration = timeFrameOptions[position].duration
                selectedDurationAccessLabel = timeFrameOptions[position].durationAccessLabel
                if (!selectedDuration.isKpNull()) {
                    updateSaveButtonState()
                }
                currentFocus?.hideKeyBoard(this@RxTransferFormActivity)
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Do Nothing
            }
        }
        spinner.removeDefaultAccessibilityAndInitOnFocus()
        val refillsRemainingSpinner = binding.refillsRemainingSpinner
        refillsRemainingSpinner.removeDefaultAccessibilityAndInitOnFocus()
        binding.refillsRemainingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                clearRefillsRemainingDescription()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Removes the spinner's content description once a non-zero item is chosen. At position 0 the
     * existing description is left in place.
     */
    private fun clearRefillsRemainingDescription() {
        val isValueSelected = binding.refillsRemainingSpinner.selectedItemPosition != 0
        if (isValueSelected) {
            binding.refillsRemainingSpinner.contentDescription = null
        }
    }

    /**
     * The right button acts as a clear button unless the field is flipped. Clearing the phone
     * field also hides its helper when the field is unfocused. The save state is rechecked after
     * clearing. Normal and left-button actions do nothing.
     */
    private fun setupEditTextActions(formEditText: KPEditText) {
        formEditText.setActionHandler(object : IKPEditTextActionHandler {
            override fun performNormalAction(event: MotionEvent): Any? {
                // Do nothing
                return null
            }

            override fun performLeftButtonAction(): Any? {
                // Do nothing
                return null
            }

            override fun performRightButtonAction(): Any? {
                when {
                    !formEditText.isFlipped -> {
                        if (formEditText == binding.currentPharmacyPhoneNumberLayout.rxEditText) {
                            hideHelperIfUnfocused(
                                formEditText,
                                binding.currentPharmacyPhoneNumberLayout.rxHelperText
                            )
                        }
                        formEditText.text?.clear()
                        updateSaveButtonState()
                    }
                }
                return null
            }
        })
        RxTransferViewUtils.setEditTextCounterAndCrossButton(formEditText)
    }

    /**
     * function to manipulate visibility of the helper text view .
     */
    private fun hideHelperIfUnfocused(editText: EditText, textViewHelper: TextView) {
        if (!editText.isFocused) {
            textViewHelper.visibility = View.INVISIBLE
        }
    }

    /**
     * Reads the current limit fields on every call and passes them to setCounter with each field's
     * counter view.
     */
    private fun setupCounters() {
        RxTransferViewUtils.setCounter(
            nameMaxCount,
            binding.rxnameLayout.rxCounter,
            binding.rxnameLayout.rxEditText,
            this
        )
        RxTransferViewUtils.setCounter(
            numberMaxCount,
            binding.rxNumberLayout.rxCounter, binding.rxNumberLayout.rxEditText, this
        )
        RxTransferViewUtils.setCounter(
            strengthMaxCount,
            binding.rxStrengthLayout.rxCounter, binding.rxStrengthLayout.rxEditText, this
        )
        RxTransferViewUtils.setCounter(
            directionsMaxCount,
            binding.howDoYouTakeThisRxLayout.rxCounter, binding.howDoYouTakeThisRxLayout.rxEditText, this
        )
        RxTransferViewUtils.setCounter(
            pharmacyNameMaxCount,
            binding.currentPharmacyNameLayout.rxCounter, binding.currentPharmacyNameLayout.rxEditText, this
        )
        RxTransferViewUtils.setCounter(
            pharmacyPhoneMaxCount,
            binding.currentPharmacyPhoneNumberLayout.rxCounter, binding.currentPharmacyPhoneNumberLayout.rxEditText,
            this
        )

        RxTransferViewUtils.setCounter(
            pharmacyExtensionMaxCount,
            binding.extensionLayout.rxCounter, binding.extensionLayout.rxEditText, this
        )
    }

    private fun setupViews() {
        setupEditTexts()
        setupViewModel()
    }

    /**
     * Injection runs before super.onCreate, so viewModelFactory is set before setupViews needs it.
     * When accessibility is on, focus starts on the toolbar's back button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        rxComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(RxR.layout.activity_rx_transfer_form)
        setupViews()
        bindScreenContent()
        recordRxTransferAnalyticsScreenView("transfer rx form")
        if (isAccessibilityEnabled(this)) {
            RxTransferUtil.setAccessibilityFocusOnBackButton(toolbar)
        }
    }

    /**
     * Closing through the home icon finishes without calling setResult. The caller therefore
     * receives the default canceled result, and the shared list is left unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                recordAnalyticsActionEvent("pharmacy:transfer rx form:cancel")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checks are ran on every input edit
     */
    override fun onTextWatcherValidationCompleted() {
        // Every edit re-runs the same three refreshes that a focus gain triggers in
        // focusChangeListener.
        setupCounters()
        setupCrossButtons()
        updateSaveButtonState()
    }

    /**
     * Routes the four buttons registered in setupTextWatchers by view id. Save and delete both
     * finish the activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            RxR.id.rx_launcher_save -> {
                savePrescription()
            }
            RxR.id.delete_prescription -> deletePrescription()
            RxR.id.yes_use_previous_pharmacy -> {
                useSamePharmacyAsPrevious()
            }
            RxR.id.do_not_use_previous_phamracy -> {
                enterNewPharmacy()
            }
        }
    }

    /**
     * Returns false, so the spinner still handles the touch and opens normally after the keyboard
     * is hidden.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (view?.id == RxR.id.rx_duration_spinner) {
            currentFocus?.hideKeyBoard(this)
        }
        return false
    }
}
