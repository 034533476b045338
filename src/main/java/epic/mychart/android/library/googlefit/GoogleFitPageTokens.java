package epic.mychart.android.library.googlefit;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.utilities.PrefsStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility functions to store and retrieve page token information for a single access token
 */
final class GoogleFitPageTokens {

    /**
     * Builds a map of flowsheetVitalTypes => (page token) for the specified `linkId`.
     * If a token has not been set for any of the provided flowsheetVitalTypes,
     * it will not be present in the output map.
     */
    public static Map<Integer, String> getPageTokens(String linkId, int[] sampleTypes) {
        Map<Integer, String> pageTokens = new HashMap<>();
        for (int sampleType : sampleTypes) {
            // Missing and blank tokens look the same, and both are left out of the map.
            String pageToken = PrefsStore.getString(buildPageTokenKey(linkId, sampleType), "");
            if (!StringUtils2.isNullOrWhiteSpace(pageToken)) {
                pageTokens.put(sampleType, pageToken);
            }
        }
        return pageTokens;
    }

    /**
     * Stores the page token for the given linked id and sample type
     */
    public static void savePageToken(String linkedId, int sampleType, String cursor) {
        // This overwrites the previous token. A blank cursor makes getPageTokens skip this sample
        // type.
        PrefsStore.putString(buildPageTokenKey(linkedId, sampleType), cursor);
    }

    /**
     * Returns the current minute (floor'd) as a string of the number of milliseconds since the Epoch
     */
    public static String currentMinuteMillis() {
        Calendar calendar = Calendar.getInstance();
        // For example, 10:42:37.512 becomes 10:42:00.000. Epoch millis do not depend on the time
        // zone.
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        return Long.toString(calendar.getTimeInMillis());
    }

    private static String buildPageTokenKey(String linkId, int sampleType) {
        // Keys are per link id and sample type, e.g. "abc" and 5 give "abcPageToken5".
        return linkId + "PageToken" + sampleType;
    }
}
