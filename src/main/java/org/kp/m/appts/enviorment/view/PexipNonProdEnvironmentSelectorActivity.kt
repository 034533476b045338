/*
 * Lists the Pexip environment options as radio buttons and saves the one the user picks. onCreate
 * injects dependencies, gets the view model, asks it to load the current choice, and then rebuilds
 * the radio group each time its live data emits. The check-change listener is detached during each
 * rebuild and reattached afterwards, so setting the initial checked state never triggers a save.
 */
package org.kp.m.appts.enviorment.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.databinding.PexipNonprodEnvironmentSelectorBinding
import org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

class PexipNonProdEnvironmentSelectorActivity : AppointmentBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var pexipNonProdEnvironmentViewModel: PexipEnvironmentViewModel
    private lateinit var binding: PexipNonprodEnvironmentSelectorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLoginOnCreate = false
        setContentView(R.layout.activity_pexip_nonprod_environment_selector)
        setupActionBar()

        // Injection must run before the ViewModelProvider call, because reading the lateinit
        // viewModelFactory earlier throws UninitializedPropertyAccessException.
        getAppointmentsComponent().inject(this)

        pexipNonProdEnvironmentViewModel =
            ViewModelProvider(this, viewModelFactory)[PexipEnvironmentViewModel::class.java]
        // Requesting the load before observing loses nothing, because LiveData delivers its latest
        // value to an observer once the activity is started.
        pexipNonProdEnvironmentViewModel.fetchPexipEnvironmentValueOrDefault()

        pexipNonProdEnvironmentViewModel.pexipOptionLiveData.observe(this) { pexipEnvironmentState ->
            // Clear any previously added listener
            binding.radioGroup.setOnCheckedChangeListener(null)

            // Clear the radio group
            val radioGroup = binding.radioGroup
            // Each emission rebuilds the group from scratch, so options dropped from the state
            // also disappear from the screen.
            radioGroup.removeAllViews()

            val options = pexipEnvironmentState.pexipOption

            for (option in options) {
                val radio = RadioButton(this)
                // The option id becomes the view id, which is the id the listener passes to
                // saveEnvironmentSelection.
                radio.id = option.id
                radio.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                radio.text = option.title
                // The button is marked checked before addView, and RadioGroup records a checked
                // child as it is added, which would fire the listener if it were still attached.
                radio.isChecked = (radio.id == pexipEnvironmentState.selectedOption.id)
                radioGroup.addView(radio)
            }

            // For example, the string resource, a space, then the state's title.
            setActionBarTitle(getString(R.string.pexip_env_selector) + " " + pexipEnvironmentState.title)

            // The listener is reattached only after every button exists, so only user taps lead to
            // a save.
            binding.radioGroup.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    /**
     * Lazy creation lets every rebuild reuse one listener instance, which forwards only the
     * checked id and ignores the group.
     */
    private val checkedChangeListener: RadioGroup.OnCheckedChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group: RadioGroup, i: Int ->
            pexipNonProdEnvironmentViewModel.saveEnvironmentSelection(i)
        }
    }

    companion object : NavigationLauncher<NavigationDestination.BillingCommand.PexipNonProdEnvironmentSelector> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.PexipNonProdEnvironmentSelector,
            requestCode: Int?
        ) {
            // No extras are put on the intent and requestCode is ignored, because the screen loads
            // everything from its view model.
            val intent =
                Intent(context, PexipNonProdEnvironmentSelectorActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The binding must be assigned here before the live data observer runs, because the observer
     * reads it as a lateinit property.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = PexipNonprodEnvironmentSelectorBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
