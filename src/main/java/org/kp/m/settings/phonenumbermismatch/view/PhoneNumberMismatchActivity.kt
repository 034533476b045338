/*
 * Hosts the phone-number-mismatch interrupt. A companion launcher packs the destination's data
 * into intent extras; the activity reads them back and hands them to PhoneNumberMismatchViewModel.
 * It then renders the view model's state in a list and turns its one-shot events into navigation.
 * Each follow-up screen is started with request code 10. A result for that code while the user is
 * still logged in ends the interrupt: the activity navigates to the processed notification
 * destination and finishes. Dependencies are injected from settingsComponent in onCreate, and that
 * must happen before the view model is created.
 */
package org.kp.m.settings.phonenumbermismatch.view

import android.os.Parcelable
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.fragment.MessageDialogFragment
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.SessionManager
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.settings.R as SettingsR
import org.kp.m.settings.databinding.ActivityPhoneNumberMismatchBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchEvent
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.mdk.log.KaiserDeviceLog

class PhoneNumberMismatchActivity :
    BaseActivity(), ViewBindingInflater {

    /**
     * Acts as the launcher for LaunchPhoneNumberMismatchInterrupt, starting this activity through
     * startForResultIfPossible with the caller's requestCode.
     */
    companion object :
        NavigationLauncher<NavigationDestination.ScreenAction.LaunchPhoneNumberMismatchInterrupt> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.LaunchPhoneNumberMismatchInterrupt,
            requestCode: Int?
        ) {
            // The extra keys written here must match the ones readIntentExtras reads. The consent
            // prompts are copied into an ArrayList so they can be stored as a Serializable extra.
            // navigationData becomes null unless it is a NotificationsData.
            context.startForResultIfPossible(Intent(context, PhoneNumberMismatchActivity::class.java).apply {
                putExtra("kp.intent.paperless.prompt.url", key.paperlessPromptPath)
                putExtra("kp.intent.global.consent.prompt.url", ArrayList(key.globalConsentPromptsUrl))
                putExtra("navigation.data", key.navigationDataExtra as? NotificationsData)
                putStringArrayListExtra(
                    "kp.intent.contact.mismatch.phone.numbers",
                    key.contactMismatchPhoneNumbers as ArrayList<String>
                )
            }, requestCode)
        }
    }

    /**
     * Built lazily on first access, which is the inject call in onCreate, so application and
     * applicationContext are ready by then.
     */
    val settingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private lateinit var binding: ActivityPhoneNumberMismatchBinding
    private lateinit var viewModel: PhoneNumberMismatchViewModel
    private lateinit var adapter: PhoneNumberMismatchAdapter
    /**
     * Holds the notification data that is passed on to every later destination and into
     * processNotificationData on completion. It is null when the launcher supplied none.
     */
    private var navigationData: NotificationsData? = null
    private lateinit var paperlessPromptUrl: String
    private lateinit var phoneNumberList: List<String>

    /**
     * Order matters. Injection fills viewModelFactory before setUpViewModelAndList uses it. The
     * view model must exist before the observers attach. The observers are attached before
     * readIntentExtras pushes the bundle data into the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SettingsR.layout.activity_phone_number_mismatch)
        settingsComponent.inject(this)
        supportActionBar?.hide()
        setUpViewModelAndList()
        observeViewModel()
        readIntentExtras()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityPhoneNumberMismatchBinding.inflate(
            layoutInflater, rootViewGroup,
            attachToRoot
        )
    }

    /**
     * binding.lifecycleOwner lets the layout's bindings observe LiveData with this activity's
     * lifecycle. The adapter gets the view model itself rather than callbacks.
     */
    private fun setUpViewModelAndList() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PhoneNumberMismatchViewModel::class.java)
        adapter = PhoneNumberMismatchAdapter(viewModel)
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun observeViewModel() {
        // When getContentIfNotHandled returns nothing new, the when falls into the empty else
        // branch and nothing happens.
        viewModel.viewEvents.observe(this, {
            val contentIfNotHandled = it.getContentIfNotHandled()
            when (contentIfNotHandled) {
                is PhoneNumberMismatchEvent.AddPhoneNumberButtonClickedEvent -> navigateToAddPhoneNumber(
                    contentIfNotHandled.phoneNumberList,
                    contentIfNotHandled.groupId
                )
                is PhoneNumberMismatchEvent.DismissEvent -> navigateToPaperlessPrompt()
                is PhoneNumberMismatchEvent.LaunchGlobalConsentPromptEvent -> navigateToGlobalConsent(
                    contentIfNotHandled.globalConsentPrompts,
                    contentIfNotHandled.contactMismatch
                )
                is PhoneNumberMismatchEvent.CloseEvent -> navigateAfterCompletion()
                is PhoneNumberMismatchEvent.RetryEvent -> {
                    // RetryEvent only shows an error dialog and starts no navigation.
                    DialogUtils.showErrorDialog(this,  true)
                }
                else -> {
                }
            }.exhaustive
        })
        viewModel.viewState.observe(this, {
            // Each state update resubmits the full section list. It shows an error dialog when
            // isError is set and shows or hides the busy screen by isLoading, so a state that is
            // both loading and in error triggers both.
            adapter.submitList(it.sectionList)
            if (it.isError)
                MessageDialogFragment.newInstance(
                    R.string.error_title, "Something went wrong!",
                    10
                ).show(supportFragmentManager, null)
            if (it.isLoading) {
                ProgressDialogHandler.showBusyScreen(this@PhoneNumberMismatchActivity)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
        })
    }

    /**
     * Used both for CloseEvent and for a returning request-code-10 result. The destination comes
     * from the view model processing navigationData, and finish then removes this interrupt.
     */
    private fun navigateAfterCompletion() {
        navigator.performNavigation(this, viewModel.processNotificationData(navigationData))
        finish()
    }

    /**
     * Started with request code 10, so when the consent screen returns while the session is still
     * logged in, onActivityResult completes this interrupt as well.
     */
    private fun navigateToGlobalConsent(
        globalConsentPrompt: List<Pair<String, String>>,
        listOfContactInformationRequest: List<String>
    ) {
        navigator.performNavigation(this,
            NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt(
                ArrayList(globalConsentPrompt),
                navigationData,
                listOfContactInformationRequest
            ),
            10)
    }

    /**
     * paperlessPromptUrl is an empty string when the launching intent carried no paperless URL.
     */
    private fun navigateToPaperlessPrompt() {
        navigator.performNavigation(this,
            NavigationDestination.PaperlessRoute.LaunchPaperlessPrompt(paperlessPromptUrl, navigationData),
            10)
    }

    /**
     * Passes the literal "Add" and this activity's class name unchanged, together with the
     * paperless URL and navigationData. The screen is started with request code 10 like the other
     * destinations.
     */
    private fun navigateToAddPhoneNumber(phoneNumber: List<Parcelable>, groupId: String) {
        navigator.performNavigation(this,
            NavigationDestination.ScreenAction.UpdatePhoneNumberScreen(
                phoneNumber, groupId,
                "Add", paperlessPromptUrl,
                navigationData,
                "PhoneNumberMismatchActivity"
            ),
            10)
    }

    /**
     * A missing paperless URL becomes an empty string and missing consent prompts become an empty
     * list.
     */
    private fun readIntentExtras() {
        paperlessPromptUrl =
            intent.getStringExtra("kp.intent.paperless.prompt.url") ?: ""
        // The cast restores the ArrayList of pairs that the companion launcher stored under the
        // same key.
        val globalConsentPromptsUrl = intent.getSerializableExtra("kp.intent.global.consent.prompt.url") as ArrayList<Pair<String, String>>? ?: listOf()
        navigationData = intent.getSerializableExtra("navigation.data") as? NotificationsData
        intent.getStringArrayListExtra("kp.intent.contact.mismatch.phone.numbers")?.let {
            phoneNumberList = it.toList()
        }
        viewModel.setDataFromBundle(paperlessPromptUrl, globalConsentPromptsUrl, phoneNumberList)
    }

    /**
     * Any result for request code 10 counts as completion, whatever resultCode is, provided the
     * session is still logged in. Otherwise the activity stays on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && sessionManager.isLoggedIn)
            navigateAfterCompletion()
    }

}
