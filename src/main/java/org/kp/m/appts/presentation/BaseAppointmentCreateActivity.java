/*
 * Hosts the booking flow's fragments: onCreate sets the container layout, asks the subclass for
 * the first fragment, then injects dependencies. Back and up navigation step the current fragment
 * backwards, and handleScheduleFinish closes the activity with a result flag.
 */
package org.kp.m.appts.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import org.kp.m.appts.R;

/** This activity wraps the progression from one booking flow child to another */
public abstract class BaseAppointmentCreateActivity extends AppointmentBaseActivity implements AppointmentScheduleListener {

    @Override
    public void handleScheduleFinish() {
        Intent intent = new Intent();
        // The result carries this extra set to true alongside RESULT_OK for the calling screen to
        // read.
        intent.putExtra("kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public abstract BaseAppointmentCreateFragment loadInitialFragment();

    public BaseAppointmentCreateFragment currentFragment;

    @Override
    public void onBackPressed() {
        // While a fragment is loaded, back moves it to its previous step instead of closing the
        // activity.
        if(currentFragment!=null){
            currentFragment.moveToPreviousItem();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appts_activity__create_appointment_container);
        // Injection runs only after this call, so loadInitialFragment must not rely on injected
        // members.
        currentFragment = loadInitialFragment();

        // Inject dependency
        getAppointmentsComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       // The up arrow is routed through onBackPressed so it steps back the same way as the back
       // key.
       if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int titleResId) {
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(titleResId);
        actionBar.setTitle(title);
    }
}
