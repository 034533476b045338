package epic.mychart.android.library.location.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.ToastUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.AppointmentReminderScheduler;
import epic.mychart.android.library.location.fragments.AppointmentArrivalOnboardingFragment;
import epic.mychart.android.library.location.fragments.AppointmentArrivalPermissionsFragment;
import epic.mychart.android.library.location.interfaces.AppointmentArrivalCallbacks;
import epic.mychart.android.library.utilities.LocationUtil;

/**
 * Activity hosting the appointment arrival setup workflow
 */
public class AppointmentArrivalSetupActivity extends AppointmentArrivalActivity implements AppointmentArrivalCallbacks {
    
    /**
     * Set from the intent without a hasExtra check. A missing extra leaves it null, which skips
     * theming and passes null to the fragments.
     */
    private UserContext userContext;

    /**
     * Creates an intent for hosting the Permissions Fragments
     * @param context The active context
     * @param userContext The UserContext being used for this workflow
     * @return the intent to launch this activity, or null if it should not be launched
     */
    public static Intent createIntent(Context context, UserContext userContext){
        // Only these access results let the workflow proceed
        AccessResult accessResult = AppointmentLocationManager.checkAccess(context);
        // Callers must check for null before starting the activity, because any result outside
        // these three blocks the launch.
        if(accessResult != AccessResult.ACCESS_ALLOWED && accessResult != AccessResult.FEATURE_SETTING_DISABLED &&
                accessResult != AccessResult.MISSING_APP_PERMISSION){
            return null;
        }
        
        Intent appArrivalOnboardingActivity = new Intent(context, AppointmentArrivalSetupActivity.class);
        appArrivalOnboardingActivity.putExtra("userContext", userContext);
        return appArrivalOnboardingActivity;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data){

        // If the incoming request was for location permissions, send a broadcast to let the view know when we return
        if(requestCode == 3101){
            // This action string must match the one the receiving view registers for.
            Intent permissionUpdatedIntent = new Intent("epic.mychart.android.library.location.PermissionUpdated");
            LocalBroadcastManager.getInstance(this).sendBroadcast(permissionUpdatedIntent);
        }

        // The superclass still handles every result, including the one that triggered the
        // broadcast.
        super.handleActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void handleIntent(Intent intent){
        userContext = intent.getParcelableExtra("userContext");
    }
    
    @Override
    public void onReminderChoice(boolean isAccepted){
        if(isAccepted){
            AppointmentReminderScheduler appointmentReminderScheduler = AppointmentReminderScheduler.getInstance(this);
            appointmentReminderScheduler.scheduleReminders(AppointmentLocationManager.getLocationCallback(this));
        }else{
            AppointmentLocationManager.broadcastUpdate(this, null);

            ToastUtils.makeText(this, R.string.wp_appointment_arrival_decline_reminder, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Fragment getInitialFragment(){
        // When the arrival flag is set, onboarding is skipped and the workflow goes straight to
        // permissions.
        if(LocationUtil.isArrivalFlagSet()){
            return AppointmentArrivalPermissionsFragment.newInstance(userContext);
        }

        return AppointmentArrivalOnboardingFragment.newInstance(userContext);
    }

    @Override
    public UserContext getUserContext(){
        return userContext;
    }
    
    @Override
    public void cancelWorkflow(){
        // Backing out of the root fragment counts as declining reminders, so the null update and
        // the decline toast both happen.
        onReminderChoice(false);
    }
}
