/*
 * Fetches provider lists from web services for a patient or an encounter, wraps each response in a
 * CareTeamList and publishes it through a MutableLiveData held per context key. The get methods
 * create the LiveData entry and start a load. The load methods build and run a request whose
 * callbacks either store the result through the store methods or report an error to the optional
 * listener. Patient teams are fetched only the first time a context is seen, while encounter teams
 * are fetched on every call. The maps are created lazily and stay null until first use.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.careteam.CareTeamRequestApi;
import com.brivitra.patientengagement.careteam.CareTeamRequestFactory;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the care team lists of patients and encounters and holds them as LiveData until they can be
 * rendered in the interface.
 */
public class CareTeamViewModel extends ViewModel {
    /**
     * HashMap compares keys with the context objects' equals and hashCode, so a separate but equal
     * context reuses the same LiveData.
     */
    public Map patientTeams; // PatientContext -> MutableLiveData<CareTeamList>
    public Map encounterTeams; // EncounterContext -> MutableLiveData<CareTeamList>
    /**
     * Set only by a successful patient load, which replaces any earlier value. Encounter loads
     * leave it unchanged.
     */
    public List failedOrganizations;

    /**
     * Receives transport errors and also responses that arrived without a provider list.
     */
    public interface CareTeamErrorListener {
        void onError(WebServiceException e);
    }

    public final void loadPatientTeam(final Context context, final PatientContext patientContext, final CareTeamErrorListener errorListener) {
        // The cast is needed to call getFailedOrganizations on this request once it completes.
        final HttpWebServiceRequest request = (HttpWebServiceRequest) CareTeamRequestFactory.getInstance().getProviders(patientContext, new String[0], new String[0], true, true);
        request.setCompleteListener(new CompleteListener<CareTeamRequestApi.ProviderListResponse>() {
                    @Override
                    public void onWebServiceComplete(@Nullable final CareTeamRequestApi.ProviderListResponse providerListResponse) {
                        // A null response, or one with a null provider list, is reported as
                        // WebUnknownError and nothing is stored. The LiveData keeps its previous
                        // value, which is null on a first load.
                        if (providerListResponse != null && providerListResponse.getProviders() != null) {
                            // Assigned before storing, because setValue notifies active observers
                            // synchronously, and those observers can then already read the failed
                            // organizations.
                            failedOrganizations = request.getFailedOrganizations();

                            CareTeamList providers = new CareTeamList(context, providerListResponse.getProviders());
                            storePatientTeam(patientContext, providers);
                        } else {
                            if( errorListener != null ) {
                                // The unqualified getClass resolves to the anonymous listener, so
                                // the message carries that inner class's name.
                                errorListener.onError(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
                            }
                        }
                    }
                }).setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        if( errorListener != null ) {
                            errorListener.onError(e);
                        }
                    }
                }).run();
    }

    public final void loadEncounterTeam(final Context context, final EncounterContext encounterContext, final CareTeamErrorListener errorListener) {
        // When the encounter is missing, a RequestParsingError is reported and no request is
        // built, so the LiveData returned by getEncounterCareTeam stays unset.
        if( encounterContext.getEncounter() == null ) {
            if( errorListener != null ) {
                errorListener.onError(new WebServiceException(WebServiceExceptionType.RequestParsingError, "IPEEncounter is required."));
            }
            return;
        }

        WebServiceRequest request;

        // Organizations with the TREATMENT_TEAM_2019 feature use the request that returns
        // ProviderEntriesResponse. A null organization, or one without the feature, uses the
        // legacy request that returns ProvidersResponse. Both paths store the result the same way.
        if( encounterContext.getOrganization() != null
                && encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.TREATMENT_TEAM_2019)) {
            request = CareTeamRequestFactory.getInstance()
                    .getEncounterSpecificProviders(
                            encounterContext,
                            encounterContext.getEncounter().getIdentifier(),
                            encounterContext.getEncounter().getUniversalIdentifier(),
                            true)
                            .setCompleteListener(
                                    new CompleteListener<CareTeamRequestApi.ProviderEntriesResponse>()
                                    {
                                        @Override
                                        public void onWebServiceComplete(@Nullable final CareTeamRequestApi.ProviderEntriesResponse providerEntriesResponse) {
                                            if (providerEntriesResponse != null && providerEntriesResponse.getProviders() != null) {
                                                CareTeamList providers =
                                                        new CareTeamList(context, providerEntriesResponse.getProviders());
                                                storeEncounterTeam(encounterContext, providers);
                                            } else {
                                                if( errorListener != null ) {
                                                    errorListener.onError(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
                                                }
                                            }
                                        }
                                    });

            // Transport errors are passed to the caller's listener unchanged, and nothing is
            // stored.
            request.setErrorListener( new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException e) {
                    if( errorListener != null ) {
                        errorListener.onError(e);
                    }
                }
            });
        } else {
            request = CareTeamRequestFactory.getInstance()
                    .getLegacyEncounterSpecificProviders(
                            encounterContext,
                            encounterContext.getEncounter().getIdentifier(),
                            encounterContext.getEncounter().getUniversalIdentifier(),
                            true)
                    .setCompleteListener(
                            new CompleteListener<CareTeamRequestApi.ProvidersResponse>()
                            {
                                @Override
                                public void onWebServiceComplete(final CareTeamRequestApi.ProvidersResponse providersResponse) {
                                    if (providersResponse != null && providersResponse.getProviders() != null) {
                                        CareTeamList providers =
                                                new CareTeamList(context, providersResponse.getProviders());
                                        storeEncounterTeam(encounterContext, providers);
                                    } else {
                                        if( errorListener != null ) {
                                            errorListener.onError(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
                                        }
                                    }
                                }
                            });

            request.setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException e) {
                            if( errorListener != null ) {
                                errorListener.onError(e);
                            }
                        }
                    });
        }

        // Both branches assign request, so whichever one was built runs here.
        request.run();
    }

    /**
     * Null until a patient load succeeds.
     */
    @Nullable
    public List<PEOrganizationInfo> getFailedOrganizations() {
        return failedOrganizations;
    }

    /**
     * Creates the map and the entry on demand, so a result can be stored even if no getter ran
     * first. LiveData requires setValue to be called on the main thread.
     */
    public final void storeEncounterTeam(@NonNull EncounterContext encounterContext, @NonNull CareTeamList careTeamList) {
        if(encounterTeams == null) {
            encounterTeams = new HashMap<>();
        }

        if (!encounterTeams.containsKey(encounterContext)) {
            encounterTeams.put(encounterContext, new MutableLiveData<CareTeamList>());
        }

        ((MutableLiveData<CareTeamList>) encounterTeams.get(encounterContext)).setValue(careTeamList);
    }

    /**
     * Uses the same lazy setup as storeEncounterTeam, for patient keys.
     */
    public final void storePatientTeam(@NonNull PatientContext patientContext, @NonNull CareTeamList careTeamList) {
        if(patientTeams == null) {
            patientTeams = new HashMap<>();
        }

        if (!patientTeams.containsKey(patientContext)) {
            patientTeams.put(patientContext, new MutableLiveData<CareTeamList>());
        }

        ((MutableLiveData<CareTeamList>) patientTeams.get(patientContext)).setValue(careTeamList);
    }

    /**
     * Starts a new load on every call, even when a list is already stored. Observers first see any
     * cached value and then the new one.
     */
    public @NonNull LiveData<CareTeamList> getEncounterCareTeam(@NonNull Context context, @NonNull EncounterContext encounterContext, @Nullable CareTeamErrorListener errorListener) {
        if(encounterTeams == null) {
            encounterTeams = new HashMap<>();
        }

        if(!encounterTeams.containsKey(encounterContext)) {
            encounterTeams.put(encounterContext, new MutableLiveData<CareTeamList>());
        }

        loadEncounterTeam(context, encounterContext, errorListener);

        return (LiveData<CareTeamList>) encounterTeams.get(encounterContext);
    }

    /**
     * Loads only when the context has no entry yet, so later calls return the cached LiveData
     * without fetching again. A failed first load leaves an empty entry that this method does not
     * retry.
     */
    public @NonNull LiveData<CareTeamList> getPatientCareTeam(@NonNull Context context, @NonNull PatientContext patientContext, @Nullable CareTeamErrorListener errorListener) {
        if(patientTeams == null) {
            patientTeams = new HashMap<>();
        }

        if(!patientTeams.containsKey(patientContext)) {
            patientTeams.put(patientContext, new MutableLiveData<CareTeamList>());
            loadPatientTeam(context, patientContext, errorListener);
        }

        return (LiveData<CareTeamList>) patientTeams.get(patientContext);
    }
}
