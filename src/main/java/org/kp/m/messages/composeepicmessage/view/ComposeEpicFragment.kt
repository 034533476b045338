/*
 * Shows a bottom-sheet dialog that lists message recipients, backed by a
 * ComposeEpicMessageViewModel. In onCreate it builds a Dagger component and injects its fields. In
 * onViewCreated it binds the list adapter, asks the view model to build the recipient list from
 * the fragment arguments, and observes view state and one-shot events. Loading state shows a busy
 * screen, and loaded state submits the items to the adapter. A selection event goes to a dropdown
 * listener and closes the sheet, and an Empty event only closes it.
 */
package org.kp.m.messages.composeepicmessage.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.app.messages.R
import org.kp.m.messages.databinding.EpicMessageReceiverDropdownBinding
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverEvent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.KpBottomSheetDialogFragment
import org.kp.app.messages.BindingVariables
import org.kp.mdk.log.KaiserDeviceLog

class ComposeEpicFragment : KpBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var sessionManager: UserSessionManager

    /**
     * Built lazily on first access from onCreate; requireContext means it can only be built while
     * the fragment is attached.
     */
    private val component: MessagesComponent2 by lazy {
        val applicationContext = requireContext().applicationContext
        val core = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder().coreComponent(core)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(core))
            .build()
    }

    /**
     * Lazy because the factory is injected. Any access before component.inject runs would throw
     * UninitializedPropertyAccessException. The view model is scoped to this fragment.
     */
    private val viewModel: ComposeEpicMessageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ComposeEpicMessageViewModel::class.java)
    }

    private lateinit var epicReceiverListAdapter: EpicReceiverSelectionAdapter
    private lateinit var binding: EpicMessageReceiverDropdownBinding
    /**
     * Assigned only in newInstance; after recreation notifyDropdownSelected uses the parent fragment
     * or activity instead.
     */
    lateinit var mEpicDropdownSelectionListener: ComposeEpicToDropdownListener

    companion object {
        fun newInstance(bundle: Bundle, epicDropdownSelectionListener: ComposeEpicToDropdownListener) =
            ComposeEpicFragment().apply {
                this.arguments = bundle
                this.mEpicDropdownSelectionListener = epicDropdownSelectionListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, since the viewModel getter and several other members read
        // injected fields.
        component.inject(this)
    }

    fun hideBusyIndicator() {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    fun showBusyIndicator() {
        ProgressDialogHandler.showBusyScreen(context)
    }

    fun dismissDialog() {
        this.dismiss()
    }

    fun notifyDropdownSelected(
        position: Int,
        recipientName: String,
        displayOutOfOffice: Boolean,
        multiProvider: String
    ) {
        // The listener is chosen in this order: the one set by newInstance, then the parent
        // fragment, then the activity. If none implements ComposeEpicToDropdownListener, the
        // selection is dropped, but the sheet still closes.
        val listener = if (::mEpicDropdownSelectionListener.isInitialized) mEpicDropdownSelectionListener
        else parentFragment as? ComposeEpicToDropdownListener ?: activity as? ComposeEpicToDropdownListener
        listener?.onToDropdownSelected(
            position,
            recipientName,
            displayOutOfOffice,
            multiProvider
        )
        // Dismissal follows the callback, so the listener receives the choice while this fragment
        // is still attached.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            val activity = requireActivity()
            // Gets the freshly created dialog and its host activity, and applies sensitive-data
            // protection according to build configuration and session state.
            secureSensitiveDataIfRequired(buildConfiguration, sessionManager, activity, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EpicMessageReceiverDropdownBinding.inflate(inflater, container, false)
        val screenHeight = ScreenUtils.getScreenHeightInPixel()
        // Fixes the root height to the full screen height in pixels. For example, a 2000 px screen
        // gives a 2000 px tall sheet, with the width matching the parent.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            screenHeight
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(" ")
        // The order matters. The adapter must exist before observeViewState can submit a list, and
        // recipientSetup starts the load those observers react to.
        setupRecyclerView()
        recipientSetup()
        observeViewState()
        observeViewEvents()
    }

    private fun setupRecyclerView() {
        epicReceiverListAdapter = EpicReceiverSelectionAdapter(viewModel)
        binding.receiverRecyclerView.adapter = epicReceiverListAdapter
        binding.setVariable(BindingVariables.epicReceiverViewModel, viewModel)
    }

    private fun observeViewEvents() {
        viewModel.viewEvents
            .observe(this, FunctionObserver {
                // Only the two listed event types cause action. Any other value, including a null
                // from contentIfNotHandled, is ignored.
                when (val content = it.contentIfNotHandled) {
                    is EpicReceiverEvent.OnItemSelectedEvent -> {
                        // The event's outOfContactEndDate is passed through as the multiProvider
                        // argument.
                        notifyDropdownSelected(
                            content.selectedIndex,
                            content.recipientText,
                            content.displayOutOfOffice,
                            content.outOfContactEndDate
                        )
                    }
                    is EpicReceiverEvent.Empty -> {
                        dismissDialog()
                    }
                    else -> Unit
                }
            })
    }

    private fun observeViewState() {
        viewModel.viewState
            .observe(this, FunctionObserver {
                // While loading, only the busy screen is shown. Once loading ends, the list is
                // submitted first and then the busy screen is hidden.
                if (it.isLoading) {
                    showBusyIndicator()
                } else {
                    epicReceiverListAdapter.submitList(it.receiverItemList)
                    hideBusyIndicator()
                }
            })
    }

    private fun recipientSetup() {
        val incomingBundle = requireArguments()
        // Returns -1 when the arguments hold no current index.
        val currentToIndex = incomingBundle.getInt("currentToIndex", -1)
        // Falls back to the literal "key_default_recipients" when the arguments lack
        // "key_recipients".
        val currentRecipientId = incomingBundle.getString(
            "key_recipients",
            "key_default_recipients"
        )
        // The out-of-office label is resolved from resources here, because the view model receives
        // it as plain text.
        val outOfOffice = getString(R.string.message_recipient_out_of_office)
        viewModel.buildRecipientList(currentToIndex, currentRecipientId, outOfOffice)
    }
}
