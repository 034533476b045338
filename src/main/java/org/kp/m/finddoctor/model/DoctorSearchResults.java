package org.kp.m.finddoctor.model;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;
import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.BinningStateToken;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * process server response and create a domain level object.
 */
public class DoctorSearchResults {

    public List<BinningFilter> filtersDetailsList;
    public List<DoctorDetails> doctorsDetailsList;
    /**
     * Null until a response with a "next" link has been parsed.
     */
    public BinRange navigationDetails = null;
    public String totalResultsCount;
    public List<BinningStateToken> binningStateTokens;
    public String selectedDistanceLabel;

    /**
     * Get selected distance key value
     *
     * @return the selected label
     */
    public String getSelectedDistanceLabel() {
        return selectedDistanceLabel;
    }

    /**
     * Get Binning State Tokens set
     *
     * @return the Binning State Tokens set
     */
    public List<BinningStateToken> getBinningStateTokens() {
        return binningStateTokens;
    }

    /**
     * Get doctor details list.
     *
     * @return the doctor details list.
     */
    public List<DoctorDetails> getDoctorsDetailsList() {
        return doctorsDetailsList;
    }

    /**
     * Get Binning Filter list.
     *
     * @return the Binning Filter list.
     */
    public List<BinningFilter> getFiltersDetailsList() {
        return filtersDetailsList;
    }

    /**
     * Navigation details for paging the call.
     *
     * @return the bin range object.
     */
    public BinRange getNavigationDetails() {
        return navigationDetails;
    }

    /**
     * total results to support paging.
     *
     * @return the total count results.
     */
    public String getTotalResultsCount() {
        return totalResultsCount;
    }

    /**
     * perform the JSON parsing.
     *
     * @param jObject
     */
    public void parseJSON(JSONObject jObject, KaiserDeviceLog logger) {
        // Null or empty input leaves every field unchanged.
        if ((jObject == null) || (jObject.length() == 0)) {
            return;
        }
        parseResponse(jObject, logger);
    }

    public final void parseResponse(JSONObject jObject, KaiserDeviceLog logger) {
        Gson gson = new Gson();
        DoctorSearchResponse searchResults = null;
        try {
            // Gson needs text, so the org.json object is written back to a string first.
            searchResults = gson.fromJson(jObject.toString(), DoctorSearchResponse.class);
        } catch (com.google.gson.JsonSyntaxException e) {
            // On a parse failure this is logged and the fields keep their earlier values.
            logger.e("FindDoctor:DoctorSearchResults", "Exception while parsing " + e.getMessage());
        }

        if (searchResults != null) {
            // This must run before findDistanceLabel. getBinningSet merges the distance bins and
            // marks the active one in place, and the label is read from that processed list.
            filtersDetailsList = searchResults.getBinningSet();
            doctorsDetailsList = searchResults.buildDoctorList(logger);
            navigationDetails = searchResults.getNextLink();
            totalResultsCount = searchResults.getTotalResults();
            binningStateTokens = searchResults.getBinningStateTokens();
            selectedDistanceLabel = searchResults.findDistanceLabel(filtersDetailsList);
        }
    }

}
