/*
 * Shows a bottom-sheet dialog listing subjects passed in its arguments and reports the chosen
 * index back to a listener. onCreate injects the dependencies that the lazily built view model and
 * onCreateDialog rely on, so nothing may touch them earlier. onViewCreated wires the list adapter
 * and the state and event observers, then asks the view model to build the subject list from the
 * arguments. The view model answers with list state, which fills the adapter, and with one-time
 * events that either dismiss the sheet or forward the selected index to the listener and then
 * dismiss.
 */
package org.kp.m.messages.composekanamessage.view

import android.app.Dialog
import android.content.Context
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
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonEvent
import org.kp.m.messages.databinding.KanaReasonBottomSheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ComposeKanaFragment : KpBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var binding: KanaReasonBottomSheetBinding

    /**
     * newInstance assigns this; it is not kept in the arguments bundle, so after recreation it is
     * taken from the parent fragment or host activity when either implements the listener.
     */
    private lateinit var kanaReasonSelectionListener: ComposeKanaReasonListener

    /**
     * Built on first access from viewModelFactory, which is lateinit and filled only by inject in
     * onCreate, so reading viewModel before onCreate throws.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, viewModelFactory).get(KanaMessageReasonsViewModel::class.java)
    }
    /**
     * Assembled from the application context via requireContext, so the first access must come
     * after the fragment is attached; onCreate is that first use.
     */
    private val diComponentLazy: MessagesComponent2 by lazy {
        val appContext = requireContext().applicationContext
        val coreApis = CoreComponentProviders.provideCoreComponent(appContext)
        MessagesComponent.builder()
            .coreComponent(coreApis)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(appContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreApis))
            .build()
    }
    /**
     * requireArguments throws if no bundle was set. A missing "keySubject" array becomes an empty
     * array, and a missing "currentSubjectIndex" becomes -1; both go to the view model unchanged.
     */
    private fun buildSubjectsFromArguments() {
        val args = requireArguments()
        val subjectNames = args.getStringArray("keySubject") ?: emptyArray()
        val defaultSubjectIndex = args.getInt("currentSubjectIndex", -1)

        viewModel.buildSubjectList(defaultSubjectIndex, subjectNames)
    }

    private lateinit var kanaReasonListAdapter: KanaReasonListAdapter

    private val diComponent: MessagesComponent2
        get() = diComponentLazy

    private val viewModel:
            KanaMessageReasonsViewModel get() = viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener already set by newInstance is kept. Otherwise the parent fragment is tried
        // before the host activity, and if neither implements the interface the field stays
        // unassigned.
        if (!::kanaReasonSelectionListener.isInitialized) {
            (parentFragment as? ComposeKanaReasonListener ?: context as? ComposeKanaReasonListener)
                ?.let { kanaReasonSelectionListener = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModelFactory, buildConfiguration or sessionManager;
        // onCreateDialog and onViewCreated both come after onCreate.
        diComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Passes the freshly created dialog, along with the injected build configuration and
        // session manager, to secureSensitiveDataIfRequired before it is shown.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    companion object {
        /**
         * The bundle is kept as the fragment arguments and survives recreation; the listener is
         * only a field.
         */
        fun newInstance(arguments: Bundle, kanaReasonSelectionListener: ComposeKanaReasonListener) =
            ComposeKanaFragment().apply {
                this.arguments = arguments
                this.kanaReasonSelectionListener = kanaReasonSelectionListener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = KanaReasonBottomSheetBinding.inflate(inflater, container, false)
        // Replaces the inflated layout params so the sheet's root spans the full width and the
        // full screen height in pixels.
        val height: Int = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, height
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(" ")
        // The adapter must exist first, because the state observer calls submitList on it; the
        // subject list is built last, after both observers are registered.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
        buildSubjectsFromArguments()
    }

    private fun setupRecyclerView() {
        kanaReasonListAdapter = KanaReasonListAdapter(viewModel)
        binding.messageKanaReasonsRecyclerview.adapter = kanaReasonListAdapter
        binding.setVariable(BindingVariables.kanaReasonsViewModel, viewModel)
    }

    private fun observeViewEvents() {
        viewModel.viewEvents
            .observe(this, { event ->
                // Each event is handled only once
                when (val content = event.getContentIfNotHandled()) {
                    is KanaReasonEvent.OnDismissedEvent -> {
                        handleCancel()
                    }
                    is KanaReasonEvent.OnReasonSelectedEvent -> {
                        selectReason(content.selectedIndex)
                    }
                }
            })
    }

    private fun observeViewState() {
        viewModel.viewState
            .observe(this, {
                // Each new state replaces the whole list; ListAdapter diffs it against the current
                // one off the main thread.
                kanaReasonListAdapter.submitList(it.subjectItemList)
            })
    }

    private fun handleCancel() {
        dismiss()
    }

    private fun selectReason(selectedIndex: Int) {
        // The listener hears the index before the sheet is dismissed.
        kanaReasonSelectionListener.onReasonSelected(selectedIndex)
        dismiss()
    }
}
