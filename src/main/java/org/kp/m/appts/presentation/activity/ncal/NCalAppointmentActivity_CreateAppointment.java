/*
 * Opens NCal appointment creation. Users with both the scheduling and HCO feature entitlements get
 * the NCal booking fragment, seeded with contact and relation ids from the intent when both are
 * present, and all other users get the no-entitlement fragment. The chosen fragment is added to
 * the create container, kept in appointmentFragment and returned. A later permission grant is
 * acted on only while the booking fragment is the current one.
 */
package org.kp.m.appts.presentation.activity.ncal;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.kp.m.appts.R;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.fragments.NoEntitlementFragment;
import org.kp.m.appts.presentation.BaseAppointmentCreateActivity;
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment;
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;

public class NCalAppointmentActivity_CreateAppointment extends BaseAppointmentCreateActivity {
    /**
     * Holds the fragment chosen by loadInitialFragment, and permissionsGranted checks its type.
     */
    public BaseAppointmentCreateFragment appointmentFragment;

    public final void injectDependencies() {
        getAppointmentsComponent().inject(this);
    }

    /**
     * Shows the NCal booking fragment when the user may schedule appointments, otherwise the fragment for users
     * without booking entitlement.
     */
    @Override
    public BaseAppointmentCreateFragment loadInitialFragment() {

        NCalAppointmentFragment nCalAppointmentFragment;
        if (EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_SCHEDULE_APPOINTMENT) && EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.HCO_FEATURES)) {
            Bundle extras = this.getIntent().getExtras();
            // The two-argument factory is used only when both the contact id array and the
            // relation id are non-null; if either is missing, the no-argument factory is used.
            if (extras != null && extras.getStringArray("kp.intent.generic.appointments.contact.id") != null && extras.getString("kp.intent.generic.appointments.relation.id") != null) {
                nCalAppointmentFragment = NCalAppointmentFragment.newInstance(extras.getStringArray("kp.intent.generic.appointments.contact.id"), extras.getString("kp.intent.generic.appointments.relation.id"));
            } else {
                nCalAppointmentFragment = NCalAppointmentFragment.newInstance();
            }
            appointmentFragment = nCalAppointmentFragment;
        } else {
            appointmentFragment = new NoEntitlementFragment();
        }

        // Both branches reach this add, so each call places exactly one fragment in the container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.create_appointment_fragment_container, appointmentFragment);
        fragmentTransaction.commit();

        return appointmentFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void permissionsGranted(int requestCode) {
        // Acts only for request code 101, and only when the current fragment is the NCal booking
        // fragment rather than the no-entitlement one.
        if (requestCode == 101 && appointmentFragment instanceof NCalAppointmentFragment) {
            AppointmentIntents.buildIntentForNewLocator(this);
        }
    }

}
