/*
 * Shows a read-only screen of health conditions and notes built from a parcelable in the launching
 * intent, and offers a prompt to dial a contact number. The companion navigate method puts that
 * data under the "GmwHealthNeedsViewState" extra and starts the screen for a result. onCreate
 * injects dependencies, binds the layout and view model, attaches two list adapters, then observes
 * view-model events and fills the views from the extra. A LaunchPhoneCallDialog event opens a
 * confirm dialog that passes the number to the system dialer.
 */
package org.kp.m.gmw.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R.color
import org.kp.m.commons.R.string
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.gmw.R.layout
import org.kp.m.gmw.databinding.GmwHealthNeedsBinding
import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponent
import org.kp.m.gmw.view.adapter.HealthNeedsAdapter
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.GmwViewEvent
import org.kp.m.gmw.viewmodel.itemstate.GmwHealthNeedsData
import org.kp.m.gmw.viewmodel.itemstate.GmwHealthNeedsViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

class GmwHealthNeedsActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built lazily from application-level core and navigation components; its first access is the
     * inject call in onCreate.
     */
    val gmwComponent: GmwComponent by lazy {
        DaggerGmwComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    /**
     * Lazy so that viewModelFactory is already injected when the provider is first created, which
     * happens at binding.setGmwViewModel.
     */
    private val gmwViewModel: GmwHubViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GmwHubViewModel::class.java]
    }

    private lateinit var binding: GmwHealthNeedsBinding
    private lateinit var conditionAdapter: HealthNeedsAdapter
    private lateinit var notesAdapter: HealthNeedsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before appFlow or gmwViewModel is touched, because reading an unset lateinit
        // field throws UninitializedPropertyAccessException.
        gmwComponent.inject(this)
        appFlow.recordFlow(
            "Special Health Needs",
            "Special Health Needs",
            "On create called"
        )
        binding = DataBindingUtil.setContentView(this, layout.activity_gmw_health_needs)
        binding.lifecycleOwner = this
        binding.setGmwViewModel(gmwViewModel)
        binding.lifecycleOwner = this
        binding.rvCondition.layoutManager = LinearLayoutManager(this)
        binding.rvNotes.layoutManager = LinearLayoutManager(this)
        // Separate adapter instances keep the condition and notes lists independent, so submitting
        // one list never replaces the other.
        conditionAdapter = HealthNeedsAdapter()
        notesAdapter = HealthNeedsAdapter()
        binding.rvCondition.adapter = conditionAdapter
        binding.rvNotes.adapter = notesAdapter

        binding.profileSetupToolbar.setNavigationOnClickListener {
            appFlow.recordFlow(
                "Special Health Needs",
                "Special Health Needs",
                "Back button tapped"
            )
            onBackPressed()
            gmwViewModel.recordGmwHubHealthNeedsBackClickEventAnalytics()
        }
        observeViewEvents()
        populateFromIntent()
        // Set up front so that any exit, whether by the toolbar arrow or system back, reports
        // RESULT_OK to the caller that started this screen for a result.
        setResult(Activity.RESULT_OK)
    }

    private fun observeViewEvents() {
        // A null from getContentIfNotHandled skips the whole block, so nothing is recorded or
        // shown for that event.
        gmwViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Recorded for every event that gets past the null check, before its type is
                // examined.
                appFlow.recordFlow(
                    "Special Health Needs",
                    "Phone Dial",
                    String.format(
                        "Phone Dial"
                    )
                )
                // Only LaunchPhoneCallDialog is acted on; any other event type is logged as an
                // error.
                when (it) {
                    is GmwViewEvent.LaunchPhoneCallDialog -> showCallDialog(it.phoneNumber)
                    else -> logger.e("GmwHealthNeeds", "noNavigationEventFound")
                }.exhaustive
            }
        }
    }

    private fun populateFromIntent() {
        // Without extras nothing is bound. With extras but no parcelable, data is null and every
        // field falls back through orEmpty to an empty value, so the lists render with nothing in
        // them.
        intent.extras?.let { bundle ->
            val data = bundle.getParcelable<GmwHealthNeedsData>("GmwHealthNeedsViewState")
            val viewState = GmwHealthNeedsViewState(
                data?.appbarTitle.orEmpty(),
                data?.conditionHeader.orEmpty(),
                data?.conditionsList.orEmpty(),
                data?.notesHeading.orEmpty(),
                data?.notesList.orEmpty(),
                data?.cardDescription.orEmpty(),
                data?.contactNumber.orEmpty()

            )

            binding.setGmwHealthNeedsViewState(viewState)
            // The view state turns each list into bullet items using this activity as context;
            // submitList replaces whatever the adapter held.
            conditionAdapter.submitList(viewState.getConditionsBulletList(this))
            notesAdapter.submitList(viewState.getNotesBulletList(this))
        }


    }

    companion object : org.kp.m.navigation.di.NavigationLauncher<NavigationDestination.BillingDestination2.LaunchGMWHealthNeedsScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingDestination2.LaunchGMWHealthNeedsScreen,
            flags: Int?
        ) {
            val intent = Intent(context, GmwHealthNeedsActivity::class.java)
            // This key must match the one populateFromIntent reads, or the screen opens empty.
            intent.putExtra("GmwHealthNeedsViewState", key.gmwHealthNeedsViewState)
            context.startForResultIfPossible(intent, 254)
        }
    }

    private fun showCallDialog(phoneNumber: String) {
        // The same listener handles both buttons, branching on which button was pressed.
        DialogUtils.createAlertDialog(this, "", phoneNumber,
            getString(string.call),
            getString(string.cancel),
            "",
            { dialogInterface: DialogInterface, dialogButton: Int ->
                when (dialogButton) {
                    DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                    DialogInterface.BUTTON_POSITIVE -> {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        // For a phoneNumber of "5550100" the data becomes tel:5550100.
                        intent.data = Uri.parse("tel:$phoneNumber")
                        startActivity(intent)
                    }
                }
            }, null
        ).apply {
            // Must come before getButton, because AlertDialog creates its buttons only when shown
            // and getButton returns null before that.
            this.show()
            this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    color.kp_interactive_blue
                )
            )
            this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    color.kp_interactive_blue
                )
            )
        }
    }
}
