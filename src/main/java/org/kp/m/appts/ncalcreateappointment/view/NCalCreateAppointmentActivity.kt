/*
 * Hosts the NCAL create-appointment flow in a single fragment container. onCreate injects
 * dependencies, builds the view model, applies the theme and layout, then calls initFragment.
 * initFragment shows NoEntitlementFragment when the view model's feature check returns true, and
 * otherwise NCalAppointmentFragment, which gets contact and relation ids only when both extras
 * exist. Back presses and the toolbar home button step the fragment back instead of closing the
 * screen. handleScheduleFinish returns RESULT_OK with a refresh flag.
 */
package org.kp.m.appts.ncalcreateappointment.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.fragments.NoEntitlementFragment
import org.kp.m.appts.ncalcreateappointment.viewmodel.CreateAppointmentViewModel
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.appts.presentation.AppointmentScheduleListener
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment
import org.kp.m.core.di.ViewModelFactory2

class NCalCreateAppointmentActivity : AppointmentBaseActivity(), AppointmentScheduleListener {
    lateinit var ncalCreateAppointmentViewModel: CreateAppointmentViewModel
    /**
     * Set only in initFragment, so reaching onBackPressed before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragment: BaseAppointmentCreateFragment
    @Suppress("LateinitUsage")
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    fun initFragment() {
        mFragment = if (ncalCreateAppointmentViewModel.isKPScheduleAppointmentFeature()) {
            NoEntitlementFragment()
        } else {
            val intentBundle = intent?.extras
            // Both extras must be non-null, or the fragment starts without any ids.
            if (intentBundle?.getStringArray("kp.intent.generic.appointments.contact.id") != null &&
                intentBundle.getString("kp.intent.generic.appointments.relation.id") != null
            ) NCalAppointmentFragment.newInstance(
                intentBundle.getStringArray("kp.intent.generic.appointments.contact.id"),
                intentBundle.getString("kp.intent.generic.appointments.relation.id")
            ) else
                NCalAppointmentFragment.newInstance()
        }
        // The fragment goes into a container from the inflated layout, so setContentView has to
        // run before this.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.create_appointment_fragment_container, mFragment)
        fragmentTransaction.commit()
    }
    /**
     * Tells the launching screen through the result Intent's refresh flag, then closes this
     * activity.
     */
    public override fun handleScheduleFinish() {
        val intent = Intent().apply {
            putExtra("kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment", true)
        }
        setResult((RESULT_OK), intent)
        finish()
    }
    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_back_button_blue)
            setHomeActionContentDescription(getString(org.kp.m.commons.R.string.back))
        }
    }
    public override fun onBackPressed() {
        mFragment.moveToPreviousItem()
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because the lateinit viewModelFactory is read on the next
        // line.
        this.getAppointmentsComponent().inject(this)
        ncalCreateAppointmentViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CreateAppointmentViewModel::class.java]
        // The theme is set before super.onCreate so that it applies when the views are inflated.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appts_activity__create_appointment_container)
        this.initFragment()
    }
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed, so the toolbar arrow steps back like the device back
        // key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Resolves the string resource and shows it on the action bar, and does nothing when there is
     * no action bar.
     */
    override fun setTitle(title: Int) {
        supportActionBar?.title = resources.getString(title)
    }
}
