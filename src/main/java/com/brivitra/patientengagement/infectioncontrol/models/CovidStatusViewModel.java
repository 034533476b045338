/*
 * Loads a patient's CovidStatus and publishes it through one LiveData held by a ViewModel, so it
 * outlives configuration changes. getCovidStatus creates the LiveData and starts the first load.
 * loadCovidStatus, also reached through refreshCovidStatus, runs a request whose success pushes
 * the new status and whose error pushes null, while postCovidStatus lets callers push a status
 * they already have.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

public class CovidStatusViewModel extends ViewModel {

    /**
     * Created only by getCovidStatus, so postCovidStatus and a completed load expect that call to
     * have come first.
     */
    public MutableLiveData liveData;

    /**
     * Returns a LiveData object containing CovidStatus.  This object will update whenever the CovidStatus updates.
     **/
    public LiveData<CovidStatus> getCovidStatus(@NonNull PatientContext patientContext) {
        // Only the first call loads; later calls return the same LiveData and ignore their
        // patientContext, so refreshCovidStatus is the way to load again.
        if (liveData == null) {
            liveData = new MutableLiveData<CovidStatus>();
            loadCovidStatus(patientContext);
        }
        return liveData;
    }

    /**
     * Sets a new CovidStatus in the viewModel LiveData object.
     * **/
    public void postCovidStatus(@NonNull CovidStatus covidStatus) {
        liveData.setValue(covidStatus);
    }

    public final void loadCovidStatus(PatientContext patientContext) {
        final HttpWebServiceRequest request = CovidStatus.fetchCovidStatus(patientContext);
        request.setCompleteListener(new CompleteListener<CovidStatus>() {
            @Override
            public void onWebServiceComplete(CovidStatus covidStatus) {
                // Failed organizations come from the request, not the response body, so they are
                // copied in before observers see the status.
                covidStatus.setFailedOrganizations(request.getFailedOrganizations());
                ((MutableLiveData<CovidStatus>)getLiveData(CovidStatusViewModel.this)).setValue(covidStatus);
            }
        });

        request.setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException exception) {
                ((MutableLiveData<CovidStatus>)getLiveData(CovidStatusViewModel.this)).setValue(null);
            }
        });

        request.run();
    }

    /**
     * Reloads the COVID status and sets the liveData.
     **/
    public void refreshCovidStatus(@NonNull PatientContext patientContext) {
        loadCovidStatus(patientContext);
    }

    public static MutableLiveData getLiveData(CovidStatusViewModel vM) {
        return vM.liveData;
    }
}
