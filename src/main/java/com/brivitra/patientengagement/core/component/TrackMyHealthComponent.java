/*
 * Builds the Intent for the track my health screen from a nullable PatientContext and a Context.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.PatientContext;

public interface TrackMyHealthComponent extends Component {
    Intent getTrackMyHealthActivityIntent(@Nullable PatientContext patientContext, Context context);
}
