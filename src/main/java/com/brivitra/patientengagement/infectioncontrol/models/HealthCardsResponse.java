package com.brivitra.patientengagement.infectioncontrol.models;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model representing the data returned by the Covid Export call
 */
public class HealthCardsResponse implements Serializable {
    /**
     * Gson fills this from the "JsonWrappedHealthCards" key. It stays null when the response omits
     * that key.
     */
    @SerializedName("JsonWrappedHealthCards")
    private String wrappedHealthCards;

    /**
     * Executes the service call for the given PatientContext.
     * @param patientContext The relevant patient context
     * @param noCache Whether to not use the client-side cache
     * @param organizationId The current organization
     * @param getHealthCards Get the versioned health cards as well
     * @param jsonWrapContainerTypeId The JSON wrap container
     * @return The service call request object
     */
    public static HttpWebServiceRequest loadHealthCards(PatientContext patientContext, boolean noCache, String organizationId, boolean getHealthCards, String jsonWrapContainerTypeId) {
        // Returns the request object, not a parsed result. All flags and IDs pass unchanged to
        // getCovidWalletExport on the shared InfectionControlServices instance.
        return (HttpWebServiceRequest) InfectionControlServices.getInstance().getCovidWalletExport(patientContext, noCache, organizationId, getHealthCards, jsonWrapContainerTypeId);
    }

    /**
     * Gets the wrappedHealthCards attribute.
     * @return The wrappedHealthCards attribute.
     */
    public String getWrappedHealthCards() {
        return wrappedHealthCards;
    }
}
