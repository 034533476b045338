package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

/**
 * Contains methods that will create (but not send) web requests for the MyChart mobile API.
 *
 */

public interface MyChartWebApi {
    /**
     * Creates a WebServiceRequest to request a MyChart login token in an Encounter context.
     * @param encounterContext The EncounterContext the request should be scoped to.
     * @param mode The mode of MyChart that will be opened
     * @param parameters A list of string parameters that the MyChart mode takes in.
     * @param access The access level code
     * @param isExternal Whether the organization is external
     * @param orgId The orgId
     * @return A WebServiceRequest with the parameters needed to send the request.
     */
    @NonNull
    WebServiceRequest getLoginTokenForEncounter(@NonNull EncounterContext encounterContext,
                                          @Nullable String mode,
                                          @Nullable List<Parameter> parameters,
                                          @Nullable String access,
                                          @Nullable String websiteName,
                                          boolean isExternal,
                                          @Nullable String orgId);

    /**
     * Creates a WebServiceRequest to request a MyChart login token in a Patient context.
     * @param patientContext The PatientContext the request should be scoped to.
     * @param mode The mode of MyChart that will be opened
     * @param parameters A list of string parameters that the MyChart mode takes in.
     * @param access The access level code
     * @param isExternal Whether the organization is external
     * @param orgId The orgId
     * @return A WebServiceRequest with the parameters needed to send the request.
     */
    @NonNull
    WebServiceRequest getLoginTokenForPatient(@NonNull PatientContext patientContext,
                                        @Nullable String mode,
                                        @Nullable List<Parameter> parameters,
                                        @Nullable String access,
                                        @Nullable String websiteName,
                                        boolean isExternal,
                                        @Nullable String orgId);

    /**
     * Creates a WebServiceRequest to request a MyChart login token in a NPP(No Patient Context) context.
     * @param userContext The UserContext the request should be scoped to.
     * @param mode The mode of MyChart that will be opened
     * @param parameters A list of string parameters that the MyChart mode takes in.
     * @param access The access level code
     * @param isExternal Whether the organization is external
     * @param orgId The orgId
     * @return A WebServiceRequest with the parameters needed to send the request.
     */
    @NonNull
    WebServiceRequest getLoginTokenForNPP(@NonNull UserContext userContext,
                                             @Nullable String mode,
                                             @Nullable List<Parameter> parameters,
                                             @Nullable String access,
                                             @Nullable String websiteName,
                                             boolean isExternal,
                                             @Nullable String orgId);

    /**
     * Creates, but does not send, a request for a MyChart redirect URL in an encounter context.
     * The argument order differs from the login-token methods: websiteName comes before access,
     * and parameters come last.
     */
    @NonNull
    WebServiceRequest requestMyChartUrlForEncounter(@NonNull EncounterContext encounterContext,
                                                          @Nullable String mode,
                                                          @Nullable String websiteName,
                                                          @Nullable String access,
                                                          @Nullable List<Parameter> parameters);

    /**
     * Patient-context counterpart of requestMyChartUrlForEncounter, with the same argument order.
     * The default implementation parses the reply into MyChartRedirectInfo.
     */
    @NonNull
    WebServiceRequest requestMyChartUrlForPatient(@NonNull PatientContext patientContext,
                                                          @Nullable String mode,
                                                          @Nullable String websiteName,
                                                          @Nullable String access,
                                                          @Nullable List<Parameter> parameters);

    /**
     * User-only counterpart, taking the same arguments. It is used when neither an encounter nor a
     * patient context is available.
     */
    @NonNull
    WebServiceRequest requestMyChartUrlForUser(@NonNull UserContext userContext,
                                                       @Nullable String mode,
                                                       @Nullable String websiteName,
                                                       @Nullable String access,
                                                       @Nullable List<Parameter> parameters);
}
