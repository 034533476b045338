/*
 * Runs the inbox message list screen by wiring a view model and list adapter, then turning the
 * view model's state and one-shot events into list updates, a busy overlay, dialogs and
 * navigation. onCreate injects dependencies first, then creates the view model, builds the adapter
 * and observers, and finally asks the view model for the sender passed in the intent extras that
 * the companion launcher writes. Downloads start from events and dialog buttons, and any result
 * returned from a launched screen reloads the list.
 */
package org.kp.m.messages.newInboxMessageFlow.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as commonsR
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.mobile.core.R as coreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.R
import org.kp.m.messages.databinding.NewInboxMessageBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageEvent
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class InboxMessagesListActivity : AppBaseActivity() {

    /**
     * The graph is built once, on first access, from the application context; in practice that
     * first access is the inject call in onCreate.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        with(applicationContext) {
            val coreComponent = provideCoreComponent(this)
            val myChartComponent = DaggerMyChartComponent.factory().create()
            MessagesComponent.builder()
                .coreComponent(coreComponent)
                .myChartComponent(myChartComponent)
                .navigationComponent(provideNavigationComponent(this@InboxMessagesListActivity.applicationContext))
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
        }
    }

    /**
     * Both lateinit properties are assigned in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newInboxMessageViewModel: NewInboxMessageViewModel
    private lateinit var newInboxMessageAdapter: NewInboxMessageAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: NewInboxMessageBinding

    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * The reload happens for every returned result, whatever the request or result code, including
     * a cancelled detail screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        newInboxMessageViewModel.reloadInboxList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because viewModelFactory is an
        // injected lateinit property.
        messagesComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox_messages_list)
        supportActionBar?.hide()
        setupToolbar()
        newInboxMessageViewModel =
            ViewModelProvider(this, viewModelFactory).get(NewInboxMessageViewModel::class.java)
        // The adapter must exist before observeViewState runs, since the state observer submits
        // lists to it.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
        // Either extra may be null when the launching key left it unset; the values are passed on
        // unchanged.
        val selectedSenderName = intent.getStringExtra("selectedProxyName")
        val selectedRelationId = intent.getStringExtra("selectedRelationId")
        newInboxMessageViewModel.fetchSenderDetail(selectedSenderName, selectedRelationId, this)
    }

    private fun setupRecyclerView() {
        newInboxMessageAdapter =
            NewInboxMessageAdapter(newInboxMessageViewModel)
        binding.lifecycleOwner = this
        // The binding gets the activity as its lifecycle owner, so LiveData expressions in the
        // layout update with the screen's lifecycle.
        binding.setViewModel(this.newInboxMessageViewModel)
        binding.headerInclude.recyclerView.adapter = newInboxMessageAdapter
        newInboxMessageViewModel.initializeNewInboxListItems()
    }

    private fun observeViewEvents() {
        // An event whose content comes back null is skipped, so nothing in the when block runs for
        // it.
        newInboxMessageViewModel.viewEvents.observe(this, {
            it.contentIfNotHandled?.let { viewEvent ->
                when (viewEvent) {
                    is NewInboxMessageEvent.OnInboxMessageItemSelectedEvent -> {
                        navigateToMessageDetail(viewEvent.selectedIndex)
                    }
                    is NewInboxMessageEvent.OnCloseEvent -> {
                        // A close event downloads with refresh set to true, while load-more, and
                        // both dialog retries, pass false.
                        fetchInboxMessages(true)
                    }

                    is NewInboxMessageEvent.OnLoadMoreEvent -> {
                        fetchInboxMessages(false)
                    }

                    is NewInboxMessageEvent.OnGotoMessageMyChartEvent -> {
                        // The MyChart-goto event opens the no-internet dialog, and the
                        // notification-dismissed event opens the service error dialog; the event
                        // names alone do not show this mapping.
                        showNoInternetDialog()
                    }

                    is NewInboxMessageEvent.OnNotificationDismissedEvent -> {
                        showServiceErrorDialog()
                    }

                    is NewInboxMessageEvent.OnRetryEvent -> {
                        // The retry event opens the message type selector, flagged as not started
                        // from get-care and as using the new design.
                        navigator.performNavigation(
                            this, NavigationDestination.MessageDestination.MessageTypeSelectorScreen(
                                isFromGetCare = false,
                                isFromNewDesign = true
                            )
                        )
                    }
                    is NewInboxMessageEvent.OnBackPressedEvent -> {
                        // The back-pressed event opens the create-message screen for the
                        // member-service tile type rather than closing this screen.
                        navigator.performNavigation(this, NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                            MessageTileType.MEMBER_SERVICE.value))
                    }
                    is NewInboxMessageEvent.OnRefreshEvent -> {
                        navigator.performNavigation(this, NavigationDestination.MessageDestination.MessageMyChartScreen(
                            sourceName = "Messages:InboxMessagesListActivity"
                        ))
                    }
                }
            }
        })
    }

    private fun observeViewState() {
        // Each state emission does three things: it submits the item list, shows or hides the busy
        // overlay from isLoading, and rebinds the whole state to the layout.
        newInboxMessageViewModel.viewState.observe(this, { viewState ->
            newInboxMessageAdapter.submitList(viewState.inboxMessageItemList)
            toggleBusyScreen(viewState.isLoading)
            binding.setViewState(viewState)
        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(coreR.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(commonsR.string.back)
        binding.toolbar.title = getString(R.string.navigation_panel_label_messages)
        binding.toolbar.setNavigationOnClickListener { onNavigationBack() }
    }

    private fun onNavigationBack() {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // finish.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun fetchInboxMessages(shouldRefresh: Boolean) {
        newInboxMessageViewModel.downloadMessageForInbox(shouldRefresh, this)
    }


    private fun toggleBusyScreen(isLoading: Boolean) {
        // Showing the overlay needs only the activity, while hiding it takes the injected logger.
        if (isLoading) ProgressDialogHandler.showBusyScreen(this) else ProgressDialogHandler.hideBusyScreen(
            logger
        )
    }


    private fun showServiceErrorDialog() {

        val errorDialog =
            DialogUtils.createAlertDialog(this, commonsR.string.general_service_error,
                getString(commonsR.string.general_service_error_body),
                R.string.retry,
                R.string.cancel,
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        // Retry downloads again without a refresh, and Cancel leaves the screen
                        // through the same back path as the toolbar.
                        DialogInterface.BUTTON_POSITIVE -> newInboxMessageViewModel.downloadMessageForInbox(false, this)
                        DialogInterface.BUTTON_NEGATIVE -> onNavigationBack()
                    }

                }
            )
        // A touch outside the dialog does not close it, so the user has to pick one of its buttons
        // or press back.
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.show()

    }

    private fun showNoInternetDialog() {

        val noInternetDialog =
            DialogUtils.createAlertDialog(
                this,
                R.string.no_internet_title,
                getString(R.string.no_internet_desc),
                R.string.retry,
                R.string.cancel,
                DialogInterface.OnClickListener { dialogInterface, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // This dialog is dismissed explicitly before either action runs.
                            dialogInterface.dismiss()
                            newInboxMessageViewModel.downloadMessageForInbox(false, this)
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialogInterface.dismiss()
                            onNavigationBack()
                        }
                    }
                })
        noInternetDialog.setCanceledOnTouchOutside(false)
        noInternetDialog.show()
    }

    private fun navigateToMessageDetail(selectedIndex: Int) {

        // The detail screen opens for a result with request code 180 and the INBOX folder; when it
        // returns, onActivityResult reloads the list.
        navigator.performNavigation(
            this,
            NavigationDestination.MessageDestination.MessageDetailsScreen(
                messageNum = selectedIndex,
                folder = "INBOX"
            ), 180
        )
    }

    /**
     * Launches this screen for its destination key; the extra names written here must match the
     * ones onCreate reads, or the sender details arrive as null.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.LaunchInboxMessagesListScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.LaunchInboxMessagesListScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, InboxMessagesListActivity::class.java).apply {
                putExtra("selectedProxyName", key.selectedProxyName)
                putExtra("selectedRelationId", key.relationshipId)
            }
            context.startForResultIfPossible(intent, requestCode)
        }

    }
}
