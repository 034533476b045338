/*
 * Shows a bottom sheet listing the subcategories of one message category and reports the user's
 * pick back to a listener. onCreate injects dependencies from a lazily built component and obtains
 * the view model. onCreateView inflates the binding, and onViewCreated wires the adapter and both
 * observers before asking the view model to build the list from the fragment arguments. View-state
 * updates feed the adapter, while view events either forward a selection and dismiss, or simply
 * close the dialog. Because observeViewState's callback reads listAdapter, setupRecyclerView has
 * to run before any state is delivered.
 */
package org.kp.m.messages.categories.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.app.messages.BindingVariables as BR
import org.kp.m.messages.categories.viewmodel.SubCategoryViewEvent
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel
import org.kp.m.messages.databinding.SubCategoryBottomSheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class CategoryListFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    lateinit var subCategoryViewModel: SubCategoryViewModel
    private lateinit var binding: SubCategoryBottomSheetBinding
    private lateinit var listAdapter: SubCategoryListAdapter
    private lateinit var selectionListener: SubCategorySelectionListener
    /**
     * Built once, on the first read of component. It calls requireContext, so it can only be
     * touched after the fragment is attached; onCreate is the first place that reads it.
     */
    private val componentLazy by lazy {
        val applicationContext = requireContext().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        val myChartComponent = DaggerMyChartComponent.factory().create()
        val navigationComponent = NavigationComponentLookup.provideNavigationComponent(applicationContext)
        val qualtricsDaggerComponent = QualtricsDaggerComponent.factory().create(coreComponent)

        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(myChartComponent)
            .navigationComponent(navigationComponent)
            .qualtricsComponent(qualtricsDaggerComponent)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: viewModelFactory is a lateinit field that is read on the
        // next line and would throw if it were still unset.
        component.inject(this)
        subCategoryViewModel =
            ViewModelProvider(this, viewModelFactory).get(SubCategoryViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied to the dialog before it is returned, so whatever this helper configures is in
        // place before the sheet is shown.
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
        binding = SubCategoryBottomSheetBinding.inflate(inflater, container, false)
        // Width matches the parent, and the height is fixed to the full screen height in pixels,
        // not wrapped to the content.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeightInPixel()
        )
        // Setting a lifecycle owner lets LiveData used in layout expressions update the views; the
        // viewModel variable also gives the layout access to the view model.
        binding.lifecycleOwner = this
        binding.viewModel = subCategoryViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the dialog a single-space title.
        dialog?.setTitle(" ")
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
        // Runs last, so the state it produces finds the adapter and both observers already in
        // place.
        loadSubCategoryList()
    }

    fun loadSubCategoryList() {
        val bundle = requireArguments()
        // Missing keys fall back to -1 for either index and to an empty recipient, and these
        // values reach buildSubCategoryList unchanged.
        val currentCategoryIndex = bundle.getInt("currentMessageCategoriesIndex", -1)
        val currentSubCategoryIndex = bundle.getInt("currentMessageSubCategoriesIndex", -1)
        val selectedRecipient = bundle.getString("selectedRecipient", "")
        subCategoryViewModel.buildSubCategoryList(
            currentCategoryIndex,
            currentSubCategoryIndex,
            selectedRecipient
        )
    }

    fun setupRecyclerView() {
        listAdapter = SubCategoryListAdapter(subCategoryViewModel)
        binding.subCategoryList.adapter = listAdapter
        // Sets the viewModel binding variable again to the value assigned in onCreateView.
        binding.setVariable(BR.viewModel, binding.viewModel)
    }

    fun observeViewEvents() {
        subCategoryViewModel.viewEvents.observe(this, Observer {
            // Only content that has not yet been handled is dispatched; otherwise the event is
            // skipped.
            it.contentIfNotHandled?.run {
                when (this) {
                    is SubCategoryViewEvent.OnSubCategorySelectedEvent -> {
                        onSubCategorySelected(this.selectedIndex, this.subCategoryText)
                    }
                    is SubCategoryViewEvent.OnCloseSubCategoryEvent -> {
                        dismissDialog()
                    }
                }.exhaustive
            }
        })
    }

    fun observeViewState() {
        subCategoryViewModel.viewState.observe(this, Observer {
            // ListAdapter diffs the new list against the current one and updates only the rows
            // that changed.
            listAdapter.submitList(it.itemSubCategoryList)
        })
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun onSubCategorySelected(selectedIndex: Int, subCategoryText: String) {
        // A listener passed to newInstance takes precedence, then the parent fragment, then the
        // activity. If none of them implements the interface, the selection is dropped, but the
        // sheet still closes.
        val listener = if (::selectionListener.isInitialized) selectionListener
        else parentFragment as? SubCategorySelectionListener ?: activity as? SubCategorySelectionListener
        listener?.onSubCategorySelected(selectedIndex, subCategoryText)
        // This closes the fragment itself, whereas dismissDialog only closes its dialog, if one
        // exists.
        dismiss()
    }

    val component get() = componentLazy

    companion object Factory {
        fun newInstance(
            bundle: Bundle,
            subCategorySelectionListener: SubCategorySelectionListener
        ): CategoryListFragment {
            val bottomSheetFragment = CategoryListFragment()
            bottomSheetFragment.arguments = bundle
            // The listener lives only in this field, not in the arguments, so after recreation
            // onSubCategorySelected falls back to a host that implements the listener.
            bottomSheetFragment.selectionListener = subCategorySelectionListener
            return bottomSheetFragment
        }
    }
}
