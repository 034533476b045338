/*
 * Shows the sort-and-filter bottom sheet for medical payment history and hands the chosen criteria
 * back to the activity. onCreate injects dependencies, applies the sheet theme and obtains two
 * view models: one scoped to this fragment that drives the sheet's layout and emits dialog events,
 * and one scoped to the activity that receives the result. onViewCreated binds the layout to the
 * sheet view model and starts observing its events. A date-picker event opens a calendar and
 * writes the chosen day into the start or end field. A criteria event closes the sheet and passes
 * the sort and filter values to the activity view model.
 */
package org.kp.m.billpay.paymenthistory.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.FragmentPaymentHistoryBottomSheetBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryDialogEvent
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.dynatrace.TraceManager
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment

class MedicalPaymentHistoryBottomSheetFragment : BaseBottomSheetFragment(),
    BillPayComponentProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var config: BuildConfiguration

    @Inject
    lateinit var userSessionUseCase: UserSessionManager

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is the
     * inject call in onCreate.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    lateinit var binding: FragmentPaymentHistoryBottomSheetBinding

    /**
     * Scoped to this fragment in onCreate, so its state lasts only as long as the sheet.
     */
    lateinit var medicalPaymentHistoryBottomSheetViewModel: PaymentHistoryViewModel
    lateinit var medicalPaymentHistoryActivityViewModel: MedicalPaymentHistoryViewModel

    companion object {
        fun newInstance(medicalPaymentHistoryActivityViewModel: MedicalPaymentHistoryViewModel) =
            MedicalPaymentHistoryBottomSheetFragment().apply {
                // This is set as a property and not through arguments; onCreate takes the same
                // view model again from the activity, so a sheet the system recreates has it too.
                this.medicalPaymentHistoryActivityViewModel = medicalPaymentHistoryActivityViewModel
            }
    }

    /**
     * Wired to the retry button in onViewCreated; it records the return to the history screen
     * before closing the sheet.
     */
    private fun onCloseButtonClick(view: View) {
        traceManager.reportAction("KPM - MedicalPaymentHistoryBottomSheetFragment - closeButton setOnClickListener Called")
        appFlow.recordFlow(
            "PaymentHstrSnF",
            "PaymentHstr",
            String.format("Navigator to -> %s", "PaymentHstr")
        )
        dismiss()
    }

    /**
     * Only days from two years ago up to now can be picked: allOf requires a day to pass both
     * validators, so it must be no later than now and no earlier than twoYearsAgo. setStart and
     * setEnd limit the months the calendar can scroll to, and setOpenAt shows the month that holds
     * the current selection.
     */
    private fun buildCalendarConstraints(selectedDates: Long): CalendarConstraints {
        val today = ZonedDateTime.now().toInstant().toEpochMilli()
        val twoYearsAgo = ZonedDateTime.now().minusYears(2).toInstant().toEpochMilli()

        return CalendarConstraints.Builder()
            .setValidator(
                CompositeDateValidator.allOf(
                    arrayListOf(
                        DateValidatorPointBackward.now(),
                        DateValidatorPointForward.from(twoYearsAgo)
                    )
                )
            )
            .setOpenAt(selectedDates) // Set the initial selected date
            .setStart(twoYearsAgo)
            .setEnd(today)
            .build()
    }

    private fun observeViewEvents() {
        // Each event is acted on once; when contentIfNotHandled gives null, the let block is
        // skipped and nothing is recorded or opened.
        medicalPaymentHistoryBottomSheetViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { viewEvent ->
                appFlow.recordFlow(
                    "PaymentHstrSnF",
                    "PaymentHstrSnF",
                    "ProcessViewEvent - ${viewEvent::class.simpleName}"
                )
                when (viewEvent) {
                    is PaymentHistoryDialogEvent.OpenDatePickerDialog -> {
                        showDatePicker(viewEvent.isStartDate, viewEvent.selectedDate)
                    }

                    is PaymentHistoryDialogEvent.SortAndFilterCriteria -> {
                        appFlow.recordFlow(
                            "PaymentHstrSnF",
                            "PaymentHstr",
                            String.format("Navigator to -> %s", "PaymentHstr")
                        )
                        // The sheet is dismissed first, and the criteria then go to the
                        // activity-scoped view model, which is the one that outlives this sheet.
                        dismiss()
                        medicalPaymentHistoryActivityViewModel.applySortAndFilter(
                            viewEvent.sortCriteria,
                            viewEvent.filterCriteria
                        )
                    }
                }.getExhaustive()
            }
        }
    }

    /**
     * isStartDate picks both the picker title and which input field receives the result;
     * selectedDate is both the initial selection and the month the calendar opens on.
     */
    private fun showDatePicker(
        isStartDate: Boolean,
        selectedDate: Long
    ) {
        val builder =
            MaterialDatePicker.Builder.datePicker()

        val header = if (isStartDate) {
            requireContext().getString(R.string.start_date)
        } else {
            requireContext().getString(R.string.end_date)
        }

        builder.setTitleText(header)
            .setNegativeButtonText(requireContext().getString(org.kp.m.commons.R.string.cancel))
            .setSelection(selectedDate)
            .setPositiveButtonText(requireContext().getString(org.kp.m.commons.R.string.ok))
            .setTheme(R.style.MaterialCalendarTheme)
            .setCalendarConstraints(buildCalendarConstraints(selectedDate))

        val datePicker = builder.build()
        // The picker reports the selected day as epoch milliseconds at midnight UTC, so it is
        // converted in UTC to keep the same calendar day. Converted in a zone at UTC-8, midnight
        // on day D would become 16:00 on day D-1, and the field would show the previous date.
        datePicker.addOnPositiveButtonClickListener { dateSelected ->
            val formatter =
                DateTimeFormatter.ofPattern(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text, getCurrentLocale())
            val formattedDate =
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateSelected), ZoneId.of("UTC"))
                    .toLocalDate().format(formatter)
            if (isStartDate) {
                binding.errorBinding.startInput.setText(formattedDate)
            } else {
                binding.errorBinding.endInput.setText(formattedDate)
            }
        }

        // Using childFragmentManager attaches the picker to this sheet rather than to the
        // activity.
        datePicker.show(childFragmentManager, "DATE_PICKER")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billPayComponent.inject(this)
        traceManager.reportAction("KPM - MedicalPaymentHistoryBottomSheetFragment - onCreate Called")
        appFlow.recordFlow(
            "PaymentHstrSnF",
            "PaymentHstrSnF",
            "On create called"
        )
        // setStyle has to run here because onCreateDialog, which builds the dialog with this
        // theme, is called after onCreate.
        setStyle(STYLE_NORMAL, org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme)
        medicalPaymentHistoryBottomSheetViewModel =
            ViewModelProvider(this, viewModelFactory).get(PaymentHistoryViewModel::class.java)
        // This replaces any instance set through newInstance with the one stored in the activity,
        // so the sheet reports to the same view model that the host screen reads.
        medicalPaymentHistoryActivityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MedicalPaymentHistoryViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        traceManager.reportAction("KPM - MedicalPaymentHistoryBottomSheetFragment - onCreateDialog Called")
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_payment_history_bottom_sheet)
        // The full-screen height helper runs after the content is set, so the bottom sheet opens
        // at the height of the whole screen.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        dialog.setBottomSheetToFullScreenHeight()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        traceManager.reportAction("KPM - MedicalPaymentHistoryBottomSheetFragment - onCreateView Called")
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding =
            FragmentPaymentHistoryBottomSheetBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        traceManager.reportAction("KPM - MedicalPaymentHistoryBottomSheetFragment - onViewCreated Called")
        super.onViewCreated(view, savedInstanceState)
        // The layout binds to the sheet view model; setting lifecycleOwner lets LiveData-backed
        // expressions update while the fragment is alive.
        binding.setViewModel(medicalPaymentHistoryBottomSheetViewModel)
        binding.lifecycleOwner = this
        // With no arguments bundle, or no value under that key, the feature flag is false.
        val supportSortAndFilterFeature =
            arguments?.getBoolean("SortAndFilterPreference")
                ?: false
        medicalPaymentHistoryBottomSheetViewModel.initSortView(supportSortAndFilterFeature)
        // The retry button closes the sheet and records the flow exactly as a close button would.
        binding.retryButton.setOnClickListener { onCloseButtonClick(it) }
        // Observing starts only after the binding and sort view are initialised, so an event that
        // writes into the input fields finds the binding already set.
        observeViewEvents()
    }
}
