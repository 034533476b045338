/*
 * Hosts the schedule-appointments screen: a companion launcher packs a navigation key's fields
 * into Intent extras, and onCreate reads them back and hands them to
 * ScheduleAppointmentsViewModel. The activity lazily builds a FindDoctorComponent from the
 * application-level core and navigation components and uses it to inject the view model factory
 * and navigator before anything else runs. After inflation the view model is attached to the
 * binding, its viewState LiveData is mirrored into binding.viewState, and the header's back and
 * cancel buttons both finish the activity. The extra keys written in navigate and read in
 * readIntentExtras must stay identical.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.BuildReasonsBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible

class ScheduleAppointmentsActivity : AppBaseActivity() {
  lateinit var binding: BuildReasonsBinding

  @Inject
  lateinit var viewModelFactory: ViewModelFactory2
  private lateinit var scheduleAppointmentsViewModel: ScheduleAppointmentsViewModel

  @Inject
  lateinit var navigationComponent: Navigator

  val findDoctorComponent: FindDoctorComponent by lazy {
    FindDoctorComponent.builder()
      .coreComponent(provideCoreComponent(application))
      .navigationComponent(provideNavigationComponent(application))
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection has to come before super.onCreate and everything below it, because
    // viewModelFactory is a lateinit field and reading it before injection throws.
    findDoctorComponent.inject(this)
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_appointments)
    scheduleAppointmentsViewModel = ViewModelProvider(this, viewModelFactory)[ScheduleAppointmentsViewModel::class.java]
    binding.viewModel = scheduleAppointmentsViewModel
    observeViewState()
    // The observer is registered before the view model receives the extras, so state it emits
    // during its own onCreate reaches the binding.
    readIntentExtras()
    bindClickListeners()
  }

  private fun readIntentExtras() {
    // When the intent carries no extras, the view model's onCreate is never called. Missing string
    // keys fall back to empty strings, a missing age falls back to 0, and the two parcelables come
    // back as null.
    intent.extras?.apply {
      scheduleAppointmentsViewModel.onCreate(getString("ProxyId", ""), getParcelable("AppointmentDataInfo"),
          getString("patientGender", ""), getInt("patientAge", 0), getParcelable("PtPrimaryFacilityPage"),
          getString("AppliedClinicians", ""))
    }
  }

  // Both header buttons simply close the screen.
  private fun bindClickListeners() {
    binding.header.backImageView.setOnClickListener { finish() }
    binding.header.cancelButton.setOnClickListener { finish() }
  }

  private fun observeViewState() {
    scheduleAppointmentsViewModel.viewState.observe(this) {
      binding.viewState = it
    }
  }

  /**
   * The navigation layer uses this launcher to open the screen from a
   * LaunchScheduleAppointmentsActivity key. The nullable requestCode is passed through unchanged.
   */
  companion object : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchScheduleAppointmentsActivity> {

    override fun navigate(context: FragmentActivity,
                          key: NavigationDestination.BalanceDestination.LaunchScheduleAppointmentsActivity, requestCode: Int?) {
      val intent = Intent(context, ScheduleAppointmentsActivity::class.java).apply {
        putExtra("ProxyId", key.proxyId)
        putExtra("AppointmentDataInfo", key.appointmentData)
        putExtra("patientGender", key.patientGender)
        putExtra("patientAge", key.patientAge)
        putExtra("PtPrimaryFacilityPage", key.ptPrimaryFacilityData)
        putExtra("AppliedClinicians", key.appliedClinicians)
      }
      context.startForResultIfPossible(intent, requestCode)
    }
  }

}
