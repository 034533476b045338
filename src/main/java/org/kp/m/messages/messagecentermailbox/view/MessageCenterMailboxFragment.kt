/*
 * Shows the mailbox-type list for the message center and acts on the events that
 * MessageCenterMailboxViewModel emits. Field injection runs in onCreate. onViewCreated then binds
 * the layout, attaches the adapter, starts both observers and only then asks the view model to
 * build the list items, so the first state reaches a ready adapter. View state feeds the adapter,
 * the layout binding and the activity progress indicator. One-shot actions are turned into
 * dialogs, a child fragment or navigator destinations. Proxy choices made in the compose dialog
 * come back through onFromDropdownSelected and go to the view model, and each resume refreshes the
 * inbox and draft counts.
 */
package org.kp.m.messages.messagecentermailbox.view

import org.kp.app.navigation.NavigationDestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.BaseFragment
import org.kp.app.messages.MessageTileType
import org.kp.m.messages.R
import org.kp.m.messages.composeepicmessage.view.ComposeEpicDialog
import org.kp.m.messages.composeepicmessage.view.ComposeEpicFromDropdownListener
import org.kp.m.messages.databinding.MessageMailboxFragmentBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxAction
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel
import org.kp.m.messages.presentation.fragment.NoEntitlementFragment
import org.kp.app.navigation.NavigationDestination.MessageDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class MessageCenterMailboxFragment : BaseFragment(), ComposeEpicFromDropdownListener {

    /**
     * Field injection sets this in onCreate, so it cannot be read before then.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * This must be injected before messageCenterViewModel is first read, because the lazy
     * initializer below uses it.
     */
    @set:Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @set:Inject
    lateinit var navigator: Navigator

    /**
     * This is assigned in setupBinding before the state observer starts, because that observer
     * submits lists to it.
     */
    lateinit var messageMailboxTypeAdapter: MessageMailboxTypeAdapter

    /**
     * The view model is created on first access and scoped to this fragment's ViewModelStore.
     * Reading it before onCreate has injected viewModelFactory fails on the lateinit property.
     */
    private val messageCenterViewModel: MessageCenterMailboxViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MessageCenterMailboxViewModel::class.java)
    }

    /**
     * The Dagger graph is built lazily on its first use in onCreate, so the fragment must already
     * be attached for requireContext to work. The core component is built once and shared with the
     * Qualtrics component.
     */
    private val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().applicationContext)
        MessagesComponent.builder().coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    private lateinit var binding: MessageMailboxFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messagesComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to the container, because the fragment manager
        // adds the returned root itself.
        binding = MessageMailboxFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFromDropdownSelected(
        currentSelectedIndex: Int,
        fromText: String,
        selectedProxyId: String?
    ) {
        // The proxy chosen in the compose dialog goes to the view model as its display text, its
        // list index and its proxy id, which may be null.
        messageCenterViewModel.updateProxyName(
            fromText,
            currentSelectedIndex,
            selectedProxyId
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onViewCreated, so the counts
        // are refreshed when the user returns from another screen.
        messageCenterViewModel.updateInboxDraftCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        // Items are requested only after setupBinding has registered the observers and the
        // adapter.
        messageCenterViewModel.initializeMailboxTypeListItems()
    }

    private fun setupBinding() {
        // Setting a lifecycle owner lets LiveData expressions in the layout update automatically.
        binding.lifecycleOwner = this
        binding.setViewModel(messageCenterViewModel)
        messageMailboxTypeAdapter = MessageMailboxTypeAdapter(messageCenterViewModel)
        // mailboxList is nullable in the binding. When it is absent, neither the layout manager
        // nor the adapter is set.
        binding.mailboxList?.layoutManager = LinearLayoutManager(context)
        binding.mailboxList?.adapter = messageMailboxTypeAdapter
        observeViewState()
        observeViewEvents()
    }

    /**
     * Only a non-null event content is acted on. A null content skips the whole when-block.
     */
    private fun observeViewEvents() {
        messageCenterViewModel.viewEvents.observe(
            viewLifecycleOwner
        ) { event ->
            event.getContentIfNotHandled()?.let { selectedAction ->
                when (selectedAction) {
                    is MessageCenterMailboxAction.OnProxyDropdownClicked -> {
                        // The current proxy index seeds the dialog, and the user's choice comes
                        // back through onFromDropdownSelected.
                        showEpicFromMessageDialog(selectedAction.currentSelectedProxyIndex)
                    }

                    is MessageCenterMailboxAction.OnInfoClicked -> {
                        selectedAction.messagesSingleton.showInfoDialog(requireContext())
                    }

                    is MessageCenterMailboxAction.OnSearchDoctorClicked -> {
                        selectedAction.messagesSingleton.openDoctorSearchWebView(
                            requireContext(), selectedAction.dualChoiceMessageModel
                        )
                    }

                    is MessageCenterMailboxAction.OnLoadingDismissed -> {
                        // Dismissing the loading state is routed back to the view model to expand
                        // the details.
                        messageCenterViewModel.updateDetailsOnMoreClicked()
                    }

                    is MessageCenterMailboxAction.OnCloseClicked -> {
                        // Closing is routed back to the view model to collapse the details.
                        messageCenterViewModel.updateDetailsOnLessClicked()
                    }

                    is MessageCenterMailboxAction.OnInboxItemClicked -> {
                        // The inbox, sent and draft branches each pass the selected mailbox's name
                        // and relationship id to their list screen.
                        navigator.performNavigation(
                            requireActivity(),
                            NavigationDestination.MessageDestination.LaunchInboxMessagesListScreen(
                                selectedAction.name,
                                selectedAction.relationshipId
                            )
                        )
                    }

                    is MessageCenterMailboxAction.OnSendItemClicked -> {
                        navigator.performNavigation(
                            requireActivity(),
                            NavigationDestination.MessageDestination.LaunchSentMessagesListScreen(
                                selectedAction.name,
                                selectedAction.relationshipId
                            )
                        )
                    }

                    is MessageCenterMailboxAction.OnDraftItemClicked -> {
                        navigator.performNavigation(
                            requireActivity(),
                            NavigationDestination.MessageDestination.LaunchDraftMessagesListScreen(
                                selectedAction.name,
                                selectedAction.relationshipId
                            )
                        )
                    }

                    is MessageCenterMailboxAction.OnBackClicked -> {
                        navigator.performNavigation(
                            requireActivity(),
                            MessageDestination.DefaultMessageScreen
                        )
                    }

                    is MessageCenterMailboxAction.OnRetryClicked -> {
                        // Retry opens the type selector flagged as not coming from Get Care and as
                        // using the new design.
                        navigator.performNavigation(
                            requireActivity(),
                            MessageDestination.MessageTypeSelectorScreen(isFromGetCare = false, isFromNewDesign = true)
                        )
                    }

                    is MessageCenterMailboxAction.OnComposeClicked -> {
                        // A NoEntitlementFragment is added into the access_denied_view container
                        // of this fragment's child manager, and commit schedules the change rather
                        // than running it immediately.
                        childFragmentManager.beginTransaction().apply {
                            add(R.id.access_denied_view, NoEntitlementFragment())
                        }.commit()
                    }

                    is MessageCenterMailboxAction.OnRefreshed -> {
                        // The string argument identifies this fragment as the source of the
                        // MyChart navigation.
                        navigator.performNavigation(
                            requireActivity(),
                            MessageDestination.MessageMyChartScreen("Messages:MessageCenterMailboxFragment")
                        )
                    }

                    is MessageCenterMailboxAction.OnFooterClicked -> {
                        // The footer opens message creation preset to the member-service tile
                        // type.
                        navigator.performNavigation(
                            requireActivity(),
                            NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                                MessageTileType.MEMBER_SERVICE.value
                            )
                        )
                    }
                }
            }
        }
    }

    private fun observeViewState() {
        messageCenterViewModel.viewState.observe(
            viewLifecycleOwner
        ) { messageTypeListViewState ->
            messageMailboxTypeAdapter.submitList(messageTypeListViewState.messageMailboxTypeList)
            // The whole state object is handed to the layout so its expressions can read any
            // field.
            binding.setViewState(messageTypeListViewState)
            // The hosting activity's progress indicator follows isLoading on every state emission.
            requireActivity().updateProgressIndicator(messageTypeListViewState.isLoading)
        }
    }

    private fun showEpicFromMessageDialog(currentMemberIndex: Int) {
        val data = Bundle().apply {
            // The selected index travels to the dialog in its arguments bundle under this key.
            putInt("currentMemberIndex", currentMemberIndex)
        }
        // This fragment is passed as the dropdown listener. The dialog is shown on the child
        // fragment manager under a fixed tag.
        ComposeEpicDialog.newInstance(
            data,
            this
        ).show(
            childFragmentManager,
            "EpicFromMessageBottomSheetFragment"
        )
    }

    companion object Factory {
        /**
         * No arguments bundle is set, because the fragment needs no input.
         */
        fun newInstance(): MessageCenterMailboxFragment = MessageCenterMailboxFragment()
    }
}
