/*
 * Declares the care-team web service calls and the Gson-mapped holders that their JSON replies are
 * parsed into. Each call returns a configured but unsent WebServiceRequest. The encounter-based
 * calls take an EncounterContext plus the visit's CSN and UCI values. The status update and
 * provider list calls take a PatientContext instead. In the implementing factory, each builder
 * attaches exactly one nested response class as its response processor, so which holder a caller
 * gets back depends on which method built the request.
 */
package com.brivitra.patientengagement.careteam;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.enums.CareTeamStatus;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider2;
import com.brivitra.patientengagement.careteam.models.ProviderDetail;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.google.gson.annotations.SerializedName;

/**
 * The implementation in the factory only builds and returns requests; none of its methods sends
 * them or waits for a reply.
 */
public interface CareTeamRequestApi {
    /**
     * Requests one provider's bio for the given encounter on the _2019 path; the reply parses into
     * ProviderResponse.
     */
    WebServiceRequest getEncounterProviderBioDetails(final EncounterContext encounterContext,
                                                     final String nowEncounterCsn,
                                                     final String nowEncounterUci,
                                                     final String selectedProviderId);

    /**
     * Same request, parameters and reply type as getEncounterProviderBioDetails, but built on the
     * _2018 path.
     */
    WebServiceRequest getLegacyEncounterProviderBioDetails(final EncounterContext encounterContext,
                                                           final String nowEncounterCsn,
                                                           final String nowEncounterUci,
                                                           final String selectedProviderId);
    /**
     * Lists the encounter's providers; the flag is forwarded as the ShouldGetRTLSProviders
     * parameter, and the reply parses into ProviderEntriesResponse.
     */
    WebServiceRequest getEncounterSpecificProviders(final EncounterContext encounterContext,
                                                    final String nowEncounterCsn,
                                                    final String nowEncounterUci,
                                                    boolean shouldGetRTLSProviders);
    /**
     * The _2018 counterpart of getEncounterSpecificProviders; the reply parses into
     * ProvidersResponse with ProviderDetail items rather than CareTeamProvider items.
     */
    WebServiceRequest getLegacyEncounterSpecificProviders(final EncounterContext encounterContext,
                                                          final String nowEncounterCsn,
                                                          final String nowEncounterUci,
                                                          boolean shouldGetRTLSProviders);
    /**
     * Both providerId and careTeamStatus may be null, and the implementation passes them on as
     * request parameters without checking them.
     */
    WebServiceRequest updateProviderCareTeamStatus(final PatientContext patientContext,
                                                   @Nullable String providerId,
                                                   @Nullable CareTeamStatus careTeamStatus);

    /**
     * sources and actions may be null and are forwarded as whole arrays; the reply parses into
     * ProviderListResponse.
     */
    WebServiceRequest getProviders(final PatientContext patientContext, @Nullable final String[] sources,
                                   @Nullable final String[] actions, boolean showExternal, boolean isPrimaryStandAlone);

    /**
     * Gson fills provider from the Provider key, so the getter returns null when the reply has no
     * such key.
     */
    class ProviderResponse {
        @SerializedName("Provider")
        @Nullable
        private CareTeamBio provider;

        @Nullable
        public CareTeamBio getProvider() {
            return provider;
        }
    }

    /**
     * This holder, ProviderEntriesResponse and ProviderListResponse all read the same Providers
     * key but with different element types, so the method that built the request decides which
     * item type is used.
     */
    class ProvidersResponse {
        @SerializedName("Providers")
        @Nullable
        private ProviderDetail[] providers;

        @Nullable
        public ProviderDetail[] getProviders() {
            return providers;
        }
    }

    class ProviderEntriesResponse {
        @SerializedName("Providers")
        @Nullable
        private CareTeamProvider[] providers;

        @Nullable
        public CareTeamProvider[] getProviders() {
            return providers;
        }
    }

    class ProviderListResponse {
        @SerializedName("Providers")
        @Nullable
        private CareTeamProvider2[] providers;

        @Nullable
        public CareTeamProvider2[] getProviders() {
            return providers;
        }
    }

    /**
     * Maps the Success key; because the field is a primitive boolean, a reply without that key
     * leaves it false.
     */
    class SuccessResponse {
        @SerializedName("Success")
        @Nullable
        private boolean success;
    }
}
