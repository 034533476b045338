/*
 * Runs a paged profile setup screen whose pages come from GmwPagerAdapter and whose state lives in
 * GmwProfileSetUpViewModel. The companion launches the activity with five extras, which onCreate,
 * setupViewPager, finishProfileItemUpdate and onBackPressed later read back. The viewmodel emits
 * navigation actions and view states, and the activity answers by moving the pager, refreshing
 * button state, showing a dial dialog or going back. Injection must run before anything reads
 * viewModel, because its lazy delegate needs the injected factory. On back, the activity sets
 * RESULT_OK if the viewmodel reports that progress changed since launch.
 */
package org.kp.m.gmw.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.callActivityResult
import org.kp.m.gmw.databinding.GmwNeedsBinding
import org.kp.m.gmw.di.GmwComponentResolver
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel
import org.kp.m.gmw.viewmodel.GmwViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.core.di.ViewModelFactory2

class GMWProfileSetUpActivity : GMWBaseActivity(), UpdatedProgressView {

    /**
     * The companion launches the screen and also holds the toolbar, dialog and back handlers,
     * which take the activity as a parameter and reach its private members.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingDestination2.LaunchGMWProfileSetUpScreen> {

        /**
         * Create an intent to navigate to the GMWProfile Activity screen.
         * @param context The context of calling activity
         * @param launchScreenActionItem The action item for navigation
         */
        override fun navigate(
            context: FragmentActivity,
            launchScreenActionItem: NavigationDestination.BillingDestination2.LaunchGMWProfileSetUpScreen,
            requestCode: Int?
        ) {
            // These extra keys must match the strings read elsewhere in this class; a mismatched
            // key makes those reads fall back to false, "" or null.
            val intent = Intent(context, GMWProfileSetUpActivity::class.java)
            intent.putExtra("GMWCurrentProgress", launchScreenActionItem.currentProgress)
            intent.putExtra("IsFromPem", launchScreenActionItem.isFromPEM)
            intent.putExtra("BenefitSummary", launchScreenActionItem.benefitSummaryInfo)
            intent.putExtra("IsFirstTime", launchScreenActionItem.isFirstTime)
            intent.putExtra("IsQuestionnaire", launchScreenActionItem.isQuestionnairesScreen)
            // Started for a result under request code 251, so the caller can receive the RESULT_OK
            // set in onBackPressed.
            context.startForResultIfPossible(intent, 251)
        }

        private fun handleNavigationClick(activity: GMWProfileSetUpActivity, view: View) {
            handleBackButton(activity, view)
        }

        /**
         * Moves accessibility focus to the toolbar's first child view, so a screen reader restarts
         * from the top after a page change.
         */
        private fun focusFirstChild(activity: GMWProfileSetUpActivity) {
            activity.binding.toolbar.getChildAt(0)
                .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }

        private fun onCallDialogButton(
            phoneNo: String,
            activity: GMWProfileSetUpActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // Positive opens the dialer prefilled but does not place the call; negative dismisses;
            // any other button value does nothing.
            when (which) {
                AlertDialog.BUTTON_POSITIVE -> {
                    val intent =
                        Intent(Intent.ACTION_DIAL).apply {
                            // For example, phoneNo "5551234" becomes the URI "tel:5551234".
                            data = Uri.parse("tel:$phoneNo")
                        }
                    activity.startActivity(intent)
                }

                AlertDialog.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Back is handled first and the analytics calls follow; the two checks are independent, so
         * one click can record both variants.
         */
        private fun handleBackButton(activity: GMWProfileSetUpActivity, view: View) {
            activity.onBackPressed()
            val bundle = activity.intent.extras
            if (bundle != null && bundle.getBoolean("IsQuestionnaire")) {
                activity.viewModel.recordBackButtonQuestionnaire(isSetUpHealthNeeds = false)
            }
            if (activity.isQuestionnaireFlow) {
                activity.viewModel.recordBackButtonQuestionnaire(isSetUpHealthNeeds = true)
            }
        }
    }

    /**
     * Set by inject in onCreate and must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var binding: GmwNeedsBinding
    private var isQuestionnaireFlow = false

    /**
     * Lazy so the first read comes after injection; reading it earlier throws
     * UninitializedPropertyAccessException on viewModelFactory.
     */
    private val viewModel: GmwProfileSetUpViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(GmwProfileSetUpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any line below that touches viewModel.
        GmwComponentResolver.provideGMWComponent(this).inject(this)
        binding = DataBindingUtil.setContentView(this, org.kp.m.gmw.R.layout.activity_gmw_profile_setup)
        binding.setGmwViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { view -> handleNavigationClick(this, view) }
        binding.includedItemBinding.setGmwViewModel(viewModel)
        // A missing extra counts as false for both flags.
        viewModel.getGMWProfileItemState(
            intent.extras?.getBoolean("IsFromPem") ?: false,
            intent.extras?.getBoolean("IsFirstTime") ?: false
        )
        // Only content returned by contentIfNotHandled is acted on, and action types not listed
        // here are ignored.
        viewModel.navigationLiveData.observe(this) { event ->
            event.contentIfNotHandled?.let { action ->
                when (action) {
                    is GmwViewAction.NavigateToMedicalRecords -> updateButtonState(true)
                    is GmwViewAction.NavigateToPlanDetails -> updateButtonState(false)
                    is GmwViewAction.NavigateBack -> finishProfileItemUpdate()
                    is GmwViewAction.LaunchPhoneCallDialog -> showCallDialog(action.phoneNumber)
                    is GmwViewAction.NavigateHome -> onBackPressed()
                    else -> Unit
                }
            }
        }
        // Each state moves the pager to currentPageIndex and passes isFirstTime back to the
        // viewmodel.
        viewModel.viewStateLiveData.observe(this) { viewState ->
            binding.viewPager.setCurrentItem(viewState.currentPageIndex)
            viewModel.setFirstTime(viewState.isFirstTime)
        }

        setupViewPager()
        intent.extras?.let {
            // Opening from the questionnaire marks the profile update as finished right away.
            if (it.getBoolean("IsQuestionnaire")) {
                viewModel.updateGMWProfileItemStateFinish(true)
            }
        }
    }

    /**
     * Called with true for the medical records action and false for the plan details action.
     */
    private fun updateButtonState(state: Boolean) {
        scheduleFocusFirstChild()
        // Page count of the adapter, or 0 if none is attached yet; a six-page adapter gives 6.
        val btnState = (binding.viewPager.adapter?.itemCount ?: 0)
        viewModel.checkButtonState(btnState, state)
    }

    private fun finishProfileItemUpdate() {
        viewModel.updateGMWProfileItemStateFinish(intent.extras?.getBoolean("IsFirstTime") ?: false)
    }

    private fun scheduleFocusFirstChild() {
        val activity = this
        // The 500 ms delay lets the page change settle before focus moves to the toolbar.
        Handler(Looper.getMainLooper()).postDelayed({
            focusFirstChild(activity)
        }, 500L)
    }

    private fun showCallDialog(phoneNo: String) {

        val activity = this
        // The title and neutral button are empty and the phone number is the message.
        DialogUtils.createAlertDialog(
            this,
            "",
            phoneNo,
            getString(R.string.call),
            getString(R.string.cancel),
            "",
            { dialog, which -> onCallDialogButton(phoneNo, activity, dialog, which) },
            null
        ).apply {
            // AlertDialog buttons exist only after show(), so the colouring has to follow it.
            show()
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.kp_interactive_blue
                )
            )
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.kp_interactive_blue
                )
            )
        }
    }

    private fun setupViewPager() {
        val taskListCount: Int = viewModel.getGMWTaskSize()
        val adapter = GmwPagerAdapter(
            this,
            taskListCount,
            intent.extras?.getBoolean("IsFromPem") ?: false,
            intent.extras?.getString("BenefitSummary") ?: ""
        )
        binding.viewPager.apply {
            this.adapter = adapter
            // With six tasks, the limit becomes itemCount minus one; for a six-page adapter that
            // is 5, so every page stays created.
            if (viewModel.getGMWTaskSize() == 6) {
                offscreenPageLimit = adapter.itemCount - 1
            }

            // Scroll back to the top whenever another page is selected
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each newly selected page starts at the top of the shared scroll view rather
                    // than at the previous page's offset.
                    binding.scrollView.scrollTo(0, 0)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the fragments so their own result handlers run.
        supportFragmentManager.callActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Only RESULT_OK passes true; a cancelled or any other result passes false.
        viewModel.updateGMWProfileItemState(resultCode == Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        // getInt yields null only when the intent has no extras, and 0 when the key is missing.
        if (viewModel.isTaskProgressUpdated(intent.extras?.getInt("GMWCurrentProgress"))) {
            // User has updated GMW progress
            setResult(Activity.RESULT_OK)
        }
        // Recorded on every back, including those from the toolbar and from NavigateHome.
        viewModel.recordBackButtonClick()
        super.onBackPressed()
    }

    /**
     * A page reporting progress is treated the same as a successful activity result.
     */
    override fun showUpdatedProgress() {
        viewModel.updateGMWProfileItemState(true)
    }
}
