/*
 * Presents a bottom sheet of appointment-slot filters. Its contents come from
 * SlottingPageFilterViewModel, and its result goes back to the caller through
 * SlottingPageFilterListener. onCreate injects dependencies and gets the view model; onViewCreated
 * passes the launch arguments to the view model, restores earlier selections, builds the list
 * adapters and then observes two streams. Each viewState emission redraws selection flags and
 * resubmits every list. Each one-off viewEvent opens a dropdown popup, a time picker or a dialog,
 * clears the form, or hands the chosen filters to the listener and dismisses the sheet, while
 * radio-group and time-picker input flows back into view model calls.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.ScreenUtils
import org.kp.mobile.core.aem.FilterAemPage
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.SlottingPageFilterBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.di.FindDoctorComponent2
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterClinicianNameViewType
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterLanguageViewType
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterMedicalFacilityViewType
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingFilterEvent
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.VisitTypes
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

class SlottingPageFilterFragment : BaseBottomSheetFragment() {

    /**
     * Builds the sheet with its listener and earlier filter state written straight into fields; no
     * arguments bundle is set here, so the keys read in onViewCreated must be supplied to the
     * fragment separately.
     */
    companion object Factory {
        fun newInstance(
            filterClickListener: SlottingPageFilterListener,
            lastSelectedFilterItems: List<SelectedFilterState>?
        ) =
            SlottingPageFilterFragment().apply {
                this.filterClickListener = filterClickListener
                this.filterItems = lastSelectedFilterItems
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    @Inject
    lateinit var configuration: BuildConfiguration

    @Inject
    lateinit var userSessionUseCase: UserSessionManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Must be assigned, normally by newInstance, before a FilterApplyClick event arrives, because
     * that branch calls it with no check and reading an unassigned lateinit property throws.
     */
    lateinit var filterClickListener: SlottingPageFilterListener

    /**
     * Obtained in onCreate with this fragment as the ViewModelProvider owner, so one instance
     * serves the fragment for its whole life.
     */
    private lateinit var slottingPageFilterViewModel: SlottingPageFilterViewModel
    private lateinit var appointmentSlottingPageFilterBinding: SlottingPageFilterBinding
    private lateinit var appointmentSlottingPageFilterAdapter: SlottingPageFilterAdapter
    /**
     * The three dropdown adapters are created in onViewCreated and kept; each popup attaches the
     * matching one to its freshly inflated list, so viewState updates reach whichever popup is
     * open.
     */
    private var medicalFacilityAdapter: ViewHolderListAdapter? = null
    private var languageAdapter: ViewHolderListAdapter? = null
    private var clinicianNameAdapter: ViewHolderListAdapter? = null
    /**
     * Holds only the most recently shown popup; opening another replaces the reference, and a
     * BackClick event dismisses just that one.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Selections from an earlier use of the sheet, set by newInstance and handed to
     * setPreviousSelectedData in onViewCreated; may be null.
     */
    private var filterItems: List<SelectedFilterState>? = null
    /**
     * Filled from the IS_NAME_SELECTED and IS_GENDER_SELECTED arguments; both stay false when the
     * fragment has no arguments.
     */
    private var isNameSelected: Boolean = false
    private var isGenderSelected: Boolean = false

    /**
     * Built on first access, which happens in onCreate; requireContext makes that access throw if
     * the fragment is not attached to a context.
     */
    val appointmentsComponent: FindDoctorComponent2 by lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext)).build()
    }

    // Accessibility
    private fun isAccessibilityEnabled() =
        AccessibilityLinkUtils.isAccessibilityEnabled(activity)

    /**
     * Falls back to the clearFiltersAdaNotification string resource when no text is supplied; if
     * the fragment has no activity the announced text is null.
     */
    private fun announceClearFilters(clearFiltersAdaNotification: String?) {
        val clearText =
            clearFiltersAdaNotification ?: activity?.getString(R.string.clearFiltersAdaNotification)
        appointmentSlottingPageFilterBinding.titleText.announceForAccessibility(clearText)
    }

    // END-Accessibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider line, since viewModelFactory is
        // lateinit and is filled only by inject.
        appointmentsComponent.inject(this)
        slottingPageFilterViewModel =
            ViewModelProvider(this, viewModelFactory).get(SlottingPageFilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        appointmentSlottingPageFilterBinding = SlottingPageFilterBinding.inflate(inflater, container, false)
        // Giving the root the full screen height in pixels makes the sheet as tall as the screen
        // regardless of how much content it shows.
        val height = ScreenUtils.getScreenHeightInPixel()
        appointmentSlottingPageFilterBinding.root.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        return appointmentSlottingPageFilterBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appointmentSlottingPageFilterBinding.setViewModel(slottingPageFilterViewModel)

        // Without arguments the view model's onCreate is skipped entirely; missing keys read as 0,
        // null or false by the Bundle defaults.
        arguments?.let {
            val selectedTabPosition =
                it.getInt("SELECTED_TAB_POSITION")
            val selectedProxy =
                it.getString("SELECTED_PROXY_ID")
            val appointmentData =
                it.getParcelable<AppointmentData>("ARG_CARE_TEAM_INFO")
            val ptPrimaryFacilityData =
                it.getParcelable<PtPrimaryFacilityData>("PtPrimaryFacilityPage")

            val specialities =
                it.getStringArrayList("ARG_SPECIALITY")
            val language =
                it.getStringArrayList("ARG_LANGUAGE")
            val clinicianName =
                it.getStringArrayList("ARG_CLINICIAN_NAME")
            isGenderSelected =
                it.getBoolean("IS_GENDER_SELECTED")
            isNameSelected =
                it.getBoolean("IS_NAME_SELECTED")

            slottingPageFilterViewModel.onCreate(
                selectedTabPosition,
                selectedProxy,
                appointmentData,
                ptPrimaryFacilityData,
                specialities,
                language,
                clinicianName
            )
        }
        appointmentSlottingPageFilterAdapter = SlottingPageFilterAdapter(slottingPageFilterViewModel)

        with(appointmentSlottingPageFilterBinding.slotList) {
            // With no item animator, list resubmissions are applied without change animations.
            itemAnimator = null
            adapter = appointmentSlottingPageFilterAdapter
        }

        // Maps each item to the ordinal of its view-type enum and maps that number back through
        // values() to build the holder: an item of the second constant gives 1, and values()[1]
        // creates that constant's holder. Every item's viewType must be this enum type, or the
        // cast throws ClassCastException.
        medicalFacilityAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent, viewType ->
                SlottingPageFilterMedicalFacilityViewType.values()[viewType].createViewHolder(
                    parent, slottingPageFilterViewModel
                )
            },
            itemState = {
                (it.viewType as SlottingPageFilterMedicalFacilityViewType).ordinal
            }
        )

        // Same ordinal round trip as the medical facility adapter, using the language view-type
        // enum.
        languageAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent, viewType ->
                SlottingPageFilterLanguageViewType.values()[viewType].createViewHolder(
                    parent, slottingPageFilterViewModel
                )
            },
            itemState = {
                (it.viewType as SlottingPageFilterLanguageViewType).ordinal
            }
        )

        // Same ordinal round trip, using the clinician-name view-type enum.
        clinicianNameAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent, viewType ->
                SlottingPageFilterClinicianNameViewType.values()[viewType].createViewHolder(
                    parent, slottingPageFilterViewModel
                )
            },
            itemState = {
                (it.viewType as SlottingPageFilterClinicianNameViewType).ordinal
            }
        )

        // Called after the view model's onCreate has received the arguments and before the
        // observers below are registered; filterItems is passed through even when null.
        slottingPageFilterViewModel.setPreviousSelectedData(
            filterItems, isNameSelected,
            isGenderSelected
        )

        // Every emission shows or hides the busy screen, binds the state, sets the three
        // visit-type flags and resubmits all four lists, so the view mirrors the latest state in
        // full rather than applying single changes.
        slottingPageFilterViewModel.viewState.observe(this) { viewState ->
            if (viewState.loading) {
                ProgressDialogHandler.showBusyScreen(activity)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }

            // Receive state updates from the viewModel
            appointmentSlottingPageFilterBinding.setState(viewState)

            // Update visit type selection
            appointmentSlottingPageFilterBinding.cancelText.isSelected = viewState.isOfficeVisitTypeSelected
            appointmentSlottingPageFilterBinding.doneText.isSelected = viewState.isPhoneVisitTypeSelected
            appointmentSlottingPageFilterBinding.helpText.isSelected = viewState.isVideoVisitTypeSelected

            // Present view state to the view
            appointmentSlottingPageFilterAdapter.submitList(viewState.daysOfTheWeek)
            // The dropdown adapters are nullable fields, hence the safe calls; they are already
            // set here because they are built earlier in this method.
            medicalFacilityAdapter?.submitList(viewState.medicalFacilityItems)
            languageAdapter?.submitList(viewState.languageItems)
            clinicianNameAdapter?.submitList(viewState.clinicianNames)
        }

        // Each event is unwrapped with getContentIfNotHandled, and nothing happens when that
        // yields null; otherwise the when routes each event type to exactly one UI action.
        slottingPageFilterViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { filterViewEvent ->
                when (filterViewEvent) {
                    is SlottingFilterEvent.DoneClick -> showNoInternetDialog()
                    is SlottingFilterEvent.VisitTypeClick -> updateVisitTypeSelection(
                        filterViewEvent.visitType,
                        filterViewEvent.selectedVisitType,
                        filterViewEvent.adaVisitTypeText
                    )

                    is SlottingFilterEvent.ResetFilterClick -> showMedicalFacilityPopup()
                    is SlottingFilterEvent.TimeRangeAppointmentFilterViewEvent -> {
                        // timeRangeType travels unchanged through the picker callback into
                        // checkTimeValidation, so the chosen time is checked against the bound
                        // that was tapped.
                        showTimePicker(filterViewEvent.timeRangeType)
                    }

                    is SlottingFilterEvent.FilterCancelClick -> dismiss()
                    is SlottingFilterEvent.ShowErrorDialog -> showInvalidTimeDialog(
                        filterViewEvent.invalidTimeHeader,
                        filterViewEvent.invalidTimeText,
                        filterViewEvent.okText.orEmpty()
                    )

                    is SlottingFilterEvent.FilterApplyClick -> {
                        // The listener receives the filter list and both selection flags before
                        // dismiss runs, so the hand-off happens while the sheet is still showing.
                        filterClickListener.onFilterApplyClicked(
                            filterViewEvent.filterDataList,
                            filterViewEvent.nameButtonSelected,
                            filterViewEvent.genderButtonSelected
                        )
                        dismiss()
                    }

                    is SlottingFilterEvent.ShowFilterPage -> showLanguagePopup()
                    is SlottingFilterEvent.ClearFilterRefreshUI -> clearAllFilters(filterViewEvent.clearFiltersAdaNotification)
                    is SlottingFilterEvent.BackClick -> popupWindow?.dismiss()
                    is SlottingFilterEvent.FilterResetClick -> showClinicianNamePopup()
                    is SlottingFilterEvent.UpdateGenderUI -> selectGenderRadio(
                        filterViewEvent.selectedGender,
                        filterViewEvent.filterAemContent
                    )
                    is SlottingFilterEvent.UpdateTimeRangeUI -> {
                        // This event sets both time selection flags and also reselects the gender
                        // radio from the same event's data.
                        appointmentSlottingPageFilterBinding.resetText.isSelected = filterViewEvent.isStartTimeSelected
                        appointmentSlottingPageFilterBinding.noteText.isSelected = filterViewEvent.isEndTimeSelected
                        selectGenderRadio(
                            filterViewEvent.selectedGender,
                            filterViewEvent.filterAemContent
                        )
                    }
                }
            }.exhaustive
        }

        // Any change in sortRadioGroup, including one caused by clearCheck in clearAllFilters,
        // re-reads the buttons instead of using the reported checked id.
        appointmentSlottingPageFilterBinding.sortRadioGroup.setOnCheckedChangeListener { _, _ ->
            onClinicianDetailChecked()
        }

        appointmentSlottingPageFilterBinding.dayRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChecked(group, checkedId)
        }
    }

    /**
     * Reduces the radio state to two flags for updateStateBasedOnClinicianDetailSelection,
     * checking fifthRadioButton first. If fifth is checked the call gets (false, true); otherwise
     * third checked gives (true, false), and neither checked gives (false, false), which is what
     * clearCheck in clearAllFilters leads to.
     */
    private fun onClinicianDetailChecked() {
        if (appointmentSlottingPageFilterBinding.fifthRadioButton.isChecked) {
            slottingPageFilterViewModel.updateStateBasedOnClinicianDetailSelection(
                false, true
            )
        } else {
            if (appointmentSlottingPageFilterBinding.thirdRadioButton.isChecked) {
                slottingPageFilterViewModel.updateStateBasedOnClinicianDetailSelection(
                    true, false
                )
            } else {
                slottingPageFilterViewModel.updateStateBasedOnClinicianDetailSelection(
                    false, false
                )
            }
        }
    }

    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        // Passes the checked button's label text, not its id, to onGenderChange.
        val radio: RadioButton = group.findViewById(checkedId) as RadioButton
        slottingPageFilterViewModel.onGenderChange(radio.text as String?)
    }

    /**
     * Makes closeImage visible with a single-space description, then sends a focused event and
     * requests accessibility focus on the given anchor, so the screen reader lands back on the
     * dropdown that was opened.
     */
    private fun focusDropdownForAccessibility(view: AppCompatTextView) {
        appointmentSlottingPageFilterBinding.closeImage.visibility = View.VISIBLE
        appointmentSlottingPageFilterBinding.closeImage.contentDescription = " "
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Resets only flags held directly in the binding: both time selections, all three visit-type
     * selections and the sortRadioGroup check. Clearing the group fires its listener and so sends
     * a (false, false) clinician detail update to the view model.
     */
    private fun clearAllFilters(clearFiltersAdaNotification: String?) {
        appointmentSlottingPageFilterBinding.resetText.isSelected = false
        appointmentSlottingPageFilterBinding.noteText.isSelected = false

        appointmentSlottingPageFilterBinding.doneText.isSelected = false
        appointmentSlottingPageFilterBinding.helpText.isSelected = false
        appointmentSlottingPageFilterBinding.cancelText.isSelected = false

        appointmentSlottingPageFilterBinding.sortRadioGroup.clearCheck()

        val isAccessibilityEnabled = AccessibilityLinkUtils.isAccessibilityEnabled(
            appointmentSlottingPageFilterBinding.titleText.context
        )

        // Posting to the main looper with a 2 ms delay runs the announcement after the current
        // message finishes, so it follows the resets above; nothing is posted when accessibility
        // is off.
        val handler = Handler(Looper.getMainLooper())
        if (isAccessibilityEnabled) {
            handler.postDelayed({ announceClearFilters(clearFiltersAdaNotification) }, 2)
        }
    }

    private fun showInvalidTimeDialog(
        invalidTimeHeader: String?,
        invalidTimeText: String?,
        okText: String
    ) {
        // Only a positive-button listener is supplied; it dismisses the dialog for BUTTON_POSITIVE
        // and ignores any other button.
        val alertDialog: Dialog = DialogUtils.createAlertDialog(
            requireContext(),
            invalidTimeHeader,
            invalidTimeText,
            okText,
            null,
            null,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                onDialogButtonClick(
                    dialog,
                    which
                )
            },
            null
        )
        alertDialog.show()
    }

    private fun onDialogButtonClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) dialog.dismiss()
    }

    /**
     * Opens the picker at the current hour and minute in 12-hour mode and hands the same Calendar
     * instance to the callback, so the chosen time keeps today's date.
     */
    private fun showTimePicker(timeRangeType: Int) {
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes: Int = calendar.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker?, selectedHour: Int, selectedMinute: Int ->
                onTimeSelected(
                    calendar,
                    timeRangeType,
                    timePicker,
                    selectedHour,
                    selectedMinute
                )
            },
            hour,
            minutes,
            false
        )
        timePickerDialog.show()
    }

    /**
     * Overwrites the hour, minute and second of the calendar from showTimePicker, while
     * milliseconds keep the value they had at getInstance. Picking 2:30 PM delivers hour 14 and
     * minute 30, giving today at 14:30:00, which checkTimeValidation receives together with the
     * range type.
     */
    private fun onTimeSelected(
        calendar: Calendar,
        timeRangeType: Int,
        timePicker: TimePicker?,
        hour: Int,
        minute: Int
    ) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        val time: Date = calendar.time
        slottingPageFilterViewModel.checkTimeValidation(timeRangeType, time)
    }


    /**
     * Shows a fixed network error dialog with no button listener, tinted with blue_mild_kp; a
     * DoneClick event opens it.
     */
    private fun showNoInternetDialog() {
        DialogUtils.showErrorDialog(
            requireContext(),
            getString(org.kp.m.network.R.string.http_no_internet_connection),
            getString(org.kp.m.commons.R.string.error_please_check_network),
            getString(org.kp.m.widget.R.string.kill_switch_ok),
            null,
            ContextCompat.getColor(requireContext(), org.kp.m.core.R.color.blue_mild_kp)
        )

    }

    /**
     * Opened by a ResetFilterClick event. Inflates against contentLayout without attaching, so the
     * layout's params resolve, then shows a focusable popup as wide as endTimeText that overlaps
     * it, centered horizontally. The shared medicalFacilityAdapter is attached after showing, and
     * closing the popup calls onMedicalFacilityDismissed.
     */
    private fun showMedicalFacilityPopup() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(
            R.layout.item_medical_facility_list_view,
            appointmentSlottingPageFilterBinding.contentLayout,
            false
        )

        // The anchor's width is read when the popup opens, so the popup tracks its anchor's
        // current laid-out size.
        val width = appointmentSlottingPageFilterBinding.endTimeText.width

        popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.overlapAnchor = true
        popupWindow?.showAsDropDown(appointmentSlottingPageFilterBinding.endTimeText, 0, 0, Gravity.CENTER_HORIZONTAL)
        popupWindow?.setOnDismissListener {
            onMedicalFacilityDismissed()
        }

        val prefRecyclerView = view.findViewById<RecyclerView>(R.id.medical_facility_recyclerview)

        appointmentSlottingPageFilterBinding.setViewModel(slottingPageFilterViewModel)
        prefRecyclerView.adapter = medicalFacilityAdapter
    }

    /**
     * Opened by a ShowFilterPage event; follows the same popup pattern as
     * showMedicalFacilityPopup, anchored to and sized from startTimeText, and uses
     * languageAdapter.
     */
    private fun showLanguagePopup() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(
            R.layout.item_language_list_view,
            appointmentSlottingPageFilterBinding.contentLayout,
            false
        )

        val width = appointmentSlottingPageFilterBinding.startTimeText.width

        popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.overlapAnchor = true
        popupWindow?.showAsDropDown(appointmentSlottingPageFilterBinding.startTimeText, 0, 0, Gravity.CENTER_HORIZONTAL)
        popupWindow?.setOnDismissListener {
            onLanguageDismissed()
        }

        val prefRecyclerView = view.findViewById<RecyclerView>(R.id.language_list_recyclerview)

        appointmentSlottingPageFilterBinding.setViewModel(slottingPageFilterViewModel)
        prefRecyclerView.adapter = languageAdapter
    }

    /**
     * Each dismiss handler does nothing unless accessibility is on; otherwise it returns focus to
     * the anchor its popup was shown from.
     */
    private fun onMedicalFacilityDismissed() {
        if (isAccessibilityEnabled()) {
            focusDropdownForAccessibility(appointmentSlottingPageFilterBinding.endTimeText)
        }
    }

    private fun onLanguageDismissed() {
        if (isAccessibilityEnabled()) {
            focusDropdownForAccessibility(appointmentSlottingPageFilterBinding.startTimeText)
        }
    }

    private fun onClinicianNameDismissed() {
        if (isAccessibilityEnabled()) {
            focusDropdownForAccessibility(appointmentSlottingPageFilterBinding.providerText)
        }
    }

    /**
     * Opened by a FilterResetClick event; follows the same popup pattern, anchored to and sized
     * from providerText, and uses clinicianNameAdapter.
     */
    private fun showClinicianNamePopup() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(
            R.layout.item_clinician_name_list_view,
            appointmentSlottingPageFilterBinding.contentLayout,
            false
        )

        val width = appointmentSlottingPageFilterBinding.providerText.width

        popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.overlapAnchor = true
        popupWindow?.showAsDropDown(appointmentSlottingPageFilterBinding.providerText, 0, 0, Gravity.CENTER_HORIZONTAL)
        popupWindow?.setOnDismissListener {
            onClinicianNameDismissed()
        }

        val prefRecyclerView =
            view.findViewById<RecyclerView>(R.id.clinician_name_list_recyclerview)

        appointmentSlottingPageFilterBinding.setViewModel(slottingPageFilterViewModel)
        prefRecyclerView.adapter = clinicianNameAdapter
    }

    /**
     * Updates one visit-type flag from a click event: true sets it, false or null clears it, and a
     * null visitType changes nothing.
     */
    private fun updateVisitTypeSelection(
        visitType: VisitTypes?,
        selectedVisitType: Boolean?,
        adaVisitTypeText: String?
    ) {
        when (visitType) {
            VisitTypes.OFFICE_VISIT -> appointmentSlottingPageFilterBinding.cancelText.isSelected = selectedVisitType == true
            VisitTypes.PHONE_VISIT -> appointmentSlottingPageFilterBinding.doneText.isSelected = selectedVisitType == true
            VisitTypes.VIDEO_VISIT -> appointmentSlottingPageFilterBinding.helpText.isSelected = selectedVisitType == true
            else -> {
            }
        }
    }

    /**
     * Compares selectedGender with the AEM texts in order, and the first equal one wins; the
     * matched button takes that text as its label and becomes checked. When filterAemContent is
     * null every branch value is null, so a null selectedGender matches the first branch and
     * checks firstRadioButton with null text, while any non-null gender changes nothing.
     */
    private fun selectGenderRadio(
        selectedGender: String?,
        filterAemContent: FilterAemPage?
    ) {
        when (selectedGender) {
            filterAemContent?.anyGenderText -> {
                appointmentSlottingPageFilterBinding.firstRadioButton.text = selectedGender
                appointmentSlottingPageFilterBinding.firstRadioButton.isChecked = true
            }
            filterAemContent?.maleText -> {
                appointmentSlottingPageFilterBinding.fourthRadioButton.text = selectedGender
                appointmentSlottingPageFilterBinding.fourthRadioButton.isChecked = true
            }
            filterAemContent?.femaleText -> {
                appointmentSlottingPageFilterBinding.secondRadioButton.text = selectedGender
                appointmentSlottingPageFilterBinding.secondRadioButton.isChecked = true
            }
            else -> {}
        }
    }
}
