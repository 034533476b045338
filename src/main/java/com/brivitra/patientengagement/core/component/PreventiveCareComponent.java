/*
 * Declares a preventive care access check and a factory for its web-view fragment. Both need a
 * non-null PatientContext, and the factory may return null.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface PreventiveCareComponent extends Component {
    ComponentAccessResult hasAccessForPreventiveCare(@NonNull PatientContext patientContext);
    @Nullable MyChartWebViewFragment getPreventiveCareFragment(@NonNull PatientContext patientContext, @NonNull Context context);
}
