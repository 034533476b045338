/*
 * Shows the list of saved draft messages for the person or relationship passed in the launch
 * intent, and sends the user on to compose, reply or MyChart screens from it. onCreate injects
 * dependencies, binds the layout, gets the view model and subscribes to its state and one-shot
 * events before asking it to fetch sender details for the relation id. State updates fill the
 * adapter and toggle the busy screen. Events either open other screens or show retry dialogs that
 * repeat the same fetch. Screens opened with request codes 3001, 3002 or 3003 trigger a draft
 * refresh when they return.
 */
package org.kp.m.messages.newDraftMessageFlow.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.R
import org.kp.m.messages.categories.view.CloseClickListener
import org.kp.m.messages.databinding.NewDraftMessageBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageEvent
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class DraftMessagesListActivity : AppCompatActivity() {

    /**
     * Built lazily on its first use, the inject call in onCreate, so each activity instance
     * assembles its own component graph; the same core component feeds both the builder and the
     * Qualtrics factory.
     */
    private val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Filled by messagesComponent.inject in onCreate, which must run before the factory is used to
     * create the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var newDraftMessageAdapter: NewDraftMessageAdapter

    private lateinit var newDraftMessageViewModel: NewDraftMessageViewModel

    /**
     * Both ids come from intent extras in onCreate; selectedRelId is reused by every retry path
     * and selectedProxy is forwarded to the reply screen.
     */
    private lateinit var selectedProxy: String
    private lateinit var selectedRelId: String

    private lateinit var binding: NewDraftMessageBinding

    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * Launch entry point for this screen: the extra keys written here must match the ones onCreate
     * reads back.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.LaunchDraftMessagesListScreen> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.MessageDestination.LaunchDraftMessagesListScreen, requestCode: Int?) {
            val intent = Intent(context, DraftMessagesListActivity::class.java).apply {
                putExtra("selectedProxyName", key.selectedProxyName)
                putExtra("selectedRelationId", key.relationshipId)
            }
            // The request code passed in here decides whether the caller is told about the result;
            // this class does not use it itself.
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft_messages_list)
        messagesComponent.inject(this)
        // The binding returned here is what every later view access goes through, so the toolbar
        // and list setup must come after it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draft_messages_list)
        getSupportActionBar()?.hide()

        setupToolbar()
        // Because the provider is scoped to this activity, the same view model instance is
        // returned after a configuration change, yet initViewState and fetchSenderDetail still run
        // again on each onCreate.
        newDraftMessageViewModel = ViewModelProvider(this, viewModelFactory).get(
            NewDraftMessageViewModel::class.java
        )
        initViews()
        observeViewState()
        observeViewEvents()
        // getStringExtra returns null for a missing key, and calling toString on that null gives
        // the text "null", so these fields are never left uninitialised.
        selectedProxy = intent.getStringExtra("selectedProxyName").toString()
        selectedRelId = intent.getStringExtra("selectedRelationId").toString()
        // Runs after both observers are attached, so loading state and any error event from this
        // first fetch reach the screen.
        newDraftMessageViewModel.fetchSenderDetail(selectedRelId)
    }

    private fun initViews() {
        // The adapter takes the view model, so it can only be built after onCreate has assigned
        // newDraftMessageViewModel.
        newDraftMessageAdapter = NewDraftMessageAdapter(newDraftMessageViewModel)
        binding.setLifecycleOwner(this)
        binding.setViewModel(newDraftMessageViewModel)
        binding.includeBinding.messagesRecyclerView.adapter = newDraftMessageAdapter
        newDraftMessageViewModel.initViewState()
    }

    private fun observeViewEvents() {
        newDraftMessageViewModel.viewEvents.observe(this) {
            // An event whose content was already consumed yields null and is skipped, so a
            // re-delivered LiveData value does not repeat a navigation or dialog.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is NewDraftMessageEvent.NavigateToCreateScreen -> {
                        // Request code 3002 is listed in onActivityResult, so coming back from
                        // this create screen reloads the drafts.
                        navigator.performNavigation(
                            this,
                            NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                                event.messageType,
                                false,
                                false,
                                false,
                                false,
                                true,
                                event.messageId,
                                event.relationshipId,
                                true,
                            ),
                            3002,
                        )
                    }

                    is NewDraftMessageEvent.NavigateToReplyScreen -> {
                        // Uses 3001, also refreshed on return; a missing hasAttachment is sent as
                        // false.
                        navigator.performNavigation(
                            this,
                            NavigationDestination.MessageDestination.LaunchReplyMessageScreen(
                                event.messageType,
                                false,
                                false,
                                false,
                                false,
                                true,
                                event.messageId,
                                event.parentMessageId,
                                event.relationshipId,
                                event.systemId,
                                event.hasAttachment ?: false,
                                true,
                                selectedProxy,
                            ),
                            3001,
                        )
                    }

                    is NewDraftMessageEvent.ShowError -> {
                        event.let { showLoadFailDialog() }
                    }

                    is NewDraftMessageEvent.ShowNoInternetPopup -> {
                        event.let { showNoInternetDialog() }
                    }

                    is NewDraftMessageEvent.NavigateToCompose -> {
                        // Uses 3003, so returning from the type selector also refreshes the list.
                        navigator.performNavigation(
                            this,
                            NavigationDestination.MessageDestination.MessageTypeSelectorScreen(
                                false,
                                true,
                            ),
                            3003,
                        )
                    }

                    is NewDraftMessageEvent.NavigateToMyChartCompose -> {
                        // No request code is passed here or for the MyChart messages screen, so
                        // returning from them does not go through the refresh in onActivityResult.
                        navigator.performNavigation(
                            this,
                            NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                                MessageTileType.MEMBER_SERVICE.value,
                            ),
                        )
                    }

                    is NewDraftMessageEvent.NavigateToMyChartMessages -> {
                        navigator.performNavigation(
                            this,
                            NavigationDestination.MessageDestination.MessageMyChartScreen("Messages:DraftMessagesListActivity"),
                        )
                    }

                    is NewDraftMessageEvent.NavigateToLearnMore -> {
                        showMyChartTransitionInfo()
                    }
                }
            }
        }
    }

    private fun observeViewState() {
        newDraftMessageViewModel.viewState.observe(
            this,
        ) { result ->
            showLoading(result.isLoading)

            // A non-empty list also hides the loader directly, even when the state still marks
            // loading; an empty list replaces any previously shown drafts with nothing.
            if (result.draftMessageItemList.isNotEmpty()) {
                newDraftMessageAdapter.submitList(result.draftMessageItemList)
                hideLoader()
            } else {
                newDraftMessageAdapter.submitList(emptyList())
            }
            // The full state is handed to the layout as well, so bound views read it alongside the
            // adapter contents.
            binding.setViewState(result)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(org.kp.mobile.core.R.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(org.kp.m.commons.R.string.back)
        binding.toolbar.title = getString(R.string.navigation_panel_label_messages)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
    }

    private fun navigateBack() {
        // The toolbar arrow goes through the back dispatcher, so it behaves the same as the system
        // back action.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun showLoading(loading: Boolean) {
        // The busy screen is attached to this activity but hidden through the injected logger, so
        // logger must be injected before the first state arrives.
        if (loading) ProgressDialogHandler.showBusyScreen(this) else hideLoader()
    }

    private fun showLoadFailDialog() {
        val dialog = DialogUtils.createAlertDialog(
            context = this,
            titleId = R.string.draft_list_load_fail,
            message = this.getString(R.string.draft_list_please_try_again),
            positiveButtonId = R.string.try_again_button,
            negativeButtonId = R.string.cancel_button,
            listener = ::onLoadFailDialogClick,
        )
        // Taps outside the dialog do not dismiss it; the user has to pick retry or cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showMyChartTransitionInfo() {
        // The close callback is deliberately empty, so closing the bottom sheet only dismisses it.
        DraftMessageFragment.newInstance(object : CloseClickListener {
            override fun onCloseClicked() {
                // Not required here
            }
        }).show(supportFragmentManager, "Messages:MyChartTransitionInfoBottomSheetFragment")
    }

    /**
     * Retry fetches again with the same relation id captured in onCreate; cancel leaves through
     * the back dispatcher; any other button value is ignored.
     */
    private fun onLoadFailDialogClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                newDraftMessageViewModel.fetchSenderDetail(selectedRelId)
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showNoInternetDialog() {
        val dialog = DialogUtils.createAlertDialog(
            context = this,
            titleId = R.string.no_internet_title,
            message = this.getString(R.string.no_internet_desc),
            positiveButtonId = R.string.retry,
            negativeButtonId = R.string.cancel,
            listener = ::onNoInternetDialogClick,
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Same outcomes as the load-fail dialog: retry repeats the sender fetch and cancel goes back.
     */
    private fun onNoInternetDialogClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> newDraftMessageViewModel.fetchSenderDetail(
                selectedRelId,
            )

            DialogInterface.BUTTON_NEGATIVE -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the drafts reload on any result code, including a
        // cancelled one, and the returned data is never read.
        when (requestCode) {
            3001,
            3002,
            3003,
            -> newDraftMessageViewModel.pullToRefreshDraft(false)
        }
    }

    /**
     * Used by both showLoading and the non-empty list branch, so it can run more than once for a
     * single state update.
     */
    private fun hideLoader() {
        ProgressDialogHandler.hideBusyScreen(logger)
    }
}
