/*
 * Shows a data-bound screen driven by ContactCareTeamViewModel. onCreate injects dependencies,
 * obtains the view model and requests its content, then inflates the layout, sets up the toolbar
 * and gives the view model to the binding. When the view model emits CreateMessageDestination, the
 * Navigator opens a create-message screen for the doctor's office message type. The companion
 * object lets the navigation layer start this activity for a ContactCareTeamScreen key.
 */
package org.kp.m.appts.surgicalprocedure.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.databinding.SurgicalProcedureBinding3
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewModel
import org.kp.m.appts.surgicalprocedure.viewmodel.ViewModelBase
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ContactCareTeamActivity : AppBaseActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactCareTeamViewModel: ContactCareTeamViewModel
    private lateinit var binding: SurgicalProcedureBinding3

    // Built lazily because the application context is not available before the activity is attached
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    /**
     * Injection comes first because the provider needs viewModelFactory. The provider reuses one
     * view model across configuration changes, so after a rotation the content fetch is issued
     * again on that same instance.
     */
    private fun setUpViewModel() {
        appointmentsComponent.inject(this)
        contactCareTeamViewModel = ViewModelProvider(this, viewModelFactory).get(ContactCareTeamViewModel::class.java)
        contactCareTeamViewModel.fetchAppointmentAEMContent()
    }

    /**
     * Back goes through onBackPressedDispatcher, so it matches the system back button, including
     * any registered callbacks.
     */
    private fun setUpToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationContentDescription(CommonR.string.back)
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields and the view model exist before any
        // later step reads them.
        setUpViewModel()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_care_team)
        setContentView(binding.root)
        setUpToolbar()
        // The layout reads and calls the view model through this variable.
        binding.setContactCareTeamViewModel(contactCareTeamViewModel)
        contactCareTeamViewModel.viewEvents.observe(this) {
            // A null result means the content is not delivered, and nothing happens.
            it.getContentIfNotHandled()?.let { viewModelEvent ->
                when (viewModelEvent) {
                    is ViewModelBase.CreateMessageDestination -> navigator.performNavigation(
                        this,
                        NavigationDestination.MessageDestination.LaunchCreateMessageScreen(
                            getString(R.string.message_type_doctor_s_office)
                        )
                    )
                }.exhaustive
            }
        }
    }

    /**
     * The key and request code are ignored and startActivity is used, so no result returns to the
     * caller.
     */
    companion object : NavigationLauncher<NavigationDestination.BillingCommand.ContactCareTeamScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingCommand.ContactCareTeamScreen,
            navigationRequestCode: Int?
        ) {
            context.startActivity(Intent(context, ContactCareTeamActivity::class.java))
        }
    }
}
