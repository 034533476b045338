/*
 * Presents a bottom sheet that lists the ways a pill reminder can be delivered, driven by
 * ReminderMethodViewModel. onCreate injects dependencies from a lazily built component, creates
 * the view model and list adapter, and reads the prescription from the arguments. It then
 * registers observers before calling initialize. View state drives the progress indicator and the
 * adapter list, while one-shot effects wrapped in SingleEvent open dialogs or settings, schedule
 * notification workers, navigate or close the sheet. The close button, back key, collapse or hide,
 * and several dialog callbacks all end in dismissAndRefresh, which reloads a host
 * PharmacyPrescriptionDetailActivity before dismissing.
 */
package org.kp.m.pharmacy.remindertotake.view

import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.commons.R as CommonsR
import org.kp.m.configuration.BuildConfiguration
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.network.R as NetworkR
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.FragmentReminderMethodBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderToTakeEffect
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.intents.IntentConstants
import org.kp.m.core.intents.getKpAppNotificationSettings
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.commons.util.DialogUtils

/**
 * Reminder method bottom sheet for pill reminders.
 * Shows the methods by which the notification can be delivered.
 * The user can close the bottom sheet or slide it down; both actions dismiss it.
 */
internal class ReminderMethodBottomSheet : BaseBottomSheetFragment() {

    /**
     * Passed to navigator.performNavigation for both navigations started from this sheet.
     */
    private val requestCode = 1

    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access
     * happens in onCreate. The core component is built once and shared by the navigation and
     * survey components that are layered on top of it.
     */
    private val pharmacyComponentLazy: Lazy<PharmacyComponent> = lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(
            requireContext().applicationContext
        )

        DaggerPharmacyComponent
            .builder()
            .coreComponent(coreComponent)
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(
                    requireContext().applicationContext
                )
            )
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(
                QualtricsDaggerComponent.factory()
                    .create(coreComponent)
            )
            .build()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    /**
     * Every read goes through the same lazy instance, so the component is built at most once per
     * fragment instance.
     */
    private val pharmacyComponent get() = pharmacyComponentLazy.value

    lateinit var viewModel: ReminderMethodViewModel

    private lateinit var binding: FragmentReminderMethodBinding

    private lateinit var adapter: ReminderMethodsAdapter

    /**
     * Stays null when there are no arguments or the key is absent, and is then passed as is to the
     * SetReminderActivity destination.
     */
    private var prescriptionDetails: PrescriptionDetails? = null

    companion object{
        fun newInstance() = ReminderMethodBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        // Must run before the next line reads viewModelFactory, because the lateinit fields throw
        // if they are read before injection.
        pharmacyComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReminderMethodViewModel::class.java)
        adapter = ReminderMethodsAdapter(viewModel)
        // The key must match the one the caller used when it filled the arguments bundle.
        prescriptionDetails = arguments?.getParcelable("prescriptionDetails")
        // Observers use the fragment itself as lifecycle owner and are attached before initialize,
        // so state and effects produced by initialize reach renderViewState and handleViewEvent.
        observeViewModel()
        viewModel.initialize()
    }

    @Suppress("CheckInternal")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(PharmacyR.layout.fragment_reminder_method)
        // Back presses are routed to onBackKey, so the sheet refreshes its host instead of only
        // being cancelled.
        dialog.setOnKeyListener(::onBackKey)
        dialog.setBottomSheetToFullScreenHeight(callback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Nothing to perform, because no action needs to be handled while sliding
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe down ends in STATE_COLLAPSED or STATE_HIDDEN and is treated like
                // closing. The expanded, dragging and settling states are ignored.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAndRefresh()
                }
            }
        })
        // The dialog is passed along with the activity because the sheet draws in its own window,
        // separate from the activity's.
        secureSensitiveDataIfRequired(
            buildConfiguration = buildConfiguration,
            sessionManager = sessionManager,
            activity = requireActivity(),
            dialog = dialog
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData expressions in the layout update themselves.
        // executePendingBindings applies the first values at once rather than on the next frame.
        binding = FragmentReminderMethodBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ReminderMethodBottomSheet
            setViewModel(this@ReminderMethodBottomSheet.viewModel)
            recyclerMethods.adapter = adapter
            executePendingBindings()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so coming back from the system notification settings
        // refreshes the permission state.
        viewModel.checkDeviceNotificationsEnables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageIcon.setOnClickListener(::onCloseClick)
    }

    private fun observeViewModel() {
        // Null states are skipped rather than rendered.
        viewModel.viewState.observe(this) { it?.let(::renderViewState) }
        viewModel.viewEvents.observe(this) { handleViewEvent(it) }
    }

    private fun handleViewEvent(event: SingleEvent<ReminderToTakeEffect>) {
        // contentIfNotHandled yields null once an event has been consumed, so a redelivered event
        // returns early without acting twice.
        when (val effect = event.contentIfNotHandled ?: return) {
            is ReminderToTakeEffect.DismissDialog-> {
                // Opens the notification channel screen with the permission marked as denied, then
                // closes the sheet without refreshing the host.
                activity?.let {
                    navigator.performNavigation(it,
                        NavigationDestination.ScreenAction.NotificationChannelScreen(isNotificationPermissionDenied = true),
                        requestCode)
                }
                dismiss()
            }
            is ReminderToTakeEffect.ShowNotificationOptInDialog -> showPermissionDialog(effect)
            is ReminderToTakeEffect.ConfirmReminder -> { showServiceErrorDialog() }
            is ReminderToTakeEffect.NavigateBack -> {
                // Opens the app's notification settings page. Nothing is dismissed, and onResume
                // rechecks the state on return.
                context?.let { startActivity(IntentConstants.getKpAppNotificationSettings(it)) }
            }
            is ReminderToTakeEffect.OpenSettings -> {
                // Shows a no-internet error whose close action runs closeDialog, which refreshes
                // the host and dismisses.
                context?.let { ErrorDialogHelper(it).showErrorDialog(
                    getString(NetworkR.string.http_no_internet_connection),
                    getString(CommonsR.string.error_please_check_network)) { closeDialog() }
                }
            }
            is ReminderToTakeEffect.NavigateToSetReminders -> {
                context?.let{
                    // Hands the schedules from the effect to the worker scheduler before closing
                    // the sheet and opening SetReminderActivity with the stored prescription.
                    scheduleNotificationWorker(it, effect.schedules)
                }
                dismiss()
                activity?.let {
                    navigator.performNavigation(it,
                        NavigationDestination.LaunchDestination2.SetReminderActivity(prescriptionDetails),
                        requestCode)
                }
            }
        }.exhaustive
    }

    private fun closeDialog() {
        dismissAndRefresh()
    }

    private fun renderViewState(viewState: ReminderMethodViewState) {
        // The loading flag toggles the shared progress indicator. submitList diffs the new methods
        // list against the current one.
        context?.updateProgressIndicator(viewState.isLoading)
        adapter.submitList(viewState.reminderMethodsList)
    }

    private fun onCloseClick(view: View) {
        trackCloseAndDismiss(view)
    }

    private fun onBackKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of back is consumed. Back key-down and every other key return false and
        // go to the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismissAndRefresh()
            return true
        }
        return false
    }

    private fun trackCloseAndDismiss(view: View) {
        // The analytics event is recorded before the sheet is dismissed.
        viewModel.recordClickEvent("smart notification:reminder method:close")
        dismissAndRefresh()
    }

    private fun showPermissionDialog(effect: ReminderToTakeEffect.ShowNotificationOptInDialog) {
        // The title, message and button labels come from the effect. Touches outside do not close
        // the alert, so a choice goes through onPushNotificationChoice.
        context?.let { context ->
            val dialog = DialogUtils.createAlertDialog(
                context,
                0,
                effect.permissionAlertContent.alertTitle,
                effect.permissionAlertContent.alertMessage,
                effect.permissionAlertContent.yesButtonTitle,
                effect.permissionAlertContent.noButtonTitle,
                ""
            ) { dialogInterface, which ->
                onPushNotificationChoice(effect, dialogInterface, which)
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun showServiceErrorDialog(){
        // The alert is not cancelable, so its only way out is the OK callback, which dismisses the
        // sheet.
        val dialog = DialogUtils.createAlertDialog(
            requireContext(),
            CommonsR.string.general_service_error,
            getString(CommonsR.string.general_service_error_body),
            CoreR.string.OK,
            0
        ) { dialogInterface, which ->
            onServiceErrorOk(dialogInterface, which)
        }
        dialog.setCancelable(false)
        dialog.show()
    }


    private fun dismissAndRefresh(){
        // The host reloads its data only when it is a PharmacyPrescriptionDetailActivity. Any
        // other host just sees the sheet dismissed.
        if (activity is PharmacyPrescriptionDetailActivity) {
            (activity as PharmacyPrescriptionDetailActivity).initialiseData()
        }
        dismiss()
    }

    private fun onPushNotificationChoice(
        effect: ReminderToTakeEffect.ShowNotificationOptInDialog,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        // Only the positive and negative buttons act; any other button value does nothing.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialogInterface.dismiss()
                // After a confirm the sheet stays open, and the view model's next effect decides
                // what happens.
                viewModel.handlePushNotificationSelection(isConfirm = true, navigation = effect)
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                dialogInterface.dismiss()
                viewModel.handlePushNotificationSelection(isConfirm = false, navigation = effect)
                // After a decline the view model is told first, then the sheet closes and the host
                // refreshes.
                dismissAndRefresh()
            }
        }
    }

    /**
     * The button and dialog arguments are ignored, so any click on this alert closes the sheet.
     */
    private fun onServiceErrorOk(dialogInterface: DialogInterface, which: Int) {
        dismissAndRefresh()
    }
}
