package epic.mychart.android.library.scheduling;

import android.content.Context;
import android.content.Intent;

import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;

/**
 * Where scheduling starts when the organization schedules natively (written from its callers: the
 * visit list's schedule action, and the slot review screen, which returns to where scheduling was
 * opened from). The library holds none of the native screens before slot review, so this runs the
 * portal's scheduling flow of the web scheduling screen, telling it when the visit list opened it.
 */
public class ScheduleStartActivity extends WebSchedulingActivity {

    /** The screen scheduling was opened from. */
    public enum Origin {
        APPOINTMENTS_ACTIVITY, MAIN_ACTIVITY, LIBRARY
    }

    public static Intent createIntent(Context context, Origin origin) {
        Intent intent = new Intent(context, ScheduleStartActivity.class);
        SchedulingLaunchedFrom launchedFrom = origin == Origin.APPOINTMENTS_ACTIVITY ? SchedulingLaunchedFrom.VISITSLIST : SchedulingLaunchedFrom.UNKNOWN;
        ArrayList<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("schedulingLaunchedFrom", String.valueOf(launchedFrom.getValue())));
        intent.putParcelableArrayListExtra("queryparameters", parameters);
        return intent;
    }
}
