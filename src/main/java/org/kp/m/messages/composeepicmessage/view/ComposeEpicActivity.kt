/*
 * Hosts the compose screen where the user picks who a message is from and to before continuing. It
 * builds its Dagger component lazily, injects the view model factory, binds the layout to
 * ComposeEpicViewModel and then requests the sender details. Events from the view model open the
 * sender or recipient bottom sheet, show an out-of-contact alert or finish the screen. The sheets
 * report choices back through the two dropdown listener callbacks, which forward them to the view
 * model, and state updates refill the confidential checkbox list.
 */
package org.kp.m.messages.composeepicmessage.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.app.messages.R
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicAction
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel
import org.kp.m.messages.databinding.ComposeEpicMessageBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR

class ComposeEpicActivity : AppBaseActivity(), ComposeEpicToDropdownListener,
    ComposeEpicFromDropdownListener {
    lateinit var binding: ComposeEpicMessageBinding
    /**
     * Built on first access, which is the inject call in onCreate; every child component is looked
     * up from the application context.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(this@ComposeEpicActivity.applicationContext)
        MessagesComponent
            .builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(this@ComposeEpicActivity.applicationContext)
            )
            .qualtricsComponent(
                QualtricsDaggerComponent
                    .factory().create(coreComponent)
            )
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    lateinit var composeEpicViewModel: ComposeEpicViewModel
    private lateinit var confidentialListAdapter: ConfidentialListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider line, which reads the injected
        // viewModelFactory.
        messagesComponent.inject(this)
        binding = DataBindingUtil.setContentView(this@ComposeEpicActivity, R.layout.activity_compose_epic)
        supportActionBar?.hide()
        setupToolbar()
        composeEpicViewModel = ViewModelProvider(this, viewModelFactory).get(ComposeEpicViewModel::class.java)
        initializeUI()
    }

    private fun setupToolbar() {
        binding.toolbar?.setNavigationIcon(CoreR.drawable.ic_back_button_blue)
        binding.toolbar?.setNavigationContentDescription(CommonsR.string.back)
        binding.toolbar?.setNavigationOnClickListener {
            navigateBack()
        }
        binding.toolbar?.title = getString(R.string.menu_compose)
    }

    fun initializeUI() {
        binding.lifecycleOwner = this
        binding.setViewModel(composeEpicViewModel)
        // The adapter is assigned before observeViewState registers, because every state update
        // submits its list to it.
        confidentialListAdapter = ConfidentialListAdapter(composeEpicViewModel)
        binding.progressView?.confidentialSelectorList?.adapter = confidentialListAdapter
        observeViewEvents()
        observeViewState()
        loadSenderDetails()
    }

    private fun loadSenderDetails() {
        // The localized word for self is passed as the label for the user's own entry.
        composeEpicViewModel.fetchSenderDetail(getString(R.string.self))
    }

    private fun observeViewState() {
        composeEpicViewModel.viewState.observe(this) {
            binding.viewState?.copy(
                from = it.from,
                to = it.to,
                buttonState = it.buttonState,
                backgroundTint = it.backgroundTint,
                isConfidentialVisible = it.isConfidentialVisible
            )
            // Each state's mDelegate list replaces the confidential rows, and ListAdapter diffs it
            // against the current one.
            confidentialListAdapter.submitList(it.mDelegate)
        }
    }

    private fun observeViewEvents() {
        // Events are unwrapped through contentIfNotHandled; when that gives null, nothing is
        // dispatched.
        composeEpicViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is ComposeEpicAction.OnSenderDropdownClicked -> {
                        showFromBottomSheet(it.currentSelectedFromIndex)
                    }
                    is ComposeEpicAction.ContinueClicked -> {
                        // Continue ends the flow by finishing this activity.
                        finish()
                    }
                    is ComposeEpicAction.OnReceiverDropdownClicked -> {
                        showToBottomSheet(it.currentSelectedToIndex, it.relationshipId)
                    }
                    is ComposeEpicAction.ShowDoctorOutOfOffice -> showOutOfContactDialog(
                        it.outOfContactEndDate,
                        it.defaultMessage,
                        it.defaultTitle
                    )
                }
            }
        }
    }

    private fun showFromBottomSheet(currentMemberIndex: Int) {

        val bundle = Bundle().apply {
            // The dialog has to read the current sender index back under this same key.
            putInt("currentMemberIndex", currentMemberIndex)
        }

        ComposeEpicDialog.newInstance(args = bundle, epicDropdownSelectionListener = this)
            .show(supportFragmentManager, "EpicFromMessageBottomSheetFragment")
    }

    private fun showToBottomSheet(currentToIndex: Int, relationshipId: String) {
        val bundle = Bundle().apply {
            putInt("currentToIndex", currentToIndex)
            // The recipient sheet receives the selected index and the relationship id, stored
            // under key_recipients.
            putString("key_recipients", relationshipId)
        }

        ComposeEpicFragment.newInstance(
            bundle = bundle,
            epicDropdownSelectionListener = this
        ).show(supportFragmentManager, "EpicFromMessageBottomSheetFragment")
    }

    override fun onToDropdownSelected(
        position: Int,
        recipientText: String,
        isPcpDoctor: Boolean,
        outOfContactEndDate: String
    ) {
        // The view model takes the end date before the PCP flag, the reverse of this callback's
        // own order.
        composeEpicViewModel.updateToSelected(position, recipientText, outOfContactEndDate, isPcpDoctor)
    }

    override fun onFromDropdownSelected(position: Int, fromText: String, relationshipID: String?) {
        // The on-behalf-of prefix is resolved here and passed with the chosen name and position,
        // so the view model assembles the text.
        val fromString = getString(R.string.message_on_behalf_of)
        composeEpicViewModel.behalfOfText(fromString, fromText, position)
    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun showOutOfContactDialog(outOfContactEndDate: String?, defaultMessage: TextResource, defaultTitle: TextResource) {
        val resources = resources
        // defaultTitle serves as a format pattern whose placeholder receives outOfContactEndDate;
        // the let block passes the value through unchanged.
        val title: String = outOfContactEndDate.let {
            String.format(
                defaultTitle.asString(resources),
                outOfContactEndDate
            )
        }

        MaterialAlertDialogBuilder(this, R.style.OutOfOfficeAlertDialogTheme)
            .setTitle(title)
            .setMessage(defaultMessage.asString(resources))
            .setNegativeButton(R.string.continue_label) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.cancel) { _, _ -> composeEpicViewModel.updateOutOfOfficeIndex() }
            .setOnCancelListener { composeEpicViewModel.updateOutOfOfficeIndex() }
            .show()
    }

    companion object : NavigationLauncher<NavigationDestination.MessageDestination.LaunchComposeEpicScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.LaunchComposeEpicScreen,
            requestCode: Int?
        ) {
            // The destination key carries nothing used here, and requestCode, which may be null,
            // goes straight to startForResultIfPossible.
            val intent = Intent(context, ComposeEpicActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
