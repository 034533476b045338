/*
 * Declares an upcoming orders access check and a web-view fragment factory. Both require a
 * PatientContext, and the factory may return null.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface UpcomingOrdersComponent extends Component {
    ComponentAccessResult hasAccessForUpcomingOrders(@NonNull PatientContext patientContext);
    @Nullable
    MyChartWebViewFragment getUpcomingOrdersWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context);
}
