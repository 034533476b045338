package epic.mychart.android.library.location.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.fragments.AppointmentArrivalPromptFragment;
import epic.mychart.android.library.location.models.CheckInData;

/**
 * Activity hosting the appointment arrival check-in workflow
 */
public class AppointmentArrivalCheckInActivity extends AppointmentArrivalActivity {
    
    /**
     * Both fields are set only from intent extras. If either is missing, onCreate finishes the
     * activity.
     */
    private PatientContext patientContext;
    private CheckInData checkInData;

    /**
     * Creates an intent for launching this activity
     * @param context The active context
     * @param patientContext The PatientContext being used for this workflow
     * @param checkInData The CheckInData needed for linking the workflow
     * @return the intent to launch this activity
     */
    public static Intent createIntent(Context context, PatientContext patientContext, CheckInData checkInData){
        // These extra keys must match the ones read in handleIntent.
        Intent arrivalCheckInActivity = new Intent(context, AppointmentArrivalCheckInActivity.class);
        arrivalCheckInActivity.putExtra("patientContext", patientContext);
        arrivalCheckInActivity.putExtra("checkInData", checkInData);
        return arrivalCheckInActivity;
    }

    @Override
    public void handleIntent(Intent intent){
        if(intent.hasExtra("patientContext")){
            this.patientContext = intent.getParcelableExtra("patientContext");
        }
        if(intent.hasExtra("checkInData")){
            this.checkInData = intent.getParcelableExtra("checkInData");
        }
    }

    @Override
    public boolean allowPopUpInterruptions(){
        return false;
    }

    @Override
    public Fragment getInitialFragment(){
        // Both arguments may be null here, since super.onCreate builds this fragment before the
        // null check in onCreate.
        return AppointmentArrivalPromptFragment.newInstance(patientContext, checkInData);
    }

    @Override
    public UserContext getUserContext(){
        // The PatientContext doubles as the UserContext, so theming uses the patient's
        // organization.
        return patientContext;
    }
    
    @Override
    public void cancelWorkflow(){
        // If the check in activity is being cancelled, notify the waiting check in listener
        AppointmentLocationManager.CheckInListener checkInListener = AppointmentLocationManager.getCheckInListener();
        if(checkInListener != null){
            checkInListener.didCancelCheckInWorkflow();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        // This check runs after super.onCreate has already read the intent, themed the screen and
        // shown the initial fragment.
        if(patientContext == null || checkInData == null){
            // Can't go anywhere without the necessary context objects
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation after a configuration change.
        AppointmentLocationManager.setUpdating(false);
        AppointmentLocationManager.setBusy(false);
    }
}
