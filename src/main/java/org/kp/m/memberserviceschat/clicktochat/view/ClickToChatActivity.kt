/*
 * Hosts the click-to-chat menu. On create it injects dependencies, gets ClickToChatViewModel, asks
 * it to load content and operating hours for the entry point and relationship id taken from the
 * launching intent, and connects a RecyclerView to ClickToChatAdapter. The view model's viewState
 * LiveData drives the title, the header, the list and the busy screen. Its one-shot viewEvents are
 * turned into error dialogs or Navigator destinations. The companion is also the
 * NavigationLauncher that builds the intent, and a sub-category screen opened with request code
 * 101 finishes this one when it returns RESULT_OK.
 */
package org.kp.m.memberserviceschat.clicktochat.view

import org.kp.app.navigation.NavigationDestination

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.NavigateToChat
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.NavigateToSupport
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.OpenLanguageHelp
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.OpenSubCategoryScreen
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.ReturnToPreviousScreen
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.ShowError
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatNavigation.ShowLoading
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel
import org.kp.m.memberserviceschat.databinding.ActivityClickToChatBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination.ChatRoute.ChatHome
import org.kp.app.navigation.NavigationDestination.ChatRoute.ClickToChat
import org.kp.app.navigation.NavigationDestination.ChatRoute.LanguageHelp
import org.kp.app.navigation.NavigationDestination.ChatRoute.QuestionaryPage
import org.kp.app.navigation.NavigationDestination.ScreenAction.NotificationChannelScreen
import org.kp.app.navigation.NavigationDestination.AccountCommand.ProfileSettings
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.commons.R as CommonsR
import org.kp.m.network.R as NetworkR
import org.kp.m.widget.R as WidgetR

class ClickToChatActivity : BaseActivity(), ViewBindingInflater {
    /**
     * Built lazily on first access, which is the inject call in onCreate, so applicationContext is
     * ready by then; the same core component feeds both the core and the Qualtrics sub-component.
     */
    private val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    /**
     * Assigned in setupBinding; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException, so the binding.apply block in onCreate relies on
     * setupBinding having run first.
     */
    lateinit var binding: ActivityClickToChatBinding
    lateinit var clickToChatViewModel: ClickToChatViewModel
    lateinit var clickToChatAdapter: ClickToChatAdapter

    /**
     * Injected fields are filled only by memberServicesChatComponent.inject in onCreate and must
     * not be read before it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(R.style.KP_Activity_Theme_RefreshPebble)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_click_to_chat)
        memberServicesChatComponent.inject(this)

        // Writes the companion's relId, so the value is shared by every instance of this activity
        // and is reused later for QuestionaryPage; a missing extra becomes an empty string.
        relId = intent.getStringExtra(REL_ID_KEY_EXTRA) ?: ""

        clickToChatViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ClickToChatViewModel::class.java)

        // Reading entryPointType throws IllegalStateException when the intent has no entry point
        // extra, so such a launch fails here.
        clickToChatViewModel.fetchAEMContentAndDynamicOperatingHours(entryPointType, relId)

        binding.apply {
            lifecycleOwner = this@ClickToChatActivity
            viewModel = clickToChatViewModel

            clickToChatAdapter = ClickToChatAdapter(clickToChatViewModel)

            recyclerView.layoutManager = LinearLayoutManager(this@ClickToChatActivity)
            recyclerView.adapter = clickToChatAdapter

            recyclerView.isNestedScrollingEnabled = false
            toolbar.setNavigationContentDescription(toolbar.context.getString(CommonsR.string.back))
            // Toolbar back goes through onBackPressed, so the back analytics event is recorded for
            // it too.
            toolbar.setNavigationOnClickListener { goBack(it) }
            hideActionBar()
        }

        observeViewState()

        clickToChatViewModel.viewEvents.observe(
            this,
            { event ->
                handleViewEvent(event)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate and each return from
        // another screen; whether a fetch is needed is decided by the view model.
        clickToChatViewModel.fetchPreferencesIfNeeded(this)
    }

    private fun observeViewState() {
        clickToChatViewModel.viewState.observe(this) {
            binding.chatStatusTextView.text = it.actionBarTitle
            binding.clickToChatSubtitleTextView.text = it.clickToChatHeader
            clickToChatAdapter.submitList(it.viewStateItems)

            // The busy screen is hidden only when isAEMContentLoaded is exactly true. For example,
            // with isLoading false and isAEMContentLoaded null or false, neither branch runs and a
            // busy screen that is already shown stays up.
            if (it.isLoading) {
                ProgressDialogHandler.showBusyScreen(this)
            } else if (it.isAEMContentLoaded == true) {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
        }
    }

    private fun goBack(view: View?) {
        onBackPressed()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityClickToChatBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun handleViewEvent(
        event: SingleEvent<ClickToChatNavigation>
    ) {
        // Only content not yet handled is acted on, through contentIfNotHandled.
        event.contentIfNotHandled?.let {
            // The exhaustive extension makes the when an expression, so every
            // ClickToChatNavigation subtype needs a branch here.
            when (it) {
                is NavigateToChat -> {
                    // NavigateToChat ends in a blocking dialog with the no-internet title and the
                    // check-network message; confirming it closes this screen.
                    showErrorDialog(Pair(NetworkR.string.http_no_internet_connection, getString(CommonsR.string.error_please_check_network)))
                }
                is ShowLoading -> {
                    // ShowLoading shows the general service error title and body, and confirming
                    // it also closes this screen.
                    showErrorDialog(Pair(CommonsR.string.general_service_error, getString(CommonsR.string.general_service_error_body)))
                }
                is ReturnToPreviousScreen -> {
                    navigator.performNavigation(this, ChatHome)
                }
                is OpenSubCategoryScreen -> {
                    // Opened with request code 101, which onActivityResult matches. The cast
                    // requires subCategoryList to be an ArrayList at runtime, or it throws
                    // ClassCastException.
                    navigator.performNavigation(
                        this,
                        QuestionaryPage(it.chatRouting, entryPointType, it.subCategoryList as ArrayList<Parcelable>, it.actionBarTitle, it.footerText, relId,
                            languageHelpContent = it.languageHelpContent,
                            languageHelpHyperLink = it.languageHelpHyperLink,
                            languageHelpEndPoint = it.languageHelpEndPoint),
                        101
                    )
                }
                is NavigateToSupport -> {
                    navigator.performNavigation(
                        this,
                        NotificationChannelScreen(true)
                    )
                }
                is ShowError -> {
                    navigator.performNavigation(
                        this,
                        ProfileSettings(true)
                    )
                }

                is OpenLanguageHelp -> {
                    navigator.performNavigation(
                        this,
                        LanguageHelp(it.languageDescription, it.languageHyperLink, it.urlEndPoint, it.languageHelpTitle)
                    )
                }
            }.exhaustive
        }
    }

    /**
     * error.first is a title string resource and error.second the message text. Passing 0 leaves
     * no second button, and because the dialog cannot be cancelled, OK is the only way out, and it
     * finishes the activity.
     */
    private fun showErrorDialog(error: Pair<Int, String>) {
        DialogUtils.createAlertDialog(this, error.first, error.second, WidgetR.string.button_ok, 0, { dialog, which ->
            onErrorDialogClick(dialog, which)
        }).apply {
            setCancelable(false)
            if (!isShowing) {
                show()
            }
        }
    }

    private fun onErrorDialogClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button dismisses the dialog and finishes the activity; any other which
        // value is ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog?.dismiss()
            this.finish()
        }
    }

    private fun hideActionBar() {
        supportActionBar?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, requestCode 101 with RESULT_OK returns RESULT_OK with an empty intent to
        // this screen's caller and finishes it. A cancelled result, or any other request code,
        // keeps this screen open.
        if ((requestCode == 101) && (resultCode == RESULT_OK)) {
            setResult(RESULT_OK, Intent())
            this.finish()
        }
        // super runs in both cases, so results for other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Re-reads the intent on each access; null extras or a missing or null entry throw
     * IllegalStateException.
     */
    private val entryPointType: ChatWithKPEntryTypes
        get() = intent.extras?.let {
            it[ENTRY_POINT_KEY_EXTRA] as ChatWithKPEntryTypes?
        } ?: throw IllegalStateException("No Entry Point found")

    override fun onBackPressed() {
        // The analytics event is recorded before super, while the view model is still reachable.
        clickToChatViewModel.recordAnalyticClickEventWithRegion("chat with kp:l1 questionnaire:back")
        super.onBackPressed()
    }

    // Also serves as the launcher that opens this screen for a ClickToChat destination.
    companion object : NavigationLauncher<ClickToChat> {
        private const val ENTRY_POINT_KEY_EXTRA = "ENTRY_POINT_KEY_EXTRA"
        private const val REL_ID_KEY_EXTRA = "REL_ID_KEY_EXTRA"

        /**
         * Process-wide state that the most recent onCreate overwrites, so two live instances see
         * the same value.
         */
        var relId = ""

        /**
         * Stores the destination's entry type and relationship id under the same keys that
         * onCreate and entryPointType read back.
         */
        override fun navigate(context: FragmentActivity, key: ClickToChat, requestCode: Int?) {
            Intent(context, ClickToChatActivity::class.java).run {
                putExtra(ENTRY_POINT_KEY_EXTRA, key.chatWithKPEntryTypes)
                putExtra(REL_ID_KEY_EXTRA, key.relId)
                context.startForResultIfPossible(this, requestCode)
            }
        }
    }
}
