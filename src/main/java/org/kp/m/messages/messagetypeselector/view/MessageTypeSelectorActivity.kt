/*
 * Lists message types for composing a message and routes the chosen one to a compose screen.
 * onCreate injects dependencies from a lazily built component, inflates the layout, obtains
 * MessageTypeViewModel, reads the get-care and new-design flags from the launching intent, and
 * then asks the view model for its items. The adapter renders the view model's state, and its
 * events choose between LaunchComposeEpicScreen and LaunchCreateMessageScreen. When a launched
 * screen returns OK under request code 101 or 999, its message_body extra is copied onto this
 * activity's intent and returned as the result.
 */
package org.kp.m.messages.messagetypeselector.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.model.Message
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.messages.R
import org.kp.m.messages.databinding.MessageTypeSelectorBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeEvent
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR

class MessageTypeSelectorActivity : AppBaseActivity() {

    /**
     * Built on first access, which is the inject call in onCreate; the same core component goes to
     * both the builder and the QualtricsDaggerComponent factory.
     */
    private val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        MessagesComponent.builder()
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
    }

    private lateinit var messageTypeViewModel: MessageTypeViewModel

    /**
     * Set by messagesComponent.inject, as is navigator, so neither can be read before that call in
     * onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var messageTypeAdapter: MessageTypeAdapter

    private lateinit var binding: MessageTypeSelectorBinding

    /**
     * Both flags start as false and are replaced in onCreate from the extras that navigate writes.
     */
    private var isFromGetCare: Boolean = false
    private var isFromNewDesign: Boolean = false

    companion object : NavigationLauncher<NavigationDestination.MessageDestination.MessageTypeSelectorScreen> {
        const val IS_FROM_GET_CARE_KEY = "is_from_get_care"
        const val USER_FROM_NEW_DESIGN_KEY = "INTENT_USER_FROM_NEW_DESIGN"

        /**
         * Starts this activity with the destination's two flags as extras and hands the nullable
         * request code unchanged to startForResultIfPossible.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.MessageDestination.MessageTypeSelectorScreen, requestCode: Int?) {
            val intent = Intent(context, MessageTypeSelectorActivity::class.java).apply {
                putExtra(IS_FROM_GET_CARE_KEY, key.isFromGetCare)
                putExtra(USER_FROM_NEW_DESIGN_KEY, key.isFromNewDesign)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because viewModelFactory is read a few lines below and navigator
        // is read by the event handlers.
        messagesComponent.inject(this)
        // binding has to exist before setupToolbar and initializeUI, since both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_type_selector)
        setupToolbar()
        messageTypeViewModel = ViewModelProvider(this, viewModelFactory)
                .get(MessageTypeViewModel::class.java)
        // A missing extra yields false; isFromGetCare is read before setMessageTypeListItems
        // receives it.
        isFromGetCare = intent.getBooleanExtra(IS_FROM_GET_CARE_KEY, false)
        isFromNewDesign = intent.getBooleanExtra(USER_FROM_NEW_DESIGN_KEY, false)
        initializeUI()
        messageTypeViewModel.setMessageTypeListItems(isFromGetCare)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hand the message returned by the launched screen back to the caller
        if ((requestCode == 101
                || requestCode == 999)
                && resultCode == Activity.RESULT_OK) {
            // If data is null, message is null, yet the activity still returns RESULT_OK and
            // finishes; any other request code or result leaves it open.
            val message = data?.getParcelableExtra<Message?>("message_body")
            // Reusing this activity's own intent means the launch flags travel back to the caller
            // along with message_body.
            this.intent.putExtra("message_body", message)
            setResult(Activity.RESULT_OK, this.intent)
            finish()
        }
    }

    private fun initializeUI() {
        binding.lifecycleOwner = this
        binding.setViewModel(messageTypeViewModel)
        // The adapter has to be assigned before observeViewState, whose observer submits lists to
        // it.
        messageTypeAdapter = MessageTypeAdapter(messageTypeViewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = messageTypeAdapter
        observeViewState()
        observeViewEvents()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(CoreR.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(CommonsR.string.back)
        // Back goes through the dispatcher, so registered back callbacks run before the default
        // handling.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.title = getString(R.string.menu_compose)
    }

    private fun observeViewState() {
        messageTypeViewModel.viewState.observe(this) {
            messageTypeAdapter.submitList(it.messageTypeList)
        }
    }

    private fun observeViewEvents() {
        // Only events whose content is not yet handled are acted on: advice-nurse or manage-care
        // clicks go to the create-message screen, and doctor's-office or member-services clicks go
        // to LaunchComposeEpicScreen.
        messageTypeViewModel.viewEvents.observe(this) { singleEvent ->
            singleEvent.contentIfNotHandled?.let { event ->
                when (event) {
                    is MessageTypeEvent.OnAdviceNurseOrOnMangeMyCareClicked -> navigateToMessageDetail(event.messageType, event.requestCode)
                    is MessageTypeEvent.OnDoctorsOfficeOrOnMemberServicesClicked -> navigateToMessageType(event.messageType, event.requestCode)
                }.exhaustive
            }
        }
    }

    /**
     * The event's message type string, named messageModelJson here, becomes the destination
     * payload, and the event's request code is what onActivityResult later checks.
     */
    private fun navigateToMessageType(messageModelJson: String, requestCode: Int) {
        navigator.performNavigation(
            this,
            NavigationDestination.MessageDestination.LaunchComposeEpicScreen(messageModelJson),
            requestCode
        )
    }

    private fun navigateToMessageDetail(userValue: String, requestCode: Int) {
        // The new-design branch sets every flag explicitly and leaves out isFromGetCare, while the
        // other branch passes only isFromGetCare. For example, with both launch flags true, the
        // get-care flag is not forwarded.
        if (isFromNewDesign) {
            navigator.performNavigation(
                this,
                NavigationDestination.MessageDestination.LaunchCreateMessageScreen(userValue,
                    isFromDoctorSelection = false,
                    isInterimSignInLogin = false,
                    isReturnToDashboard = false,
                    userShouldBeLoggedIn = false,
                    isFromNewDesign = true
                ),
                requestCode
            )
        } else {
            navigator.performNavigation(
                this,
                NavigationDestination.MessageDestination.LaunchCreateMessageScreen(userValue, isFromGetCare = isFromGetCare),
                requestCode
            )
        }
    }

}
