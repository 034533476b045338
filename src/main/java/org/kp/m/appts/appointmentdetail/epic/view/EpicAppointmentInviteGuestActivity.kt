/*
 * Hosts the guest-invite fragment for an appointment and hands guest changes back to the caller as
 * an activity result. onCreate copies the guest list, appointment info and visit type id from the
 * launching intent into the fragment's arguments, using the typed getters on Android 13 and later.
 * The fragment reports back through the InviteGuestView callbacks, which write into a single
 * result intent created in onCreate. Closing by the back button or the home button returns that
 * intent with RESULT_OK, so the caller receives whatever the callbacks have stored by then.
 */
package org.kp.m.appts.appointmentdetail.epic.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import java.util.ArrayList
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.appts.presentation.InviteGuestView
import org.kp.m.appts.presentation.fragment.epic.InviteGuestFragment

class EpicAppointmentInviteGuestActivity : AppointmentBaseActivity(), InviteGuestView {

    lateinit var appointmentsModule: AppointmentsModule
    /**
     * Created at the end of onCreate only when an intent is present; while it is null, the
     * callbacks store nothing and the result carries no data.
     */
    private var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_epic_appointment_invite_guests)

        val extros = intent
        if (extros != null) {
            // The class-typed overload exists only from API 33, so older versions fall back to the
            // deprecated untyped call.
            val inviteGuestList: ArrayList<EpicGuestInvite>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("kp.intent.extra.invite.guest.list", EpicGuestInvite::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra("kp.intent.extra.invite.guest.list")
            }
            val info: AppointmentInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("kp.intent.extra.appointment.info", AppointmentInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("kp.intent.extra.appointment.info")
            }
            val visitTypeCID = intent.getStringExtra("kp.intent.extra.visit.type.cid")
            val inviteGuestFragment = InviteGuestFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("kp.intent.extra.invite.guest.list", inviteGuestList)
            bundle.putParcelable("kp.intent.extra.appointment.info", info)
            bundle.putString("kp.intent.extra.visit.type.cid", visitTypeCID)
            inviteGuestFragment.arguments = bundle

            // On recreation the fragment manager restores the existing fragment, and adding
            // another would stack a duplicate; in that case the newly built fragment is simply
            // discarded.
            if (savedInstanceState == null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.fcvInviteGuest, inviteGuestFragment, InviteGuestFragment::class.simpleName)
                fragmentTransaction.commit()
            }
            resultIntent = Intent()
        }
    }

    override fun onInviteGuestConferenceEndedError() {
        // Tells the caller to hide the invite option. Nothing happens if the result intent was
        // never created.
        resultIntent?.let {
            it.putExtra("kp.intent.extra.hide.invite.guest", true)
        }
    }

    override fun onBackPressed() {
        closeInviteGuestScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            closeInviteGuestScreen()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun closeInviteGuestScreen() {
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun setInviteGuestActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onGuestInvited(invitedGuestList: ArrayList<EpicGuestInvite>) {
        resultIntent?.putExtra("kp.intent.extra.invite.guest.list", invitedGuestList)
    }
}
