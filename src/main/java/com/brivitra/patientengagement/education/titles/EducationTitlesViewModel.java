package com.brivitra.patientengagement.education.titles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.education.EducationRequestFactories;
import com.brivitra.patientengagement.education.models.EducationTitleList;
import com.brivitra.patientengagement.education.models.EducationTitles;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one LiveData per context, so each context starts at most one titles request for the life
 * of this ViewModel.
 */
public class EducationTitlesViewModel extends ViewModel {

    public interface TitlesErrorListener {
        void onError(@Nullable WebServiceException error);
    }

    /**
     * Once a key is added it stays, so a later lookup for the same context returns the cached
     * LiveData and does not refetch.
     */
    public Map<PatientContext, MutableLiveData<EducationTitleList>> patientLiveData = new HashMap<>();
    public Map<EncounterContext, MutableLiveData<EducationTitleList>> encounterLiveData = new HashMap<>();
    @Nullable
    public TitlesErrorListener errorListener;

    @SuppressWarnings("unused")
    public EducationTitlesViewModel(){}

    public void setErrorListener(EducationTitlesViewModel.TitlesErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Get the titles associated with the current EncounterContext. This will make a request on the first call and
     * return a liveData object that will update when data is received.
     *
     * @param encounterContext The EncounterContext to pull the data for.
     * @return The LiveData object that can be observed to be notified when titles loads.
     */
    @NonNull
    public LiveData<EducationTitleList> getEncounterTitles(@NonNull final EncounterContext encounterContext) {

        MutableLiveData<EducationTitleList> data = encounterLiveData.get(encounterContext);
        if (data == null) {
            data = new MutableLiveData<>();
            encounterLiveData.put(encounterContext, data);
            // The entry is stored before fetching so the completion callback can find it. Later
            // calls with the same context skip the fetch.
            fetchEncounterTitles(encounterContext);
        }

        return data;
    }

    /**
     * Get the titles associated with the current PatientContext. This will make a request on the first call and
     * return a liveData object that will update when data is received.
     *
     * @param patientContext The PatientContext to pull the data for.
     * @return The LiveData object that can be observed to be notified when titles loads.
     */
    @NonNull
    public LiveData<EducationTitleList> getPatientTitles(@NonNull final PatientContext patientContext) {

        MutableLiveData<EducationTitleList> data = patientLiveData.get(patientContext);
        if (data == null) {
            data = new MutableLiveData<>();
            patientLiveData.put(patientContext, data);
            fetchPatientTitles(patientContext);
        }

        return data;
    }

    public final void fetchEncounterTitles(@NonNull final EncounterContext context) {
        Encounter encounter = context.getEncounter();
        // Without an encounter no request is made. The LiveData returned to the caller then never
        // gets a value, and no error is reported.
        if (encounter == null) return;
        String encId = encounter.getIdentifier();
        String csn = encounter.getUniversalIdentifier();

        EducationRequestFactories.getInstance().buildEducationTitlesRequest(
                context, encId, csn)
                .setCompleteListener(new CompleteListener<EducationTitles>() {
            @Override
            public void onWebServiceComplete(EducationTitles result) {
                // The map is read again when the response arrives. If no entry is found, the
                // result is dropped and a null error is reported instead.
                MutableLiveData<EducationTitleList> data = encounterLiveData.get(context);
                if (data == null) {
                    TitlesErrorListener listener = errorListener;
                    if (listener != null) {
                        listener.onError(null);
                    }
                } else {
                    // postValue allows delivery from any thread. If several posts land before the
                    // main thread runs, observers see only the latest one.
                    data.postValue(result.getTitleList());
                }
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                // Copied to a local so the listener that was null-checked is the same one that
                // gets called, even if the field changes in between.
                TitlesErrorListener listener = errorListener;
                if (listener != null) {
                    listener.onError(ex);
                }
            }
        }).run();
    }

    public final void fetchPatientTitles(@NonNull final PatientContext context) {

        EducationRequestFactories.getInstance()
                .buildPatientEducationTitlesRequest("", context)
                .setCompleteListener(new CompleteListener<EducationTitles>() {
            @Override
            public void onWebServiceComplete(EducationTitles result) {
                MutableLiveData<EducationTitleList> data = patientLiveData.get(context);
                if (data == null) {
                    TitlesErrorListener listener = errorListener;
                    if (listener != null) {
                        listener.onError(null);
                    }
                } else {
                    data.postValue(result.getTitleList());
                }
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                TitlesErrorListener listener = errorListener;
                if (listener != null) {
                    listener.onError(ex);
                }
            }
        }).run();
    }
}
