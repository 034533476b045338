/*
 * Edits the email address used for notifications, sending each keystroke to UpdateEmailViewModel
 * and redrawing from the view state it returns. The view model is created after injection;
 * initializeUI attaches a text watcher and a trailing-button handler before loadInitialState runs.
 * Each state sets the progress indicator, title, character count and trailing icon. One-shot
 * events finish the screen on success or show an error dialog. compoundDrawableResId is shared
 * state: updateClearIcon writes the icon it shows, and the trailing-button handler reads it to
 * decide whether a tap clears the text.
 */
package org.kp.m.settings.emailchannel.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivityUpdateEmailNotificationBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewEvent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewEvent.FailureEvent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewEvent.NoInternetEvent
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewEvent.SuccessEvent
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewState
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.network.R as NetworkR

class UpdateEmailNotificationActivity : SettingsBaseActivity(), ViewBindingInflater {

    val settingsComponent: SettingsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(this@UpdateEmailNotificationActivity.application)
        val navigationComponent =
            NavigationComponentLookup.provideNavigationComponent(this@UpdateEmailNotificationActivity.applicationContext)
        val myChartComponent = DaggerMyChartComponent.factory().create()
        DaggerSettingsComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(navigationComponent)
            .myChartComponent(myChartComponent)
            .build()
    }

    private lateinit var updateEmailNotificationViewModel: UpdateEmailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var activityBinding: ActivityUpdateEmailNotificationBinding
    /**
     * Resource id of the icon currently shown at the end of the email field; 0 means no icon.
     */
    private var compoundDrawableResId = 0

    companion object UpdateEmailNotificationRoute : NavigationLauncher<NavigationDestination.ScreenAction.EmptyScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.EmptyScreen,
            integer: Int?
        ) {
            // Starts the screen with no extras; EmptyScreen carries no data.
            context.startActivity(Intent(context, UpdateEmailNotificationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills viewModelFactory, so it must come before ViewModelProvider below.
        settingsComponent.inject(this)
        setContentView(R.layout.activity_update_email_notification)
        updateEmailNotificationViewModel =
            ViewModelProvider(this, viewModelFactory).get(UpdateEmailViewModel::class.java)
        initializeUI()
        // Called after initializeUI, so the watcher and binding already exist when the first state
        // arrives.
        updateEmailNotificationViewModel.loadInitialState()
        // Swaps the back arrow for a close icon and sets its content description to cancel.
        supportActionBar!!.setHomeActionContentDescription(CommonsR.string.cancel)
        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, CoreR.drawable.ic_close_blue))
        observeViewModel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the inherited back handling first, then tells the view model.
        updateEmailNotificationViewModel.setBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The cancel analytics tag is recorded only for the toolbar close button, not for
                // the hardware back key.
                updateEmailNotificationViewModel.setScreenAnalytics("profile & settings:email address:cancel")
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding = ActivityUpdateEmailNotificationBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    fun initializeUI() {
        activityBinding.setViewModel(updateEmailNotificationViewModel)
        activityBinding.lifecycleOwner = this
        // The watcher reports every text change to the view model, which drives validation and the
        // icon.
        activityBinding.emailEditText.addTextChangedListener(createTextWatcher(activityBinding))
        activityBinding.emailEditText.setActionHandler(createActionHandler())
    }

    private fun createActionHandler(): IKPEditTextActionHandler {
        return object : IKPEditTextActionHandler {
            override fun performLeftButtonAction(): Any? {
                return null
            }

            override fun performNormalAction(event: MotionEvent): Any? {
                return null
            }

            override fun performRightButtonAction(): Any? {
                // Clears the address unless the error icon is shown
                if (compoundDrawableResId == CommonsR.drawable.signin_cancel_icon || compoundDrawableResId == 0) {
                    updateEmailNotificationViewModel.updateEmailAddressUI("")
                }
                return null
            }
        }
    }

    private fun createTextWatcher(binding: ActivityUpdateEmailNotificationBinding): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                startindex: Int,
                count: Int,
                afterTextIndex: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                startindex: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence is ignored; otherwise the full current field text is sent, not
                // just the changed part.
                if (charSequence != null) {
                    updateEmailNotificationViewModel.updateEmailAddressUI(binding.emailEditText.text.toString())
                }
            }
        }
    }

    private fun observeViewModel() {
        updateEmailNotificationViewModel.emailChannelViewEventsLiveData.observe(
            this, { event -> handleViewEvent(this, event) }
        )

        updateEmailNotificationViewModel.viewState
            .observe(this) {
                    state -> handleViewState(this, state)
            }
    }

    private fun handleViewEvent(
        context: UpdateEmailNotificationActivity,
        event: SingleEvent<EmailChannelViewEvent>
    ) {
        event.getContentIfNotHandled()?.let { viewEvent ->
            when (viewEvent) {
                is SuccessEvent -> context.finish()
                is FailureEvent -> {
                    DialogUtils.showErrorDialog(context, true)
                }
                is NoInternetEvent -> {
                    // Dismissing this dialog finishes the activity.
                    ErrorDialogHelper(context).showErrorDialog(
                        context.getString(NetworkR.string.http_no_internet_connection),
                        context.getString(CommonsR.string.error_please_check_network)
                    ) {
                        context.finish()
                    }
                }
            }.exhaustive
        }
    }

    private fun handleViewState(
        context: UpdateEmailNotificationActivity,
        viewState: UpdateEmailViewState
    ) {
        context.updateProgressIndicator(viewState.isLoading)
        // The title changes only when the state holds a content response; otherwise the previous
        // title stays.
        viewState.updateEmailAemResponse?.let { context.supportActionBar!!.title = it.screenTitle }
        // The view model supplies the character count already formatted as a string; it is shown
        // as-is.
        context.activityBinding.titleView.text = Editable.Factory.getInstance().newEditable(viewState.emailCharacterCount)
        // The icon is recomputed on every emission, so it follows both the validity and the
        // current focus.
        context.updateClearIcon(viewState.isValidEmailAddress)
    }

    private fun updateClearIcon(isValidEmailAddress: Boolean) {
        // Examples: a focused field with a valid address shows the clear icon; a focused field
        // with invalid text shows the error icon; empty, whitespace-only or unfocused text gives 0
        // (no icon).
        val shouldDisplayClearIcon =
            (activityBinding.emailEditText.text.toString().isNotBlank() && activityBinding.emailEditText.isFocused)
        val clearIconResourceId = when {
            !shouldDisplayClearIcon -> 0
            isValidEmailAddress -> CommonsR.drawable.signin_cancel_icon
            else -> CommonsR.drawable.ic_alert_error_message
        }.exhaustive
        // Recorded here so performRightButtonAction can tell the clear icon from the error icon.
        compoundDrawableResId = clearIconResourceId
        // Only the end (right) slot gets the icon; passing 0 removes any drawable there.
        activityBinding.emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconResourceId, 0)
    }
}
