/*
 * Hosts the message-compose screen. onCreate reads launch flags from the intent, builds the view
 * model through the injected factory, and adds one of two fragments: the compose fragment if the
 * user has the HCO_FEATURES entitlement, otherwise the no-entitlement fragment. View-model events
 * set the action bar state and call into the compose fragment, and menu clicks are passed on to
 * the view model or the fragment. Back presses from the dispatcher callback and from the home
 * button share one path, which either exits at once or asks the user to confirm leaving. Injection
 * must run before the view model is created, and the fragment field is set in onCreate before any
 * handler reads it.
 */
package org.kp.m.messages.presentation.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.messages.R
import org.kp.m.messages.createmessage.viewmodel.CreateMessageEvent
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.presentation.MessageScreenActions
import org.kp.m.messages.presentation.fragment.CreateMessageFragment
import org.kp.m.messages.presentation.fragment.NoEntitlementFragment
import org.kp.m.messages.utils.CameraPermissionUtils
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.R as WidgetR

@Suppress("TooManyFunctions")
class CreateMessageActivity : MessagesBaseActivity(), MessageScreenActions {
    /**
     * Nullable, so every later use goes through a safe call. It is set once in onCreate, after
     * injection.
     */
    private var viewModel: CreateMessageViewModel? = null
    /**
     * Holds either a CreateMessageFragment or a NoEntitlementFragment. Most handlers use as?
     * casts, so they do nothing while the no-entitlement fragment is shown.
     */
    private lateinit var fragment: Fragment
    private var isFromDoctorSelection: Boolean = false
    private var isInterimLoggedIn: Boolean = false
    private var isReturnToDashboard: Boolean = false
    private var isUserLoggedIn: Boolean = false
    private var isFromNewDesign: Boolean = false
    /**
     * Cached by getMessagesComponent, so the component graph is built at most once per activity
     * instance.
     */
    private var messagesComponent: MessagesComponent2? = null

    /**
     * Filled by inject in onCreate and read with !! when the view model is created, so it must be
     * set by then or that line throws.
     */
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory2? = null
    private val backPressedCallback = BackPressedCallback()

    /**
     * Enabled from construction, so it takes every system back press until handleBackNavigation
     * turns it off.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.msgs_activity_create_message)
        // Injection comes before the view model is created because viewModelFactory is only set by
        // this call.
        getMessagesComponent()?.inject(this)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        supportActionBar?.run {
            title = resources.getString(R.string.menu_compose)
        }
        val type = intent.getStringExtra("kp.intent.generic.messages.type")
        isFromDoctorSelection = intent.getBooleanExtra("IS_FROM_DOCTOR_SELECTION", false)
        isInterimLoggedIn = intent.getBooleanExtra("INTENT_IS_INTERIM_LOGGED_IN", false)
        isReturnToDashboard = intent.getBooleanExtra("INTENT_IS_RETURN_TO_DASHBOARD", false)
        isUserLoggedIn = intent.getBooleanExtra("INTENT_USER_SHOULD_BE_LOGGED_IN", false)
        isFromNewDesign = intent.getBooleanExtra("INTENT_USER_FROM_NEW_DESIGN", false)
        // -1 means no draft id was passed. Any other value makes the end of onCreate load that
        // draft.
        val draftId = intent.getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1)
        viewModel = ViewModelProvider(this, viewModelFactory!!)[CreateMessageViewModel::class.java]
        observeViewEvents()
        val sessionManager = KpSessionManager.getInstance()

        // Only the entitlement decides which fragment is shown. The messages type and the
        // new-design flag are handed only to the compose fragment.
        if (EntitlementStore.getInstance().hasEntitlement(sessionManager.guId, Entitlement.HCO_FEATURES)) {
            fragment = CreateMessageFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putString("kp.intent.generic.messages.type", type)
                    putBoolean("INTENT_USER_FROM_NEW_DESIGN", isFromNewDesign)
                }
            }
            // Action bar setup is asked for only on the compose path.
            viewModel?.setActionBar()
        } else {
            fragment = NoEntitlementFragment()
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.message_create_fragment_container, fragment)
        fragmentTransaction.commit()

        trackScreenView()

        // The draft is loaded after observeViewEvents has attached its observer and the fragment
        // transaction is committed.
        if (draftId != -1) {
            viewModel?.onDraftDetailsScreenLaunched()
            viewModel?.onMessageIdReceived(draftId)
        }
    }

    /**
     * Runs on each resume of the hosted fragments, so the compose fragment can show its
     * unsupported dialog each time the screen comes back. It has no effect on the no-entitlement
     * fragment.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        (fragment as? CreateMessageFragment)?.showUnsupportedDialog()
    }

    override fun closeKeyboard(view: View) {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows a yes/no alert about switching message type and passes the click to the caller's
     * listener. The activity itself does not act on the answer.
     */
    fun createSwitchMessageAlertDialog(listener: DialogInterface.OnClickListener?) {
        DialogUtils.createAlertDialog(
            this,
            R.string.message_switch_type_dialog_header,
            getString(R.string.message_switch_type_dialog_text),
            WidgetR.string.button_yes,
            WidgetR.string.button_no,
            listener
        ).show()
    }

    /**
     * The screen closes without confirmation only when it was opened from doctor selection and the
     * no-entitlement fragment is shown. Every other case shows the leave-confirmation dialog.
     */
    private fun handleBackNavigation() {
        if (isFromDoctorSelection && fragment is NoEntitlementFragment) {
            // Disable this callback so the dispatcher falls back to the default back handling
            backPressedCallback.isEnabled = false
            // With the callback disabled, this dispatch reaches the default back handling instead
            // of coming back into this method.
            onBackPressedDispatcher.onBackPressed()
            finish()
        } else {
            showLeaveConfirmationDialog(this)
        }
    }

    /**
     * The positive and negative clicks both go to handleLeaveConfirmed, along with the activity
     * passed here.
     */
    private fun showLeaveConfirmationDialog(activity: CreateMessageActivity) {
        val dialog = DialogUtils.createAlertDialog(
            this,
            R.string.are_you_sure_you_want_to_go_back,
            getString(R.string.your_message_will_not_be_saved),
            R.string.yes_go_back,
            R.string.no_continue,
            DialogInterface.OnClickListener { dialog, which -> handleLeaveConfirmed(activity, dialog, which) }
        )
        dialog.show()
    }

    /**
     * The two false arguments are fixed for this call, and only the three stored launch flags
     * vary. Nothing happens while the no-entitlement fragment is shown.
     */
    private fun navigateBackToFindDoctor() {
        (fragment as? CreateMessageFragment)?.navigateToFindDoctorFlow(
            isUserLoggedIn,
            isInterimLoggedIn,
            false,
            false,
            isReturnToDashboard
        )
    }

    private fun observeViewEvents() {
        viewModel?.viewEvents?.observe(
            this,
            { event: SingleEvent<CreateMessageEvent> ->
                when (event.getContentIfNotHandled()) {
                    CreateMessageEvent.ShowDraftDeleteButton -> {
                        // Besides setting this action bar state, a draft also unlocks editing in
                        // the compose fragment.
                        setActionBarState(1)

                        // Enable UI elements for editing a draft
                        (fragment as? CreateMessageFragment)?.enableDraftUI()
                    }

                    CreateMessageEvent.ShowDefaultActionBar -> {
                        setActionBarState(256)
                    }

                    CreateMessageEvent.UpdateMessageStateToSent -> {
                        setActionBarState(4097)
                    }

                    CreateMessageEvent.ShowAttachmentActionBar -> {
                        setActionBarState(4352)
                    }

                    // The action bar's Save saves the message as a draft.
                    CreateMessageEvent.SaveMessageClicked -> {
                        (fragment as? CreateMessageFragment)?.onSaveButtonClicked()
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * Builds the messages component from the core, chart, navigation and qualtrics components on
     * the first call and returns the cached instance after that.
     */
    fun getMessagesComponent(): MessagesComponent2? {
        if (messagesComponent == null) {
            val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
            messagesComponent = MessagesComponent
                .builder()
                .coreComponent(coreComponent)
                .myChartComponent(
                    DaggerMyChartComponent.factory().create()
                )
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
        }
        return messagesComponent
    }

    /**
     * Maps raw menu item ids to actions. Ids 1, 256 and 4096 still fall through to super after
     * acting, while home consumes the click by returning true.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == 1 -> {
                viewModel?.onSaveMessageButtonClicked()
            }

            item.itemId == 256 -> {
                (fragment as? CreateMessageFragment)?.handleSendPressed()
            }

            // Attachment is handled only while the compose fragment is shown. Its keyboard is
            // closed before the edit text height is adjusted.
            item.itemId == 4096 -> {
                if (fragment is CreateMessageFragment) {
                    viewModel?.onAddAttachmentClick()
                    (fragment as CreateMessageFragment).closeEditKeyboard()
                    adjustFragmentEditTextHeight()
                }
            }

            item.itemId == android.R.id.home -> {
                handleBackNavigation()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Records the cancel event with a fixed map of three entries. It is called only after the user
     * confirms leaving.
     */
    private fun recordCancelAnalytics() {
        val analyticsMap: MutableMap<String, String> = HashMap()
        analyticsMap["message_center_cancel"] = "1"
        analyticsMap["linkInfo_name"] = "message center: canceled message"
        analyticsMap["linkInfo_tap"] = "1"
        recordAnalyticsEvent("message center: canceled message", analyticsMap)
    }

    /**
     * The plain cast relies on the caller having checked that the compose fragment is shown, as
     * the attachment branch does.
     */
    private fun adjustFragmentEditTextHeight() {
        (fragment as CreateMessageFragment).adjustEditTextHeight()
    }

    private fun trackScreenView() {
        val analyticsMap = HashMap<String, String>().apply {
            put(
                "page_category_primaryCategory",
                "Messages"
            )
        }
        setAnalyticsScreenName(
            "Create Message",
            analyticsMap
        )
    }

    /**
     * Only the positive button records analytics, optionally returns to the find-doctor flow, and
     * finishes. Any button dismisses the dialog.
     */
    private fun handleLeaveConfirmed(
        activity: CreateMessageActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.recordCancelAnalytics()
            // The find-doctor navigation is started before finish is called on the activity.
            if (activity.isFromDoctorSelection) {
                activity.navigateBackToFindDoctor()
            }
            activity.finish()
        }
        dialog.dismiss()
    }

    /**
     * Only the camera request code triggers the attachment action again. Other granted requests
     * are ignored here.
     */
    override fun permissionsGranted(requestCode: Int) {
        if (requestCode == CameraPermissionUtils.CAMERA_REQUEST_CODE) {
            viewModel?.onAddAttachmentClick()
        }
    }

    /**
     * The view model rebuilds its action bar first, and then the base class restores its state.
     */
    override fun restoreActionBarState() {
        viewModel?.setActionBar()
        super.restoreActionBarState()
    }

    /**
     * Stores the attach-enabled flag in the view model, then calls the base restore directly
     * rather than this class's override, so setActionBar is not run again.
     */
    override fun updateActionBar(enableAttachButton: Boolean) {
        viewModel?.updateAttachmentEnabledStatus(enableAttachButton)
        super.restoreActionBarState()
    }
}
