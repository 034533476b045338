/*
 * Shows the member check-in screen for the relationship id passed in its launch intent. The
 * companion's navigate builds the intent with getIntent, which stores relId under DMC_RELID_KEY.
 * onCreate injects dependencies from a lazily built component, binds the layout to a
 * MemberCheckInViewModel and hands it the relId. It then observes viewState, to set full
 * brightness and the toolbar title, and viewEvents, to show a dialog offering a phone call.
 * Injection has to happen before the view model is created, because the factory is a lateinit
 * field. onResume records the flow step and asks the view model to record the screen name.
 */
package org.kp.m.dmc.membercheckin.view

import org.kp.app.navigation.NavigationDestination

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.asString
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.MemberCheckInBinding
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInAction
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel
import org.kp.app.navigation.NavigationDestination.HelpDestination.LaunchMemberCheckIn
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

internal class MemberCheckInActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var logger: KaiserDeviceLog
    @Inject
    lateinit var appFlow: AppFlow
    private lateinit var memberCheckInViewModel: MemberCheckInViewModel
    private lateinit var binding: MemberCheckInBinding

    /**
     * The component is built lazily on first use in onCreate, when application is already
     * available.
     */
    private val dmcComponent: DmcComponent by lazy {
        DmcComponent2.builder()
                .coreComponent(provideCoreComponent(application))
                .navigationComponent(provideNavigationComponent(application))
                .build()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must run before viewModelFactory, logger or appFlow are used. Until then those
        // lateinit fields throw on access.
        dmcComponent.inject(this)
        appFlow.recordFlow("Member Checkin", "Member Checkin", "Checkin On Create")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_checkin)
        // The view model is scoped to this activity, so the same instance is returned after a
        // configuration change.
        memberCheckInViewModel = ViewModelProvider(this, viewModelFactory)[MemberCheckInViewModel::class.java]
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = memberCheckInViewModel
        binding.checkInErrorInclude.setViewModel(memberCheckInViewModel)

        // An intent without the extra passes an empty string rather than null.
        memberCheckInViewModel.onCreate(intent.getStringExtra(DMC_RELID_KEY).orEmpty())

        // Every emitted state re-applies brightness and sets the toolbar again as the support
        // action bar.
        memberCheckInViewModel.viewState.observe(this, androidx.lifecycle.Observer { viewState ->
            viewState.memberCheckInDetails.let {
                setMaxScreenBrightness()
                setSupportActionBar(binding.toolbar.apply {
                    title = it.screenTitle?.asString(this@MemberCheckInActivity.resources)
                })
                // The `!!` relies on setSupportActionBar having just installed the toolbar.
                supportActionBar!!.setHomeActionContentDescription(getString(CommonsR.string.back))
                logger.i(TAG, "ViewState Observed.")
            }
        })

        // An action is handled only when contentIfNotHandled returns non-null content.
        memberCheckInViewModel.viewEvents.observe(this, androidx.lifecycle.Observer { eventContent ->
            eventContent.contentIfNotHandled?.let { action ->
                when (action) {
                    is MemberCheckInAction.UnavailableButtonAction -> showPhoneCallDialog()
                }.exhaustive
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button closes this activity. All other items go to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        appFlow.recordFlow("Member Checkin", "Member Checkin", "On Resume")
        memberCheckInViewModel.recordQRScreenName()
    }

    private fun setMaxScreenBrightness() {
        val layoutParams = window.attributes
        // Brightness 1f is the window's full-brightness override. The attributes must be assigned
        // back to the window for the change to take effect.
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
    }

    private fun showPhoneCallDialog() {
        val number = getString(R.string.dmc_unavailable_call_phone_number)
        appFlow.recordFlow("Member Checkin", "Member Checkin", "Show Phone call Dialog")
        // The dialog displays the phone number as its message.
        AlertDialog.Builder(ContextThemeWrapper(this, CommonsR.style.GlobalAlertDialogStyle))
                .setMessage(number)
                .setPositiveButton(getString(R.string.dmc_call)) { _: DialogInterface, _: Int ->
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL opens the dialer with the number filled in. It does not
                        // place the call itself.
                        data = Uri.parse("tel:$number")
                    }
                    startActivity(intent)
                }
                .setNegativeButton(getString(CommonsR.string.cancel)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create().show()
    }

    companion object : NavigationLauncher<LaunchMemberCheckIn> {
        private const val TAG = "dmc:MemberCheckInActivity"
        /**
         * This extra key is shared by getIntent, which writes it, and onCreate, which reads it.
         */
        private const val DMC_RELID_KEY = "dmc_relid_key"

        /**
         * requestCode is nullable and is passed unchanged to startForResultIfPossible.
         */
        override fun navigate(context: FragmentActivity, key: LaunchMemberCheckIn, requestCode: Int?) {
            context.startForResultIfPossible(getIntent(context = context, key = key), requestCode)
        }

        @VisibleForTesting
        fun getIntent(context: Context, key: LaunchMemberCheckIn): Intent {
            return Intent(context, MemberCheckInActivity::class.java).apply {
                putExtra(DMC_RELID_KEY, key.relId)
            }
        }
    }
}
