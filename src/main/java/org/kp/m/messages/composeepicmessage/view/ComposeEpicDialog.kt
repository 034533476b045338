/*
 * Shows a bottom sheet listing senders and reports the one the user picks. onCreate injects
 * dependencies from a lazily built component, and onCreateDialog passes the dialog to
 * secureSensitiveDataIfRequired. onViewCreated wires the adapter and both observers, then asks
 * ComposeEpicSenderViewModel to build the list for the "currentMemberIndex" argument. Each view
 * state feeds its sender list to the adapter. An OnItemSelectedEvent forwards index, text and
 * relationship id to a listener and closes the sheet, while an Empty event only closes it.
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
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.KpBottomSheetDialogFragment
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderEvent
import org.kp.m.messages.databinding.EpicSenderDropdownBottomSheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

/**
 * Bottom sheet that lists senders and passes the picked one to the listener given in newInstance,
 * or after recreation to a parent fragment or activity that implements the listener.
 */
class ComposeEpicDialog : KpBottomSheetDialogFragment() {

    /**
     * All three injected fields are filled by diComponent.inject in onCreate and must not be read
     * before that; viewModel needs viewModelFactory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var binding: EpicSenderDropdownBottomSheetBinding
    /**
     * Set only by newInstance and not stored in the arguments bundle; after recreation the host is
     * asked instead.
     */
    private lateinit var epicDropdownSelectionListener: ComposeEpicFromDropdownListener
    /**
     * Created in setupAdapter, which must run before observeViewState because the state observer
     * submits lists to it.
     */
    private lateinit var epicSenderListAdapter: EpicSenderSelectionAdapter

    /**
     * Lazy, so its first use in setupAdapter comes after onCreate has injected viewModelFactory;
     * scoped to this fragment as owner.
     */
    private val viewModel: ComposeEpicSenderViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ComposeEpicSenderViewModel::class.java]
    }

    /**
     * First read in onCreate. It is built from the application context, and the same core
     * component instance is handed to both the builder and the Qualtrics factory.
     */
    private val diComponent: MessagesComponent2 by lazy {
        val context = requireContext().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(context)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(context))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    private fun loadSenders() {
        val currentMemberIndex =
            requireArguments().getInt("currentMemberIndex", -1)
        viewModel.buildSenderList(currentMemberIndex)
    }

    private fun setupAdapter() {
        epicSenderListAdapter = EpicSenderSelectionAdapter(viewModel)
        binding.suggestionList.adapter = epicSenderListAdapter
        // Exposes the view model to the sheet layout, separately from the per-row binding that
        // each EpicSenderViewHolder sets up.
        binding.setVariable(BindingVariables.composeEpicSenderViewModel, viewModel)
    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this) {
            // A null contentIfNotHandled is ignored, so nothing happens for that delivery.
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is EpicSenderEvent.OnItemSelectedEvent -> {
                        selectFromDropdown(event.selectedIndex,event.fromText,event.relationShipId)
                    }

                    is EpicSenderEvent.Empty -> {
                        dismissDialog()
                    }

                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observe(
            this
        ) {
            // Each new state replaces the adapter's whole list with senderItemList.
            epicSenderListAdapter.submitList(it.senderItemList)
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun selectFromDropdown(selectedIndex: Int, fromText: String, relationShipId: String?) {
        // Prefers the listener given to newInstance. After recreation that field is unset, so the
        // parent fragment is tried, then the activity. If neither implements the interface, the
        // selection is dropped but the sheet still closes.
        val listener = if (::epicDropdownSelectionListener.isInitialized) epicDropdownSelectionListener
        else parentFragment as? ComposeEpicFromDropdownListener ?: activity as? ComposeEpicFromDropdownListener
        listener?.onFromDropdownSelected(selectedIndex,fromText,relationShipId)
        dismiss()
    }

    companion object {
        /**
         * args should carry "currentMemberIndex" for loadSenders; the listener is held only in
         * memory.
         */
        fun newInstance(
            args: Bundle,
            epicDropdownSelectionListener: ComposeEpicFromDropdownListener
        ) =
            ComposeEpicDialog().apply {
                arguments = args
                this.epicDropdownSelectionListener = epicDropdownSelectionListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated first touches the lazy viewModel.
        diComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied to the dialog before it is returned, so the rule is in place before it is shown.
        secureSensitiveDataIfRequired(
            buildConfiguration,
            sessionManager,
            requireActivity(),
            dialog
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EpicSenderDropdownBottomSheetBinding.inflate(inflater, container, false)
        // Forces the sheet root to the full screen height in pixels instead of the inflated
        // layout's own height.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeightInPixel()
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(" ")
        // Order matters: the adapter exists before the state observer uses it, and loadSenders
        // runs last so both observers are registered before the list is built.
        setupAdapter()
        observeViewState()
        observeViewEvents()
        loadSenders()
    }
}
