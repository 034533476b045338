/*
 * Shows a bottom sheet listing message categories and reports the chosen one back to a
 * CategorySelectionListener. onCreate builds the Dagger component, injects the fields and obtains
 * CategoryViewModel, which onCreateView then binds to a layout stretched to screen height.
 * onViewCreated attaches the adapter, subscribes to the view model's state and one-shot events,
 * and finally asks it to build the list from the arguments bundle. State updates feed the adapter;
 * a selection event forwards index, text and sub-category flag to the listener and closes the
 * sheet, while a close event just dismisses it.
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
import org.kp.m.core.view.KpBottomSheetDialogFragment
import org.kp.m.messages.categories.viewmodel.CategoryViewEvent
import org.kp.m.messages.categories.viewmodel.CategoryViewModel
import org.kp.m.messages.databinding.FragmentMessageCategoryBottomsheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class CategoriesFragment : KpBottomSheetDialogFragment() {

    companion object {
        /**
         * Keeps the listener only in a field, not in the bundle, so a fragment recreated by the
         * system starts without it and onCategorySelected falls back to the parent fragment or
         * activity.
         */
        fun newInstance(
            bundle: Bundle,
            categorySelectionListener: CategorySelectionListener
        ): CategoriesFragment {
            val fragment = CategoriesFragment()
            fragment.arguments = bundle
            fragment.selectionListener = categorySelectionListener

            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var binding: FragmentMessageCategoryBottomsheetBinding
    private lateinit var selectionListener: CategorySelectionListener
    private lateinit var listAdapter: CategoryAdapter
    private lateinit var categoryViewModel: CategoryViewModel

    /**
     * Built lazily on first use in onCreate, once the fragment is attached; requireContext would
     * throw if this were read before attachment.
     */
    private val diComponent: MessagesComponent2 by lazy {
        val applicationContext = requireContext().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    private fun loadCategories() {
        requireArguments().run {
            // A missing index key yields -1 and a missing recipient yields an empty string; both
            // go unchanged to buildCategoryList.
            val index: Int = getInt("currentMessageCategoriesIndex", -1)
            val recipient: String? = getString("selectedRecipient", "")
            categoryViewModel.buildCategoryList(index, recipient)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the ViewModelProvider call, because viewModelFactory is lateinit and
        // reading it before injection throws.
        diComponent.inject(this)

        categoryViewModel = ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is passed along with the activity because a dialog draws in its own window.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMessageCategoryBottomsheetBinding.inflate(inflater, container, false)

        // Full width and a fixed height equal to the screen height in pixels.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeightInPixel()
        )

        // Lets LiveData referenced from the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this@CategoriesFragment
        binding.viewModel = categoryViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle(" ")

        // The adapter must exist before observing state, since LiveData that already holds a value
        // delivers it to a new observer straight away and that callback uses listAdapter; loading
        // comes last so every observer is in place.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()

        loadCategories()
    }

    private fun setupRecyclerView() {
        listAdapter = CategoryAdapter(categoryViewModel)
        binding.messageCategoryRecyclerview.adapter = listAdapter

        binding.setVariable(org.kp.app.messages.BR.viewModel, binding.viewModel)
    }

    private fun observeViewEvents() {
        categoryViewModel.viewEvents.observe(this, Observer {
            // Only unhandled content is acted on, so an event that was already consumed yields
            // null and is skipped.
            it.contentIfNotHandled?.run {
                when (this) {
                    is CategoryViewEvent.OnCategorySelectedEvent -> {
                        onCategorySelected(selectedIndex, categoryText, hideSubCategory)
                    }
                    is CategoryViewEvent.OnCloseCategoryEvent -> {
                        dismissDialog()
                    }
                }.exhaustive
            }
        })
    }

    private fun observeViewState() {
        categoryViewModel.viewState.observe(this, Observer {
            // ListAdapter diffs the new list against the old one off the main thread before
            // updating rows.
            listAdapter.submitList(it.itemCategoryList)
        })
    }

    private fun dismissDialog() {
        dismiss()
    }

    fun onCategorySelected(selectedIndex: Int, categoryText: String?, hideSubCategory: Boolean) {
        // The listener is notified before the sheet is dismissed; after recreation it is the host.
        val listener = if (::selectionListener.isInitialized) selectionListener
        else parentFragment as? CategorySelectionListener ?: activity as? CategorySelectionListener
        // With no listener found, the sheet is still dismissed, just without a callback.
        listener?.onCategorySelected(selectedIndex, categoryText, hideSubCategory)
        dismiss()
    }
}
