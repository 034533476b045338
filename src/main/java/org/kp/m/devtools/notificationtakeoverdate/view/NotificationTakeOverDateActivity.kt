/*
 * Hosts a developer screen for choosing a custom notification takeover date. The companion
 * launches it; onCreate builds a Dagger component, injects the factory, binds the layout and gets
 * the view model, and the activity then listens for EditTextClick events and answers with a date
 * picker whose result goes back to the view model.
 */
package org.kp.m.devtools.notificationtakeoverdate.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.time.ZonedDateTime
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.getMonthBaseZero
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.TakeoverDateBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateAction
import org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class NotificationTakeOverDateActivity : AppBaseCompatActivity() {

    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogSort> {
        /**
         * Opens this activity for the ApiLogSort key; the key itself is unused, and requestCode,
         * when given, is passed on for a launch that returns a result.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ApiLogEvent.ApiLogSort, requestCode: Int?) {
            context.startForResultIfPossible(Intent(context, NotificationTakeOverDateActivity::class.java), requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built once, on first access, from the application's core and navigation components.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    private lateinit var binding: TakeoverDateBinding

    private lateinit var notificationTakeOverDateViewModel: NotificationTakeOverDateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call, because viewModelFactory is lateinit and
        // reading it before injection throws.
        devToolsComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_takeover_date)
        notificationTakeOverDateViewModel = ViewModelProvider(this, viewModelFactory).get(NotificationTakeOverDateViewModel::class.java)
        setupToolbar()
        observeViewEvents()
    }

    private fun observeViewEvents() = notificationTakeOverDateViewModel.viewEvents.observe(this) {
        // Only EditTextClick opens the picker; any other content, including null, is ignored.
        when (it.contentIfNotHandled) {
            NotificationTakeOverDateAction.EditTextClick -> showDatePicker()
            else -> {}
        }
    }.exhaustive

    private fun setupToolbar() {
        // Sets the binding's view model and lifecycle owner so data-bound expressions in the
        // layout can use the view model and observe its LiveData.
        binding.setViewModel(this@NotificationTakeOverDateActivity.notificationTakeOverDateViewModel)
        binding.lifecycleOwner = this@NotificationTakeOverDateActivity
        binding.toolbar.apply {
            title = context.getString(R.string.title_activity_takeover_date)
            navigationContentDescription = context.getString(R.string.session_timeout_back_button)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun showDatePicker() {
        // Captured when the dialog opens: it preselects today and supplies the hour, minute and
        // second kept in the chosen date, so the time of day is when the picker opened, not when a
        // day was tapped.
        val date = ZonedDateTime.now()
        // For example, picking the third month reports monthOfYear 2, which becomes month 3; the
        // initial month goes the other way through getMonthBaseZero.
        DatePickerDialog(this,
                { _, year, monthOfYear, dayOfMonth ->
                    // DatePicker months are zero-based
                    notificationTakeOverDateViewModel.setSelectedDate(
                            ZonedDateTimeUtil.new(year = year,
                                    month = monthOfYear + 1,
                                    day = dayOfMonth,
                                    hour = date.hour, minute = date.minute, second = date.second))
                },
                date.year, date.getMonthBaseZero(), date.dayOfMonth).show()
    }

}
