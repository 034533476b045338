/*
 * Checks that an HTTP response belongs to the request that produced it. It can first compare a
 * response GUID header with the request's GUID. Then, for each request header whose name is a key
 * in allowedHeaders, it finds the response header whose name is in that key's list and requires
 * the request's value among that header's values. Each mismatch is logged through
 * logSwappingDetected and reported as false.
 */
package org.kp.m.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public class DataValidatorImpl implements HeaderValidator {

    /**
     * Maps a request header name, compared ignoring case, to the lower-case response header names
     * accepted as its echo; an entry whose name the request doesn't carry is never checked.
     */
    public Map allowedHeaders = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    /**
     * Fills allowedHeaders; the add methods are final, so a subclass cannot override these calls
     * while the object is still being built.
     */
    public DataValidatorImpl() {
        addCacheIdHeader();
        addCorrelationIdHeader();
        addResponseRelIdHeader();
    }

    /**
     * Returns a new validator on each call, with its own allowedHeaders.
     */
    public static HeaderValidator create() {
        return new DataValidatorImpl();
    }

    /**
     * Accepts an x-cacheid response header, in any letter case, as the echo of an X-CacheId
     * request header.
     */
    public final void addCacheIdHeader() {
        String cacheHeaderKey = "X-cacheId".toLowerCase();
        List cacheHeaderValue = new ArrayList();
        cacheHeaderValue.add("X-Cacheid".toLowerCase());
        allowedHeaders.put(cacheHeaderKey, cacheHeaderValue);
    }

    /**
     * Returns false when either map is null. Example: request {X-CorrelationId: abc} with response
     * {X-Correlationid: [abc]} gives one requested and one matched header, equal sizes and a
     * matching value, so true; with no such response header the sizes are 1 and 0, so false.
     */
    @Override
    public boolean areRequestAndResponseHeadersValid(@Nullable Map<String, String> requestHeaders, @Nullable Map<String, ? extends List<String>> responseHeaders, @NonNull String requestGuid, boolean isGuidDataValidationEnabled, @NonNull final KaiserDeviceLog logger) {
        // assume data has been swapped till proven otherwise
        if (requestHeaders != null && responseHeaders != null) {
            // Looked up by this exact name, so whether other casings match depends on the response
            // map's own key comparison.
            List<String> originalResponseGuids = responseHeaders.get("X-Response-Guid");
            String accessToken = requestHeaders.get("Authorization");

            /*
                GUID validation is only done if it is enabled and the accessToken != null.
              */

            if (!isGuidDataValidationEnabled) {
                logger.d("Network:DataValidatorImpl", "Bypassing GUID Validation");
            }

            // Without an Authorization request header the GUID check is skipped even when it is
            // enabled.
            if (isGuidDataValidationEnabled && accessToken != null) {
                if (originalResponseGuids == null || originalResponseGuids.isEmpty()) {
                    //expected a header but was not there
                    logSwappingDetected("X-Response-Guid", requestGuid, null, logger);
                    return false;
                }

                // If the response matches our request, we know we have the same data
                String responseGuid = originalResponseGuids.get(0);
                // Only the first X-Response-Guid value is compared, and it must equal requestGuid
                // exactly, case included.
                if (!requestGuid.equals(responseGuid)) {
                    logSwappingDetected("X-Response-Guid", requestGuid, responseGuid, logger);
                    return false;
                }
            }

            List<String> requestedHeaders = getRequestedHeaders(requestHeaders);
            // With nothing to compare the result starts true; otherwise it turns true only after a
            // header value matches, so a matched key whose value list is null leaves it false.
            boolean areHeadersValid = requestedHeaders.isEmpty();

            Map<String, String> responseHeadersToCompare = findMatchingHeaders(requestedHeaders, responseHeaders);

            // A requested header with no accepted response header makes the matched map smaller,
            // which counts as a mismatch.
            if (requestedHeaders.size() != responseHeadersToCompare.size()) {
                logger.w("Network:DataValidatorImpl", "********Data swapping detected for headers: *********\tRequested header size is : " + requestedHeaders.size() + "\tResponse header size is : " + responseHeadersToCompare.size());
                return false;
            }

            //By now we have the expected request and response header names which need to be matched.
            for (String reqHeaderKey : responseHeadersToCompare.keySet()) {
                String reqHeaderKeyName = responseHeadersToCompare.get(reqHeaderKey);
                // Uses the request's own spelling of the name, as kept by getRequestedHeaders, so
                // this exact lookup finds it.
                String reqHeaderVal = requestHeaders.get(reqHeaderKey);
                // Uses the response's own key spelling saved by findMatchingHeaders.
                List<String> resHeaderVal = responseHeaders.get(reqHeaderKeyName);

                if (TextUtils2.isKpBlank(reqHeaderVal)) {
                    logSwappingDetected(reqHeaderKey, reqHeaderVal, "missing", logger);
                    return false;
                }

                if (resHeaderVal != null) {

                    // Any blank value in the list fails the check, even if another value matches.
                    for (String responseHeaderVal : resHeaderVal) {
                        if (TextUtils2.isKpBlank(responseHeaderVal)) {
                            logSwappingDetected(reqHeaderKey, reqHeaderVal, responseHeaderVal, logger);
                            return false;
                        }
                    }

                    boolean headerExists = false;
                    // Values are compared exactly, case included; one equal value is enough.
                    for (String headerVal : resHeaderVal) {
                        if (headerVal.equals(reqHeaderVal)) {
                            headerExists = true;
                            break;
                        }
                    }

                    if (!headerExists) {
                        // Logs only the first response value as the one seen.
                        logSwappingDetected(reqHeaderKey, reqHeaderVal, resHeaderVal.get(0), logger);
                        return false;
                    }
                    areHeadersValid = true;

                }

            }
            return areHeadersValid;
        }

        return false;
    }

    public final void addCorrelationIdHeader() {
        String correlationIdHeaderKey = "X-Correlationid".toLowerCase();
        List correlationHeaderId = new ArrayList();
        correlationHeaderId.add("X-Correlationid".toLowerCase());
        allowedHeaders.put(correlationIdHeaderKey, correlationHeaderId);
    }

    /**
     * Registers x-response-relid as an accepted response name; the entry is reached only when a
     * request header name equals its key, compared ignoring case.
     */
    public final void addResponseRelIdHeader() {
        String responseHeaderId = "".toLowerCase();
        List correlationHeaderId = new ArrayList();
        correlationHeaderId.add("X-Response-Relid".toLowerCase());
        allowedHeaders.put(responseHeaderId, correlationHeaderId);
    }

    /**
     * Maps each requested header name to the response key that answers it, testing every response
     * key, as written and lower-cased, against that header's allowed list. When several response
     * keys match, the last one iterated wins. Example: requested X-CorrelationId with response key
     * X-Correlationid gives the entry X-CorrelationId to X-Correlationid.
     */
    private Map<String, String> findMatchingHeaders(List<String> requestedHeaders, Map<String, ? extends List<String>> responseHeaders) {
        Map<String, String> responseHeadersToCompare = new HashMap<>();
        for (String requestHeader : requestedHeaders) {
            List<String> responseHeaderListWhichMatch = (List<String>) allowedHeaders.get(requestHeader);

            /*Get the associated response header if there is one and preserve it to be used later during data validation*/
            for (String responseHeaderKey : responseHeaders.keySet()) {

                if (responseHeaderListWhichMatch != null && (responseHeaderListWhichMatch.contains(responseHeaderKey) || responseHeaderListWhichMatch.contains(responseHeaderKey.toLowerCase()))) {
                    responseHeadersToCompare.put(requestHeader, responseHeaderKey);
                }

            }
        }
        return responseHeadersToCompare;
    }

    /**
     * Keeps the request header names that allowedHeaders contains, compared ignoring case, in
     * their original spelling.
     */
    private List<String> getRequestedHeaders(Map<String, String> requestHeaders) {
        List<String> requestedHeaders = new ArrayList<>();
        for (String key : requestHeaders.keySet()) {
            if (allowedHeaders.containsKey(key)) {
                requestedHeaders.add(key);
            }
        }
        return requestedHeaders;
    }

    /**
     * Writes one warning naming the header and both values; a null value appears as the text null.
     */
    public final void logSwappingDetected(String headerName, String requestHeader, String responseHeader, @NonNull final KaiserDeviceLog logger) {
        StringBuilder logBuilder = new StringBuilder().
                append("********Data swapping detected for header: *********")
                .append("\nName: ")
                .append(headerName).
                        append("\tRequested Value: ")
                .append(requestHeader)
                .append("\tResponse Value: ")
                .append(responseHeader)
                .append("");

        logger.w("Network:DataValidatorImpl", logBuilder.toString());
    }
}
