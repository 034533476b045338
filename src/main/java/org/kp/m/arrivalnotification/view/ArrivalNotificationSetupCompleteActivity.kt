/*
 * Shows the arrival notification setup-complete screen edge to edge under a transparent status
 * bar. The screen's view state comes from the view model's permission LiveData. Setup in onCreate
 * runs in order: window styling, data binding, injection, view model creation, vm.onCreate, then
 * observation. Closing by the button or by back notifies the view model, but only the button sets
 * RESULT_OK. The companion launches the screen for the AppointmentsTab destination and forwards
 * its result to the caller's own launcher.
 */
package org.kp.m.arrivalnotification.view

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationSetupCompleteViewModel
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.locator.R
import org.kp.m.locator.databinding.ArrivalNotificationSetupCompleteBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible

class ArrivalNotificationSetupCompleteActivity: AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var binding: ArrivalNotificationSetupCompleteBinding
    lateinit var vm: ArrivalNotificationSetupCompleteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the transparent color set next makes the
        // status bar show that content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarStyler.setBackgroundColor(window, CommonsR.color.TRANSPARENT)
        StatusBarStyler.setLightText(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_notification_setup_complete)
        // Needed so binding expressions that observe LiveData update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        val component = DaggerArrivalNotificationComponent.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
        // Must come before the next line, which reads the injected factory.
        component.inject(this)
        vm = ViewModelProvider(this, viewModelFactory)[ArrivalNotificationSetupCompleteViewModel::class.java]
        vm.onCreate()
        observeViewState()
    }

    fun observeViewState(){
        binding.closeButton.setOnClickListener {
            onCloseClick()
        }
        // Asks for content before observing; the observer receives the latest permission state
        // once the activity is started.
        vm.getAemCopies()
        vm.permissionLiveData.observe(this){ permissionState ->
            binding.setViewState(permissionState)
        }
    }

    /**
     * The back path calls onClose but sets no result, so the caller gets RESULT_CANCELED by
     * default.
     */
    override fun onBackPressed() {
        vm.onClose()
        super.onBackPressed()
    }

    private fun onCloseClick(){
        vm.onClose()
        // Only the close button reports success to the launcher.
        setResult(RESULT_OK)
        finish()
    }

    companion object : NavigationLauncher<NavigationDestination.SimpleDestination.AppointmentsTab> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.SimpleDestination.AppointmentsTab, requestCode: Int?) {
            val intent = Intent(context, ArrivalNotificationSetupCompleteActivity::class.java).apply {
                // Sends the result set here to the activity that started the calling context, not
                // to the context itself.
                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
