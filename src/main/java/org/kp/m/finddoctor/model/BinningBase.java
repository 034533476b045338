package org.kp.m.finddoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.BinningStateResponse;
import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.BinningStateToken;
import org.kp.m.finddoctor.util.FindDoctorUtils;

/**
 * calls for binning sets.
 */
public class BinningBase {
    @SerializedName("binning")
    public Binning binning;

    /**
     * Get the priority of the filter list
     *
     * @param key the filter string name
     * @return the int
     */
    public static int getFilterPriority(String key) {
        // Lower values sort first, and both specialty keys share 6. Unknown keys get 100 so they
        // follow every known filter. A null key throws NullPointerException, as a switch on a
        // String does.
        switch (key) {
            case "distance_label":
                return 1;
            case "city_label":
                return 2;
            case "island_label":
                return 3;
            case "pcp_message_label":
                return 4;
            case "gender_label":
                return 5;
            case "medical_specialty_label":
            case "all_specialties_label":
                return 6;
            case "dr_language_label":
                return 7;
            case "provider_label":
                return 8;
            case "practicearea_label":
                return 9;
            case "health_plan_label":
                return 10;
            case "hospital_label":
                return 11;
            default:
                return 100;

        }
    }

    /**
     * Mark the binning selection defaults for distance filter
     *
     * @param binningFilter
     */
    public final void applyBinningSelection(BinningFilter binningFilter) {
        // The shown bins are replaced with the server's range list before a selection is marked.
        binningFilter.setFilterBinsDetailsList(binningFilter.getBinningRangeList());

        // The cached distance value is converted to brId form (":" becomes "||") before it is
        // compared.
        String keyValue = formatDistanceKey(FindDoctorCache.getInstance().getCurrentFilters().get("distance_label"));
        // With no cached distance selection, no bin is marked active.
        if (TextUtils2.isKpBlank(keyValue)) {
            return;
        }

        for (FilterBin bin : binningFilter.getFilterBinsDetailsList()) {
            // Only the first matching bin is marked. Existing active values on other bins are left
            // alone.
            if (keyValue.equalsIgnoreCase(bin.brId)) {
                bin.active = "active";
                break;
            }
        }

    }

    /**
     * helper function to get the binning state from list
     *
     * @return
     */
    public List<BinningStateToken> getBinningStateTokens() {

        // This returns an empty list rather than null, so callers can loop without a check.
        if(binning == null || binning.binningState == null) {
            return Collections.emptyList();
        }

        return binning.binningState.getBinningStateToken();
    }

    /**
     * Helper to get the binning set list
     *
     * @return the filterbins
     */
    public List<BinningFilter> getBinningSet() {
        if(binning == null || binning.binningSet == null) {
            return null;
        }

        List<BinningFilter> filterList = binning.binningSet;
        // The server's list is changed in place, and that same list is returned.
        processBinnings(filterList);
        return filterList;
    }

    /**
     * Decode the HTML of all bin labels
     *
     * @param filter
     */
    public final void decodeBinLabels(BinningFilter filter) {
        if (filter == null || filter.getFilterBinsDetailsList() == null) {
            return;
        }
        for (FilterBin bin : filter.getFilterBinsDetailsList()) {
            if (bin != null) {

                if (bin.label != null) {
                    // The label is trimmed before the HTML is decoded, and the decoded text
                    // replaces the label.
                    bin.label = FindDoctorUtils.INSTANCE.fromHtmlToString(bin.label.trim());
                }
            }
        }
    }

    /**
     * Set the sort order of each filter, merge the distance bins that come from the server
     * and decode the bin labels.
     */
    public final void processBinnings(List<BinningFilter> filterList) {
        for (BinningFilter filter : filterList) {
            //label the sort order for future services
            filter.sortIndex = getFilterPriority(filter.bsId);
            // Merging comes before decoding, so labels on the list that ends up shown are decoded.
            mergeDistanceBins(filter);
            decodeBinLabels(filter);
        }
    }

    /**
     * This method compares the current distance bins with the new ones coming from the server and carries
     * an active value over. If no active value is found, the selection from the current filters is applied.
     *
     * @param filter
     */
    public final void mergeDistanceBins(BinningFilter filter) {
        //handle distance case
        //special logic for distance case with a merge technique
        if (!"distance_label".equalsIgnoreCase(filter.bsId)) {
            return;
        }
        List<FilterBin> currentDistanceBins = filter.getFilterBinsDetailsList();
        List<FilterBin> distanceBins = filter.getBinningRangeList();
        // With no earlier bins there is nothing to carry over, so the server's bins are taken as
        // they are.
        if (currentDistanceBins == null) {
            filter.setFilterBinsDetailsList(distanceBins);
            return;
        }

        for (FilterBin newbin : distanceBins) {
            for (FilterBin oldbin : currentDistanceBins) {
                // Blank brIds on new bins never match, so they cannot inherit a selection.
                if (!TextUtils2.isKpBlank(newbin.brId) && newbin.brId.equalsIgnoreCase(oldbin.brId)) {
                    //the values is found from the old list so ensure the newlist has some active values.
                    if (!TextUtils2.isKpBlank(oldbin.active)) {
                        // The token and active value come from the first matching previously
                        // active bin, and then the merge stops.
                        newbin.token = oldbin.token;
                        newbin.active = oldbin.active;
                        filter.setFilterBinsDetailsList(distanceBins);
                        return;
                    }
                }
            }
        }

        //reset to current active.
        applyBinningSelection(filter);
    }

    /**
     * Example: "a:b" becomes "a||b". A blank input gives null.
     */
    public final String formatDistanceKey(String brId) {
        if (TextUtils2.isKpBlank(brId)) {
            return null;
        }
        return brId.replace(":", "||");
    }

    public static class Binning {
        @SerializedName("binning-set")
        public List<BinningFilter> binningSet;
        @SerializedName("binning-state")
        public BinningStateResponse binningState;

        private Binning() {
        }
    }



}
