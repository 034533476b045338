/*
 * Shows a chat questionnaire screen. It reads the launch extras packed by the companion navigate,
 * hands them to ConnectViewModel.init, and renders the view model's state into the title, question
 * header, intent list and start chat button. One-shot view events from the view model become
 * navigation, error dialogs or accessibility announcements in handleViewEvent. Dagger injection
 * must run before the view model is created, because the factory is an injected field. The binding
 * must already be inflated through setupBinding before onCreate uses it. The start chat button's
 * laid-out height decides how much space the scroll area leaves at its bottom.
 */
package org.kp.m.memberserviceschat.connect.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import org.kp.m.memberserviceschat.viewmodel.SubIntents
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.util.convertDpToPixel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewEvent
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel
import org.kp.m.memberserviceschat.databinding.ActivityConnectToChatBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.R
import org.kp.mdk.log.KaiserDeviceLog

class ConnectActivity : BaseActivity(), ViewBindingInflater {

    /**
     * Assigned only in setupBinding; any read before that throws, because the field is lateinit.
     */
    private lateinit var binding: ActivityConnectToChatBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var connectViewModel: ConnectViewModel

    private lateinit var chatIntentRecyclerViewAdapter: ConnectChatAdapter

    /**
     * Built once, on first access, from the application's core and navigation components; the
     * inject call in onCreate is its first use.
     */
    val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(application)
        DaggerMemberServiceChatComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    companion object : NavigationLauncher<NavigationDestination.ChatRoute.QuestionaryPage> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ChatRoute.QuestionaryPage,
            requestCode: Int?
        ) {
            // Each extra is stored under a string key that one of the getters below reads back, so
            // the keys here and there must match.
            val intent = Intent(context, ConnectActivity::class.java)
            intent.putExtra("ROUTING_KEY_EXTRA", key.routing)
            intent.putExtra("ENTRY_POINT_KEY_EXTRA", key.chatWithKPEntryTypes)
            intent.putParcelableArrayListExtra("SUBCATEGORY_LIST", key.questionnaireList)
            intent.putExtra("SCREEN_TITLE", key.screenTitle)
            intent.putExtra("FOOTER_TEXT", key.footerText)
            intent.putExtra("REL_ID_KEY_EXTRA", key.relId)
            intent.putExtra("LANGUAGE_CONTENT", key.languageHelpContent)
            intent.putExtra("LANGUAGE_HYPER_LINK", key.languageHelpHyperLink)
            intent.putExtra("LANGUAGE_URL_END_POINT", key.languageHelpEndPoint)
            // With no request code, a fixed flag value is set on the intent; with a request code,
            // the flags are left as they are.
            if (requestCode == null) {
                intent.flags = 33554432
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    fun observeViewState() {
        // Runs on every state change, so every field below is reapplied each time, not only the
        // ones that changed.
        connectViewModel.viewState.observe(this) { viewState ->
            chatIntentRecyclerViewAdapter.submitList(viewState.chatIntentList.toList())
            binding.titleTextView.text = viewState.actionBarTitle
            if (viewState.isLoading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            binding.apply {
                startChatButton.connectButton.setBackgroundResource(viewState.connectButtonBackground)
                // The button is made visible here only when it should show and accessibility is
                // on, and nothing in this observer hides it again; isEnabled below follows
                // showConnectButton both ways.
                if (viewState.showConnectButton && AccessibilityLinkUtils.isAccessibilityEnabled(this@ConnectActivity)) {
                    startChatButton.connectButton.visibility = View.VISIBLE
                }
                startChatButton.connectButton.isEnabled = viewState.showConnectButton
                questionTextView.text = viewState.intentOptionHeader
            }
        }
    }

    fun recordScreenView() {
        AnalyticsManager.recordScreenView("chat with kp", "l2 questionnaire")
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }

    fun applyBottomPadding(useMargin: Boolean, bottomOffsetDp: Float) {
        val binding = this.binding
        // Once the start chat button is laid out, reserve room for it below the scrolling content
        binding.startChatButton.connectButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so the space is computed
                // once; if it stayed, it would rerun on every layout pass.
                binding.startChatButton.connectButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Example: a 120 px button with a 72 dp offset at a density of 2 gives 120 + 144 =
                // 264 px.
                val bottomSpace = binding.startChatButton.connectButton.height + this@ConnectActivity.convertDpToPixel(bottomOffsetDp).toInt()
                if (useMargin) {
                    val marginLayoutParams = binding.nestedScrollview.layoutParams as ViewGroup.MarginLayoutParams
                    // The left, top and right margins are set to zero, not kept.
                    marginLayoutParams.setMargins(0, 0, 0, bottomSpace)
                    binding.nestedScrollview.layoutParams = marginLayoutParams
                } else {
                    val nestedScrollview = binding.nestedScrollview
                    // Only the bottom padding changes; the other three sides keep their current
                    // values.
                    nestedScrollview.setPadding(nestedScrollview.paddingLeft, nestedScrollview.paddingTop, nestedScrollview.paddingRight, bottomSpace)
                }
            }
        })
    }

    /**
     * The pair holds a title resource id and a body string that has already been resolved.
     */
    fun showErrorDialog(pair: Pair<Int, String>) {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        val dialog = DialogUtils.createAlertDialog(this, pair.first, pair.second, R.string.button_ok, 0) { _, which ->
            if (which == -1) {
                finish()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Returns an empty string when there are no extras or no footer text.
     */
    fun getFooterText(): String {
        val extras = intent.extras
        val string = extras?.getString("FOOTER_TEXT")
        return string ?: ""
    }

    fun getEntryPoint(): ChatWithKPEntryTypes {
        // Throws IllegalStateException when the extra is missing, and a ClassCastException if the
        // extra holds another type.
        return (intent.extras?.get("ENTRY_POINT_KEY_EXTRA") ?: throw IllegalStateException("No From screen found")) as ChatWithKPEntryTypes
    }

    override fun onBackPressed() {
        // Analytics is recorded before the default back handling, and the toolbar's navigation
        // button also goes through this method.
        connectViewModel.recordAnalyticClickEventWithRegion("chat with kp:l2 questionnaire:back")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window and views are
        // created.
        setTheme(org.kp.m.memberserviceschat.R.style.KP_Activity_Theme_RefreshPebble)
        super.onCreate(savedInstanceState)
        setContentView(org.kp.m.memberserviceschat.R.layout.activity_connect_to_chat)
        recordScreenView()
        hideActionBar()
        // Injection fills viewModelFactory, so it must run before the ViewModelProviders lookup on
        // the next line.
        memberServicesChatComponent.inject(this)
        connectViewModel = ViewModelProviders.of(this, viewModelFactory).get(ConnectViewModel::class.java)
        // relId is read once and captured by the start chat click listener, so the listener always
        // sends this same value.
        val relId = getRelId()
        binding.apply {
            viewModel = connectViewModel
            lifecycleOwner = this@ConnectActivity
            chatIntentRecyclerViewAdapter = ConnectChatAdapter(connectViewModel)
            chatRecyclerView.layoutManager = LinearLayoutManager(this@ConnectActivity)
            chatRecyclerView.adapter = chatIntentRecyclerViewAdapter
            startChatButton.connectButton.setOnClickListener {
                connectViewModel.onStartChatClicked(relId)
            }
            riskMitigationTextView.setOnClickListener {
                connectViewModel.onRiskMitigationClicked()
            }
            toolbar.apply {
                setNavigationContentDescription(context.getString(org.kp.m.commons.R.string.back))
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
        // With accessibility on, the scroll view gets a bottom margin of the button height plus
        // 100 dp; otherwise it gets a bottom padding of the button height plus 72 dp.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            applyBottomPadding(true, 100.0f)
        } else {
            applyBottomPadding(false, 72.0f)
        }
        // The event observer is attached before init runs, so it is already in place for whatever
        // init emits.
        connectViewModel.viewEvents.observe(this) {
            handleViewEvent(it)
        }
        // getEntryPoint and getRouting throw if their extras are missing, so a launch that did not
        // go through navigate fails here.
        connectViewModel.init(getEntryPoint(), getRouting(), this, getSubcategoryList(), getScreenTitle(), getFooterText(), relId)
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume rather than only once in onCreate.
        connectViewModel.updatePushNotificationsBannerVisibility(this)
    }

    fun getLanguageHyperLink(): String {
        val extras = intent.extras
        val string = extras?.getString("LANGUAGE_HYPER_LINK")
        return string ?: ""
    }

    fun getLanguageContent(): String {
        val extras = intent.extras
        val string = extras?.getString("LANGUAGE_CONTENT")
        return string ?: ""
    }

    /**
     * Reads the same FOOTER_TEXT extra as getFooterText, so the two always return the same value.
     */
    fun getLanguageHelpFooterText(): String {
        val extras = intent.extras
        val string = extras?.getString("FOOTER_TEXT")
        return string ?: ""
    }

    /**
     * Stores the inflated binding that onCreate and the state observer read through the lateinit
     * field.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityConnectToChatBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    fun getRelId(): String {
        val relIdExtra = intent.getStringExtra("REL_ID_KEY_EXTRA") ?: ""
        // Example: if the extra equals the signed-in user's GUID, an empty string is returned; any
        // other id, including an empty one, is returned unchanged.
        return if (sessionManager.userGUID != relIdExtra) relIdExtra else ""
    }

    fun getRouting(): MemberChatRouting {
        return (intent.extras?.get("ROUTING_KEY_EXTRA") ?: throw IllegalStateException("No From screen found")) as MemberChatRouting
    }

    fun getScreenTitle(): String {
        // Falls back to the default chat title resource when no title extra was passed.
        return intent.extras?.getString("SCREEN_TITLE")
            ?: getString(org.kp.m.memberserviceschat.R.string.click_to_chat_title)
    }

    fun getSubcategoryList(): List<SubIntents> {
        // A missing list gives an empty list, never null.
        return intent.extras?.getParcelableArrayList<SubIntents>("SUBCATEGORY_LIST") ?: emptyList()
    }

    fun getLanguageUrlEndPoint(): String {
        val extras = intent.extras
        val string = extras?.getString("LANGUAGE_URL_END_POINT")
        return string ?: ""
    }

    fun handleViewEvent(event: SingleEvent<ConnectViewEvent>) {
        // Null content means there is nothing to handle, and the method returns without acting.
        val connectViewEvent = event.getContentIfNotHandled() ?: return
        when (connectViewEvent) {
            is ConnectViewEvent.BackEvent -> {
                // Passes the raw REL_ID extra, which may be null or the user's own GUID, unlike
                // getRelId. This is also the only branch that sets a result and finishes the
                // activity.
                navigator.performNavigation(this, NavigationDestination.ChatRoute.Chat(intent.getStringExtra("REL_ID_KEY_EXTRA")))
                setResult(RESULT_OK, Intent())
                finish()
            }
            is ConnectViewEvent.CloseEvent -> {
                navigator.performNavigation(this, NavigationDestination.ChatRoute.ChatHome)
            }
            is ConnectViewEvent.RefreshEvent -> {
                navigator.performNavigation(this, NavigationDestination.ScreenAction.NotificationChannelScreen(true))
            }
            is ConnectViewEvent.SubmitEvent -> {
                navigator.performNavigation(this, NavigationDestination.AccountCommand.ProfileSettings(true))
            }
            is ConnectViewEvent.ResetEvent -> {
                // ResetEvent and RetryEvent both end in showErrorDialog, which hides the busy
                // screen first and finishes the activity when the -1 button is pressed.
                showErrorDialog(Pair(org.kp.m.commons.R.string.general_service_error, getString(org.kp.m.commons.R.string.general_service_error_body)))
            }
            is ConnectViewEvent.RetryEvent -> {
                showErrorDialog(Pair(org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network)))
            }
            is ConnectViewEvent.AnnounceText -> {
                AccessibilityUtils.announceText(connectViewEvent.announceText, this)
            }
            is ConnectViewEvent.DismissEvent -> {
                // Opens language help built from four extras, each an empty string when absent;
                // the footer text is the same one the questionnaire screen receives.
                navigator.performNavigation(
                    this,
                    NavigationDestination.ChatRoute.LanguageHelp(getLanguageContent(), getLanguageHyperLink(), getLanguageUrlEndPoint(), getLanguageHelpFooterText())
                )
            }
        }.exhaustive
    }
}
