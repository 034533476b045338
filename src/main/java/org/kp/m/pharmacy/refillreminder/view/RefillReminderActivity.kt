/*
 * Shows one member's refill reminders and turns ViewModel output into screen changes. navigate
 * packs the member's identifiers into intent extras. onCreate injects dependencies, reads those
 * extras, binds the ViewModel and the list adapter, and starts observing. onResume asks the
 * ViewModel to fetch data each time the screen comes back. View states drive the progress
 * indicator, the title and the list, while one-shot events open other screens, show error dialogs
 * or finish with isRefillRemindersUpdated set. Back and home presses go to the ViewModel instead
 * of closing the screen directly.
 */
package org.kp.m.pharmacy.refillreminder.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.PharmacyIntentFactory.buildIntentForPharmacyPrescriptionActivity
import org.kp.m.pharmacy.databinding.ActivityRefillReminderBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderSectionEvent
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.RefillReminderItemState
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

/**
 * setupBinding is the only place activityBinding is assigned, so it must run before initializeUI
 * reads the binding.
 */
public class RefillReminderActivity : PharmacyBaseActivity(), ViewBindingInflater {
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchRefillReminderActivity> {
        /**
         * Applies each emitted state in full: the loading flag, a title taken from
         * contentItemState, and the section list handed to the adapter.
         */
        private fun handleViewState(
            activity: RefillReminderActivity,
            refillReminderViewState: RefillReminderViewState
        ) {
            activity.updateProgressIndicator(refillReminderViewState.isLoading)
            activity.updateTitle(refillReminderViewState.contentItemState)
            activity.recyclerViewAdapter.submitList(refillReminderViewState.refillReminderSectionList)
            if (AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
                // Handler() uses the looper of the observing thread. Every state emission
                // schedules its own focus request 200 ms later while accessibility is on.
                Handler().postDelayed({
                    focusRecyclerView(activity)
                }, 200)
            }
        }

        private fun focusRecyclerView(activity: RefillReminderActivity) {
            activity.recyclerView.requestFocus()
            // With the item animator cleared, later list submissions change rows without item
            // animations.
            activity.recyclerView.itemAnimator = null
        }

        /**
         * The event content is read through getContentIfNotHandled, and a null result skips
         * handling. The cast throws for any content that is neither null nor a
         * RefillReminderSectionEvent.
         */
        private fun handleViewEvent(activity: RefillReminderActivity, singleEvent: SingleEvent<*>) {
            (singleEvent.getContentIfNotHandled() as RefillReminderSectionEvent?)?.let { event ->
                when (event) {
                    RefillReminderSectionEvent.NavigateToPharmacyLanding -> activity.openPharmacyPrescriptions()
                    // navigateToNotification does not use its view argument, so null is passed.
                    // This path also records the manage notifications click event.
                    RefillReminderSectionEvent.NavigateToNotificationSettings -> activity.navigateToNotification(null)
                    RefillReminderSectionEvent.ShowErrorDialog -> DialogUtils.showErrorDialog(
                        activity,
                        true
                    )

                    // CloseScreen returns RESULT_OK to the caller, unlike
                    // NavigateToPharmacyLanding, which starts a new screen.
                    RefillReminderSectionEvent.CloseScreen -> activity.returnWithRefillsUpdated()
                    RefillReminderSectionEvent.ShowManageNotificationError -> activity.showServiceErrorDialog()
                    else -> return@let
                }
            }
        }

        /**
         * Launch entry point. It copies the destination key's fields into extras and hands the
         * intent and a possibly null requestCode to startForResultIfPossible.
         */
        public override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchRefillReminderActivity,
            requestCode: Int?
        ) {
            // These keys must match the ones onCreate reads, with hasPrescriptios spelled exactly
            // as it is here.
            val intent =
                Intent(context, RefillReminderActivity::class.java)
                    .putExtra("relId", key.relID)
                    .putExtra("name", key.name)
                    .putExtra("isSelf", key.isSelf)
                    .putExtra("proxyRelation", key.proxyRelation)
                    .putExtra("hasPrescriptios", key.hasPrescriptions)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * Built on first access, which is the inject call in onCreate. It uses the application context
     * so the component does not hold this activity.
     */
    private val component: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(this@RefillReminderActivity.applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this@RefillReminderActivity.applicationContext))
            .memberChatProviderComponent(
                UnreadNotifierComponent.factory().create()
            )
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * The lateinit fields below throw if read before onCreate and setupBinding have assigned them.
     */
    private lateinit var activityBinding: ActivityRefillReminderBinding
    private lateinit var refillReminderViewModel: RefillReminderViewModel
    private lateinit var recyclerViewAdapter: RefillReminderAdapter
    private lateinit var recyclerView: RecyclerView
    private var relId: String? = null
    private var name: String? = null
    private var isSelf: Boolean? = null
    private var proxyRelation: String? = null
    /**
     * The initial true is always replaced in onCreate, by the extra's value or by null when the
     * intent has no extras.
     */
    private var hasPrescriptions: Boolean? = true
    /**
     * Requires activityBinding and refillReminderViewModel to be set. The adapter receives the
     * same ViewModel the binding uses.
     */
    fun initializeUI() {
        activityBinding.setViewModel(refillReminderViewModel)
        // Setting the lifecycle owner lets bound LiveData expressions in the layout update while
        // this activity is active.
        activityBinding.lifecycleOwner = this
        recyclerView = activityBinding.remindersList
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerViewAdapter = RefillReminderAdapter(refillReminderViewModel)
        recyclerView.adapter = recyclerViewAdapter
    }

    /**
     * Opens the notification channel screen and records the manage notifications analytics click.
     */
    fun navigateToNotification(view: View?) {
        navigator.performNavigation(
            this@RefillReminderActivity,
            NavigationDestination.ScreenAction.NotificationChannelScreen(false)
        )
        refillReminderViewModel.recordClickEvent("pharmacy:refill reminders:manage notifications")
    }

    /**
     * super is not called, so the back key never finishes the screen directly. Closing happens
     * only through the events handled in handleViewEvent.
     */
    override fun onBackPressed() {
        refillReminderViewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Base activity flag, cleared before injection and the base setup
        tintEnabled = false
        // Injection comes before super.onCreate, so the injected fields are ready for anything the
        // base setup does.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refill_reminder)
        relId = intent.extras?.getString("relId")
        name = intent.extras?.getString("name")
        // Bundle.getBoolean returns false for a missing key, so isSelf and hasPrescriptions become
        // false rather than null whenever extras exist. They become null only when the intent has
        // no extras at all.
        isSelf = intent.extras?.getBoolean("isSelf")
        proxyRelation = intent.extras?.getString("proxyRelation")
        hasPrescriptions = intent.extras?.getBoolean("hasPrescriptios")
        // ViewModelProvider returns the same ViewModel instance across configuration changes of
        // this activity.
        refillReminderViewModel = ViewModelProvider(this, viewModelFactory).get(
            RefillReminderViewModel::class.java
        )
        initializeUI()
        // Both action bar calls use !!, so this screen requires a support action bar.
        supportActionBar!!.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this@RefillReminderActivity,
                org.kp.m.core.R.drawable.ic_close_white
            )
        )
        supportActionBar!!.setHomeActionContentDescription(R.string.cancel)
        // Observation starts after initializeUI because handleViewState uses recyclerViewAdapter,
        // which initializeUI creates.
        observeViewModel()
        refillReminderViewModel.recordScreenAnalytics("pharmacy", "refill reminders")
    }

    /**
     * The toolbar home button records its own click event and then follows the same ViewModel back
     * path as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            refillReminderViewModel.recordClickEvent("pharmacy:refill reminders:back")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, including a return from notification settings, so the ViewModel
     * refetches with the same launch values each time.
     */
    override fun onResume() {
        super.onResume()
        refillReminderViewModel.fetchPrescriptionData(
            hasPrescriptions,
            relId,
            name,
            isSelf,
            proxyRelation
        )
    }

    /**
     * Starts a copy of the prescription screen intent with isRefillRemindersUpdated set, then
     * finishes so this screen leaves the back stack.
     */
    private fun openPharmacyPrescriptions() {
        val intent = buildIntentForPharmacyPrescriptionActivity(this)
        startActivity(
            Intent(intent).putExtra(
                "isRefillRemindersUpdated",
                true
            )
        )
        finish()
    }

    /**
     * A null contentItemState or screenTitle clears the title to an empty string.
     */
    private fun updateTitle(contentItemState: RefillReminderItemState?) {

        if (supportActionBar != null) {
            supportActionBar!!.setTitle(
                contentItemState?.screenTitle ?: ""
            )
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun observeViewModel() {
        refillReminderViewModel.viewState.observe(
            this@RefillReminderActivity,
            { refillReminderViewState ->
                handleViewState(
                    this@RefillReminderActivity,
                    refillReminderViewState
                )
            }
        )
        refillReminderViewModel.viewEvents.observe(
            this@RefillReminderActivity,
            { singleEvent -> handleViewEvent(this@RefillReminderActivity, singleEvent) })
    }

    /**
     * Reuses the launching intent as the result data, so the caller gets the original launch
     * extras plus isRefillRemindersUpdated.
     */
    private fun returnWithRefillsUpdated() {
        val intent = intent
        intent.putExtra("isRefillRemindersUpdated", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding = ActivityRefillReminderBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Pressing OK reroutes to notification settings, and any other button only dismisses. Touching
     * outside the dialog is disabled, so it closes only through its buttons.
     */
    private fun showServiceErrorDialog() {
        val errorDialog = DialogUtils.createAlertDialog(
            this@RefillReminderActivity,
            org.kp.m.commons.R.string.general_service_error,
            getString(
                org.kp.m.commons.R.string.general_service_error_body
            ),
            org.kp.m.widget.R.string.button_ok,
            0,
            { dialog: DialogInterface, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE)
                    navigateToNotification(null)
                else
                    dialog.dismiss()
            }
        )
            .apply { setCanceledOnTouchOutside(false) }

        errorDialog.show()
    }
}
