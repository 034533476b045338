/*
 * A bottom sheet listing ways to create or book an appointment. onCreate reads the launch flags,
 * injects dependencies from a lazily built Dagger component and gets the view model. onViewCreated
 * then wires the adapter and observers before asking the view model to fetch the options. The view
 * model answers through two LiveData streams: one delivers the option list to the adapter, and the
 * other delivers one-shot navigation events. Each handled navigation event opens a screen or
 * dialog and then dismisses the sheet.
 */
package org.kp.m.appts.appointmentlist.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.AppointmentListDividerDecoration
import org.kp.m.appts.appointmentlist.view.adapters.AppointmentBottomSheetAdapter
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.databinding.AppointmentOptionsBottomSheetBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.model.AppointmentsNavigationEvent
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.commons.util.DialogUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.m.widget.R as kp_widgetR
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.R as kp_coreR
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment

/**
 * Expects optional arguments "kp.bundle.more" and "IS_FROM_GMW"; both are Booleans that default to
 * false when absent.
 */
class AppointmentOptionsBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance() = AppointmentOptionsBottomSheetFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Set once in onCreate and then passed to the layout binding, to fetchAppointmentOptions and
     * to onCancelClick, so all three see the same mode.
     */
    private var isMoreClick = false
    /**
     * Only used when a non-NCal make-appointment event arrives, where it travels as the
     * IS_FROM_GMW intent extra.
     */
    private var isFromGmw = false
    private lateinit var appointmentOptionsViewModel: AppointmentOptionsViewModel
    private lateinit var binding: AppointmentOptionsBottomSheetBinding
    /**
     * Built on first access, which is the inject call in onCreate. It needs an attached fragment,
     * because requireContext throws before attach. The same coreComponent instance feeds both the
     * core and the Qualtrics parts.
     */
    private val appointmentsComponent: AppointmentsComponent
            by lazy {
                val coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().applicationContext)
                DaggerAppointmentsComponent
                    .builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(
                        QualtricsDaggerComponent.factory().create(
                            coreComponent
                        ))
                    .build()
            }

    /**
     * Takes a View so it fits the method reference passed to setOnClickListener. The view model is
     * told about the cancel before dismiss closes the sheet.
     */
    fun onCancelClicked(view: View) {
        appointmentOptionsViewModel.onCancelClick(isMoreClick)
        dismiss()
    }

    /**
     * Hands the options to ListAdapter. The list is diffed by AppointmentDiffCallback, so rows
     * with unchanged ids and equal contents are not rebound.
     */
    private fun submitAppointmentOptions(
        appointmentBottomSheetAdapter: AppointmentBottomSheetAdapter,
        options: AppointmentOptionsAemContent
    ) {
        appointmentBottomSheetAdapter.submitList(options.options)
    }

    private fun handleNavigationEvent(navEvent: SingleEvent<AppointmentsNavigationEvent>) {
        // A null here means there is nothing to act on, and the method returns early. In that case
        // the sheet stays open, because the dismiss at the end is skipped.
        val event = navEvent.contentIfNotHandled ?: return
        // Each event type leads to exactly the destination written in its branch. For example,
        // RefreshAppointments shows the kill-switch dialog and ShowError opens the patient picker,
        // so read the branch bodies rather than the event names.
        when {
            event is AppointmentsNavigationEvent.MakeAnAppointmentClick -> {
                navigateToMakeAnAppointmentScreen(event.isNCal, isFromGmw)
            }
            event is AppointmentsNavigationEvent.ShowDialog -> {
                navigateToPatientSelection()
            }
            event is AppointmentsNavigationEvent.RefreshAppointments -> {
                showKillSwitchDialog()
            }
            event is AppointmentsNavigationEvent.ShowAppointmentsList -> {
                DialogUtils.showEntitlementDeniedDialog(requireContext())
            }
            event is AppointmentsNavigationEvent.ShowVideoVisitNow -> {
                navigateToFindCareNow()
            }
            event is AppointmentsNavigationEvent.ShowConfirmation -> {
                navigateToScheduleAHealthClass()
            }
            event is AppointmentsNavigationEvent.ShowDismiss -> {
                navigateToDefaultScreen()
            }
            event is AppointmentsNavigationEvent.LaunchChooseProxy -> {
                navigateToRefreshedChooseProxy(event.screenName)
            }
            event is AppointmentsNavigationEvent.ShowError -> {
                navigateToCreateAppointmentChoosePatient()
            }
            else -> {
                kaiserDeviceLog.d(
                    "Appointments:AppointmentOptionsBottomSheetFragment",
                    "Invalid navigation object = $event"
                )
            }
        }.exhaustive
        // Runs after every branch, including the else, so any event that gets past the early
        // return closes the sheet.
        dismiss()
    }

    /**
     * Goes through the shared navigator, passing the fixed screen name "kpathfindcarenow" and
     * false to the choose-proxy command.
     */
    private fun navigateToFindCareNow() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchChooseProxyScreen(
                "kpathfindcarenow",
                false
            )
        )
    }

    /**
     * Unlike navigateToFindCareNow, this builds the intent locally. It sets the close-after-action
     * extra so the choose-proxy screen closes itself once the action is done.
     */
    private fun navigateToScheduleAHealthClass() {
        val intent = AppointmentIntents.buildIntentForChooseProxyActivity(
            requireContext(),
            "kpathscheduleahealthclass"
        )
        intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true)
        startActivity(intent)
    }

    private fun navigateToDefaultScreen() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountCommand.LaunchDefaultDestination
        )
    }

    private fun navigateToPatientSelection() {
        navigator.performNavigation(requireActivity(),
            NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou, 1005)
    }

    /**
     * The title and the two button labels come from string resources. The picker type
     * APPT_DIRECT_SCHEDULING and the value 1006 are passed through unchanged.
     */
    private fun navigateToCreateAppointmentChoosePatient() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ProxyPickerCommand.LaunchProxyPicker(
                getString(R.string.appts_epic_appointment_create_appointment_choose_patient_title),
                getString(R.string.appts_new_appointment_create_appointment_appt_for), getString(R.string.appts_new_appointment_continue),
                ProxyPickerType.APPT_DIRECT_SCHEDULING
            ), 1006
        )
    }

    /**
     * screenName comes from the LaunchChooseProxy event. As with the health-class path, the
     * close-after-action extra is set before starting the activity.
     */
    private fun navigateToRefreshedChooseProxy(screenName: String) {
        val intent = AppointmentIntents.buildIntentForChooseProxyActivityFromRefreshedAppointments(
            context, screenName
        )
        intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true)
        startActivity(intent)
    }

    /**
     * Shows a single-button error dialog built from the shared kill-switch strings; the button
     * text is blue_mild_kp.
     */
    private fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            requireContext(), getString(kp_coreR.string.killswitch_title),
            getString(kp_coreR.string.killswitch_message),
            getString(kp_widgetR.string.kill_switch_ok),
            null,
            ContextCompat.getColor(requireContext(), kp_coreR.color.blue_mild_kp)
        )
    }

    /**
     * NCal members go to the scheduling web view through the navigator, with both origin flags
     * false. Everyone else gets the Epic create-appointment intent, which carries the
     * close-after-action flag and the caller's isFromGmw value.
     */
    fun navigateToMakeAnAppointmentScreen(isNCal: Boolean, isFromGmw: Boolean) {
        if (isNCal) {
            navigator.performNavigation(
                requireActivity(),
                NavigationDestination.BillingCommand.LaunchScheduleAppointmentWebViewActivity(
                    isFromGetCare = false,
                    isFromMessages = false
                )
            )
        } else {
            val intent = AppointmentIntents.buildIntentForEpicNewAppointmentsCreateAppointment(context)
            intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true)
            intent.putExtra("IS_FROM_GMW", isFromGmw)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built in onCreateDialog, or the bottom sheet theme would
        // not apply.
        setStyle(STYLE_NORMAL, kp_coreR.style.Kp_BottomSheetDialogTheme)
        isMoreClick = arguments?.getBoolean("kp.bundle.more", false) ?: false
        isFromGmw = arguments?.getBoolean("IS_FROM_GMW", false) ?: false
        // Injection has to come before the next line, because ViewModelProvider reads the lateinit
        // viewModelFactory.
        appointmentsComponent.appointmentsSubComponent().inject(this)
        appointmentOptionsViewModel = ViewModelProvider(this, viewModelFactory).get(AppointmentOptionsViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog; any other dialog type
        // throws ClassCastException here. It is needed for the full-screen-height helper on the
        // next lines.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_create_new_appointment_options_bottomsheet)
        dialog.setBottomSheetToFullScreenHeight()
        // Whether any protection is applied is decided inside secureSensitiveDataIfRequired, based
        // on the build configuration and the current session.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = AppointmentOptionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter and both observers are set up before the fetch on the last line, so the first
     * results always have a receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appointmentBottomSheetAdapter = AppointmentBottomSheetAdapter(appointmentOptionsViewModel)
        // Passes the same more-click flag to the layout that the cancel handler and the fetch use.
        binding.setIsMoreClick(isMoreClick)
        binding.optionsRecyclerView.adapter = appointmentBottomSheetAdapter
        // getDrawable may return null; when it does, the list is shown without dividers instead of
        // failing.
        ContextCompat.getDrawable(requireContext(), R.drawable.item_appointment_options_separator)?.let {
            binding.optionsRecyclerView.addItemDecoration(AppointmentListDividerDecoration(it))
        }
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        // Each new value replaces the whole option list. The observer is tied to the view
        // lifecycle, so updates stop once the view is destroyed.
        appointmentOptionsViewModel.appointmentCreationUiLiveData.observe(
            viewLifecycleOwner,
            Observer {
                submitAppointmentOptions(appointmentBottomSheetAdapter, it)
            }
        )
        // Navigation events share the same view-lifecycle scope. Every handled event ends in
        // dismiss.
        appointmentOptionsViewModel.navigationLiveData.observe(
            viewLifecycleOwner, Observer { handleNavigationEvent(it) }
        )
        // The application is passed rather than the activity, so the view model's fetch does not
        // hold a reference to this screen's activity.
        appointmentOptionsViewModel.fetchAppointmentOptions(isMoreClick, requireActivity().application)
    }

}
