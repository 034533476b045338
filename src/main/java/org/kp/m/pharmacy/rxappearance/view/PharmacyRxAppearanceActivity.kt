/*
 * Shows how a prescription looks, as a screen that slides up over the current one. The companion
 * launcher packs the PrescriptionDetails from the navigation key into the intent. onCreate injects
 * dependencies, builds RxAppearanceViewModel, starts observing its view state and then passes the
 * prescription from the intent to it. Each view state emission sets the action bar title and close
 * button. Both the toolbar close button and back leave through onBackPressed, which plays the
 * matching slide-out animation.
 */
package org.kp.m.pharmacy.rxappearance.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.LaunchDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.RxAppearanceBaseBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewModel
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewState

class PharmacyRxAppearanceActivity : PharmacyBaseActivity(), ViewBindingInflater {

    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchRxAppearanceActivity> {
        const val PRESCRIPTION_DETAILS = "prescriptionDetails"

        /**
         * The extra is attached only when key.detail is a PrescriptionDetails; otherwise the
         * screen opens without one and loadPrescriptionDetails leaves the view model
         * uninitialized. The cast selects the Parcelable putExtra overload so getParcelableExtra
         * can read it back. Slide-in-up here pairs with slide-out-up in onBackPressed.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.LaunchRxAppearanceActivity, requestCode: Int?) {
            val rxAppearanceIntent = Intent(context, PharmacyRxAppearanceActivity::class.java)

            val prescriptionsDetailsIntentExtra = key.detail
            if (prescriptionsDetailsIntentExtra is PrescriptionDetails)
                rxAppearanceIntent.putExtra(PRESCRIPTION_DETAILS, prescriptionsDetailsIntentExtra as Parcelable)

            context.startActivity(rxAppearanceIntent)
            context.overridePendingTransition(R.animator.animation_slide_in_up, R.animator.animation_no_transition)
        }
    }

    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var viewModel: RxAppearanceViewModel

    private lateinit var binding: RxAppearanceBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is lateinit and is read a few lines below, so injection has to run
        // before the ViewModelProvider call or the access throws.
        pharmacyComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(RxAppearanceViewModel::class.java)
        setContentView(R.layout.activity_rx_appearance)
        observeViewState()
        loadPrescriptionDetails()
    }

    /**
     * A null state or content model leaves the title and close description null, but the close
     * icon is set on every emission.
     */
    private fun updateActionBar(viewState: RxAppearanceViewState?) {
        supportActionBar?.apply {
            title = viewState?.rxAppearanceContentModel?.screenTitle
            setHomeActionContentDescription(viewState?.rxAppearanceContentModel?.closeTitleADA)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@PharmacyRxAppearanceActivity, org.kp.mobile.core.R.drawable.ic_close_blue))
        }
    }

    /**
     * With no extra under PRESCRIPTION_DETAILS nothing is passed to the view model.
     */
    private fun loadPrescriptionDetails() {
        val prescriptionDetails = intent.getParcelableExtra<PrescriptionDetails>(PRESCRIPTION_DETAILS)
        prescriptionDetails?.let {
            viewModel.initializeViewStateWithPrescriptionDetail(it)
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this) { updateActionBar(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button acts as close, so it goes through onBackPressed to get the same exit
            // animation as the system back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.animator.animation_no_transition, R.animator.animation_slide_out_up)
    }

    /**
     * Reads the lateinit viewModel, so it must run only after onCreate has assigned it. Setting
     * the lifecycle owner lets LiveData bindings in the layout update.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = RxAppearanceBaseBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
    }
}
