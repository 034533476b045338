/*
 * Shows the user's pharmacy delivery addresses in a list, lets them add or edit one, and returns
 * the chosen address label to the caller. The activity holds no list logic of its own: it asks
 * DeliveryAddressListViewModel to fetch addresses, renders each ScreenViewState through the
 * adapter and action bar, and turns one-shot DeliveryAddressItemState events into navigation,
 * dialogs or a finished result. The edit and create screens are opened for a result under request
 * codes 1001 and 1002. When either returns OK, the label and crud type it sends back go to the
 * view model so the list can be refreshed. Other screens open this one through the companion
 * NavigationLauncher.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view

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
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.RemoteApiError
import org.kp.m.pharmacy.PharmacyIntentFactory
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.DeliveryAddressActivityBinding
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.ScreenViewState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressAemContentItemState
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity

class DeliveryAddressListActivity : PharmacyBaseActivity(), ViewBindingInflater {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var deliveryAddressViewModel: DeliveryAddressListViewModel

    private lateinit var binding: DeliveryAddressActivityBinding
    private lateinit var recyclerViewAdapter: DeliveryAddressListAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Read from the launching intent in onCreate before the first fetch and passed to the view
     * model on every fetch; it stays false when the extra is absent.
     */
    private var isFromLandingScreen: Boolean = false

    /**
     * Applies a whole screen state each time viewState emits: the action bar title and close
     * description, the address rows (ListAdapter diffs them against the previous list), and the
     * progress indicator.
     */
    private fun handleViewState(screenViewState: ScreenViewState) {
        updateActionBar(screenViewState.contentItemState)
        recyclerViewAdapter.submitList(screenViewState.addressList)
        updateProgressIndicator(show = screenViewState.isLoading)
    }

    private fun handleViewEvent(itemStateSingleEvent: SingleEvent<DeliveryAddressItemState>) {
        // When the content is null, no `is` branch below matches and the event is ignored.
        val itemState = itemStateSingleEvent.getContentIfNotHandled()
        when (itemState) {
            is DeliveryAddressItemState.UpdateDeliveryAddress -> {
                // The flag chooses between the navigator route, which carries the crud type as an
                // ordinal, and the intent-based screen, which takes the enum itself as a
                // serializable extra; both paths use request code 1001, so onActivityResult
                // handles them alike.
                if (itemState.isNewDeliveryAddressScreenEnabled) {
                    val destination =
                        NavigationDestination.LaunchDestination2.PharmacyAddressRoute(
                            AddressCrudType.UPDATE.ordinal,
                            itemState.addressLabel,
                            itemState.isDefault
                        )
                    navigator.performNavigation(this, destination, 1001)
                } else {
                    val intent = PharmacyIntentFactory.buildIntentForPharmacyDeliveryAddressActivity(this)
                    intent.putExtra("label", itemState.addressLabel)
                    intent.putExtra("crudType", AddressCrudType.UPDATE)
                    intent.putExtra("isDefault", itemState.isDefault)
                    startActivityForResult(intent, 1001)
                }
            }
            is DeliveryAddressItemState.AddNewDeliveryAddress -> {
                // Creating sends only the CREATE type, with no label or default flag, under
                // request code 1002.
                if (itemState.isNewDeliveryAddressScreenEnabled) {
                    val destination =
                        NavigationDestination.LaunchDestination2.PharmacyAddressRoute(
                            AddressCrudType.CREATE.ordinal
                        )
                    navigator.performNavigation(this, destination, 1002)
                } else {
                    val intent = PharmacyIntentFactory.buildIntentForPharmacyDeliveryAddressActivity(this)
                    intent.putExtra("crudType", AddressCrudType.CREATE)
                    startActivityForResult(intent, 1002)
                }
            }
            is DeliveryAddressItemState.LoadingState -> finish()
            is DeliveryAddressItemState.ErrorState -> {
                // The no-internet message is resolved from the string resource held by
                // RemoteApiError.NO_INTERNET.
                displayErrorDialog(
                    getString(
                        RemoteApiError.NO_INTERNET.message
                    )
                )
            }
            is DeliveryAddressItemState.EmptyState -> {
                showSystemErrorDialog()
            }
            is DeliveryAddressItemState.ShipToThisAddress -> {
                // Reuses the intent that launched this screen as the result data and adds the
                // selected label, which is null when no address is selected; the caller reads
                // "label" from it under RESULT_OK.
                sendAnalyticsEvent("pharmacy:delivery address:use this address")
                val intent = intent
                intent.putExtra("label", itemState.selectedAddressItem?.label)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        // Replaces the up arrow with a close icon; tapping it reaches onBackPressed through
        // onOptionsItemSelected.
        supportActionBar!!.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
        }
    }

    private fun fetchAddresses() {
        deliveryAddressViewModel.fetchUserAddressList(isFromLandingScreen)
    }

    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so the view model's updates stop
        // reaching it once it is destroyed.
        deliveryAddressViewModel.viewState.observe(this, this::handleViewState)

        deliveryAddressViewModel.viewEvents.observe(this, this::handleViewEvent)
    }

    private fun setupViews() {
        // viewModelFactory must already be injected, which onCreate does before calling this
        // method.
        deliveryAddressViewModel =
            ViewModelProvider(this, viewModelFactory).get(DeliveryAddressListViewModel::class.java)
        binding.lifecycleOwner = this
        // binding must already hold the layout inflated by setupBinding; the view model is also
        // handed to the layout for data binding.
        binding.setViewModel(deliveryAddressViewModel)
        recyclerView = binding.deliveryAddressList
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the view model so that every view holder it creates can reach it.
        recyclerViewAdapter = DeliveryAddressListAdapter(deliveryAddressViewModel)
        recyclerView.adapter = recyclerViewAdapter
        // Item animations are turned off while accessibility services are enabled.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            recyclerView.itemAnimator = null
        }
    }

    private fun sendCancelAnalytics() {
        sendAnalyticsEvent("pharmacy:delivery address:cancel")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh the list after an address was updated (1001) or created (1002)
        if (resultCode == Activity.RESULT_OK) {
            // Only edit and create results that carry data are handled; the returned crudType and
            // label tell the view model which address changed and how.
            if ((requestCode == 1001 || requestCode == 1002) && data != null) {
                val crudType = data.getSerializableExtra("crudType") as AddressCrudType
                val label = data.getStringExtra("label")
                deliveryAddressViewModel.updateAddresses(label, crudType)
            }
        }
    }

    /**
     * Cancel analytics are sent and the view model records the selected address before the default
     * back handling closes the screen; the toolbar close button takes the same path.
     */
    override fun onBackPressed() {
        sendCancelAnalytics()
        updateSelectedAddress()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs.
        tintEnabled = true
        super.onCreate(savedInstanceState)
        // Injection must come before setupViews, which reads viewModelFactory.
        getPharmacyComponent().inject(this@DeliveryAddressListActivity)
        setContentView(R.layout.activity_delivery_address)
        setupViews()
        // Read before fetchAddresses so that the first request already uses it.
        isFromLandingScreen = intent.getBooleanExtra("intent_extra_is_from_landing_screen", false)
        fetchAddresses()
        observeViewModel()
        setAnalyticsScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setAnalyticsScreen() {
        setAnalyticsScreenName(
            "delivery address",
            hashMapOf("page_category_primaryCategory" to "pharmacy")
        )
    }

    private fun updateActionBar(uiContent: AddressAemContentItemState) {
        supportActionBar!!.let {
            it.title = uiContent.screenTitle
            it.setHomeActionContentDescription(uiContent.cancel)
        }
    }

    /**
     * The navigator calls this for the AddressList destination: it copies isFromLandingScreen into
     * the extra that onCreate reads and starts the activity, passing the optional request code to
     * startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.AddressList> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.AddressList,
            requestCode: Int?
        ) {
            val intent = Intent(context, DeliveryAddressListActivity::class.java)
            intent.putExtra("intent_extra_is_from_landing_screen", key.isFromLandingScreen)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    private fun updateSelectedAddress() {
        deliveryAddressViewModel.setSelectedAddress()
    }

    /**
     * Assigns binding, which setupViews needs for the list view and the view model binding.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = DeliveryAddressActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

}
