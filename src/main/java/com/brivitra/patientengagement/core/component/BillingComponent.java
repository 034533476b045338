/*
 * Declares the billing and estimates feature contract. Each feature has an access check that
 * returns a ComponentAccessResult, factories that return a web-view fragment, and a builder for
 * that fragment's argument Bundle.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.List;

/**
 * The fragment overloads that take no PatientContext leave the choice of patient to the
 * implementer. The Bundle builders take an orgLinkId and a list of Parameter values, and the
 * estimates builder also takes a nullable patient.
 */
public interface BillingComponent extends Component {
    ComponentAccessResult hasAccessForBilling(@Nullable PatientContext patientContext);
    MyChartWebViewFragment getBillingFragment(@NonNull Context context);
    MyChartWebViewFragment getBillingFragment(@NonNull Context context, @Nullable PatientContext patientContext);
    Bundle getFragmentArgumentsForBilling(@NonNull Context context, String orgLinkId, List<Parameter> parameters);
    ComponentAccessResult hasAccessForEstimates(@Nullable PatientContext patientContext);
    MyChartWebViewFragment getEstimatesFragment(@NonNull Context context);
    MyChartWebViewFragment getEstimatesFragment(@NonNull Context context, PatientContext patientContext);
    Bundle getFragmentArgumentsForEstimates(@NonNull Context context, String orgLinkId, @Nullable PatientContext patientContext, List<Parameter> parameters);
}
