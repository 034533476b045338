/*
 * Shows the details of one NCal appointment and carries out the actions the user takes on it.
 * Intent extras are parsed into an AppointmentDetailsQueryInfo, which is handed to
 * NcalAppointmentDetailViewModel to load the appointment. The view model then drives the screen
 * through two LiveData streams. detailsViewState feeds the two lists, the static map, the busy
 * screen and the cancel progress dialog. viewEventsLiveData delivers one-off actions, which
 * handleViewEvent turns into dialogs, web views, map or calendar intents and navigation. Results
 * from child screens come back through onActivityResult, which either refreshes the view model in
 * place or finishes with a refresh result for the caller.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.AppointmentBaseActivity
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailAction
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.ncal.ui.adapter.AppointmentDetailAdapter
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AddToCalendarModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.databinding.AppointmentDetailsBinding
import org.kp.m.appts.di.AppointmentsComponentResolver
import org.kp.m.appts.presentation.AppointmentQuestionnaireActivity
import org.kp.m.appts.questionnaire.QuestionnaireData
import org.kp.m.appts.questionnaire.QuestionnaireMode
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity
import org.kp.m.appts.staticmap.StaticMapFetcher
import org.kp.m.appts.staticmap.StaticMapImageCallback
import org.kp.m.appts.staticmap.StaticMapInfo
import org.kp.m.appts.util.BusyScreenHandler
import org.kp.m.commons.IntentFactory
import org.kp.mobile.commons.extensions.addGlobalLayoutListener
import org.kp.m.commons.fragment.MessageDialogFragment
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.MediaStoreUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.widget.view.progressbar.createAlertDialogWithProgressBar
import org.kp.mdk.log.KaiserDeviceLog

class NCalAppointmentDetailsActivity : AppointmentBaseActivity() {

    /**
     * Navigation entry point for this screen; the integer argument is ignored. The extra keys
     * written here must match the ones parseIntentExtras reads back. The identifier list is stored
     * as a String array because it is read with getStringArray, and a null list produces a null
     * extra.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.LaunchNcalAppointmentDetailsActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.LaunchNcalAppointmentDetailsActivity,
            integer: Int?
        ) {
            context.startActivity(Intent(context, NCalAppointmentDetailsActivity::class.java).apply {
                putExtra("kp.intent.generic.appointments.contact.id", key.ncalIdentifiers?.toTypedArray())
                putExtra("kp.intent.generic.appointments.relation.id", key.relId)
                putExtra("kp.intent.generic.appointments.booking.reason.note", key.bookingReason)
                putExtra("kp.intent.generic.appointments.start.time.has.passed", key.isAppointmentPassed)
            })
        }
    }

    /**
     * Used only by showReviewRatingSurvey, after a successful cancel.
     */
    @Inject
    lateinit var qualtricsProvider: QualtricsManager

    /**
     * Factory that onCreate uses to obtain the activity-scoped view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appointmentsModule: AppointmentsModule

    /**
     * Fetches the static map image in loadStaticMap once the image view has a size.
     */
    @Inject
    lateinit var staticMapImageDownloader: StaticMapFetcher

    /**
     * Passed to BusyScreenHandler and used to log a failed attempt to open the directions chooser.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Both lateinit fields are assigned in onCreate, and any access before that throws.
     */
    private lateinit var ncalAppointmentDetailsViewModel: NcalAppointmentDetailViewModel
    private lateinit var binding: AppointmentDetailsBinding

    /**
     * Set from the launching intent in onCreate and reused by cancelAppointment. It stays null
     * when the intent has no extras; then no details are requested and cancel does nothing.
     */
    private var appointmentIdentifiers: AppointmentDetailsQueryInfo? = null
    /**
     * The list adapters are created in setupRecyclerViews and filled on every state emission in
     * renderDetails. They stay null until setup runs, so the safe calls in renderDetails skip
     * them.
     */
    private var providerAdapter: AppointmentDetailAdapter? = null
    private var questionnaireAdapter: AppointmentDetailAdapter? = null
    /**
     * Kept so a later state with isLoadingForCancel false can dismiss the dialog that was shown
     * earlier.
     */
    private var cancelProgressDialog: AlertDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen first, because viewModelFactory, used a few lines down, is an
        // injected field.
        AppointmentsComponentResolver.provideAppointmentsComponent(this).inject(this)
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(R.style.KP_Appointment_Theme_Refresh)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ncal_appointment_details)
        binding.toolbar.setNavigationOnClickListener { handleBackClick(it) }

        // The view model is scoped to this activity, so it outlives configuration changes.
        // onCreate still requests the details again on every creation.
        ncalAppointmentDetailsViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NcalAppointmentDetailViewModel::class.java)

        // The same view model serves as the data source and as the instruction click listener.
        // Setting a lifecycleOwner lets the binding's LiveData expressions update the views.
        binding.apply {
            setAppointmentDetailsViewModel(ncalAppointmentDetailsViewModel)
            setInstructionClickListener(ncalAppointmentDetailsViewModel)
            lifecycleOwner = this@NCalAppointmentDetailsActivity
        }
        // The adapters must exist before the state observer below is registered, or the first
        // render would find them null.
        setupRecyclerViews(binding)
        appointmentIdentifiers = parseIntentExtras(intent)
        // Details are requested only when extras were present.
        appointmentIdentifiers?.let { ncalAppointmentDetailsViewModel.getAppointmentDetails(it) }
        // Observers are registered after the request, and LiveData delivers the latest value when
        // the activity starts.
        ncalAppointmentDetailsViewModel.detailsViewState.observe(this) { renderDetails(it) }
        ncalAppointmentDetailsViewModel.viewEventsLiveData.observe(this) { handleViewEvent(it) }
    }

    /**
     * Pushes one state snapshot to the UI. A null UI model submits null lists, which clears both
     * adapters. The map is loaded only when an address model is present. The busy screen and the
     * cancel dialog are toggled on every emission, whatever the list contents are.
     */
    private fun renderDetails(state: DetailsViewState) {
        providerAdapter?.submitList(state.ncalAppointmentDetailsUiModel?.providerDetailsList)
        questionnaireAdapter?.submitList(state.ncalAppointmentDetailsUiModel?.questionnaireList)
        state.ncalAppointmentDetailsUiModel?.appointmentAddressModel?.let { appointmentAddressModel ->
            loadStaticMap(appointmentAddressModel.staticMapInfo, appointmentAddressModel.staticMapVisible) }
        toggleBusyScreen(state.isLoading)
        toggleCancelProgressDialog(state.isLoadingForCancel)
    }

    private fun handleViewEvent(it: SingleEvent<AppointmentDetailAction>) {
        // Content that has already been taken comes back null and is skipped, so an event reaches
        // its handler at most once.
        val eventContent = it.getContentIfNotHandled()
        eventContent?.let {
            // Each listed action maps to one handler. Any action not listed falls into the else
            // branch and is ignored.
            when (it) {
                is AppointmentDetailAction.QualtricsEvent -> openSurveyWebView(it.surveyUrl)
                is AppointmentDetailAction.Done -> showRescheduleDialog()
                is AppointmentDetailAction.Dismiss -> showCannotRescheduleDialog()
                is AppointmentDetailAction.Retry -> showCancelConfirmDialog()
                is AppointmentDetailAction.Cancel -> onAppointmentCancelled()
                is AppointmentDetailAction.Back -> showCancelFailureDialog()
                is AppointmentDetailAction.Refresh -> showErrorDialog()
                is AppointmentDetailAction.LaunchDirection -> openMapNavigation(it.address)
                is AppointmentDetailAction.LaunchQuestionnaireScreen -> routeQuestionnaire(it.relationId, it.questionnaireItem, it.csnId)
                is AppointmentDetailAction.LaunchCalendar -> addToCalendar(it.addToCalendarModel)
                is AppointmentDetailAction.LaunchCheckinWebView -> openPreCheckin(it.appointmentId, it.relationshipId)
                is AppointmentDetailAction.SetResultOnRefreshComplete -> setRefreshResult(it.forceApiRefresh)
                is AppointmentDetailAction.LaunchDirectionsForMapClickAction -> {
                    // Unlike LaunchDirection, this path checks for a map app up front and shows
                    // the not-installed dialog instead of relying on the catch in
                    // openMapNavigation.
                    if (MediaStoreUtil.isMapOrWazeInstalledAndEnabled(this)) {
                        openMapNavigation(it.address)
                    } else {
                        showMapNotInstalledDialog()
                    }
                }
                is AppointmentDetailAction.NavigateToBookAppointmentNcalWebview -> navigateToRescheduleWebview(it.ncalRescheduleWebviewUrlModel)
                is AppointmentDetailAction.NavigateToBookHealthClassNcalWebview -> navigateToRescheduleConfirmation(it.ncalRescheduleWebviewUrlModel)
                is AppointmentDetailAction.NavigateToAppointmentNotificationPreferences -> navigateToAppointmentDetails(it.appointmentDetailsQueryInfoModel)
                is AppointmentDetailAction.NavigateToManageUserAppointmentNotification -> navigateToAppointmentFlow(it.appointmentDetailsQueryInfoModel)
                is AppointmentDetailAction.NavigateToProviderHomePage -> openProviderPhotoUrl(it.providerPhotoUrl)
                is AppointmentDetailAction.OpenMyDoctorOnlineApp -> openWebLink(it.mdoLink)
                else -> {
                    /*do nothing*/
                }
            }
        }
    }

    /**
     * Opens the manage-users notification screen with the flag set to true and the same
     * identifiers, then finishes, so the user does not return to this screen.
     */
    private fun navigateToAppointmentFlow(appointmentDetailsQueryInfoModel:AppointmentDetailsQueryInfo) {
        navigator.performNavigation(this, NavigationDestination.BillingCommand
            .LaunchManageUsersNotificationActivity(appointmentDetailsQueryInfoModel.relationId,true,
            appointmentDetailsQueryInfoModel.ncalIdentifiers,
            appointmentDetailsQueryInfoModel.bookingReasonNote,
            appointmentDetailsQueryInfoModel.isStartTimePassed))
        finish()
    }

    /**
     * Opens the appointment notification screen, passing null for the first and fourth arguments
     * and the current identifiers, then finishes this activity.
     */
    private fun navigateToAppointmentDetails(appointmentDetailsQueryInfoModel:AppointmentDetailsQueryInfo) {
        navigator.performNavigation(this, NavigationDestination.BillingCommand
            .LaunchAppointmentNotificationActivity(null, appointmentDetailsQueryInfoModel.relationId, false, null, true,
            appointmentDetailsQueryInfoModel.ncalIdentifiers,
            appointmentDetailsQueryInfoModel.bookingReasonNote,
            appointmentDetailsQueryInfoModel.isStartTimePassed))
        finish()
    }

  /**
   * Both adapters take the view model, which gives their rows a way to report clicks back to it.
   */
  private fun setupRecyclerViews(binding: AppointmentDetailsBinding) {
        val footerRecyclerView = binding.footerInclude.instructionsList
        val providerRecyclerView = binding.providerList
        providerAdapter = AppointmentDetailAdapter(ncalAppointmentDetailsViewModel)
        footerRecyclerView.layoutManager = LinearLayoutManager(this)
        footerRecyclerView.adapter = providerAdapter
        questionnaireAdapter = AppointmentDetailAdapter(ncalAppointmentDetailsViewModel)
        providerRecyclerView.layoutManager = LinearLayoutManager(this)
        providerRecyclerView.adapter = questionnaireAdapter
    }

    /**
     * Fetches the map at the image view's measured size. Each callback is wrapped in
     * runOnUiThread, so the view and the view model are touched on the main thread whichever
     * thread the fetcher calls back on.
     */
    private fun loadStaticMap(staticMapInfo: StaticMapInfo, showStaticMap: Boolean) {
        val staticMapImage = binding.summaryInclude.secondImageView
        // The view size is only known after layout, so the map is fetched then
        staticMapImage.addGlobalLayoutListener {
            staticMapImageDownloader.fetchStaticMapImage(staticMapImage.context, staticMapInfo, showStaticMap,
                staticMapImage.width, staticMapImage.height, object : StaticMapImageCallback {
                    override fun onStaticMapImageDownloaded(drawable: Drawable) {
                        runOnUiThread {
                            staticMapImage.setImageDrawable(drawable)
                            // The view model is told about success only after the drawable is set,
                            // so any state change it makes follows the image being on screen.
                            ncalAppointmentDetailsViewModel.onStaticMapImageDownloaded()
                        }
                    }

                    override fun onStaticMapImageFailedToDownload() {
                        runOnUiThread {
                            // On failure the image view is left as it is, and only the view model
                            // is told.
                            ncalAppointmentDetailsViewModel.onStaticMapImageFailedToDownload()
                        }
                    }
                })
        }
    }

    /**
     * Opens the provider page in the generic web view with an empty title and the same flag set
     * used for the survey.
     */
    private fun openProviderPhotoUrl(providerPhotoUrl: String) {
        val intent = IntentFactory.buildIntentForGenericWebView(this@NCalAppointmentDetailsActivity,
            providerPhotoUrl, "", true,
            true,
            true,
            false,
            false)
        startActivity(intent)
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for that URI.
     */
    private fun openWebLink(webLink:String) {
        val webpage = Uri.parse(webLink)
        startActivity(Intent(Intent.ACTION_VIEW, webpage))
    }

    /**
     * Same web view setup as openProviderPhotoUrl, except the title comes from the survey string
     * resource.
     */
    private fun openSurveyWebView(surveyUrl: String) {
        val intent = IntentFactory.buildIntentForGenericWebView(this@NCalAppointmentDetailsActivity,
            surveyUrl, getString(R.string.qualtrics_survey_title), true,
            true,
            true,
            false,
            false)
        startActivity(intent)
    }

    /**
     * Shows a dialog with only a positive button, since 0 means no negative button. Touching
     * outside does not close it, so the user has to press OK, which finishes the screen with a
     * refresh result.
     */
    private fun showErrorDialog() {
        val dialog = DialogUtils.createAlertDialog(this@NCalAppointmentDetailsActivity,
            org.kp.m.commons.R.string.error_title,
            getString(org.kp.m.commons.R.string.error_content),
            org.kp.m.commons.R.string.ok,
            0) { dialog, which -> finishWithRefresh(dialog, which) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Ignores which button was pressed, so any click leads to the refresh result and finish.
     */
    private fun finishWithRefresh(dialog: DialogInterface, button: Int) {
        setRefreshResult(true)
        finish()
    }

    /**
     * Always returns RESULT_OK, and the boolean extra tells the caller whether to reload. For
     * example, setRefreshResult(false) still reports OK, but with the flag false.
     */
    private fun setRefreshResult(refresh: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment", refresh)
        }
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * The toolbar navigation icon behaves the same as the system back action.
     */
    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The review survey is requested before the screen finishes. The result is RESULT_OK with no
     * refresh extra.
     */
    private fun onAppointmentCancelled() {
        showReviewRatingSurvey()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Uses request code 210, the same as openQuestionnaireItem, so onActivityResult handles both
     * questionnaire screens alike.
     */
    private fun openQuestionnaire(relationshipId: String) {
        val intent = Intent(this, AppointmentQuestionnaireActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
        }
        startActivityForResult(intent, 210)
    }

    private fun openQuestionnaireItem(questionnaireItem: QuestionnaireItem, csnId:String, relationshipId: String) {
        // The when has no else branch, so adding a QuestionnaireItemType value forces this mapping
        // to be updated before the code compiles.
        val type =
            when (questionnaireItem.type) {
                QuestionnaireItemType.GENERAL -> QuestionnaireMode.QUESTIONNAIRE
                QuestionnaireItemType.HISTORY -> QuestionnaireMode.HISTORY_QUESTION
            }
        // The QuestionnaireData bundles the name, questionnaire id, csn id, relationship id and
        // mode. The relationship id is also put as a separate extra under the key
        // openQuestionnaire uses.
        val intent = Intent(this, ApptQuestionnaireActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.questionnaire", QuestionnaireData(
                questionnaireItem.name,
                questionnaireItem.questionnaireId, csnId,
                relationshipId, type.exhaustive))

            putExtra("kp.intent.generic.mmr.item.relationship", relationshipId)
        }
        startActivityForResult(intent, 210)
    }

    /**
     * Passes the model's fields straight through to the shared calendar invite helper, which also
     * starts the intent.
     */
    private fun addToCalendar(addToCalendarModel: AddToCalendarModel) {
        IntentFactory.createAndStartCalendarInviteIntent(
            addToCalendarModel.beginTime,
            addToCalendarModel.isEventAllDay,
            addToCalendarModel.endTime,
            addToCalendarModel.calendarTitle,
            addToCalendarModel.calendarAddress,
            addToCalendarModel.calendarNotes,
            this)
    }

    /**
     * Confirmation dialog for rescheduling. The answer is handled in handleRescheduleDialogClick.
     */
    private fun showRescheduleDialog() {
        val dialogBuilder = DialogUtils.createAlertDialog(this@NCalAppointmentDetailsActivity,
            R.string.appointment_detail_reschedule_dialog_title,
            getString(R.string.appointment_detail_reschedule_dialog_message),
            R.string.appointment_detail_reschedule_cancel_dialog_positive_button_text,
            R.string.appointment_detail_reschedule_cancel_dialog_negative_button_text) { dialog, which ->
            handleRescheduleDialogClick(dialog, which)
        }
        dialogBuilder.show()
        // The content descriptions are set after show() because an AlertDialog creates its buttons
        // only when it is shown; before that, getButton returns null.
        dialogBuilder.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.appointment_detail_reschedule_dialog_positive_button_content_description)
        dialogBuilder.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            getString(R.string.appointment_detail_reschedule_dialog_negative_button_content_description)
    }

    /**
     * Each button records its own analytics action first. Positive then starts the view model's
     * reschedule navigation, and negative only dismisses the dialog.
     */
    private fun handleRescheduleDialogClick(dialog: DialogInterface, button: Int) {
        when (button) {
            DialogInterface.BUTTON_POSITIVE -> {
                ncalAppointmentDetailsViewModel.recordAdobeClickEventAnalytics(adobeAnalyticsPosClickAction)
                navigateToReschedule()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                ncalAppointmentDetailsViewModel.recordAdobeClickEventAnalytics(adobeAnalyticsNegClickAction)
                dialog.dismiss()
            }
        }
    }

    /**
     * Follows the isLoading flag of each state, so a later state with the flag false hides a busy
     * screen shown earlier.
     */
    private fun toggleBusyScreen(showBusyScreen: Boolean) {
        if (showBusyScreen) {
            BusyScreenHandler.showBusyScreen(this, kaiserDeviceLog)
        } else {
            BusyScreenHandler.hideBusyScreen(kaiserDeviceLog)
        }
    }

    /**
     * A true flag builds and shows a new dialog each time. A false flag dismisses the stored
     * dialog only if it is showing, and clears the reference only in that case. Once the reference
     * is null, further false states do nothing.
     */
    private fun toggleCancelProgressDialog(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            val dialog = createAlertDialogWithProgressBar(this,
                getString(R.string.canceling_appointment_dialog_message),
                    getString(R.string.canceling_appointment_dialog_message),
                    R.style.CustomAlertDialog,
                    org.kp.mobile.core.R.style.Kp_TextAppearance_Paragraph)
            dialog.show()
            cancelProgressDialog = dialog
        } else {
            cancelProgressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    cancelProgressDialog = null
                }
            }
        }
    }

    /**
     * Single OK button, which reuses the cancel-failure OK label. It is shown when no map app is
     * found, either up front or after the chooser fails to start.
     */
    private fun showMapNotInstalledDialog() {
        val dialog = DialogUtils.createAlertDialog(this@NCalAppointmentDetailsActivity,
            R.string.appt_details_map_not_installed_dialog_title,
            getString(R.string.appt_details_map_not_installed_dialog_description),
            R.string.appointment_detail_cancel_failure_dialog_ok, 0) { dialog, which ->
            dismissMapNotInstalledDialog(dialog, which)
        }
        dialog.show()
    }
    /**
     * Only the positive button dismisses; the dialog has no other button.
     */
    private fun dismissMapNotInstalledDialog(dialog: DialogInterface, button: Int) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    /**
     * Informs the user that cancelling failed, with a single OK button that only closes the
     * dialog.
     */
    private fun showCancelFailureDialog() {
        val dialog = DialogUtils.createAlertDialog(this@NCalAppointmentDetailsActivity,
            R.string.appointment_detail_cancel_dialog_title,
            getString(R.string.appts_cancel_appointment_failure_message),
            R.string.appointment_detail_cancel_failure_dialog_ok, 0) { dialog, which ->
            dismissDialogOnPositive(dialog, which)
        }
        dialog.show()
    }

    /**
     * Asks the user to confirm the cancel, reusing the positive and negative labels of the
     * reschedule dialog. Content descriptions are set after show() for the same reason as in
     * showRescheduleDialog.
     */
    private fun showCancelConfirmDialog() {
        val dialog = DialogUtils.createAlertDialog(this@NCalAppointmentDetailsActivity, R.string.appts_appointment_cancel_confirm,
            getString(R.string.appointment_detail_cancel_dialog_message),
            R.string.appointment_detail_reschedule_cancel_dialog_positive_button_text,
            R.string.appointment_detail_reschedule_cancel_dialog_negative_button_text) { dialog, which ->
            handleCancelDialogClick(dialog, which)
        }
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).contentDescription =
            getString(R.string.appointment_detail_cancel_dialog_positive_button_content_description)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).contentDescription =
            getString(R.string.appointment_detail_cancel_dialog_negative_button_content_description)
    }

    /**
     * Closes the dialog on the positive button and ignores other buttons.
     */
    private fun dismissDialogOnPositive(dialog: DialogInterface, buttonClicked: Int) {
        if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    /**
     * Positive records analytics and asks the view model to cancel through cancelAppointment.
     * Negative records the matching analytics action and only closes the dialog.
     */
    private fun handleCancelDialogClick(dialog: DialogInterface, button: Int) {
        when (button) {
            DialogInterface.BUTTON_POSITIVE -> {
                ncalAppointmentDetailsViewModel.recordAdobeClickEventAnalytics(adobeAnalyticsCancelPositive)
                cancelAppointment()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                ncalAppointmentDetailsViewModel.recordAdobeClickEventAnalytics(adobeAnalyticsCancelNegative)
                dialog.dismiss()
            }
        }
    }

    /**
     * Shown through a DialogFragment, so the fragment manager owns it under the given tag.
     */
    private fun showCannotRescheduleDialog() {
        val message = getString(R.string.appts_cannot_reschedule_body)
        val messageDialogFragment
                = MessageDialogFragment.newInstance(R.string.appts_cannot_reschedule, message, 0)
        messageDialogFragment.show(supportFragmentManager, "ALERT_DIALOG_FRAGMENT_KEY")
    }

    /**
     * Returns null when there is no intent or no extras. A missing key gives null for the string
     * and array fields and false for the boolean, so an intent without the passed flag is treated
     * as an appointment that has not started.
     */
    private fun parseIntentExtras(intent: Intent?): AppointmentDetailsQueryInfo? {
        intent?.extras?.apply {
            return AppointmentDetailsQueryInfo(getStringArray("kp.intent.generic.appointments.contact.id")?.toList(),
                getString("kp.intent.generic.appointments.relation.id"),
                getString("kp.intent.generic.appointments.booking.reason.note"),
                getBoolean("kp.intent.generic.appointments.start.time.has.passed"))
        }
        return null
    }

    private fun openMapNavigation(address: String) {
        // The format string resource is used as the URI prefix, and the encoded address is
        // appended to it. For example, "1 Main St" becomes "1%20Main%20St" after the prefix.
        val mapFormattedAddress = String.format(Locale.ENGLISH,
            getString(R.string.appointment_facility_navigation))
        val formattedAddress = String.format("%s", address)
        val directionsEncodedAddress = mapFormattedAddress + Uri.encode(formattedAddress,  "UTF-8")
        val directionsUri = Uri.parse(directionsEncodedAddress)
        val intent = Intent(Intent.ACTION_VIEW, directionsUri)
        // A chooser lets the user pick among all apps that can open the directions URI.
        val chooser = Intent.createChooser(intent, getString(R.string.appointment_details_location_direction_open_in))
        try {
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            kaiserDeviceLog.e("Appointments:NCalAppointmentDetailsActivity", e.message)
            showMapNotInstalledDialog()
        }
    }

    private fun showReviewRatingSurvey() {
        // Requests the review-rating intercept with the qualifying event Scheduling.
        qualtricsProvider.displayQualtricsCreative(InterceptType.REVIEW_RATING, Pair("QualifyingEvent", "Scheduling"))
    }

    private fun routeQuestionnaire(relationShipId: String, questionnaireItem: QuestionnaireItem, csnId: String?) {
        // Only a GENERAL item with a csn id opens the specific questionnaire. For example, a
        // HISTORY item, or a GENERAL item whose csnId is null, falls back to the
        // relationship-level questionnaire screen.
        if (QuestionnaireItemType.GENERAL == questionnaireItem.type && csnId != null) {
            openQuestionnaireItem(questionnaireItem, csnId, relationShipId)
        } else {
            openQuestionnaire(relationShipId)
        }
    }

    
    /**
     * Does nothing when no identifiers were parsed from the intent. Otherwise the identifiers are
     * turned back into an array for the view model call.
     */
    private fun cancelAppointment() {
        appointmentIdentifiers?.let {
            ncalAppointmentDetailsViewModel.cancelNcalAppointmentWithIdentifier(it.ncalIdentifiers?.toTypedArray(), it.relationId)
        }
    }

    /**
     * Reschedule routing is decided by the view model, which answers through the NavigateTo
     * webview actions handled in handleViewEvent.
     */
    private fun navigateToReschedule() {
        ncalAppointmentDetailsViewModel.handleNavigationForReschedulingAppointments()
    }

    /**
     * Hands the view model's URL model to the reschedule web view destination.
     */
    private fun navigateToRescheduleWebview(model: NcalRescheduleWebviewUrlModel) {
        navigator.performNavigation(this, NavigationDestination.BillingCommand
            .LaunchReScheduleAppointmentWebViewActivity(model))
    }

    /**
     * Same as navigateToRescheduleWebview, but for the health class destination.
     */
    private fun navigateToRescheduleConfirmation(model: NcalRescheduleWebviewUrlModel) {
        navigator.performNavigation(this, NavigationDestination.BillingCommand
            .LaunchReScheduleHealthClassWebViewActivity(model))
    }

    /**
     * Request code 150 ties the pre-check-in result to the refresh branch in onActivityResult.
     */
    private fun openPreCheckin(appointmentId: String, relationshipId: String) {
        startActivityForResult(
            AppointmentIntents.buildIntentForAppointmentPreCheckin(this, appointmentId, relationshipId),
            150
        )
    }

    /**
     * Every branch either reloads the view model in place or finishes this screen with a refresh
     * result, depending on the request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Finishes with a refresh result only when the child screen returned RESULT_OK.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setRefreshResult(true)
                    finish()
                }
            }
            // Questionnaire screens
            210 -> {
                // Runs whatever the result code. When the NCal UX flag is true, the appointment is
                // refreshed in place; when the flag is false or no state exists yet, the screen
                // finishes with a refresh result.
                if (ncalAppointmentDetailsViewModel.detailsViewState.value?.isNcalUxEnabled == true) {
                    ncalAppointmentDetailsViewModel.refreshAppointment()
                } else {
                    setRefreshResult(true)
                    finish()
                }
            }
            // Pre-check-in
            150 -> {
                // A canceled pre-check-in leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK) {
                    ncalAppointmentDetailsViewModel.refreshAppointment()
                }
            }
        }
    }

    /**
     * Constant analytics action names, recorded by the reschedule and cancel dialog handlers for
     * their positive and negative buttons.
     */
    private val adobeAnalyticsPosClickAction get() = "yml:appointments:rescheduleapopintmentscreen:yesreschedule"
    private val adobeAnalyticsNegClickAction get() = "yml:appointments:rescheduleapopintmentscreen:noreschedule"
    private val adobeAnalyticsCancelPositive get() = "yml:appointments:cancelappointmentscreen:yescancel"
    private val adobeAnalyticsCancelNegative get() = "yml:appointments:cancelappointmentscreen:nocancel"
}
