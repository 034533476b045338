/*
 * Shows the text-message notification preferences as a list, driven by TextChannelViewModel2.
 * onCreate injects dependencies from a lazily built component, obtains the view model, binds the
 * layout and list, asks the view model to check for a phone number and then starts observing it.
 * View-state updates toggle the progress indicator, set the action bar title and submit the
 * preference list. One-shot events open contact info or a category's preferences, show an error
 * dialog, or finish the screen. A phone number returned from contact info under request code 833
 * is handed back to the view model, and back presses go to the view model instead of closing the
 * screen.
 */
package org.kp.m.settings.textchannel.view

import org.kp.app.navigation.NavigationDestination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.R
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination.ScreenAction
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.network.R as NetworkR
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.settings.R as SettingsR
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.TextMessageActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.textchannel.viewmodel.TextChannelEvent
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel2
import org.kp.m.settings.textchannel.viewmodel.TextMessageViewState
import org.kp.m.settings.textchannel.viewmodel.itemstate.TextMessageItemState
import org.kp.m.settings.view.PreferencesAdapter

class TextMessageActivity :
    SettingsBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var textMessageViewModel: TextChannelViewModel2
    private lateinit var activityBinding: TextMessageActivityBinding
    private lateinit var recyclerViewAdapter: PreferencesAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Built on first access, which is the inject call in onCreate; it needs the application
     * context, so it cannot be read before the activity is attached.
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Set in onCreate from the "isBillPayFlow" extra, and false when the extra is absent.
     */
    private var billPayFlow: Boolean = false

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.TextPreference> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.TextPreference, requestCode: Int?) {
            Intent(context, TextMessageActivity::class.java)
                .apply {
                    // With CLEAR_TOP, an existing instance of this activity in the task has the
                    // activities above it removed instead of stacking a second copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("isBillPayFlow", key.isBillPayFlow)
                }
                .also { context.startActivity(it) }
        }

        private fun handleNavigationEvent(
            textMessageActivity: TextMessageActivity,
            event: SingleEvent<TextChannelEvent>
        ) {
            // The event content is read once into a local so every branch tests the same value;
            // null or any other event type matches no branch and nothing happens.
            val contentIfNotHandled = event.contentIfNotHandled
            if (contentIfNotHandled is TextChannelEvent.Dismiss) {
                textMessageActivity.appFlow.recordFlow(
                    "TextMessage", "ContactInfo", "Navigate to ConfirmMobileNumber"
                )
                // Request code 833 ties this launch to the result handling in onActivityResult.
                textMessageActivity.navigator.performNavigation(
                    textMessageActivity,
                    NavigationDestination.ScreenAction.ContactInfo(),
                    833
                )
            } else if (contentIfNotHandled is TextChannelEvent.GoBack) {
                textMessageActivity.finish()
            } else if (contentIfNotHandled is TextChannelEvent.ShowError) {
                textMessageActivity.appFlow.recordFlow(
                    "TextMessage", "TextMessage", "Show error dialog"
                )
                DialogUtils.showErrorDialog(textMessageActivity, true)
            } else if (contentIfNotHandled is TextChannelEvent.NoInternetError) {
                textMessageActivity.appFlow.recordFlow(
                    "TextMessage", "TextMessage", "Show error dialog"
                )
                val errorDialogHelper = ErrorDialogHelper(textMessageActivity)
                // Closing this no-internet dialog runs the callback, which finishes the activity.
                errorDialogHelper.showErrorDialog(
                    textMessageActivity.getString(NetworkR.string.http_no_internet_connection),
                    textMessageActivity.getString(R.string.error_please_check_network)
                ) {
                    textMessageActivity.finish()
                }
            } else if (contentIfNotHandled is TextChannelEvent.TextCategorySelected) {
                textMessageActivity.appFlow.recordFlow(
                    "TextMessage", "NotificationPreferences", "Navigate to NotificationPreferences"
                )
                // Passes the selected category together with the text-message channel type, so the
                // next screen shows that category's text preferences.
                textMessageActivity.navigator.performNavigation(
                    textMessageActivity,
                    ScreenAction.NotificationPreferences(
                        contentIfNotHandled.category,
                        NotificationChannelType.TEXT_MESSAGE.type
                    )
                )
            }
        }

        private fun renderViewState(textMessageActivity: TextMessageActivity, textMessageViewState: TextMessageViewState) {
            // Applied in order: progress, title, then list; the adapter must already exist, which
            // is why initializeUI runs before observeViewModel in onCreate.
            textMessageActivity.updateProgressIndicator(textMessageViewState.isLoading)
            textMessageActivity.updateActionBarTitle(textMessageViewState.contentItemState)
            // run makes preferences resolve to the view state's property.
            textMessageViewState.run { textMessageActivity.recyclerViewAdapter.submitList(preferences) }
        }
    }

    fun initializeUI() {
        // activityBinding is lateinit, so setupBinding must have assigned it before this runs.
        activityBinding.run {
            setViewModel(textMessageViewModel)
            lifecycleOwner = this@TextMessageActivity
            // Copies the binding's RecyclerView into the field, which the lines below configure.
            this@TextMessageActivity.recyclerView = this.recyclerView
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is constructed with the view model.
        recyclerViewAdapter = PreferencesAdapter(textMessageViewModel)
        recyclerView.adapter = recyclerViewAdapter
    }

    fun observeViewModel() {
        textMessageViewModel.apply {
            navigationLiveData.observe(this@TextMessageActivity) {
                handleNavigationEvent(this@TextMessageActivity, it)
            }
            viewState.observe(this@TextMessageActivity) {
                renderViewState(this@TextMessageActivity, it)
            }
        }
    }

    /**
     * Does nothing when there is no action bar; a null item state or screen title gives an empty
     * title.
     */
    fun updateActionBarTitle(itemState: TextMessageItemState?) {
        supportActionBar?.let { actionBar ->
            actionBar.title = itemState?.screenTitle ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The number is forwarded only if the result is RESULT_OK, the code is 833, and the extras
        // hold a non-null string under that key.
        if (resultCode == Activity.RESULT_OK) {
            // 833 is the request code used when opening the mobile number confirmation screen
            if (requestCode == 833) {
                data?.extras?.getString("kp.intent.extra.primary_phone_number")?.let {
                    textMessageViewModel.updatePrimaryNumberInProfileLocalRepository(it)
                }
            }
        }
    }

    /**
     * super is not called, so back does not close the screen here; the view model is asked to
     * update the text preferences with true, and closing happens only if it later emits GoBack.
     */
    override fun onBackPressed() {
        appFlow.recordFlow("TextMessage", "NotificationChannel", "Back button tapped")
        textMessageViewModel.updateTextPreferences(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SettingsR.layout.activity_text_message)
        settingsComponent.inject(this)
        // Requires the inject call above, since viewModelFactory is lateinit until then.
        textMessageViewModel = ViewModelProvider(this, viewModelFactory).get(TextChannelViewModel2::class.java)
        billPayFlow = intent.getBooleanExtra("isBillPayFlow", false)
        initializeUI()
        supportActionBar?.setHomeActionContentDescription(R.string.back)
        // Called before observeViewModel, so events or state it sets are delivered once
        // observation starts.
        textMessageViewModel.checkIsPhoneNumberAvailable()
        observeViewModel()
        appFlow.recordFlow("TextMessage", "TextMessage", "OnCreate called")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // onBackPressed already records the same flow entry, so a toolbar home tap records
                // it twice.
                onBackPressed()
                appFlow.recordFlow("TextMessage", "NotificationChannel", "Back button tapped")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        appFlow.recordFlow("TextMessage", "TextMessage", "OnResume called")
        // Runs on every resume, including the first one right after onCreate.
        textMessageViewModel.onScreenResumed()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding = TextMessageActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
