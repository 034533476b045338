/*
 * Shows the prescription transfer confirmation screen. The activity reads the flow flags and a
 * message id from its launch intent and asks RxConfirmationViewModel to load data. It renders the
 * resulting sections in a RecyclerView through RxConfirmationAdapter. View state drives the
 * progress indicator, the list and the toolbar title. One-shot events show a snack bar or an error
 * dialog, close the screen with RESULT_OK, or open find-a-doctor or the medication list; returning
 * from the medication list reloads the data.
 */
package org.kp.m.rxtransfer.rxconfirmation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.designsystem.view.showCustomSnackBar
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.StringClickListener
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.ToolbarAccessibility
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.getExhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.databinding.ActivityTransferConfirmationBinding
import org.kp.m.rxtransfer.di.DaggerRxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponent
import org.kp.m.rxtransfer.presentation.activity.RxTransferBaseActivity
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationEvent
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel

class RxConfirmationActivity : RxTransferBaseActivity(), ViewBindingInflater {

    private lateinit var activityBinding: ActivityTransferConfirmationBinding

    /**
     * Built on first access, so each activity instance creates its Dagger component only once,
     * from the application-level core and navigation components.
     */
    private val rxTransferComponentLazy: Lazy<RxTransferComponent> = lazy {
        DaggerRxTransferComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Called at the start of onCreate to inject viewModelFactory and navigator; those lateinit
     * fields are unset until then.
     */
    fun getRxTransferComponent(): RxTransferComponent {
        return rxTransferComponentLazy.value
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set in initializeUI; observeViewModel reads it, so it must run after that.
     */
    private lateinit var adapter: RxConfirmationAdapter

    /**
     * Set in initializeUI; createActionBarStates, observeViewModel and every click handler read
     * it.
     */
    private lateinit var confirmationScreenViewModel: RxConfirmationViewModel

    /**
     * Read from the launch intent; when true, onCreateOptionsMenu adds the Done item and Done
     * clicks reach the view model.
     */
    private var isGmwFlow: Boolean = false

    /**
     * When false the toolbar up arrow is hidden; when true it is shown with the blue back icon.
     */
    private var isRecentRxTransferFlow: Boolean = false
    /**
     * Stays empty when the launch intent carries no message id extra, and goes to loadDataForUI as
     * is.
     */
    private var rxMessageId: String = ""

    /**
     * Replaces whatever the menu holds with a single Done item, id 2048, always shown in the
     * action bar, with its text taken from the view model; a null menu adds nothing.
     */
    override fun createActionBarStates(menu: Menu?, menuOrder: Int) {
        menu?.clear()
        val doneButtonText = confirmationScreenViewModel.getDoneButtonText()
        val addedMenu = menu?.run {
            clear()
            // 2048 is the id of the Done menu item
            add(
                Menu.NONE,
                2048,
                Menu.NONE,
                doneButtonText
            )
        }
        addedMenu?.apply {
            title = doneButtonText
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    private fun observeViewModel() {
        // Each state replaces the whole adapter list, and ListAdapter diffs it against the
        // previous list.
        confirmationScreenViewModel.viewState.observe(this, Observer { state ->
            updateProgressIndicator(state.isLoading)
            adapter.submitList(state.rxConfirmationScreenSections)
            supportActionBar?.title = state.screenTitle
            with(ToolbarAccessibility) { toolbar.disableSingleLineTitle() }
        })
        // Null content, and any event not listed, falls to the empty else branch; the medication
        // list opens with request code 1, which onActivityResult matches to reload.
        confirmationScreenViewModel.viewEvents.observe(this, Observer { event ->
            when (val contentIfNotHandled = event.getContentIfNotHandled()) {
                is RxConfirmationEvent.ShowNotificationSnackBar -> {
                    // Anchored on the RecyclerView; the link listener handles taps on the snack
                    // bar link, and the toolbar listener moves focus back to the navigation icon.
                    activityBinding.rxConfirmationRecyclerview.showCustomSnackBar(
                        contentIfNotHandled.snackBarData.first,
                        contentIfNotHandled.snackBarData.second,
                        toolbarNavClickListener,
                        snackBarLinkListener
                    )
                }
                is RxConfirmationEvent.CloseScreen -> finishWithResult()
                is RxConfirmationEvent.NavigateToFindDoctor -> navigateToFindDoctor()
                is RxConfirmationEvent.NavigateToMedicationList -> navigator.performNavigation(
                    this,
                    NavigationDestination.LaunchDestination2.MedicationListEvent(
                        recentRxTransferFlow = true
                    ),
                    1
                )
                is RxConfirmationEvent.ShowErrorDialog -> {
                    DialogUtils.showErrorDialog(this, true)
                }
                else -> {}
            }.getExhaustive()
        })
    }

    /**
     * Used by the snack bar to return accessibility focus to the toolbar navigation icon.
     */
    private val toolbarNavClickListener = View.OnClickListener {
        ToolbarAccessibility.setFocusOnToolBarNavIcon(toolbar)
    }

    /**
     * Records the link click in the view model first, then opens the notification channel screen.
     */
    private val snackBarLinkListener = object : StringClickListener {
        override fun onClick(spanText: String) {
            confirmationScreenViewModel.recordSnackBarLinkClicked()
            navigator.performNavigation(
                this@RxConfirmationActivity,
                NavigationDestination.ScreenAction.NotificationChannelScreen(
                    isFromChatWithDoctor = false
                )
            )
        }
    }

    /**
     * Reads the intent extras before building the view model, because loadScreenData at the end
     * passes them on; activityBinding must already be set by setupBinding.
     */
    fun initializeUI() {
        isGmwFlow = intent.getBooleanExtra("kp.intent.extra.rx.transfer.is_gmw_flow", false)
        isRecentRxTransferFlow = intent.getBooleanExtra("kp.intent.extra.rx.transfer.recent_rx_transfer_flow", false)
        rxMessageId = intent.getStringExtra("kp.intent.extra.rx.transfer.rx_message_id_string") ?: ""
        activityBinding.lifecycleOwner = this
        confirmationScreenViewModel = ViewModelProvider(this, viewModelFactory)
            .get(RxConfirmationViewModel::class.java)
        activityBinding.setViewModel(confirmationScreenViewModel)
        if (!isRecentRxTransferFlow) { // Hide Backbutton
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            // Goback button arrow color changed to blue
            supportActionBar?.setHomeAsUpIndicator(CoreR.drawable.ic_back_button_blue)
        }

        activityBinding.rxConfirmationRecyclerview.layoutManager = LinearLayoutManager(this)
        adapter = RxConfirmationAdapter(confirmationScreenViewModel)
        activityBinding.rxConfirmationRecyclerview.adapter = adapter
        // With no item animator, list swaps from a new view state appear without change
        // animations.
        activityBinding.rxConfirmationRecyclerview.itemAnimator = null
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, activityBinding.rxConfirmationRecyclerview, 0, 0, false)
        loadScreenData()

    }

    /**
     * Finishing right after the launch means back from find-a-doctor does not return here.
     */
    private fun navigateToFindDoctor() {
        IntentFactory.startFindDoctorActivity(this)
        finish()
    }

    /**
     * Back, the up arrow and the CloseScreen event all end through here, so each of them reports
     * RESULT_OK.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun loadScreenData() {
        confirmationScreenViewModel.loadDataForUI(isGmwFlow, isRecentRxTransferFlow, rxMessageId)
    }

    /**
     * Reloads for request code 1 whatever resultCode is, so the data refreshes even if the
     * medication list was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returning from the medication list
            1 -> loadScreenData()
        }
    }

    /**
     * Skips the default back handling: it records the click and finishes with RESULT_OK instead.
     */
    override fun onBackPressed() {
        confirmationScreenViewModel.recordOnBackButtonClick()
        finishWithResult()
    }

    /**
     * Injection comes before initializeUI, because the factory must exist to build the view model;
     * observeViewModel follows because it needs the view model and the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getRxTransferComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_confirmation)
        initializeUI()
        observeViewModel()
    }

    /**
     * Returns true even when isGmwFlow is false and nothing is added.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isGmwFlow) {
            createActionBarStates(menu, 2048)
        }
        return true
    }

    /**
     * The up arrow goes through onBackPressed, so it records the click and sets RESULT_OK. Id 2048
     * reaches the view model only when isGmwFlow is true, and still returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            2048 -> {
                if (isGmwFlow) {
                    confirmationScreenViewModel.onDoneMenuButtonClick()
                }
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The extra keys must match those read in initializeUI; a mismatch leaves both flags false and
     * the message id empty.
     */
    companion object ConfirmationNavigation : NavigationLauncher<NavigationDestination.ConfirmationEvent.ConfirmationDetails> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ConfirmationEvent.ConfirmationDetails, requestCode: Int?) {
            val intent = Intent(context, RxConfirmationActivity::class.java)
            intent.putExtra("kp.intent.extra.rx.transfer.is_gmw_flow", key.isGmwFlow)
            intent.putExtra("kp.intent.extra.rx.transfer.recent_rx_transfer_flow", key.recentRxTransferFlow)
            intent.putExtra("kp.intent.extra.rx.transfer.rx_message_id_string", key.recentlyTransferredMessageIds)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * Must run before initializeUI, which reads activityBinding.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityTransferConfirmationBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
