/*
 * Screen that lists the user's sent messages and reacts to its view model's state and one-time
 * events. onCreate injects first, because the view model is built from the injected factory, and
 * creates the adapter before the observers, since the state observer feeds that adapter. The view
 * model publishes the loading flag and list items through viewState, and requests for navigation,
 * dialogs and downloads through viewEvents. The companion launcher puts the proxy name and
 * relation id into the intent that onCreate reads back, and any result from a screen started for
 * result reloads the list.
 */
package org.kp.m.messages.newSendMessageFlow.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.R
import org.kp.m.messages.databinding.SendMessageBindingBase
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageEvent
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.MessageDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class SentMessagesListActivity : AppBaseActivity() {
    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first access, which is the inject call in onCreate, when applicationContext is
     * ready; the same core component is handed both to the builder and to the Qualtrics factory.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }
    private lateinit var binding: SendMessageBindingBase
    private lateinit var newSendMessageAdapter: SentMessagesListAdapter
    /**
     * Assigned in onCreate from the injected factory; the adapter, the binding and both observers
     * all use this one instance.
     */
    private lateinit var newSendMessageViewModel: NewSendMessageViewModel

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call below: viewModelFactory is a lateinit filled
        // by this call, and reading it earlier throws UninitializedPropertyAccessException.
        messagesComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sent_messages_list)
        // The layout's own toolbar, set up in setUpToolbar, takes the place of the action bar.
        supportActionBar?.hide()
        newSendMessageViewModel =
            ViewModelProvider(this, viewModelFactory).get(NewSendMessageViewModel::class.java)
        setUpToolbar()
        // Creates the adapter that observeViewState submits lists to, so it has to run before the
        // observers are registered.
        setUpRecyclerView()
        observeViewState()
        observeViewEvents()
        // getStringExtra returns null when a key is missing, and either value is passed on to the
        // view model unchanged.
        val selectedProxyName = intent.getStringExtra("selectedProxyName")
        val selectedRelationId = intent.getStringExtra("selectedRelationId")

        newSendMessageViewModel.fetchSenderDetailForSend(
            selectedProxyName,
            selectedRelationId,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads no matter the request or result code, so coming back from message details or any
        // other screen started for result refreshes the list.
        newSendMessageViewModel.reloadInboxList(this)
    }

    private fun setUpRecyclerView() {
        newSendMessageAdapter = SentMessagesListAdapter(newSendMessageViewModel)

        // The lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.lifecycleOwner = this@SentMessagesListActivity
        binding.setViewModel(newSendMessageViewModel)
        binding.includedPullToRefresh.recyclerView.adapter = newSendMessageAdapter
    }

    private fun observeViewState() {
        newSendMessageViewModel.viewState.observe(
            this,
            Observer { viewState ->
                setLoading(viewState.isLoading)
                // An empty list skips submitList, so the adapter keeps the items it last showed;
                // the binding still receives the new state below.
                val isSentMessageListItemReady = viewState.sentMessageItemList.isNotEmpty()
                if (isSentMessageListItemReady) {
                    newSendMessageAdapter.submitList(viewState.sentMessageItemList)
                    setLoading(viewState.isLoading)
                }
                binding.setViewState(viewState)
            }
        )
    }

    private fun observeViewEvents() {
        newSendMessageViewModel.viewEvents.observe(
            this,
            Observer { viewEvents ->
                val viewEvent = viewEvents.contentIfNotHandled ?: return@Observer
                when (viewEvent) {
                    is NewSendMessageEvent.OnSendMessageItemSelectedEvent -> {
                        openSentMessage(viewEvent.selectedIndex)
                    }
                    is NewSendMessageEvent.ComposeMyChartEvent -> {
                        // Opens the create-message screen preset to the member services tile type,
                        // while ComposeMessageEvent below opens the message type selector.
                        navigator.performNavigation(
                            this, NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                                MessageTileType.MEMBER_SERVICE.value
                            )
                        )
                    }
                    is NewSendMessageEvent.ComposeMessageEvent -> {
                        navigator.performNavigation(
                            this, NavigationDestination.MessageDestination.MessageTypeSelectorScreen(false, true)
                        )
                    }
                    is NewSendMessageEvent.ShowErrorEvent -> {
                        showServiceErrorDialog()
                    }

                    is NewSendMessageEvent.PullToRefreshEvent -> {
                        // Pull to refresh passes isLoadMore false; LoadMoreEvent below passes
                        // true.
                        downloadMessage(false)
                    }
                    is NewSendMessageEvent.LoadMoreEvent -> {
                        downloadMessage(true)
                    }
                    is NewSendMessageEvent.NoInternetEvent -> {
                        showNoInternetDialog()
                    }
                    is NewSendMessageEvent.GotoMyChartEvent -> {
                        // Passes this screen's label string to the MyChart destination.
                        navigator.performNavigation(
                            this, NavigationDestination.MessageDestination.MessageMyChartScreen(
                                "Messages:SentMessagesListActivity"
                            )
                        )
                    }
                }
            }
        )
    }

    private fun setUpToolbar() {
        binding.toolbar.setNavigationIcon(CoreR.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(CommonsR.string.back)
        binding.toolbar.title = getString(R.string.navigation_panel_label_messages)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }
    private fun onNavigationClick(view: View) {
        goBack()
    }
    private fun goBack() = onBackPressedDispatcher.onBackPressed()

    /**
     * Shows the shared busy screen while loading and hides it otherwise; hiding goes through
     * ProgressDialogHandler with the injected logger.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            hideBusyScreen()
        }
    }
    private fun hideBusyScreen() {
        ProgressDialogHandler.hideBusyScreen(logger)
    }

    private fun showServiceErrorDialog() {
        val dialog = DialogUtils.createAlertDialog(
            this,
            CommonsR.string.general_service_error,
            getString(CommonsR.string.general_service_error_body),
            R.string.retry,
            R.string.cancel,
            { dialog, which -> onServiceErrorDialogClick(dialog, which) }
        )
        // Touching outside cannot dismiss the dialog, so the user has to pick one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Positive reloads with isLoadMore false and negative leaves the screen; any other button
     * value does nothing.
     */
    private fun onServiceErrorDialogClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> downloadMessage(false)
            DialogInterface.BUTTON_NEGATIVE -> goBack()
        }
    }

    private fun showNoInternetDialog() {
        val dialog = DialogUtils.createAlertDialog(
            this,
            R.string.no_internet_title,
            getString(R.string.no_internet_desc),
            R.string.retry,
            R.string.cancel,
            { dialog, which -> onNoInternetDialogClick(dialog, which) }
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onNoInternetDialogClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // Here the dialog is dismissed explicitly before the handler retries or leaves.
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                downloadMessage(false)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
                goBack()
            }
        }
    }

    fun openSentMessage(selectedViewIndex: Int) {
        // The list index becomes messageNum and the folder is fixed to SENT; any result from the
        // details screen reaches onActivityResult, which reloads the list.
        val messageDestination = MessageDestination.MessageDetailsScreen(
            messageNum = selectedViewIndex,
            folder = "SENT"
        )
        // request code for the message details screen
        navigator.performNavigation(this, messageDestination, 180)
    }

    /**
     * isLoadMore is true for load-more and false for refresh and retry; this activity is passed to
     * the view model as its context.
     */
    fun downloadMessage(isLoadMore: Boolean) {
        newSendMessageViewModel.downloadMessageForSend(isLoadMore, this)
    }

    /**
     * Launches this screen for LaunchSentMessagesListScreen destinations.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.LaunchSentMessagesListScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.LaunchSentMessagesListScreen,
            integer: Int?
        ) {
            // These keys must match the ones onCreate reads, or the view model receives nulls.
            val launchIntent = Intent(context, SentMessagesListActivity::class.java).apply {
                putExtra("selectedProxyName", key.selectedProxyName)
                putExtra("selectedRelationId", key.relationshipId)
            }
            // The optional request code in integer is passed through unchanged and may be null.
            context.startForResultIfPossible(launchIntent, integer)
        }
    }
}
