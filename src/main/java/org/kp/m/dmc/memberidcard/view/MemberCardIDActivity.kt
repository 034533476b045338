/*
 * Shows the member's ID cards in a swipeable pager with tabs. From there the user can flip a card
 * to its back, open check-in, email the card after a consent dialog, or leave with a Done action.
 * onCreate injects dependencies, binds the view model, asks it to load the cards, then observes
 * two LiveData streams. The view state builds the pager on the first error-free value and
 * otherwise hands the error to the included layout. One-shot view events open dialogs, navigate or
 * swap the back-card fragment. Swipes and card taps reach the view model as page indexes, so the
 * pager's current item is the key both sides share.
 */
package org.kp.m.dmc.memberidcard.view

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.MemberIdCardBinding
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.view.getEmailClients
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.memberidcard.details.view.DmcBackCardFragment
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardPagerAdapter
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewEvents
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR

/**
 * Hosts the card pager, the toolbar menu and a fragment container that holds the back side of a
 * card when it is flipped.
 */
class MemberCardIDActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var memberCardIDViewModel: MemberIdCardViewModel
    private lateinit var binding: MemberIdCardBinding

    private val dmcComponent: DmcComponent by lazy {
        DmcComponent2.builder()
                .coreComponent(provideCoreComponent(this.application))
                .navigationComponent(provideNavigationComponent(this.application))
                .build()
    }
    /**
     * Set once in onCreate from the launch intent. It picks between the back arrow (false) and the
     * Done menu item (true).
     */
    private var isGmwFlow: Boolean = false

    /**
     * Sends every selected page index to the view model. It is registered only when the adapter is
     * first attached and is removed in onDestroy.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            memberCardIDViewModel.onDmcCardScroll(position)
        }
    }

    /**
     * Navigation entry point. It copies the flag from the destination key into the intent under
     * the same extra name that onCreate reads.
     */
    companion object : NavigationLauncher<NavigationDestination.HelpDestination.LaunchDmc> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.HelpDestination.LaunchDmc,
            requestCode: Int?
        ) {
            val intent = Intent(context, MemberCardIDActivity::class.java)
            intent.putExtra("isGmwFlow", key.isGmwFlow)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dmcComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_card_id)
        // The provider is scoped to this activity, so the same view model instance is returned
        // after a configuration change.
        memberCardIDViewModel = ViewModelProvider(this, viewModelFactory).get(MemberIdCardViewModel::class.java)
        // getBoolean gives false for a missing key, and the elvis covers a null extras bundle, so
        // a plain launch counts as not GMW.
        isGmwFlow = intent.extras?.getBoolean("isGmwFlow") ?: false
        // Without a lifecycle owner, LiveData used in layout binding expressions would not update
        // the views.
        binding.lifecycleOwner = this
        // Bind. Builds up the rest of the view off of the viewmodel.
        binding.setViewModel(memberCardIDViewModel)
        binding.includedLayout.setViewModel(memberCardIDViewModel)
        // Build the toolbar after the view model is created but before the observers are attached.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(this, it) }
        // Load member card Ids.
        memberCardIDViewModel.let {
            // The three localized strings go positionally into QrCodeContent, so their order must
            // match its constructor.
            val encodeWarnMsg = getString(R.string.dmc_qrcode_button_text)
            val noScreenShotMsg = getString(R.string.dmc_qrcode_instruction_text)
            val screenShotMsg = getString(R.string.dmc_qrcode_activity_title)
            it.getMemberIdCardData(QrCodeContent(encodeWarnMsg, noScreenShotMsg, screenShotMsg))
        }
        // Propagate changes into/out of the view model.
        observeViewModel()
        // In the GMW flow no back arrow is set; the Done item, made visible in setupMenu, takes
        // its place.
        if (!isGmwFlow) {
            binding.toolbar.setNavigationIcon(CoreR.drawable.ic_back_button_blue)
            binding.toolbar.setNavigationContentDescription(CommonsR.string.back)
        }
        setupMenu()
    }

    override fun onDestroy() {
        // Removes the page callback added in setupCardPager before the activity is torn down.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    private fun showConsentDialog(emailCardDetail: EmailCardDetail) {
        // Orientation stays locked while the dialog is up, and both buttons restore the user's
        // orientation setting.
        lockScreenOrientation()
        appFlow.recordFlow("DMC Card", "DMC Card", "Display DMC Launch Tip")
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this@MemberCardIDActivity,
                CommonsR.style.GlobalAlertDialogStyle))
        alertDialogBuilder
                .setTitle(R.string.dmc_alert_privacy_warning_title)
                .setMessage(emailCardDetail.emailConsentCopy)
                .setPositiveButton(R.string.dmc_accept) { _, _ ->
                    // Set the orientation back to the user's settings.
                    setScreenOrientationToUserSettings()
                    // Flip back to the front of the card before starting the email activity.
                    memberCardIDViewModel.flipBackCardBeforeEmailNavigation()
                    // Runs only after the card has been flipped to the front. It may still end in
                    // a message dialog instead of navigation.
                    navigateToEmailCard()
                }.setNegativeButton(CommonsR.string.cancel) { dialog, _ ->
                    // Set the orientation back to the user's settings.
                    setScreenOrientationToUserSettings()
                    dialog.dismiss()
                }

        // show it
        alertDialogBuilder.create().show()

    }

    private fun navigateToEmailCard() {
        // With no email client available, a message dialog is shown instead of navigating.
        if (getEmailClients().isEmpty()) {
            showMessageDialog(R.string.dmc_alert_email_client_unavailable_message)
        } else {
            appFlow.recordFlow("DMC Card", "EmailCard", "Navigate to Email card Activity")
            navigator.performNavigation(this, NavigationDestination.HelpDestination.LaunchDefault)
        }
    }

    private fun observeViewModel() {
        val viewState = memberCardIDViewModel.viewState
        viewState.observe(this, Observer<MemberCardIDViewState> { memberIdCardViewState ->
            logger.i("dmc:MemberIdCardActivity", "View State Change Observed.")
            // Only the NONE state builds the pager; any other state is shown through the included
            // error layout.
            if (memberIdCardViewState.errorState == MemberIDCardErrorState.NONE) {
                logger.i("dmc:MemberIdCardActivity", "ViewState Change Observed With No Errors.")
                setupCardPager(memberIdCardViewState)
            } else {
                lockScreenOrientation()
                logger.e("dmc:MemberIdCardActivity", "ViewState Change Observed With Error: ${memberIdCardViewState.errorState}.")
                // Present the error through the included error view.
                binding.includedLayout.setState(memberIdCardViewState.errorState)
            }.exhaustive

            // Runs after every state because setupCardPager clears and re-inflates the menu. That
            // resets item visibility, so the Done visibility is applied again here.
            binding.toolbar.menu?.findItem(R.id.dmc_done)?.isVisible = isGmwFlow
        })

        // One-time view events fired by the view model.
        val events = memberCardIDViewModel.viewEvents
        // Each event is acted on only when getContentIfNotHandled returns non-null content, so an
        // event that was already handled is skipped.
        events.observe(this, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                logger.i("dmc:MemberIdCardActivity", "View Event Change Observed.")
                when (it) {
                    is MemberIdCardViewEvents.ErrorAction -> {
                        logger.e("dmc:MemberIdCardActivity", "Error Dialog launched.")
                        showErrorDialog(this)
                    }
                    is MemberIdCardViewEvents.ShowCheckInActivity -> {
                        logger.i("dmc:MemberIdCardActivity", "Member CheckIn Launched.")
                        navigateToCheckIn(it.memberIdCards)
                    }
                    is MemberIdCardViewEvents.FlipDmcCard -> {
                        logger.i("dmc:MemberIdCardActivity", "Dmc Card Flipped.")
                        showCardFlip(it.memberIdCards, it.dmcCardType, it.currentIndex)
                    }
                    is MemberIdCardViewEvents.ShowConsentDialog -> {
                        logger.i("dmc:MemberIdCardActivity", "Consent Dialog Launched.")
                        showConsentDialog(it.emailCardDetail)
                    }
                    is MemberIdCardViewEvents.EmailCardFailed -> {
                        logger.e("dmc:MemberIdCardActivity", "Technical Error Dialog Launched.")
                        showMessageDialog(R.string.dmc_alert_technical_failure_general_error_message)
                    }
                }.exhaustive
            }
        })
    }

    private fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_member_id)
        // Share starts hidden. Done shows only in the GMW flow.
        binding.toolbar.menu?.findItem(R.id.dmc_share)?.isVisible = false
        binding.toolbar.menu?.findItem(R.id.dmc_done)?.isVisible = isGmwFlow
    }

    private fun navigateToCheckIn(memberIdCardsList: List<MembershipCardData>) {
        // The index comes from the pager's current page, not from the event. A missing
        // relationship ID becomes an empty string.
        val memberCheckInRelationshipId =
                memberIdCardsList[binding.pager.currentItem].membershipAccountDetails?.relationshipID ?: ""
        navigator.performNavigation(this,
                NavigationDestination.HelpDestination.LaunchMemberCheckIn(memberCheckInRelationshipId))
    }

    // Helper method to display the proper alert
    private fun showMessageDialog(messageId: Int) {
        // The dialog cannot be cancelled, so OK is the only way to close it, and that is where
        // orientation is restored.
        lockScreenOrientation()
        val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this@MemberCardIDActivity,
                CommonsR.style.GlobalAlertDialogStyle))

        alertDialogBuilder
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(CommonsR.string.ok) { dialog, _ ->
                    // Set the orientation back to the user's settings.
                    setScreenOrientationToUserSettings()
                    dialog.dismiss()
                }

        // show it
        alertDialogBuilder.create().show()
    }

    private fun showCardFlip(memberIdCardsList: List<MembershipCardData>, dmcCardType: DmcCardType, currentIndex: Int) {
        // FRONT moves the pager to the index without animation, removes any back-card fragment,
        // and launches the card screen again through the navigator.
        when (dmcCardType) {
            DmcCardType.DMC_FRONT_CARD -> {
                // Set current page for the viewpager.
                binding.pager.setCurrentItem(currentIndex, false)
                // Remove back card fragment, if exists.
                supportFragmentManager.findFragmentByTag("dmc_back_card")?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
                // Start the card screen fresh.
                navigator.performNavigation(this, NavigationDestination.HelpDestination.LaunchDmc())
            }
            DmcCardType.DMC_BACK_CARD -> {
                // Get member relationshipId for current page index
                val memberCheckInRelationshipId = memberIdCardsList[currentIndex].membershipAccountDetails?.relationshipID
                        ?: ""
                // Replace current card with back card fragment.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container_view,
                                DmcBackCardFragment.newInstance(memberCheckInRelationshipId, false), "dmc_back_card")
                        .commit()
            }
        }.exhaustive
    }

    private fun setupCardPager(memberIdCardViewState: MemberCardIDViewState) {
        // Setup the view pager to display the member ID cards.
        if (binding.pager.adapter == null) {
            // If the memberIdCardViewState recovers from an error, we don't want to reinitialize our viewpager.
            binding.pager.adapter = MemberIdCardPagerAdapter(supportFragmentManager, lifecycle,
                    memberIdCardViewState.memberIdCards)

            binding.pager.registerOnPageChangeCallback(pageChangeCallback)

            // The mediator creates one tab per adapter page and gives each one a spoken page
            // label.
            TabLayoutMediator(binding.tabs, binding.pager, TabLayoutMediator.TabConfigurationStrategy
            { tab, position ->
                setTabDescription(tab, position)
            }).attach()

            // Hide tabs for one or less cards.
            if (memberIdCardViewState.cardDataCount <= 1) {
                binding.tabs.getTabAt(0)?.view?.visibility = View.GONE
            }
            // Card detail menu start.
            binding.toolbar.menu.clear()
            binding.toolbar.inflateMenu(R.menu.menu_member_id)
            // Card detail menu end.
            binding.container.setOnClickListener {
                onFlipButtonClick(this, binding, it)
            }
        }
    }

    private fun setTabDescription(tab: TabLayout.Tab, position: Int) {
        // position is zero-based, so position 0 is read out as "Page 1".
        tab.contentDescription = "Page ${position+1}"
    }

    /**--------------------------------------------------------------------------------------------
     * @Section UI Callbacks. These are all executed inline and should be short-lived.
     */

    private fun onNavigationClick(activity: MemberCardIDActivity, view: View) {
        // The toolbar navigation arrow behaves like the system back action.
        activity.navigateBack(activity, view)
    }

    private fun navigateBack(activity: MemberCardIDActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onFlipButtonClick(activity: MemberCardIDActivity, binding: MemberIdCardBinding, view: View) {
        activity.handleFlipCardClick(activity, binding, view)
    }

    /**
     * Returns true for every item id, matched or not, so each click is reported as consumed.
     */
    private fun onMenuItemSelected(activity: MemberCardIDActivity, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.dmc_share -> {
                // The result comes back as a ShowConsentDialog or EmailCardFailed event in
                // observeViewModel.
                activity.memberCardIDViewModel.getEmailCardDetails()
            }
            R.id.dmc_done -> {
                // Done records the flow step and the analytics event before closing the screen.
                activity.appFlow.recordFlow("DMC", "GMW Hub", "On Done Clicked" )
                activity.memberCardIDViewModel.recordGmwHubMemberIDDoneClickEventAnalytics()
                activity.onBackPressed()
            }
        }
        return true
    }

    /**--------------------------------------------------------------------------------------------
     * @Section UI Helpers.
     */

    private fun handleFlipCardClick(activity: MemberCardIDActivity, binding: MemberIdCardBinding, it: View) {
        // The view model answers with a FlipDmcCard event, which showCardFlip handles with the
        // same index.
        activity.memberCardIDViewModel.onFlipCardClicked(binding.pager.currentItem)
    }
}
