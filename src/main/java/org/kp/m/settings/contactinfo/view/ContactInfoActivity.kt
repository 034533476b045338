/*
 * Shows the member's contact details (email and phone entries) in a RecyclerView driven by
 * ContactInfoViewModel, and returns the resulting primary phone, phone-list-updated flag and email
 * to the caller. onCreate injects dependencies, creates the view model, builds the list, starts
 * observing and triggers the remote fetch. The model then pushes view state, which drives the busy
 * screen, the list contents and the GMW Done menu, and one-shot events, which drive error dialogs,
 * the success banner, navigation and in-place reordering. Results from the edit-email and
 * update-phone screens return through onActivityResult, and every exit path runs through
 * onBackPressed so the caller always gets the result intent.
 */
package org.kp.m.settings.contactinfo.view

import org.kp.app.navigation.NavigationDestination

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils.modifyRecyclerviewHeaderText
import org.kp.m.commons.util.DialogUtils.createAlertDialog
import org.kp.m.commons.util.ProgressDialogHandler.hideBusyScreen
import org.kp.m.commons.util.ProgressDialogHandler.showBusyScreen
import org.kp.m.core.di.CoreComponentProviders.provideCoreComponent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.navigation.NavigationDestination.ScreenAction
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.contactinfo.view.adapter.ContactInfoAdapter
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoEvent
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState
import org.kp.m.settings.databinding.ActivityContactInfoBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.mdk.log.KaiserDeviceLog

class ContactInfoActivity : SettingsBaseActivity(), ViewBindingInflater {
    /**
     * Launcher used by the navigator: it copies the two flags from the destination key into extras
     * and starts the activity for a result when a request code is given.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.ContactInfo> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.ContactInfo,
            requestCode: Int?
        ) {
            // The extra keys here must match the ones read in onCreate, otherwise both flags
            // silently fall back to false.
            val activity = Intent(context, ContactInfoActivity::class.java)
            activity.putExtra("isGmwFlow", key.isGmwFlow)
            activity.putExtra("isFromPEM", key.isFromPEM)
            context.startForResultIfPossible(activity, requestCode)
        }
    }

    private lateinit var activityBinding: ActivityContactInfoBinding
    private lateinit var contactInfoViewModel: ContactInfoViewModel
    private lateinit var contactInfoAdapter: ContactInfoAdapter
    private lateinit var contactInfoViewState: ContactInfoViewState
    private var isGmwFlow: Boolean = false
    private var isFromPEM: Boolean = false

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Lazy, so the component is built on first use in onCreate, when application and
     * applicationContext are already available.
     */
    private val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent
            .builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the next line reads viewModelFactory.
        settingsComponent.inject(this)
        contactInfoViewModel =
            ViewModelProvider(this, viewModelFactory).get(ContactInfoViewModel::class.java)
        // The view model exists before super.onCreate, so it is ready for setupBinding to bind
        // into the layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_info)
        appFlow.recordFlow("ContactInfo", "ContactInfo", "OnCreate called")
        setupRecyclerView()
        observeViewModel()
        // The flags are read after the fetch is started but before setupToolbar, which depends on
        // isGmwFlow.
        contactInfoViewModel.fetchRemoteData()
        // getBoolean already yields false for a missing key; the elvis covers an intent with no
        // extras at all.
        isGmwFlow = intent.extras?.getBoolean("isGmwFlow") ?: false
        isFromPEM = intent.extras?.getBoolean("isFromPEM") ?: false
        setupToolbar()
    }

    private fun setupToolbar() {
        // Outside the GMW flow the up arrow becomes a close icon. In the GMW flow the navigation
        // icon is removed, and the Done item inflated in renderViewState is the way out.
        if (!isGmwFlow) {
            supportActionBar?.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.close))
            supportActionBar?.setHomeAsUpIndicator(org.kp.m.core.R.drawable.ic_close_blue)
        } else {
            toolbar.navigationIcon = null
        }
        // The listener returns true for every item, so all menu clicks are consumed even when they
        // are not Done.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_done) {
                appFlow.recordFlow("ContactInfo", "GMW Hub", "On Done Clicked")
                contactInfoViewModel.recordGmwHubPersonalInfoDoneClickEventAnalytics(
                    isFromPEM
                )
                // Done leaves through onBackPressed, so the result extras are still set.
                onBackPressed()
            }
            true
        }

    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Home or close also goes through onBackPressed for the same reason.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun observeViewModel() {
        with(contactInfoViewModel) {
            // getContentIfNotHandled lets each event run once, even when the observer is attached
            // again after a configuration change.
            viewEvents.observe(this@ContactInfoActivity) { singleEvent ->
                singleEvent.getContentIfNotHandled()?.let { handleViewEvent(it) }
            }
            viewState.observe(this@ContactInfoActivity) { renderViewState(it) }
        }
    }

    private fun setupRecyclerView() {
        activityBinding.emailRecyclerView.layoutManager = LinearLayoutManager(this)
        contactInfoAdapter = ContactInfoAdapter(contactInfoViewModel)
        activityBinding.emailRecyclerView.adapter = contactInfoAdapter
        // The same index, 0, is passed as both position arguments of the header helper.
        val contactInfoRecyclerViewHeaderIndex = 0
        modifyRecyclerviewHeaderText(
            this, activityBinding.emailRecyclerView,
            contactInfoRecyclerViewHeaderIndex, contactInfoRecyclerViewHeaderIndex, false
        )
    }

    private fun handleViewEvent(event: ContactInfoEvent) {
        // Maps each one-shot event from the view model to a UI action; the reorder case also
        // updates the stored view state in place.
        when (event) {
            is ContactInfoEvent.ServerError -> {
                appFlow.recordFlow("ContactInfo", "ContactInfo", "Show error dialog")
                showErrorDialog(
                    Pair(R.string.something_went_wrong, getString(R.string.error_description)),
                    event.isReorderCompleted
                )
            }
            is ContactInfoEvent.InternetFailure -> {
                appFlow.recordFlow("ContactInfo", "ContactInfo", "Show error dialog")
                showErrorDialog(
                    Pair(
                        org.kp.m.network.R.string.http_no_internet_connection,
                        getString(org.kp.m.commons.R.string.error_please_check_network)
                    ),
                    event.isReorderCompleted
                )
            }
            is ContactInfoEvent.OnCancelClicked -> {
                appFlow.recordFlow("ContactInfo", "EditEmail", "Navigate to Edit Email screen")
                navigator.performNavigation(
                    this, NavigationDestination.ScreenAction.EditEmailActivity(contactInfoViewModel.getUpdateEmailAddressSaved())
                )
            }
            is ContactInfoEvent.OnAddPhoneClicked -> {
                setSnackbarVisibility(View.INVISIBLE)
            }
            is ContactInfoEvent.OnDoneClicked, ContactInfoEvent.OnRetry -> {
                showSuccessMessage()
            }
            is ContactInfoEvent.NavigateToUpdatePhone -> {
                appFlow.recordFlow(
                    "ContactInfo",
                    "UpdatePhoneNumber",
                    "Navigate to Update Phone Number"
                )
                // The three trailing nulls are left unset for this navigation.
                navigator.performNavigation(
                    this,
                    ScreenAction.UpdatePhoneNumberScreen(
                        event.listOfPhones as ArrayList<Parcelable>,
                        event.guiId,
                        event.action.actionToBeDone,
                        null,
                        null,
                        null
                    )
                )
            }
            is ContactInfoEvent.OnMoveUp -> {
                // Swap the moved item with the one above it in the current sections
                Collections.swap(contactInfoViewState.sections, event.position, event.position - 1)
                // The adapter is told about the move after the swap; for example, position 3
                // becomes 2 and the old 2 becomes 3. Position must be at least 1 for position - 1
                // to be a valid index.
                activityBinding.emailRecyclerView.adapter?.notifyItemMoved(
                    event.position,
                    event.position - 1
                )
                // The adapter's current list is passed back so the view model can recompute item
                // states for the new order.
                contactInfoViewModel.updateItemStatesBasedOnReordering(contactInfoAdapter.currentList)
            }
        }
    }

    private fun showErrorDialog(errorMessage: Pair<Int, String>, isReorderCompleted: Boolean) {
        // The busy screen is hidden first so the dialog is not left under it.
        hideBusyScreen(kaiserDeviceLog)
        // The dialog cannot be cancelled, so only OK dismisses it. OK closes the screen only when
        // isReorderCompleted is false, so a failure flagged as reorder-completed keeps the user
        // here.
        createAlertDialog(
            this, errorMessage.first, errorMessage.second,
            org.kp.m.widget.R.string.button_ok, 0,
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE && !isReorderCompleted) {
                    finish()
                }
            }
        ).apply { setCancelable(false) }.show()
    }


    /**
     * Binding the view model and lifecycle owner lets layout expressions follow the model's
     * LiveData.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding =
            ActivityContactInfoBinding.inflate(layoutInflater, rootViewGroup, attachToRoot).apply {
                setViewModel(contactInfoViewModel)
                lifecycleOwner = this@ContactInfoActivity
            }
    }


    /**
     * Shows the header text and image as a success banner, moves accessibility focus to it after
     * one second, and hides it again later.
     */
    private fun showSuccessMessage() {
        appFlow.recordFlow(
            "ContactInfo",
            "ContactInfo",
            "snackbar to show success message"
        )
        setSnackbarVisibility(View.VISIBLE)
        scheduleAccessibilityFocus()
        // Hide the success message again after five seconds
        Handler().postDelayed({ this.setSnackbarVisibility(View.INVISIBLE) }, 5000)
    }

    /**
     * The isDestroyed check stops the delayed runnable from touching views after the activity is
     * gone.
     */
    private fun scheduleAccessibilityFocus() {
        val runnable = Runnable {
            if (!isDestroyed) {
                activityBinding.headerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
        activityBinding.headerTextView.postDelayed(runnable, TimeUnit.SECONDS.toMillis(1))
    }

    private fun setSnackbarVisibility(visibity: Int) {
        // The image and header text always toggle together, and a focus event is sent on hide as
        // well as on show.
        activityBinding.contactImage.visibility = visibity
        activityBinding.headerTextView.visibility = visibity
        activityBinding.headerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun renderViewState(viewState: ContactInfoViewState) {
        // The state is kept because the reorder handler and onBackPressed read it. Being lateinit,
        // it must have been rendered at least once before either of them runs.
        contactInfoViewState = viewState
        // The busy screen stays up while the list is loading or a reorder update is in progress,
        // and is hidden only when both flags are false.
        if (!viewState.isLoading && !viewState.isReorderingUpdate) {
            appFlow.recordFlow("ContactInfo", "ContactInfo", "Hide busy screen")
            hideBusyScreen(kaiserDeviceLog)
        } else {
            appFlow.recordFlow("ContactInfo", "ContactInfo", "Show busy screen")
            showBusyScreen(this)
        }
        // The list is submitted on every state, including loading states.
        contactInfoAdapter.submitList(viewState.sections)
        if (isGmwFlow) {
            // The menu is cleared before inflating, so repeated renders do not stack duplicate
            // Done items.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.gmw_menu_done)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 brings back an updated email id, which is handed to the view model when
        // present before the success banner shows.
        if (resultCode == RESULT_OK && requestCode == 101) {
            data?.getStringExtra("UPDATED_EMAIL_ID")
                ?.let { contactInfoViewModel.setUpdatedEmailId(it) }
            showSuccessMessage()
        } else if (resultCode == RESULT_OK && requestCode == 833) {
            // Request code 833 brings back the action taken on the phone screen, and the view
            // model reloads its data using it.
            val actionTaken: ActionPerformed =
                data?.getSerializableExtra("kp.intent.extra.settings.contact_information.action") as ActionPerformed
            contactInfoViewModel.refreshDataWithFreshConent(actionTaken)
        }
    }

    override fun onBackPressed() {
        // The result is built from the view model's primary phone (taken from its phone list), the
        // updated flag from the last rendered state, and the saved email address.
        val intent = Intent()
        val primaryPhoneNumber =
            contactInfoViewModel.getPrimaryPhoneNumber(contactInfoViewModel.getPhoneList())
        intent.putExtra(
            "kp.intent.extra.primary_phone_number", primaryPhoneNumber
        )
        intent.putExtra("kp.intent.extra.phone_number_list_updated", contactInfoViewState.isPhoneNumberListUpdated)
        intent.putExtra("kp.intent.extra.email_address", contactInfoViewModel.getUpdateEmailAddressSaved().emailAddress)
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, intent)
        appFlow.recordFlow("ContactInfo", "Profile&Setting", "Back button tapped")
        super.onBackPressed()
    }
}
