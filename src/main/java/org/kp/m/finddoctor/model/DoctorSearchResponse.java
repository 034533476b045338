package org.kp.m.finddoctor.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.util.DoctorDetailsJsonParser;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Server response of the doctor search.
 */
public class DoctorSearchResponse extends BinningBase {
    //Search Results
    @SerializedName("list")
    public DoctorList doctorList;

    //Paging Controls from Server
    @SerializedName("navigation")
    public Navigation navigation;

    //Search Results Count
    @SerializedName("added-sources")
    public List<ResultCount> addedSources;

    /**
     * If the server has results, parse the documents and return the ranked doctor details.
     *
     * @return the list of doctor details.
     */
    public List buildDoctorList(KaiserDeviceLog logger) {
        // Null means the server sent no list; an empty list means it sent no documents.
        if (doctorList != null && doctorList.documents != null) {
            List<DoctorDetails> results = new ArrayList<>();
            for (RankedDocument rankedDocument : doctorList.documents) {
                // One ranked document can yield several doctor entries, and each one gets that
                // document's rank. Server order is kept.
                final List<DoctorDetails> detailsList = DoctorDetailsJsonParser.INSTANCE
                        .parseJson(rankedDocument.contents, logger);
                for (DoctorDetails details : detailsList) {
                    details = DoctorRanker.setRank(details, rankedDocument.rank);
                    results.add(details);
                }
            }
            return results;
        }
        return null;
    }

    /**
     * Return the Next link for paging, if supplied by server.
     *
     * @return the next bin range for result details.
     */
    public BinRange getNextLink() {
        // Null when there is no navigation block or no "next" link.
        BinRange nextRange = null;

        if (navigation != null) {
            List<BinRange> binRanges = navigation.links;
            if (binRanges != null) {
                for (BinRange range : binRanges) {
                    if (range != null) {
                        // The first link whose type matches "next" in any case wins; later links
                        // are ignored.
                        if ("next".equalsIgnoreCase(range.type)) {
                            nextRange = range;
                            // This writes the shared base URL onto the link object itself, so
                            // callers get a link ready to page with.
                            nextRange.baseUrl = navigation.baseUrl;
                            break;
                        }
                    }
                }
            }
        }
        return nextRange;
    }

    /**
     * Look for the label of the active bin in the distance filter.
     *
     * @param filterList the filters
     * @return the selected label
     */
    public String findDistanceLabel(List<BinningFilter> filterList) {

        String selectedLabel = null;
        if (filterList != null) {
            for (BinningFilter filter : filterList) {

                // Only the filter with bsId "distance_label" is searched. The first bin with a
                // non-blank active value wins.
                if (filter != null && filter.getFilterBinsDetailsList() != null &&
                        filter.bsId.equalsIgnoreCase("distance_label")) {
                    for (FilterBin bin : filter.getFilterBinsDetailsList()) {
                        if (!TextUtils2.isKpBlank(bin.active)) {
                            selectedLabel = bin.label;
                            // The label is trimmed, or returned as null when the bin has no label.
                            if (selectedLabel != null) {
                                selectedLabel = selectedLabel.trim();
                            }
                            return selectedLabel;
                        }

                    }
                }
            }
        }

        return selectedLabel;
    }

    /**
     * Get total results value.
     *
     * @return the total count results.
     */
    public String getTotalResults() {
        // Null when the server sent no counts.
        if (addedSources == null) {
            return null;
        }
        String totalResult = null;
        // The last entry overwrites earlier ones. An empty list gives null.
        for (ResultCount item : addedSources) {
            totalResult = item.totalResults;
        }
        return totalResult;
    }

    //internal classes for dealing with server response
    public static class DoctorList {
        @SerializedName("document")
        public List<RankedDocument> documents;

        private DoctorList() {
        }
    }

    public static class RankedDocument {
        @SerializedName("rank")
        public String rank; //rank order
        @SerializedName("contents")
        public JsonObject contents;

        private RankedDocument() {
        }
    }

    public static class Navigation {
        @SerializedName("base-url")
        public String baseUrl;
        @SerializedName("links")
        public List<BinRange> links; //next and previous

        private Navigation() {
        }
    }

    public static class ResultCount {
        @SerializedName("total-results")
        public String totalResults;

        private ResultCount() {
        }
    }
}
