/*
 * Shows bookable appointment slots in two pager tabs and lets the user move through date ranges,
 * pick a start date, filter clinicians or cancel the booking. onCreate injects dependencies, binds
 * the layout, creates the view model, subscribes to its state and events, then seeds it from the
 * launch intent. The view model drives the screen: state updates set the title and the end
 * chevron, and one-shot events open dialogs, rebuild the pager or tell the current
 * AppointmentSlotListFragment to reload slots for the date range and filters held in the view
 * state. Results from activities started from here are either handled by reloading the current tab
 * or passed up to the caller while this screen finishes.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.aem.CancelPopup
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AccessibilityUtil
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.AppointmentSlottingBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentSlottingPageActivity : AppBaseActivity(),
    SlottingPageFilterListener {
    /**
     * The companion serves as the navigation launcher for this screen and holds the intent keys,
     * so the same keys are written in navigate and read back in setupViewPager and loadIntentData.
     * Its helpers take the activity as an explicit this_ parameter because companion code has no
     * activity instance of its own.
     */
    companion object AppointmentSlottingNavigator : NavigationLauncher<NavigationDestination> {
        private const val ARG_APPOINTMENT_DATA = "AppointmentDataInfo"
        private const val ARG_PROXY_ID = "ProxyId"
        private const val ARG_IS_FROM_HOME_PAGE = "ISFromHomePage"
        private const val ARG_IS_FROM_HOME_SLOTTING_PAGE = "IsFromHomeSlottingPage"
        private const val ARG_PT_PRIMARY_FACILITY_DATA = "PtPrimaryFacilityPage"
        private const val ARG_BOOK_SOONEST_APPT = "isBookSoonestAvailableAppointment"
        private const val ARG_SELECTED_FILTER_CLINICIANS = "AppliedClinicians"
        private const val ARG_RESCHEDULE_FLOW = "isRescheduleFlow"
        private const val ARG_OLD_APPOINTMENT_DATA = "oldAppointmentData"
        private const val ARG_CONFIDENTIAL_FLOW = "ARG_CONFIDENTIAL_FLOW"
        private const val ARG_PATIENT_GENDER = "patientGender"
        private const val ARG_PATIENT_AGE = "patientAge"

        private const val ARG_IS_OTHER_CLINICIAN_TAB_POSITION = "isOtherClinicianTab"

        /**
         * The public keys below are result extras that this activity and the screens it launches
         * check in their results; DISMISS_PROXY_PUCKER and DISMISS_PROXY_CONFIRMATION_PAGE ask
         * this screen to finish and pass the flag up to its own caller.
         */
        const val EDIT_APPOINTMENT = "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editAppointment"
        const val CHOOSE_ANOTHER_TIME = "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.chooseAnotherTime"
        const val EDIT_REMINDER_PAGE = "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage"
        const val DISMISS_PROXY_PUCKER = "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissProxyPucker"
        private const val DISMISS_PROXY_CONFIRMATION_PAGE = "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage"

        /**
         * Inflates the custom tab view without attaching it and sets its label from the view
         * model: position 0 gets the your-clinician text, and any other position gets the
         * other-clinician text.
         */
        fun setupTabCustomView(
            this_: AppointmentSlottingPageActivity,
            tab: TabLayout.Tab,
            position: Int
        ) {
            val customTab = LayoutInflater.from(this_)
                .inflate(
                    R.layout.item_expand_toggle_text_view,
                    this_.findViewById(R.id.custom_tab_root),
                    false
                )
            tab.customView = customTab
            val tabTextView = customTab.findViewById(R.id.custom_tab_textview) as TextView
            if (position == 0) {
                tabTextView.text =
                    this_.appointmentSlottingViewModel.getYourClinicianAemText()
            } else {
                tabTextView.text =
                    this_.appointmentSlottingViewModel.getOtherClinicianAemText()
            }
            // Posted so the height is computed after layout, when lineCount reflects the wrapped
            // text; before the first layout it can still be 0.
            tabTextView.post {
                adjustTabHeight(tabTextView)
            }
        }

        /**
         * Sizes the tab label to fit every wrapped line: line height is bottom minus top of the
         * font metrics, times the line count. For example, top -20.5 and bottom 5.5 give 26 px a
         * line, so two lines give a height of 52.
         */
        fun adjustTabHeight(
            tabTextView: TextView
        ) {
            val textHeight = tabTextView.paint.fontMetrics.bottom - tabTextView.paint.fontMetrics.top
            val lineCount: Int = tabTextView.lineCount
            tabTextView.height = (textHeight * lineCount).toInt()
        }

        /**
         * Click handler for the cancel dialog: the positive button returns RESULT_OK with
         * DISMISS_PROXY_PUCKER to the caller and closes this screen, the negative button only
         * closes the dialog, and any other button does nothing.
         */
        fun onProxyDialogButtonClick(
            this_: AppointmentSlottingPageActivity,
            dialog: DialogInterface,
            button: Int
        ) {
            when (button) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent()
                    intent.putExtra(DISMISS_PROXY_PUCKER, true)
                    this_.setResult(Activity.RESULT_OK, intent)
                    this_.finish()
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        /**
         * Called by the date picker; writes the chosen date into the shared calendar and hands
         * that calendar to the view model, which decides the chevron states from it. The month is
         * zero-based, as Calendar and DatePicker both use it.
         */
        fun onDateSet(
            calendar: Calendar,
            this_: AppointmentSlottingPageActivity,
            datePicker: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            calendar.set(year, month, day)
            this_.appointmentSlottingViewModel.chavronsEnableOrDisable(
                cal = calendar
            )
        }

        /**
         * Callers must pass a LaunchAppointmentSlotting key; any other destination fails the cast
         * with a ClassCastException.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination, integer: Int?) {
            return navigate(context = context, key = key as NavigationDestination.BalanceDestination.LaunchAppointmentSlotting, integer = integer)
        }

        /**
         * Copies every field of the destination into intent extras under the companion keys and
         * starts the activity, for a result when a request code is given.
         */
        fun navigate(context: FragmentActivity, key: NavigationDestination.BalanceDestination.LaunchAppointmentSlotting, integer: Int?) {
            val intent = Intent(context, AppointmentSlottingPageActivity::class.java).apply {
                putExtra(ARG_PATIENT_GENDER, key.patientGender)
                putExtra(ARG_PATIENT_AGE, key.patientAge)
                putExtra(ARG_PROXY_ID, key.proxyId)
                putExtra(ARG_APPOINTMENT_DATA, key.appointmentData)
                putExtra(ARG_IS_FROM_HOME_PAGE, key.isFromHomePage)
                putExtra(ARG_IS_FROM_HOME_SLOTTING_PAGE, key.isFromHomeSlottingPage)
                putExtra(ARG_PT_PRIMARY_FACILITY_DATA, key.ptPrimaryFacilityData)
                putExtra(ARG_BOOK_SOONEST_APPT, key.isBookSoonestAvailableAppointment)
                putExtra(ARG_SELECTED_FILTER_CLINICIANS, key.appliedClinicians)
                putExtra(ARG_RESCHEDULE_FLOW, key.isRescheduleFlow)
                putExtra(ARG_OLD_APPOINTMENT_DATA, key.oldAppointmentData)
                putExtra(ARG_CONFIDENTIAL_FLOW, key.isConfidentialFlow)
                putExtra(ARG_IS_OTHER_CLINICIAN_TAB_POSITION, key.isOtherClinicianTab)
            }
            context.startForResultIfPossible(intent, integer)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    lateinit var appointmentSlottingPageBinding: AppointmentSlottingBinding
    lateinit var appointmentSlottingViewModel: AppointmentSlottingPageViewModel

    /**
     * Built on first access, which is the inject call in onCreate, from the application's core and
     * navigation components.
     */
    val findDoctorComponent by lazy {
        FindDoctorComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    lateinit var appointmentSlottingPagePagerAdapter: AppointmentSlotsPagerAdapter
    /**
     * Copied from the launch intent in loadIntentData; false if the extra is missing.
     */
    var isFromHomeSlottingPage = false

    /**
     * Needs appointmentSlottingViewModel to be assigned already, so it runs after the view model
     * is created in onCreate. Missing boolean extras count as false and a missing facility extra
     * is passed as null.
     */
    fun loadIntentData() {
        isFromHomeSlottingPage = intent.getBooleanExtra(ARG_IS_FROM_HOME_SLOTTING_PAGE, false)
        appointmentSlottingViewModel.initData(
            intent.getBooleanExtra(ARG_BOOK_SOONEST_APPT, false),
            0,
            intent.getBooleanExtra(ARG_RESCHEDULE_FLOW, false),
            intent.getParcelableExtra(ARG_PT_PRIMARY_FACILITY_DATA)
        )
    }

    /**
     * Both observers are tied to this activity's lifecycle, so updates arrive only while it is at
     * least started and stop when it is destroyed. Each state update rebinds the layout and then
     * reapplies the title and end chevron.
     */
    fun observeViewModel() {
        appointmentSlottingViewModel.viewState.observe(this, Observer {
            appointmentSlottingPageBinding.setState(it)
            updateTabsAndDateRange(
                dateRange = it.dateRange,
                tabPosition = it.tabPosition
            )
        })
        appointmentSlottingViewModel.viewEvents.observe(this, Observer {
            // Each event is consumed once through getContentIfNotHandled; an event already handled
            // yields null, so a redelivery to a new observer does not act a second time.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is AppointmentSlottingEvent.ScreenLoadEvent -> finish()
                    is AppointmentSlottingEvent.CancelAppointmentSlottingEvent -> showAlertDialog(
                        cancelPopup = event.cancelPopup
                    )
                    is AppointmentSlottingEvent.CalenderViewAppointmentSlottingEvent -> showDatePicker(
                        year = event.year,
                        month = event.month,
                        day = event.dayOfMonth
                    )
                    is AppointmentSlottingEvent.LeftChavronClickedEvent -> {
                        // The chevron events reload the page the pager currently shows, so the tab
                        // index comes from the pager rather than from the event.
                        val tabPosition = appointmentSlottingPageBinding.viewPager.getCurrentItem()
                        updateDateRangeIfSelected(
                            tabPosition = tabPosition,
                            dateRange = event.dateRange
                        )
                    }
                    is AppointmentSlottingEvent.RightChavronClickedEvent -> {
                        val tabPosition = appointmentSlottingPageBinding.viewPager.getCurrentItem()
                        updateDateRangeAndRefresh(
                            tabPosition = tabPosition,
                            dateRange = event.dateRange
                        )
                    }
                    is AppointmentSlottingEvent.CalenderViewSlottingEvent -> {
                        val tabPosition = appointmentSlottingPageBinding.viewPager.getCurrentItem()
                        showLeftChavronSelection(
                            tabPosition = tabPosition,
                            isLeftChavronSelected = event.isLeftChavronSelected,
                            dateRange = event.dateRange,
                            selectedAda = event.selectedAda.orEmpty()
                        )
                    }
                    is AppointmentSlottingEvent.ScreenResumeEvent -> setupViewPager()
                    is AppointmentSlottingEvent.HitSelectedFragmentApiEvent -> refreshSlotListFragment(
                        tabPosition = event.tabPosition
                    )
                    is AppointmentSlottingEvent.FilterAppliedEvent -> {
                        // Looks up the fragment by the pager's current index in the fragment
                        // manager's list and forwards the filter choices to it.
                        val fragment =
                            supportFragmentManager.fragments[appointmentSlottingPageBinding.viewPager.getCurrentItem()] as AppointmentSlotListFragment
                        fragment.onFilterApplyClicked(
                            filterDataList = event.filterDataList,
                            nameSelected = event.nameButtonSelected,
                            genderSelected = event.genderButtonSelected
                        )
                    }
                    else -> kaiserDeviceLog.d(
                        "Core:BitmapUtil", "Invalid navigation object = $event"
                    )
                }.exhaustive
            }
        })
    }

    /**
     * Runs on each ScreenResumeEvent and builds a new pager adapter from the launch extras
     * together with the start and end dates of the current view state, which are null while no
     * state has been posted. The tabs are then linked to the pager through the mediator so that
     * each tab gets its custom label view.
     */
    fun setupViewPager() {
        val appointmentData = intent.getParcelableExtra<AppointmentData>(ARG_APPOINTMENT_DATA)
        val proxyId = intent.getStringExtra(ARG_PROXY_ID)
        val startDate = appointmentSlottingViewModel.viewState.value?.startDate
        val endDate = appointmentSlottingViewModel.viewState.value?.endDate
        val clinicians = intent.getStringExtra(ARG_SELECTED_FILTER_CLINICIANS)
        val isBookSoonestAvailableAppointment =
            intent.getBooleanExtra(ARG_BOOK_SOONEST_APPT, false)
        val patientAge = intent.getIntExtra(ARG_PATIENT_AGE, 0)
        val oldAppointmentData = intent.getParcelableExtra<OldAppointmentData>(ARG_OLD_APPOINTMENT_DATA)
        val ptPrimaryFacilityData = intent.getParcelableExtra<PtPrimaryFacilityData>(ARG_PT_PRIMARY_FACILITY_DATA)
        appointmentSlottingPagePagerAdapter = AppointmentSlotsPagerAdapter(
            this,
            supportFragmentManager,
            appointmentData,
            proxyId,
            startDate,
            endDate,
            clinicians,
            intent.getBooleanExtra(ARG_IS_FROM_HOME_PAGE, false),
            intent.getBooleanExtra(ARG_IS_FROM_HOME_SLOTTING_PAGE, false),
            isBookSoonestAvailableAppointment,
            this,
            intent.getStringExtra(ARG_PATIENT_GENDER),
            patientAge,
            intent.getBooleanExtra(ARG_RESCHEDULE_FLOW, false),
            oldAppointmentData,
            ptPrimaryFacilityData,
            intent.getBooleanExtra(ARG_CONFIDENTIAL_FLOW, false)
        )
        appointmentSlottingPageBinding.viewPager.adapter = appointmentSlottingPagePagerAdapter
        val tabLayoutMediator = TabLayoutMediator(
            appointmentSlottingPageBinding.tabLayout,
            appointmentSlottingPageBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                setupTabCustomView(
                    this@AppointmentSlottingPageActivity, tab, position
                )
            })
        tabLayoutMediator.attach()
        // When booking the soonest appointment, only the second tab is used: the tab strip is
        // hidden in favour of a single header, tab 1 is selected and swiping is turned off, so the
        // user cannot reach tab 0.
        if (intent.getBooleanExtra(ARG_BOOK_SOONEST_APPT, false)) {
            appointmentSlottingPageBinding.tabLayout.visibility = View.GONE
            appointmentSlottingPageBinding.root.findViewById<View>(R.id.single_tab_header).visibility = View.VISIBLE
            appointmentSlottingPageBinding.tabLayout.getTabAt(1)?.select()

            // disable swipe
            appointmentSlottingPageBinding.viewPager.isUserInputEnabled = false
            appointmentSlottingPageBinding.viewPager.offscreenPageLimit = 1

            appointmentSlottingViewModel.checkForMIDRegion(tabPosition = 1)
            // Only this path can pass true, and then only when the user's region equals "MID"; the
            // normal path always passes false.
            appointmentSlottingViewModel.setDateRangeUI(isMidAtlantic = sessionManager.user.region == "MID")
        } else {
            appointmentSlottingPageBinding.tabLayout.visibility = View.VISIBLE
            appointmentSlottingPageBinding.root.findViewById<View>(R.id.single_tab_header).visibility = View.GONE
            appointmentSlottingViewModel.setDateRangeUI(isMidAtlantic = false)
            // Opening straight on the other-clinician tab also locks swiping, as in the
            // soonest-appointment path; otherwise tab 0 is selected and swiping stays on.
            if (intent.getBooleanExtra(ARG_IS_OTHER_CLINICIAN_TAB_POSITION, false)) {
                appointmentSlottingPageBinding.tabLayout.getTabAt(1)?.select()
                // disable swipe
                appointmentSlottingPageBinding.viewPager.isUserInputEnabled = false
                appointmentSlottingPageBinding.viewPager.offscreenPageLimit = 1
            } else {
                appointmentSlottingPageBinding.tabLayout.getTabAt(0)?.select()
            }
        }
        // The listener is added after the initial tab selection above, so that selection is not
        // reported to onTabChangeImplementation; later taps, and page changes that the mediator
        // mirrors as tab selections, are reported.
        appointmentSlottingPageBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // ignore
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // ignore
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    appointmentSlottingViewModel.onTabChangeImplementation(
                        tabPosition = it.position
                    )
                }
            }
        })
    }

    /**
     * Shows the cancel confirmation with the popup's title, text and button labels; a null popup
     * gives null for each of them. Button clicks go to onProxyDialogButtonClick.
     */
    fun showAlertDialog(cancelPopup: CancelPopup?) {
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            cancelPopup?.title,
            cancelPopup?.text,
            cancelPopup?.positiveButton,
            cancelPopup?.negativeButton,
            null,
            { dialog: DialogInterface, button: Int ->
                onProxyDialogButtonClick(this, dialog, button)
            },
            null
        )
        alertDialog.show()
        // Runs after show() because the dialog's buttons are only created once it is shown, and
        // the accessibility labels are set on those buttons.
        AccessibilityUtil.addContentDescToAlertDialog(
            alertDialog,
            cancelPopup?.positiveButtonADA,
            cancelPopup?.negativeButtonADA
        )
    }

    /**
     * Reached when a date is chosen in the calendar; the screen-reader text joins the range and
     * the extra label with no separator, while the visible title shows only the range. It then
     * marks the end chevron selected and reloads the given tab.
     */
    fun showLeftChavronSelection(
        tabPosition: Int,
        isLeftChavronSelected: Boolean,
        dateRange: String,
        selectedAda: String
    ) {
        appointmentSlottingPageBinding.titleText.contentDescription = dateRange + selectedAda
        appointmentSlottingPageBinding.titleText.text = dateRange
        appointmentSlottingPageBinding.endIcon.isSelected = true
        refreshSlotListFragment(tabPosition = tabPosition)
    }

    /**
     * Acts only while startIcon is selected; otherwise the left chevron event changes neither the
     * title nor the slot list.
     */
    fun updateDateRangeIfSelected(tabPosition: Int, dateRange: String) {
        val isSecondFragmentSelected = appointmentSlottingPageBinding.startIcon.isSelected
        if (isSecondFragmentSelected) {
            appointmentSlottingPageBinding.titleText.text = dateRange
            appointmentSlottingPageBinding.endIcon.isSelected = true
            refreshSlotListFragment(tabPosition = tabPosition)
        }

    }

    /**
     * Reads dates and filters from the latest view state, so the view model must post the new
     * range before this runs. Clears the tab's current rows first, then asks the fragment at the
     * tab's index in the fragment manager's list to fetch slots for that range and filter list.
     */
    fun refreshSlotListFragment(tabPosition: Int) {
        val startDate = appointmentSlottingViewModel.viewState.value?.startDate
        val endDate = appointmentSlottingViewModel.viewState.value?.endDate
        val appliedFilter = appointmentSlottingViewModel.viewState.value?.filterList
        val fragment = supportFragmentManager.fragments[tabPosition] as AppointmentSlotListFragment
        fragment.invalidateRecyclerViewItems()
        (supportFragmentManager.fragments[tabPosition] as AppointmentSlotListFragment).hitSlotsApi(
            startDate = startDate,
            endDate = endDate,
            selectedTabPosition = tabPosition,
            filterDataList = appliedFilter
        )
    }

    /**
     * Unlike the left chevron, the right chevron always updates the title and reloads, whatever
     * icon is selected.
     */
    fun updateDateRangeAndRefresh(tabPosition: Int, dateRange: String) {
        appointmentSlottingPageBinding.titleText.text = dateRange
        refreshSlotListFragment(tabPosition = tabPosition)
    }

    /**
     * The calendar starts at the current time and is also the one the date callback writes into.
     * The dialog opens at today, then updateDate moves it to the date from the event, and minDate
     * blocks picking any day before now.
     */
    fun showDatePicker(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            {
                    dialog, year, month, day ->
                onDateSet(
                    calendar = calendar,
                    this,
                    datePicker = dialog,
                    year = year,
                    month = month,
                    day = day
                )
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        if (!datePickerDialog.isShowing) {
            datePickerDialog.show()
        }
    }

    /**
     * Results are checked in order and only the first match acts: a proxy dismissal is passed up
     * with its edit-reminder flag and this screen closes; an edited appointment or a request for
     * another time reloads the current tab; any other OK result that has extras closes this
     * screen, passing up the confirmation dismissal only if it was flagged. A null data intent, or
     * a result code other than OK, leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.let {
            if (it.getBooleanExtra(DISMISS_PROXY_PUCKER, false)
                && resultCode == RESULT_OK
            ) {
                val intent = Intent()
                val isEditReminderRequest = it.getBooleanExtra(EDIT_REMINDER_PAGE, false)
                intent.putExtra(EDIT_REMINDER_PAGE, isEditReminderRequest)
                intent.putExtra(DISMISS_PROXY_PUCKER, true)
                setResult(RESULT_OK, intent)
                finish()
            } else if (it.getBooleanExtra(EDIT_APPOINTMENT, false)
                && resultCode == Activity.RESULT_OK
            ) {
                val tabPosition = appointmentSlottingPageBinding.viewPager.getCurrentItem()
                refreshSlotListFragment(tabPosition = tabPosition)
            } else if (it.getBooleanExtra(CHOOSE_ANOTHER_TIME, false)
                && resultCode == RESULT_OK
            ) {
                val tabPosition = appointmentSlottingPageBinding.viewPager.getCurrentItem()
                refreshSlotListFragment(tabPosition = tabPosition)
            } else if (resultCode == RESULT_OK && data.extras != null) {
                if (it.getBooleanExtra(DISMISS_PROXY_CONFIRMATION_PAGE, false)) {
                    val intent = Intent()
                    intent.putExtra(
                        EDIT_REMINDER_PAGE,
                        data.getBooleanExtra(EDIT_REMINDER_PAGE, false)
                    )
                    intent.putExtra(DISMISS_PROXY_CONFIRMATION_PAGE, true)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
        }
    }
    /**
     * Injection happens before super.onCreate so that viewModelFactory and the log are set before
     * anything else uses them. The view model must exist before observeViewModel and
     * loadIntentData, because both use the lateinit field, and reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)
        appointmentSlottingPageBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_appointment_slotting_page)
        appointmentSlottingViewModel =
            ViewModelProvider(this, viewModelFactory)[AppointmentSlottingPageViewModel::class.java]
        appointmentSlottingPageBinding.setViewModel(appointmentSlottingViewModel)
        observeViewModel()
        loadIntentData()
    }

    /**
     * Filter choices are routed through the view model, which later sends FilterAppliedEvent back
     * so the current fragment can apply them.
     */
    override fun onFilterApplyClicked(
        filterDataList: List<SelectedFilterState>?,
        nameButtonSelected: Boolean,
        genderButtonSelected: Boolean
    ) {
        appointmentSlottingViewModel.processFilterListData(
            filterDataList,
            nameButtonSelected,
            genderButtonSelected
        )

    }

    /**
     * Since && binds tighter than ||, the end chevron is selected for tab 0, or for tab 1 only
     * when the user's region is not "MID". For example, tab 1 in region "MID" leaves the chevron
     * untouched, and a null tab position only sets the title.
     */
    fun updateTabsAndDateRange(dateRange: String, tabPosition: Int?) {
        if (tabPosition == 0 || tabPosition == 1 && sessionManager.user.region != "MID") {
            appointmentSlottingPageBinding.endIcon.isSelected = true
        }
        appointmentSlottingPageBinding.titleText.text = dateRange
    }

    /**
     * The view model flag is set before the pager moves to page 1, and the mediator reports that
     * page change to the tab listener as a tab selection.
     */
    fun switchToOtherClinician(isOtherClinician: Boolean) {
        appointmentSlottingViewModel.updateNavigateToOtherClinicianFromBottom(isOtherClinician)
        appointmentSlottingPageBinding.viewPager.currentItem = 1
    }
}
