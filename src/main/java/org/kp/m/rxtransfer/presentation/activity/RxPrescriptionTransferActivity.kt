/*
 * Hosts a multi-step prescription transfer flow in one fragment container, adding each screen to
 * the back stack under its RxTransferScreenType name: prescription list, then allergies, then
 * pickup pharmacy and review. The continue button moves forward based on the current fragment, and
 * RxTransferStepsViewModel events choose whether the pickup pharmacy screen or review comes next.
 * The view model's view state feeds the step indicator, which uses the back stack entry count as
 * the current step. The review fragment calls back through screenUpdateCallback to return to an
 * earlier screen or to edit contact information in another activity. Submitting shows a busy
 * screen until a submit listener callback reports success, which opens the confirmation screen, or
 * an error. Cancel asks for confirmation in a dialog and clears the shared transfer data when
 * confirmed.
 */
package org.kp.m.rxtransfer.presentation.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.PharmacyIntentFactory
import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.business.GetUserAddressDelegateImpl
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferFeature
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.business.RxTransferManager
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse
import org.kp.m.rxtransfer.data.model.aem.RxPrescriptionListContent
import org.kp.m.rxtransfer.databinding.ActivityRxPrescriptionTransferBinding
import org.kp.m.rxtransfer.di.DaggerRxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponentOwner
import org.kp.m.rxtransfer.presentation.fragment.AllergiesFragment
import org.kp.m.rxtransfer.presentation.fragment.SelectPharmacyFragment as PickupPharmacyFragment
import org.kp.m.rxtransfer.presentation.fragment.RxTransferListFragment
import org.kp.m.rxtransfer.presentation.fragment.RxTransferReviewFragment
import org.kp.m.rxtransfer.rxtransfersteps.viewmodel.RxTransferStepsViewEvent
import org.kp.m.rxtransfer.rxtransfersteps.viewmodel.RxTransferStepsViewModel
import org.kp.m.rxtransfer.RxTransferSubmitListener
import org.kp.m.rxtransfer.utils.RxTransferScreenCallback
import org.kp.m.rxtransfer.utils.RxTransferUtil
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Acts as its own dialog click listener, back stack listener, screen callback for its fragments,
 * and submit listener for RxTransferManager, so results from each of these come back into this
 * class.
 */
class RxPrescriptionTransferActivity : RxTransferBaseActivity(),
    DialogInterface.OnClickListener,
    FragmentManager.OnBackStackChangedListener,
    RxTransferScreenCallback,
    RxTransferSubmitListener,
    RxTransferComponentOwner,
    ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Assigned in initViews, so any use before that, such as in observeViewModel, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RxTransferStepsViewModel

    @Inject
    lateinit var navigator: Navigator

    override fun getRxTransferComponent(): RxTransferComponent = rxComponent

    /**
     * Built lazily on first use, which happens in onCreate's inject call, because
     * applicationContext is needed to look up the core and navigation components.
     */
    private val rxComponent: RxTransferComponent by lazy {
        DaggerRxTransferComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Read once when the activity is constructed and then used null-safely everywhere, so missing
     * content leaves titles and button text unset rather than failing.
     */
    private val contentData: RxPrescriptionListContent? = RxTransferContentProvider().prescriptionListContent
    /**
     * Handed to RxTransferReviewFragment so that screen can ask this activity to go back to an
     * earlier step or open contact editing.
     */
    private val screenUpdateCallback: (RxTransferScreenType) -> Unit = { type ->
        handleScreenUpdate(type)
    }
    /**
     * Set to the current container fragment just before it is read in continueToNextStep,
     * onActivityResult and recordCancelEvent, so it is only read after being assigned.
     */
    private lateinit var selectedFragment: Fragment
    /**
     * Request code for the contact information editor, kept distinct from the 1000 used for the
     * confirmation screen so onActivityResult can tell the two apart.
     */
    private val contactInfoRequestCode = 1
    @Inject
    lateinit var rxTransferDelegate: RxTransferManager
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    private val pickUpAddressHolder: GetUserAddressDelegate =
        GetUserAddressDelegateImpl(buildConfiguration)

    private lateinit var binding: ActivityRxPrescriptionTransferBinding

    /**
     * Lets the navigation layer start this activity for a RxPrescriptionTransfer destination,
     * passing the destination's GMW flag as an intent extra.
     */
    companion object : NavigationLauncher<NavigationDestination.ConfirmationEvent.RxPrescriptionTransfer> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ConfirmationEvent.RxPrescriptionTransfer,
            requestCode: Int?
        ) {
            val intent = Intent(context, RxPrescriptionTransferActivity::class.java)
            // The same key is read back in onSubmitRequestSuccess with a default of false, then
            // forwarded to the confirmation destination.
            intent.putExtra("kp.intent.extra.rx.transfer.is_gmw_flow", key.isGmwFlow)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    private fun observeViewModel() {
        // Each view state refreshes the progress bar and step text with the view model's total
        // step count.
        viewModel.viewState.observe(this, Observer {
            updateStepIndicator(it.totalSteps)
        })

        viewModel.viewEvents.observe(this, Observer {
            // A null result or any other event falls to the else branch and does nothing, so only
            // these two event types change the screen.
            when (val event = it.getContentIfNotHandled()) {
                is RxTransferStepsViewEvent.LaunchPickupPharmacy -> {
                    replaceFragment(
                        this,
                        PickupPharmacyFragment.getInstance(event.isNewPharmacyLocator),
                        RxTransferScreenType.CHOOSE_PHARMACY
                    )
                }
                is RxTransferStepsViewEvent.PharmacyAutoSelected -> {
                    replaceFragment(
                        this,
                        RxTransferReviewFragment.getInstance(screenUpdateCallback),
                        RxTransferScreenType.REVIEW
                    )
                }
                else -> Unit
            }.exhaustive
        })
    }

    /**
     * Besides the base setup, sets the action bar mode, the screen title from content and a spoken
     * description for the home button.
     */
    override fun initActionBar() {
        super.initActionBar()
        // Title on the left, close drawable on the right
        setActionBarState(8704)
        // A null or blank title is ignored by updateScreenTitle, which keeps whatever title is
        // already shown.
        updateScreenTitle(contentData?.screenTitle)
        supportActionBar!!.setHomeActionContentDescription(getString(org.kp.m.commons.R.string.back))
    }

    private fun initViews() {
        // Uses the injected factory, so this must run after rxComponent.inject in onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RxTransferStepsViewModel::class.java)

        binding.rxLauncherContinue.apply {
            text = contentData?.continueButtonText
            setOnClickListener { continueToNextStep() }
        }

        // After any push or pop, onBackStackChanged recomputes progress from the settled back
        // stack count.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Chooses the next step from the type of fragment currently in the container, so the same
     * button serves every screen.
     */
    private fun continueToNextStep() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.rx_transfer_prescription_fragment_container)

        if (currentFragment != null) {
            selectedFragment = currentFragment

            if (currentFragment is RxTransferListFragment) {
                recordAnalyticsActionEvent("pharmacy:transfer rx list:continue rx transfer")
                replaceFragment(
                    this, AllergiesFragment.getInstance(),
                    RxTransferScreenType.ALLERGIES
                )
            } else if (currentFragment is AllergiesFragment) {
                recordAnalyticsActionEvent("pharmacy:allergies:continue rx transfer")
                viewModel.onAllergiesSubmit()
            } else if (currentFragment is PickupPharmacyFragment) {
                recordAnalyticsEvent("pharmacy:choose pharmacy:transfer to this pharmacy",
                    rxTransferDelegate.getRxTransferToThisPharmacyEvent(this,
                        "pharmacy:choose pharmacy:transfer to this pharmacy"))
                replaceFragment(
                    this,
                    RxTransferReviewFragment.getInstance(screenUpdateCallback),
                    RxTransferScreenType.REVIEW
                )
            } else if (currentFragment is RxTransferReviewFragment) {
                ProgressDialogHandler.showBusyScreen(this)
                rxTransferDelegate.submitReviewOrderRequest(this)
            }
        }

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            RxTransferUtil.setAccessibilityFocusOnBackButton(toolbar)
        }
    }

    /**
     * Called from the review screen: contact info opens a separate editor activity, three types
     * rewind the back stack, and any other type throws IllegalArgumentException after its
     * analytics event is recorded.
     */
    private fun handleScreenUpdate(type: RxTransferScreenType) {
        recordScreenUpdateEvent(type)
        when (type) {
            RxTransferScreenType.CONTACT_INFO -> {
                startContactInfoEdit()
            }
            RxTransferScreenType.PRESCRIPTION_LIST,
            RxTransferScreenType.ALLERGIES,
            RxTransferScreenType.CHOOSE_PHARMACY -> popBackStackToScreen(type)
            else -> throw IllegalArgumentException("Selected Update type is not valid")
        }
    }

    /**
     * Walks back stack entries from the top down to index 1, queueing a pop for each one until it
     * finds an entry named after the target type, so entry 0 is never popped. For example, with
     * PRESCRIPTION_LIST, ALLERGIES, CHOOSE_PHARMACY and REVIEW and a target of ALLERGIES, REVIEW
     * and CHOOSE_PHARMACY are popped. With a target of PRESCRIPTION_LIST, three pops leave only
     * the first entry. Because popBackStack is asynchronous, the loop reads entries as they were
     * before any pop.
     */
    private fun popBackStackToScreen(type: RxTransferScreenType) {
        val manager = supportFragmentManager
        for (i in manager.backStackEntryCount - 1 downTo 1) {
            val backEntry = manager.getBackStackEntryAt(i)
            if (backEntry.name.equals(type.name, ignoreCase = false)) {
                break
            } else {
                manager.popBackStack()
            }
        }

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            RxTransferUtil.setAccessibilityFocusOnBackButton(toolbar)
        }

        // The back stack count has not yet changed here because the pops are still pending;
        // onBackStackChanged updates progress again once they run.
        viewModel.updateProgressBasedOnScreenCount()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A return from the confirmation screen opened with code 1000 ends the whole flow with
        // RESULT_OK, whatever that screen returned, and skips the fragment handling below.
        when (requestCode) {
            // Returning from the confirmation screen
            1000 -> {
                setResult(Activity.RESULT_OK)
                finish()
                return
            }
        }

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.rx_transfer_prescription_fragment_container)

        if (currentFragment != null) {
            selectedFragment = currentFragment

            // A canceled result refreshes the pharmacy list only when the pickup pharmacy screen
            // is showing; other result codes are ignored here.
            when (resultCode) {
                Activity.RESULT_OK -> handleFragmentResult(data)
                Activity.RESULT_CANCELED -> if (selectedFragment is PickupPharmacyFragment) {
                    (selectedFragment as PickupPharmacyFragment).refreshPharmacy()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Finishes instead of popping when one entry or none remains, so the first screen is never
     * popped, which would leave an empty container.
     */
    override fun onBackPressed() {

        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            RxTransferUtil.setAccessibilityFocusOnBackButton(toolbar)
            AccessibilityUtils.announceText(
                String.format(
                    getString(org.kp.m.commons.R.string.ada_double_tap_to_activate),
                    getString(R.string.back_button)
                ), this
            )
        }

    }

    override fun onBackStackChanged() {
        viewModel.updateProgressBasedOnScreenCount()
    }

    /**
     * The negative button only closes the dialog, and the positive button ends the flow and clears
     * the shared transfer data; any other button does nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
            DialogInterface.BUTTON_POSITIVE -> {
                recordCancelEvent(false)
                finish()
                RxTransferFeature.instance.clearRxData()
            }
        }
    }

    /**
     * The order matters: injection supplies viewModelFactory, initViews creates the view model,
     * and observeViewModel and replaceFragment both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        rxComponent.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rx_prescription_transfer)

        initViews()
        observeViewModel()

        replaceFragment(
            this, RxTransferListFragment.getInstance(),
            RxTransferScreenType.PRESCRIPTION_LIST
        )

        // Started after the view model is observed, so the events it may emit reach the handlers
        // in observeViewModel.
        viewModel.autoSearchAndSelectPharmacy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first stops repeated calls from adding duplicate close items.
        menu.clear()

        // Close (cancel) item
        val item = menu.add(Menu.NONE, 8704, 0, "")
        item?.setIcon(org.kp.mobile.core.R.drawable.ic_close_blue)
        item?.let { setMenuItemDescription(it, getString(org.kp.m.commons.R.string.cancel)) }
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS)

        // Kept in the base class's actionMenu field.
        actionMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            8704 -> {
                // Records the toolbar variant of the cancel event; the confirm variant is recorded
                // only if the user then accepts the dialog.
                recordCancelEvent(true)
                showCancelDialog()
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            RxTransferUtil.setAccessibilityFocusOnBackButton(toolbar)
        }
    }

    /**
     * Both error callbacks record the same action name as success, but without the event data that
     * success adds.
     */
    override fun onSubmitHttpError(error: HttpError?) {
        recordAnalyticsActionEvent("pharmacy:review rx transfer:submit")
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        displayErrorDialog(error)
    }

    override fun onSubmitKpError(error: KpError?) {
        recordAnalyticsActionEvent("pharmacy:review rx transfer:submit")
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        displayErrorDialog(error)
    }

    override fun onSubmitRequestSuccess(submitResponse: RxTransferSubmitResponse) {
        recordAnalyticsEvent("pharmacy:review rx transfer:submit",
            rxTransferDelegate.getRxSubmitActionEvent("pharmacy:review rx transfer:submit"))
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)

        val intent = intent
        // Defaults to false when the activity was started without the flag, for example by means
        // other than the companion navigate.
        val isGmwFlow = intent.getBooleanExtra("kp.intent.extra.rx.transfer.is_gmw_flow", false)

        navigator.performNavigation(
            this,
            NavigationDestination.ConfirmationEvent.ConfirmationDetails(isGmwFlow),
            1000
        )
    }

    /**
     * Picks a per-screen pair of analytics names: the first when the toolbar close item is tapped
     * and the second when the cancel dialog is confirmed. For example, on the allergies screen a
     * tap records "pharmacy:allergies:cancel" and a confirm records "pharmacy:allergies:cancel rx
     * transfer". An unrecognized fragment records "unknown event" in both cases.
     */
    private fun recordCancelEvent(isToolbarItemSelected: Boolean) {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.rx_transfer_prescription_fragment_container)

        if (currentFragment != null) {
            selectedFragment = currentFragment

            val events = when (currentFragment) {
                is RxTransferListFragment -> Pair(
                    "pharmacy:transfer rx list:cancel",
                    "pharmacy:transfer rx list:cancel rx transfer"
                )
                is AllergiesFragment -> Pair(
                    "pharmacy:allergies:cancel",
                    "pharmacy:allergies:cancel rx transfer"
                )
                is PickupPharmacyFragment -> Pair(
                    "pharmacy:choose pharmacy:cancel",
                    "pharmacy:choose pharmacy:cancel rx transfer"
                )
                is RxTransferReviewFragment -> Pair(
                    "pharmacy:review rx transfer:cancel",
                    "pharmacy:review rx transfer:cancel rx transfer"
                )
                else -> Pair("unknown event", "unknown event")
            }.exhaustive

            recordAnalyticsActionEvent(
                if (isToolbarItemSelected) events.first else events.second
            )
        }
    }

    /**
     * Maps the review screen's update choice to an analytics name, with a fallback message for
     * types that have none, so recording never fails even where handleScreenUpdate later throws.
     */
    private fun recordScreenUpdateEvent(type: RxTransferScreenType) {
        val event = when (type) {
            RxTransferScreenType.CONTACT_INFO -> "pharmacy:review rx transfer:update contact information"
            RxTransferScreenType.PRESCRIPTION_LIST -> "pharmacy:review rx transfer:update prescriptions"
            RxTransferScreenType.ALLERGIES -> "pharmacy:review rx transfer:update medication allergies"
            RxTransferScreenType.CHOOSE_PHARMACY -> "pharmacy:review rx transfer:update pharmacy"
            else -> "Analytics event is not available for the selected update option in review order screen"
        }.exhaustive
        recordAnalyticsActionEvent(event)
    }

    private fun focusContinueButton() {
        // Moves accessibility focus to the continue button after its state, text or description
        // changes.
        binding.rxLauncherContinue.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }

    override fun recordAnalyticsEvent(eventName: String) {
        recordAnalyticsActionEvent(eventName)
    }

    override fun recordAnalyticsScreenView(screenName: String) {
        recordRxTransferAnalyticsScreenView(screenName)
    }

    /**
     * Each screen is pushed onto the back stack under its screen type name, which
     * popBackStackToScreen matches and updateStepIndicator counts as the current step.
     */
    private fun replaceFragment(
        activity: AppCompatActivity,
        fragment: Fragment,
        screenType: RxTransferScreenType
    ) {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.rx_transfer_prescription_fragment_container, fragment)
            .addToBackStack(screenType.name)
            .commit()

        // commit is asynchronous, so the count may not include the new entry yet; the back stack
        // listener triggers another update once the transaction runs.
        viewModel.updateProgressBasedOnScreenCount()
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityRxPrescriptionTransferBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun setMenuItemDescription(menuItem: MenuItem, description: String) {
        // MenuItem.contentDescription exists only from API 26, so older devices go through
        // MenuItemCompat.
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) menuItem.contentDescription =
            description
        else MenuItemCompat.setContentDescription(menuItem, description)
    }

    private fun showCancelDialog() {
        DialogUtils.createAlertDialog(
            this, 0, contentData?.cancelAlertTitle,
            contentData?.cancelAlertMessage,
            contentData?.cancelAlertYes,
            contentData?.cancelAlertNo,
            "", this
        ).apply {
            // Touching outside cannot dismiss the dialog, so only its buttons, handled in onClick,
            // close it.
            setCanceledOnTouchOutside(false)
        }.show()
    }

    /**
     * Called by the fragments to set the button's state, text and spoken label, then moves
     * accessibility focus to it so the change is announced.
     */
    override fun updateContinueButtonStatus(enabled: Boolean, text: String?, contentDescription: String?) {
        binding.rxLauncherContinue.apply {
            isEnabled = enabled
            setText(text)
            setContentDescription(contentDescription)
        }

        focusContinueButton()
    }

    override fun updateScreenTitle(screenTitle: String?) {
        if (!screenTitle.isNullOrBlank()) {
            // Throws NullPointerException if the activity has no support action bar.
            supportActionBar!!.title = screenTitle
        }
    }

    private fun startContactInfoEdit() {
        val intent = PharmacyIntentFactory.buildIntentForPharmacyEditContactInformationActivity(this)
        // The editor's result arrives in onActivityResult; on RESULT_OK while the review screen is
        // showing, that screen refreshes through updateUI.
        startActivityForResult(intent, contactInfoRequestCode)
    }

    /**
     * Only the pickup pharmacy and review screens act on a successful result; other screens ignore
     * it.
     */
    private fun handleFragmentResult(data: Intent?) {
        val currentFragment = selectedFragment

        if (currentFragment is PickupPharmacyFragment) {
            applyPickupAddress(data, currentFragment)
        } else if (currentFragment is RxTransferReviewFragment) {
            currentFragment.updateUI()
        }
    }

    private fun applyPickupAddress(
        data: Intent?,
        fragment: PickupPharmacyFragment
    ) {
        val bundle = data?.extras
        // An address returned by a picker arrives as a Serializable extra; when present it is cast
        // to FacilityDetails and stored, and the pharmacy screen is refreshed either way.
        val retrievedAddress: Any? = bundle?.getSerializable("department")

        if (retrievedAddress != null) {
            pickUpAddressHolder.setPickUpAddress(retrievedAddress as FacilityDetails)
        }
        fragment.refreshPharmacy()
    }

    /**
     * Uses the back stack count as the current step, so a stack of 2 entries with 4 total steps
     * gives the list "2" and "4" for both the visible step text and its accessibility text.
     */
    private fun updateStepIndicator(totalSteps: Int) {
        val currentStep = supportFragmentManager.backStackEntryCount

        binding.progressBarLayout.progressBar.progress = RxTransferUtil.getProgressPercentage(
            currentStep,
            totalSteps
        )

        val data = listOf(currentStep.toString(), totalSteps.toString())

        binding.progressBarLayout.stepIndicator.apply {
            text = AemContentHelper.getAemFormatData(contentData?.stepIndicator, data)
            contentDescription = AemContentHelper.getAemFormatData(contentData?.stepIndicatorADA, data)
        }
    }

}
