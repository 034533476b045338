/*
 * Shows contact details for one region at a time, chosen from a spinner of regions that
 * `loadRegions` reads from the local location database, with a placeholder entry at index 0.
 * Choosing a region fills the category list with that region's hours and phone numbers, and a
 * phone row opens a dialog that can start a call. `ContactUsViewModel` drives the screen in two
 * ways: one-shot `viewEvents` open dialogs, enqueue the chat refresh or navigate, and `viewState`
 * sets the spinner selection and the loading screen. Injection has to run first in `onCreate`, and
 * the spinner gets its adapter and listener only in `onResume`, after the state observer is
 * already attached.
 */
package org.kp.m.contactus.info.view

import android.content.DialogInterface
import android.content.Intent
import android.database.SQLException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.util.DialogFactory
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration
import org.kp.m.contactus.ContactUsConfiguration
import org.kp.m.contactus.R as ContactR
import org.kp.m.contactus.databinding.ActivityContactUsBinding
import org.kp.m.contactus.di.ContactUsComponent
import org.kp.m.contactus.di.DaggerContactUsComponent
import org.kp.m.contactus.info.getSelectedRegionLabel
import org.kp.m.contactus.info.isConciergeMember
import org.kp.m.contactus.info.isPhoneNumberAllowedToDisplay
import org.kp.m.contactus.info.repository.local.ContactLocalDataSource
import org.kp.m.contactus.info.repository.local.model.ContactCategory
import org.kp.m.contactus.info.repository.local.model.ContactRegion
import org.kp.m.contactus.info.repository.local.model.PhoneNumber
import org.kp.m.contactus.info.viewmodel.ContactUsViewAction
import org.kp.m.contactus.info.viewmodel.ContactUsViewModel
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

class ContactUsActivity : BaseActivity(), AdapterView.OnItemSelectedListener, ViewBindingInflater {
    /**
     * Starts this activity with two extras. `isAfterLogin` is read back in `onCreate` and defaults
     * to true there when it is absent.
     */
    companion object : NavigationLauncher<NavigationDestination.ClaimsDestination.LaunchContactUs> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ClaimsDestination.LaunchContactUs,
            requestCode: Int?
        ) {
            with(context) {
                startActivity(
                    Intent(context, ContactUsActivity::class.java).apply {
                        putExtra("kp.intent.generic.action.return_to_dashboard", key.returnToDashboard)
                        putExtra("isAfterLogin", key.userShouldBeLoggedIn)
                    }
                )
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var contactUsConfig: ContactUsConfiguration

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: ActivityContactUsBinding
    private lateinit var contactUsViewModel: ContactUsViewModel
    /**
     * Built lazily, so the first access is the `inject` call at the top of `onCreate`, when
     * `applicationContext` is already available.
     */
    private val contactUsComponent: ContactUsComponent by lazy {
        DaggerContactUsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }
    private lateinit var categoriesContainer: LinearLayout
    private lateinit var spinnerRegion: AppCompatSpinner
    /**
     * Created once, in the first `onResume`, and reused after that. Until then it is null, so
     * every call made on it here is null-safe.
     */
    private var regionAdapter: ContactRegionSpinnerAdapter? = null
    /**
     * Holds the placeholder (id -1, null categories) at index 0, followed by the database regions.
     * The adapter is built from this list, and `removeDefaultHint` and `getSelectedRegionLabel`
     * work on it as well.
     */
    private val regions: MutableList<ContactRegion> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before `loadRegions`, which uses `kaiserDeviceLog`, and before the view model
        // lookup, which uses `viewModelFactory`.
        contactUsComponent.inject(this)
        loadRegions()
        contactUsViewModel = ViewModelProvider(this, viewModelFactory)[ContactUsViewModel::class.java]
        setTheme(R.style.KP_Activity_Theme_Refresh_DarkTitle)
        // Assigned before `super.onCreate` and taken from the launcher extra. It defaults to true.
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", true)
        super.onCreate(savedInstanceState)
        // `binding` is read on the next lines, so `setupBinding` must have run by the time this
        // call returns.
        setContentView(ContactR.layout.activity_contact_us)
        appFlow.recordFlow("ContactUs", "ContactUs", "OnCreate called")
        binding.viewModel = contactUsViewModel
        binding.lifecycleOwner = this
        contactUsViewModel.viewEvents.observe(this) { event -> handleSingleEvent(event) }
        categoriesContainer = binding.categoryParent
        spinnerRegion = binding.contSpRegion
        // Kept hidden until `setupRegionSpinner` makes it visible in `onResume`.
        spinnerRegion.visibility = View.GONE
        setupToolbar()
        cancelPendingDownload()
        setAnalyticsScreen()
        contactUsViewModel.fetchAEMContent()
        // State may arrive before the adapter exists, which is why the observer calls the adapter
        // null-safely.
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        appFlow.recordFlow("ContactUs", "ContactUs", "OnResume called")
        // Checked on every resume, so the overflow menu is removed whenever the session has ended.
        if (!sessionManager.isLoggedIn) {
            removeOverflow()
        }
        // Runs on every resume. It reassigns the adapter and listener and passes the region list
        // to the view model again.
        setupRegionSpinner()
    }

    private fun handleSingleEvent(event: SingleEvent<ContactUsViewAction>) {
        // `let` is used without `?.`, so a null content (an event already handled) is passed
        // through and falls into the `null -> Unit` branch.
        event.contentIfNotHandled.let { handlePlainActions(it) }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityContactUsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun handlePlainActions(viewAction: ContactUsViewAction?) {
        // Each action maps to one dialog, one background refresh or one navigation. A null action
        // does nothing.
        when (viewAction) {
            is ContactUsViewAction.ShowKillSwitchDialog -> {
                showKillSwitchDialog()
            }
            is ContactUsViewAction.ShowChatSessionActiveDialog -> {
                showChatSessionActiveDialog()
            }
            is ContactUsViewAction.RefreshMemberServiceChat -> {
                refreshMemberChat()
            }
            is ContactUsViewAction.LaunchChatWithMemberServices -> {
                appFlow.recordFlow("ContactUs", "ChatActivity", "Launch Chat With Member Services")
                navigator.performNavigation(this, viewAction.key)
            }
            is ContactUsViewAction.LaunchChatProxyPicker -> {
                appFlow.recordFlow("ContactUs", "ChatProxyPicker", "Launch ChatProxyPicker")
                navigator.performNavigation(
                    this,
                    NavigationDestination.ChatRoute.ChatProxyPicker(
                        viewAction.screenTitle,
                        viewAction.chatWithKPEntryTypes,
                        ""
                    )
                )
            }
            null -> Unit
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to press one of its two buttons. The
     * handling of those buttons is in `onChatSessionDialogClick`.
     */
    fun showChatSessionActiveDialog() {
        val chatSessionDialog = DialogUtils.createAlertDialog(
            this@ContactUsActivity, org.kp.m.memberchatprovider.R.string.session_active_title,
            getString(org.kp.m.memberchatprovider.R.string.session_active_description),
            org.kp.m.memberchatprovider.R.string.return_to_live_chat_button,
            org.kp.m.memberchatprovider.R.string.chat_ok,
            { dialog, which ->
                onChatSessionDialogClick(dialog, which)
            }
        )
        chatSessionDialog.setCancelable(false)
        appFlow.recordFlow("ContactUs", "ContactUs", "Show chat session active dialog")
        chatSessionDialog.show()
    }

    private fun onChatSessionDialogClick(dialog: DialogInterface, which: Int) {
        // Only the positive button goes back to chat. Any other button records analytics and
        // closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            appFlow.recordFlow("ContactUs", "ChatActivity", "Launch Chat With Member Services")
            contactUsViewModel.navigateToChatWithMemberServices(true, "")
        } else {
            contactUsViewModel.recordAnalyticsClickEventWithRegion("chat with member services:contact us:concurrent session:ok")
            dialog.dismiss()
        }
    }

    fun showKillSwitchDialog() {
        appFlow.recordFlow("ContactUs", "ContactUs", "Show KillSwitch dialog")
        // Uses the generic error title and content strings, with OK as the only labelled button.
        DialogUtils.showErrorDialog(
            this@ContactUsActivity,
            getString(R.string.error_title),
            getString(R.string.error_content),
            getString(CoreR.string.OK),
            null,
            ContextCompat.getColor(this@ContactUsActivity, CoreR.color.blue_mild_kp)
        )
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // An id of -1 belongs to the region-select placeholder
        if (id == -1L) {
            // The placeholder hides the chat option. Any real region shows it again in the branch
            // below.
            contactUsViewModel.isChatWithMemberServiceVisible(false, position)
        } else {
            contactUsViewModel.isChatWithMemberServiceVisible(true, position)
            val region = regionAdapter?.getItem(position) as ContactRegion
            // A region with a null id skips rendering and saving, but its content description is
            // still set and the placeholder is still removed.
            region.id?.let { regionId ->
                renderCategories(region, regionId)
                spinnerRegion.setSelection(position)
                regionAdapter?.setInternalSelection(position)
                // The region is saved only when its id resolves to a label in `regions`.
                val regionName = getSelectedRegionLabel(regionId, regions)
                regionName?.let {
                    contactUsViewModel.saveRegionInSettings(regionId, it)
                }
            }
            // Gives the spinner a spoken description that includes the chosen region's name.
            spinnerRegion.contentDescription = String.format(getString(ContactR.string.ada_activate_list), region.name)
            removeDefaultHint()
        }
    }

    // Drops the last list entry when it is the placeholder region (id -1)
    private fun removeDefaultHint() {
        val defaultItem = regionAdapter?.getItem(regions.size - 1) as ContactRegion
        if (defaultItem.id == -1) {
            regions.removeAt(regions.size - 1)
        }
    }

    private fun renderCategories(region: ContactRegion, regionId: Int) {
        val regionName = getSelectedRegionLabel(regionId, regions)
        // Worked out once per render and applied to every phone row. It is true only when the user
        // is logged in, the label is found, and `isConciergeMember` accepts that label with
        // `contactUsConfig`.
        val isConciergeMember = sessionManager.isLoggedIn && regionName != null && regionName.isConciergeMember(contactUsConfig)
        // Clears the previous region's categories, so choosing another region replaces the list
        // instead of adding to it.
        categoriesContainer.removeAllViews()
        // `categories` must be non-null. The placeholder has null categories, so it must never
        // reach this method, which the id -1 branch in `onItemSelected` ensures.
        region.categories!!.forEach { category ->
            val categoryView = layoutInflater.inflate(ContactR.layout.contact_us_category, categoriesContainer, false)
            categoriesContainer.addView(categoryView)
            val categoryText = categoryView.findViewById<TextView>(ContactR.id.category_text)
            categoryText.text = category.name

            val hours = categoryView.findViewById<TextView>(ContactR.id.hours_text)
            hours.text = category.hours

            // Phone rows go into this category's own `phone_parent`, not into the shared
            // container.
            renderPhoneNumbers(category, categoryView, isConciergeMember)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun renderPhoneNumbers(category: ContactCategory, categoryView: View, isConciergeMember: Boolean) {
        val phoneParent = categoryView.findViewById<ViewGroup>(ContactR.id.phone_parent)
        // `phoneNumbers` must be non-null. A number with a null `typeId`, or one that
        // `isPhoneNumberAllowedToDisplay` rejects for this concierge flag, is skipped without a
        // row.
        category.phoneNumbers!!.forEach {
            it.typeId.let { typeId ->
                if (typeId != null && typeId.isPhoneNumberAllowedToDisplay(isConciergeMember)) {
                    val phoneView = layoutInflater.inflate(ContactR.layout.contact_us_phone, phoneParent, false)
                    phoneParent.addView(phoneView)

                    val phoneLabel = phoneView.findViewById<TextView>(ContactR.id.phone_label)
                    phoneLabel.text = it.name

                    val formattedNumber = it.formattedNumber
                    val phoneText = phoneView.findViewById<TextView>(ContactR.id.phone_text)
                    phoneText.text = formattedNumber

                    phoneText.contentDescription = String.format(getString(ContactR.string.ada_activate_call), formattedNumber)
                    // The category name stored here is read back in `onPhoneClick` and becomes the
                    // call dialog's title.
                    phoneView.tag = category.name
                    // The listener captures this row's formatted number and its `PhoneNumber`, so
                    // each row dials its own number.
                    phoneView.setOnClickListener { view ->
                        onPhoneClick(formattedNumber, it, view)
                    }
                }
            }
        }
    }

    private fun onPhoneClick(formattedPhoneNumber: String, phoneNumber: PhoneNumber, view: View) {
        showCallDialog(formattedPhoneNumber, view.tag.toString(), getTtyPrefix(phoneNumber))
    }

    private fun getTtyPrefix(phoneNumber: PhoneNumber): String {
        // The check is case-sensitive and runs after trimming. For example, " TTY line" gives "TTY
        // " and "tty line" gives "".
        return if (phoneNumber.name.trim().startsWith("TTY")) {
            "TTY "
        } else {
            ""
        }
    }

    @Suppress("MagicNumber")
    fun showCallDialog(phoneNumber: String, category: String, prefix: String) {
        val dialogFactoryConfig = KpCustomDialogFactoryConfiguration().apply {
            dialogType = KpCustomDialogFactoryConfiguration.DialogType.View
        }
        val parent = LayoutInflater.from(this).inflate(ContactR.layout.contact_us_call_dialog, categoriesContainer, false)
        // The prefix goes only into the displayed text. For example, "TTY " and "711" display as
        // "TTY 711", while `callPhoneNumber` receives only the number without the prefix.
        val text = parent.findViewById<TextView>(android.R.id.text1).apply { this.text = String.format("%s%s", prefix, phoneNumber) }
        dialogFactoryConfig.contentView = text
        // The title is the category name taken from the tapped row's tag.
        dialogFactoryConfig.title = category
        dialogFactoryConfig.context = this

        // The two titles are Cancel and the call label. The positive listener dials and the
        // negative listener only dismisses.
        dialogFactoryConfig.numberOfButtons = 2
        val buttonTitles = arrayListOf<String>()
        buttonTitles.add(resources.getString(R.string.cancel))
        buttonTitles.add(resources.getString(ContactR.string.call_identity))
        dialogFactoryConfig.buttonTitles = buttonTitles

        dialogFactoryConfig.positiveListener = DialogInterface.OnClickListener { dialogInterface: DialogInterface, which: Int -> callPhoneNumber(phoneNumber, dialogInterface, which) }
        dialogFactoryConfig.negativeListener = DialogInterface.OnClickListener { dialogInterface: DialogInterface, which: Int -> dismissDialog(dialogInterface, which) }
        val dialog = DialogFactory.createDialog(dialogFactoryConfig)
        // The dialog is new at this point, so this check normally passes and the dialog is shown.
        if (dialog.isShowing.not()) {
            appFlow.recordFlow("ContactUs", "ContactUs", "Show Alter dialog")
            dialog.show()
        }
    }

    @Suppress("UnusedParameter")
    fun callPhoneNumber(formattedPhoneNumber: String, dialogInterface: DialogInterface, which: Int) {
        // The formatted display string is passed as-is to build the call intent.
        startActivity(IntentFactory.buildIntentForPhoneCall(formattedPhoneNumber))
    }

    @Suppress("UnusedParameter")
    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    private fun cancelPendingDownload() {
        // Runs once per `onCreate`, before any content is fetched.
        contactUsViewModel.cancelDownload()
    }

    private fun isFromWebview(): Boolean {
        // When true, `setupToolbar` swaps the up arrow for a close icon.
        return intent.getBooleanExtra("kp.intent.contact.us.from.webview", false)
    }

    private fun refreshMemberChat() {
        // Uses the application context, so enqueueing the work does not depend on this activity.
        enqueueRefreshMemberServiceChatWorkRequest(applicationContext)
    }

    private fun observeViewState() {
        contactUsViewModel.viewState.observe(
            this
        ) {
            // Each state either reopens region selection or restores the saved index in both the
            // spinner and the adapter's highlight.
            if (it.isUserNeedingToSelectRegion) {
                resetRegionSpinner()
            } else {
                spinnerRegion.setSelection(it.selectedRegionIndex)
                regionAdapter?.setInternalSelection(it.selectedRegionIndex)
            }
            if (it.isLoading) {
                displayLoadingScreen()
            } else {
                dismissLoadingScreen()
            }
        }
    }

    private fun resetRegionSpinner() {
        // Index 0 is the placeholder. Passing -1 to the adapter clears its internal highlight.
        spinnerRegion.setSelection(0)
        regionAdapter?.setInternalSelection(-1)
        // Posted with a 100 ms delay instead of called directly, so the dropdown opens after the
        // current pass on the UI thread.
        spinnerRegion.postDelayed({
            performSpinnerClick()
        }, 100L)
    }

    @Suppress("CallingSetOnPerformClick")
    private fun performSpinnerClick() {
        spinnerRegion.performClick()
    }

    private fun loadRegions() {
        try {
            // Runs before `super.onCreate`. It uses only the database helper and resources.
            val db = LocationDatabaseHelper(this, kaiserDeviceLog).readableDatabase
            val localDataSource =
                ContactLocalDataSource(db, kaiserDeviceLog)
            regions.addAll(localDataSource.getContactRegions())
        } catch (e: SQLException) {
            KaiserLogComponentProvider.getKaiserDeviceLog().w("ContactUs:ContactUsActivity", e)
        }
        // Added at index 0 whether or not the read succeeded, with id -1 and null categories.
        regions.add(0, ContactRegion(-1, resources.getString(ContactR.string.contact_us_region_select_hint), null))
    }

    private fun setAnalyticsScreen() {
        val customMetrics = HashMap<String, String>()
        customMetrics["page_category_primaryCategory"] = "Contact Us"
        // Sends the screen name along with a primary page category metric.
        setAnalyticsScreenName("Contact Us", customMetrics)
    }

    private fun setupToolbar() {
        setWhiteBackGroundForToolBar()
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The up button keeps its back description even when it shows the close icon.
            setHomeActionContentDescription(R.string.back)
            if (isFromWebview()) {
                setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            }
            title = getString(ContactR.string.contact_us_title)
        }
    }

    private fun setupRegionSpinner() {
        spinnerRegion.visibility = View.VISIBLE
        if (regionAdapter == null) {
            // Created only once, over the shared `regions` list.
            regionAdapter = ContactRegionSpinnerAdapter(this, regions)
        }
        spinnerRegion.adapter = regionAdapter
        // The listener is set after the adapter, so any selection callback reaches
        // `onItemSelected` with the adapter already in place.
        spinnerRegion.onItemSelectedListener = this
        // Passes the region list so the view model can resolve a saved region. Any state it
        // produces reaches the spinner through `observeViewState`.
        contactUsViewModel.setSavedRegionFromList(regions)
    }
}
