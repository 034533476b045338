/*
 * Runs a screen where the user edits a mobile number for text messages, driven by
 * TextChannelViewModel. onCreate injects the factory and navigator, inflates the layout, wires the
 * binding and listeners, asks the view model for its initial state, then observes it. Each
 * keystroke goes to formatUpdatedMobileNumber. viewState redraws the progress indicator, title and
 * end icon. Navigation events either return to the text preference screen or show one of two error
 * dialogs. endIconResId remembers the icon last drawn, so a tap on the end button knows whether to
 * clear the field.
 */
package org.kp.m.settings.textchannel.view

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
import org.kp.m.commons.util.StringUtil2
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivityConfirmMobileNumberBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.textchannel.viewmodel.TextChannelEvent
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel
import org.kp.m.widget.IKPEditTextActionHandler

class ConfirmMobileNumberActivity : SettingsBaseActivity(), ViewBindingInflater {
    /**
     * Built on first read of settingsComponent, which happens when onCreate calls inject, after
     * the application context exists.
     */
    private val settingsComponentLazy: Lazy<SettingsComponent> =
        lazy {
            DaggerSettingsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .myChartComponent((DaggerMyChartComponent.factory()).create())
                .build()
        }
    val settingsComponent: SettingsComponent
        get() = settingsComponentLazy.value

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var confirmMobileNumberViewModel: TextChannelViewModel
    private lateinit var activityBinding: ActivityConfirmMobileNumberBinding
    /**
     * Resource id of the icon now drawn at the input's end, where 0 means no icon. Only
     * updateErrorIcon writes it, and only the right-button handler reads it.
     */
    private var endIconResId: Int = 0

    @Inject
    lateinit var navigator: Navigator

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityConfirmMobileNumberBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Must run after confirmMobileNumberViewModel is assigned, because the binding and both
     * listeners call into it. Setting lifecycleOwner lets bound LiveData refresh the layout.
     */
    fun initializeUI() {
        activityBinding.setViewModel(confirmMobileNumberViewModel)
        activityBinding.lifecycleOwner = this
        activityBinding.mobileNumberInput.addTextChangedListener(createTextWatcher(activityBinding))
        activityBinding.mobileNumberInput.setActionHandler(createActionHandler())
    }

    private fun createTextWatcher(binding: ActivityConfirmMobileNumberBinding): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            /**
             * Only this callback forwards text, and a null sequence is skipped.
             */
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    confirmMobileNumberViewModel.formatUpdatedMobileNumber(it)
                }
            }
        }
    }

    @Suppress("EmptyFunctionBlock", "MaxLineLength")
    private fun createActionHandler(): IKPEditTextActionHandler {
        val kpEditTextActionHandler = object : IKPEditTextActionHandler {
            override fun performLeftButtonAction() = null
            // Handles a tap on the end icon. While the alert icon is shown for an invalid number,
            // the tap does nothing. With the clear icon or no icon, updateUI resets the text to
            // empty.
            override fun performRightButtonAction(): Nothing? {
                // Clears the input only while the clear icon (or no icon) is shown
                if ((endIconResId == org.kp.m.commons.R.drawable.signin_cancel_icon) || (endIconResId == 0)) {
                    confirmMobileNumberViewModel.updateUI("")
                }
                return null
            }

            override fun performNormalAction(event: MotionEvent) = null
        }
        return kpEditTextActionHandler
    }

    private fun observeViewModel() {
        confirmMobileNumberViewModel.navigationLiveData.observe(this) {
            // getContentIfNotHandled yields null for content already handled, and that content is
            // skipped.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is TextChannelEvent.GoBack -> {
                        // Opens the text preference screen, then finishes this one so it does not
                        // stay behind it.
                        navigator.performNavigation(this, NavigationDestination.ScreenAction.TextPreference())
                        finish()
                    }
                    is TextChannelEvent.ShowError -> {
                        DialogUtils.showErrorDialog(this, true)
                    }
                    is TextChannelEvent.NoInternetError -> {
                        // The dialog's callback finishes the activity, so dismissing it also
                        // closes this screen.
                        ErrorDialogHelper(this).showErrorDialog(
                            getString(org.kp.m.network.R.string.http_no_internet_connection),
                            getString(org.kp.m.commons.R.string.error_please_check_network)
                        ) { finish() }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

        // Each state emission redraws the loading indicator, title and end icon together.
        confirmMobileNumberViewModel.viewState.observe(this) {
            updateProgressIndicator(it.isLoading)
            setActionBarTitle(it.aemContent)
            updateErrorIcon(it.isValidMobileNumber)
        }
    }

    companion object : NavigationLauncher<NavigationDestination.ScreenAction.ConfirmMobileNumberScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.ConfirmMobileNumberScreen,
            requestCode: Int?
        ) {
            // key and requestCode are not used: the screen is started plainly, with no extras and
            // no result requested.
            context.startActivity(Intent(context, ConfirmMobileNumberActivity::class.java))
        }
    }

    private fun setActionBarTitle(aemLabels: MobileNumberAemResponse?) {
        // The title stays as it was until content arrives, because null content is skipped.
        aemLabels?.let {
            supportActionBar!!.title = aemLabels.screenTitle
        }
    }

    override fun onBackPressed() {
        // The view model is told first, before the default back handling runs.
        confirmMobileNumberViewModel.setBackPressed()
        super.onBackPressed()
    }

    @Suppress("CanBePrivate")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsComponent.inject(this)
        setContentView(R.layout.activity_confirm_mobile_number)
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes. It has to be assigned before initializeUI and the observers use it.
        confirmMobileNumberViewModel = ViewModelProvider(this, viewModelFactory)[TextChannelViewModel::class.java]
        initializeUI()
        // State is requested before the observers attach. LiveData hands a new observer its latest
        // value, so an early emission still reaches them.
        confirmMobileNumberViewModel.loadInitialState()
        observeViewModel()
        supportActionBar!!.run {
            setHomeActionContentDescription(org.kp.m.commons.R.string.cancel)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@ConfirmMobileNumberActivity, org.kp.mobile.core.R.drawable.ic_close_blue))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Records the cancel analytics, then sends the close button through the same back
                // path as the system back action.
                confirmMobileNumberViewModel.setScreenAnalytics("profile & settings:mobile number:cancel")
                onBackPressed()
            }
        }
        // Returns the superclass result even after handling home.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the end icon from text and focus. An empty field gets 0. A focused field with a valid
     * number gets the clear icon, and with an invalid number the alert icon. A non-empty field
     * without focus gets 0. The choice is stored in endIconResId before drawing so that
     * performRightButtonAction reads the icon actually shown.
     */
    private fun updateErrorIcon(validMobileNumber: Boolean) {
        val icon: Int = when {
            StringUtil2.isEmpty(activityBinding.mobileNumberInput.text.toString()) -> 0
            activityBinding.mobileNumberInput.isFocused -> {
                if (validMobileNumber) org.kp.m.commons.R.drawable.signin_cancel_icon else org.kp.m.commons.R.drawable.ic_alert_error_message
            }
            else -> 0
        }
        endIconResId = icon
        activityBinding.mobileNumberInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }
}
