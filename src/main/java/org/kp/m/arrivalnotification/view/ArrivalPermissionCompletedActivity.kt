/*
 * Shows the closing screen of the arrival-permission setup and reports back when the user is done.
 * The companion launcher opens it for HelpDestination with FLAG_ACTIVITY_FORWARD_RESULT, so the
 * result set here goes to whoever started the launching activity. onCreate inflates the layout,
 * injects dependencies, gets the view model, binds its state and listens for its events. A
 * DoneAction event finishes with RESULT_OK. Back tells the view model first and then leaves with
 * the default result.
 */
package org.kp.m.arrivalnotification.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationViewAction
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.locator.R
import org.kp.m.locator.databinding.ArrivalNotificationBaseBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class ArrivalPermissionCompletedActivity : ArrivalPermissionBaseActivity() {

    companion object : NavigationLauncher<NavigationDestination.SimpleDestination.HelpDestination> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.SimpleDestination.HelpDestination,
            requestCode: Int?
        ) {
            val launchIntent = Intent(context, ArrivalPermissionCompletedActivity::class.java).apply {
                // With this flag, the result target of the calling activity passes to this one, so
                // setResult here answers the caller's own caller.
                this.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
            context.startForResultIfPossible(launchIntent, requestCode)
        }
    }

    lateinit var binding: ArrivalNotificationBaseBinding
    lateinit var arrivalPermissionCompletedViewModel: ArrivalPermissionCompletedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_permission_completed)
        binding.lifecycleOwner = this
        // The activity itself is passed as the scroll listener.
        binding.scrollContainer.setOnScrollChangeListener(this@ArrivalPermissionCompletedActivity)

        // Injection is done before viewModelFactory is read on the next statement.
        DaggerArrivalNotificationComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)

        arrivalPermissionCompletedViewModel =
            ViewModelProvider(this, viewModelFactory).get(ArrivalPermissionCompletedViewModel::class.java)
        binding.setViewModel(arrivalPermissionCompletedViewModel)
        arrivalPermissionCompletedViewModel.viewState.observe(this) { newState -> binding.setViewState(newState) }
        // Only DoneAction is acted on; any other event content falls through the when and is
        // ignored.
        arrivalPermissionCompletedViewModel.viewEvents.observe(this) { event ->
            when (event.contentIfNotHandled) {
                is ArrivalNotificationViewAction.DoneAction -> finishWithResult()
            }
        }
    }

    override fun onBackPressed() {
        // The view model hears of the back press with false before default back handling finishes
        // the activity without setting RESULT_OK.
        arrivalPermissionCompletedViewModel.onDoneButton(false)
        super.onBackPressed()
    }

    fun finishWithResult() {
        // setResult comes before finish so the result is set when the activity closes.
        setResult(RESULT_OK)
        finish()
    }
}
