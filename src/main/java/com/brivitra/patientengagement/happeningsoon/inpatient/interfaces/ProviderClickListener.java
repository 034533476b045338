/*
 * Callback taking a Provider2; TaskDetailsFragment implements it to open that provider's bio.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.interfaces;

import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;

public interface ProviderClickListener {
    void onProviderClicked(Provider2 provider);
}
