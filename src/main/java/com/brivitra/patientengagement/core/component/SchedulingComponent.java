/*
 * Builds Intents for scheduling screens: video visit scheduling, e-check-in, future appointments
 * and care team scheduling.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface SchedulingComponent extends Component {
    Intent getVideoVisitSchedulingIntent(@Nullable PatientContext patientContext, Context context, String orgId);
    Intent getEcheckinActivityIntent(@Nullable PatientContext patientContext, Context context, String orgId);
    /**
     * Care team scheduling takes no PatientContext, and the target supplies the id and
     * organization instead.
     */
    Intent getCareTeamSchedulingIntent(Context context, CareTeamSchedulingTarget target);
    Intent getFutureAppointmentActivityIntent(@Nullable PatientContext patientContext, Context context, String csn, String orgId);

    /**
     * Whatever a caller schedules with must expose an id, its organization and a direct-scheduling
     * flag.
     */
    interface CareTeamSchedulingTarget {
        String getId();
        PEOrganizationInfo getPEOrganization();
        boolean canDirectSchedule();
    }
}
