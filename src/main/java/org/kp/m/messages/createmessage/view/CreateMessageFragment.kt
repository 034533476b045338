/*
 * Shows a full-height bottom sheet listing message subjects and reports the user's choice back to
 * a listener. onCreate builds the Dagger component and injects the factory and session fields,
 * which the lazy view model and onCreateDialog depend on. onViewCreated wires the adapter and
 * observers and then reads the arguments, which asks the view model to build the list. View state
 * feeds the adapter. View events either forward the chosen index to a listener and dismiss, or
 * just dismiss.
 */
package org.kp.m.messages.createmessage.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel
import org.kp.m.messages.createmessage.viewmodel.itemstates.ItemStateBase
import org.kp.m.messages.databinding.FragmentMessageSubjectBottomsheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.KpBottomSheetDialogFragment

class CreateMessageFragment : KpBottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Lazy so the first read happens after injection in onCreate; touching it earlier would hit
     * the uninitialized lateinit viewModelFactory.
     */
    private val viewModel: SubjectSelectionViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(SubjectSelectionViewModel::class.java)
    }
    /**
     * Uses requireContext, so it must only be first read while the fragment is attached, as
     * onCreate does.
     */
    private val diComponent: MessagesComponent2 by lazy {
        val activity = requireContext().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(activity)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(activity))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager
    private lateinit var binding: FragmentMessageSubjectBottomsheetBinding
    /**
     * Only set through newInstance; onSubjectSelected checks isInitialized before using it.
     */
    private lateinit var subjectSelectionListener: SubjectSelectionListener
    private lateinit var subjectListAdapter: SubjectListAdapter

    companion object Factory {
        /**
         * The listener is set on the instance, not put in the bundle, so only instances created
         * through this factory have it. A recreated instance falls back to a parent fragment or
         * activity that implements SubjectSelectionListener.
         */
        fun newInstance(bundle: Bundle, subjectSelectionListener: SubjectSelectionListener): CreateMessageFragment {
            return CreateMessageFragment().apply {
                arguments = bundle
                this.subjectSelectionListener = subjectSelectionListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the injected fields, including onCreateDialog and the
        // viewModel lazy.
        diComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog is passed with the injected configuration and session manager, so this
            // depends on onCreate having injected them.
            secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageSubjectBottomsheetBinding.inflate(inflater, container, false)
        val screenHeightInPixels = ScreenUtils.getScreenHeightInPixel()
        // Inflated without attaching to the parent, so these params replace the inflated ones and
        // give the root the full screen height in pixels.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeightInPixels)
        return binding.root
    }

    fun onSubjectSelected(currentSelectedPosition: Int) {
        // The listener comes from newInstance if one was set, otherwise from a parent fragment,
        // otherwise from the activity; if none matches, the selection is dropped but the sheet
        // still closes.
        val listener = if (::subjectSelectionListener.isInitialized) subjectSelectionListener
        else parentFragment as? SubjectSelectionListener ?: activity as? SubjectSelectionListener
        listener?.onSubjectSelected(currentSelectedPosition)
        dismiss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(" ")
        // The adapter must exist before observeViewState, whose observer calls submitList on it;
        // readArguments runs last so the list it triggers arrives after the observers are in
        // place.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
        readArguments()
    }

    private fun setupRecyclerView() {
        subjectListAdapter = SubjectListAdapter(viewModel)
        binding.messageSubjectsRecyclerView.adapter = subjectListAdapter
        binding.setVariable(BindingVariables.subjectViewModel, viewModel)
    }

    private fun observeViewEvents() {
        viewModel.viewEvents.observe(this) {
            // A null from getContentIfNotHandled is skipped, so no selection or dismissal happens
            // for it.
            it.getContentIfNotHandled()?.apply {
                when (this) {
                    is ItemStateBase.OnSubjectSelectedEvent -> {
                        onSubjectSelected(selectedIndex)
                    }
                    is ItemStateBase.EmptyEvent -> {
                        closeDialog()
                    }
                    // This is just to cover all the cases. Currently we do not have any thing in default.
                    else -> Unit
                }
            }
        }

    }

    private fun observeViewState() {
        viewModel.viewState.observe(this) {
            // The list is diffed against the current one using the generic async differ config.
            subjectListAdapter.submitList(it.subjectItemList)
        }
    }
    private fun closeDialog() {
        dismiss()
    }

    private fun readArguments() {
        // requireArguments throws if no bundle was supplied.
        requireArguments().let {
            // Missing keys fall back to an empty array, index -1 and an empty type; a bundle
            // holding only keySubject ["A","B"] gives buildSubjectList(-1, ["A","B"], "").
            val subjectList = it.getStringArray("keySubject") ?: emptyArray()
            val currentSubjectIndex = it.getInt("currentSubjectIndex", -1)
            val currentSubjectMessageType = it.getString("currentSubjectMessageType") ?: ""
            viewModel.buildSubjectList(currentSubjectIndex, subjectList, currentSubjectMessageType)
        }
    }
}
