/*
 * Shows the screen that follows a successful link: a list of sections from
 * LinkedAccountSuccessViewModel, a toolbar with a close action and a footer button. onCreate gets
 * the view model through Dagger, sets up the views on the binding and then subscribes. Each view
 * state replaces the adapter list, and a blocking-error event closes the screen. Back, close and
 * error all leave through finishWithResult.
 */
package org.kp.m.linkaccount.linkedaoc.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.linkaccount.R
import org.kp.m.linkaccount.databinding.LinkAccountSuccessScreenBinding
import org.kp.m.linkaccount.di.DaggerAccountLinkingComponent
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel
import org.kp.m.linkaccount.viewmodel.LinkAccountEvent
import org.kp.m.linkaccount.viewmodel.LinkedAccountViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class AccountLinkingSuccessScreenActivity : BaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var activityLinkAccountSuccessScreenBinding: LinkAccountSuccessScreenBinding
    private lateinit var linkAccountSuccessViewModel: LinkedAccountSuccessViewModel
    /**
     * Built on first use in onCreate, because the core and navigation components need
     * applicationContext.
     */
    private val diComponent by lazy {
        DaggerAccountLinkingComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Created in setupRecyclerView, which must run before observeViewModel because view-state
     * updates write into this adapter.
     */
    private lateinit var accountLinkingAdapter: LinkAccountSuccessAdapter


    @JvmField
    var navigationProvider: Navigator? = null



    private fun observeViewModel() {
        // Events whose contentIfNotHandled is null are skipped, so a handled event triggers
        // nothing.
        linkAccountSuccessViewModel.viewEvents.observe(this) { singleEvent ->
            singleEvent.contentIfNotHandled?.let { viewEvent ->
                handleViewEvent(viewEvent)
            }
        }

        // Each new state replaces the whole list, and the adapter's differ works out what changed.
        linkAccountSuccessViewModel.viewState.observe(this) { viewState ->
            updateAdapterList(viewState)
        }
    }

    private fun setupRecyclerView() {
        activityLinkAccountSuccessScreenBinding.regionRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AccountLinkingSuccessScreenActivity)
            // The adapter is given the view model so each section's view holder can be built with
            // it.
            accountLinkingAdapter = LinkAccountSuccessAdapter(linkAccountSuccessViewModel)
            adapter = accountLinkingAdapter
        }

        // The base toolbar's navigation also ends in finishWithResult, by way of onBackPressed.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        AccessibilityUtils.modifyRecyclerviewHeaderText(
            this,
            activityLinkAccountSuccessScreenBinding.regionRecyclerView,
            0,
            0,
            false
        )
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created from here
        // on.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh)
        super.onCreate(savedInstanceState)

        // Injection must come before the ViewModelProvider call, which reads the lateinit
        // viewModelFactory.
        diComponent.inject(this)
        linkAccountSuccessViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(LinkedAccountSuccessViewModel::class.java)
        // setupBinding reads linkAccountSuccessViewModel, so the view model has to exist before
        // the binding is created.
        setContentView(R.layout.activity_link_account_success_screen)

        // These steps need activityLinkAccountSuccessScreenBinding to be assigned. Observing comes
        // last so that the adapter exists when the first state arrives.
        setupToolbar()
        configureViews()
        setupRecyclerView()
        observeViewModel()
    }

    private fun handleViewEvent(viewEvent: LinkAccountEvent) {
        // Only ShowBlockingError closes the screen; every other event is ignored here.
        when (viewEvent) {
            is LinkAccountEvent.ShowBlockingError -> finishWithResult()
            else -> {
                //nop
            }
        }.exhaustive
    }

    private fun finishWithResult() {
        // The same RESULT_OK is set for back, close and blocking error alike.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupToolbar() {
        activityLinkAccountSuccessScreenBinding.toolbarLinkAccount.run {
            setNavigationContentDescription(context.getString(org.kp.m.commons.R.string.close))
            setNavigationOnClickListener { finishWithResult() }
        }
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        val binding = LinkAccountSuccessScreenBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
        // The layout binds against the view model and observes its LiveData with this activity as
        // lifecycle owner.
        binding.setViewModel(linkAccountSuccessViewModel)
        binding.lifecycleOwner = this
        this@AccountLinkingSuccessScreenActivity.activityLinkAccountSuccessScreenBinding = binding
    }

    private fun configureViews() {
        // Hides the current action bar before installing toolbarLinkAccount as the support action
        // bar.
        supportActionBar?.hide()
        activityLinkAccountSuccessScreenBinding.submitFooter.proceedButton.visibility = View.VISIBLE
        activityLinkAccountSuccessScreenBinding.submitFooter.proceedButton.text = getString(R.string.done)
        activityLinkAccountSuccessScreenBinding.toolbarLinkAccount.visibility = View.VISIBLE
        setSupportActionBar(activityLinkAccountSuccessScreenBinding.toolbarLinkAccount)
    }

    private fun updateAdapterList(viewState: LinkedAccountViewState) {
        accountLinkingAdapter.submitList(viewState.linkedSections)
    }

    companion object : NavigationLauncher<NavigationDestination.FlowDestination.BackSettingsEvent> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.FlowDestination.BackSettingsEvent,
            integer: Int?
        ) {
            // Starts the screen with a plain startActivity; the key and integer arguments are not
            // used.
            context.startActivity(Intent(context, AccountLinkingSuccessScreenActivity::class.java))
        }
    }
}
