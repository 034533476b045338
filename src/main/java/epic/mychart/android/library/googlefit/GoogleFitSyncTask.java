/*
 * Fetches recent readings for a set of flowsheet data types from Google Fit on a background thread
 * and hands them to a listener on the main thread. doInBackground narrows the requested types,
 * then calls fetchReadings once per distinct request; each call gets an access token (cached or
 * refreshed), downloads JSON, turns points into FlowsheetReading objects and records page tokens
 * and the last reading time. Steps and distance are folded into one reading per day; blood
 * pressure points yield a systolic and a diastolic reading. Per-patient state lives in PrefsStore,
 * which the constructor initialises before any background work runs.
 */
package epic.mychart.android.library.googlefit;

import android.content.Context;
import android.net.Network;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.android.gms.auth.GoogleAuthException;

import epic.mychart.android.library.trackmyhealth.FlowsheetDataType;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.trackmyhealth.FlowsheetReadingExternalSource;
import epic.mychart.android.library.trackmyhealth.FlowsheetRowValueType;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThisDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains asynchronous work for retrieving new flowsheet readings from Google Fit.
 */
class GoogleFitSyncTask extends AsyncTask<Void, Void, List<FlowsheetReading>> {

    private Context context;
    private String patientId;
    private String clientSecret;
    private String accountName;
    private String scope;
    private String externalLinkId;
    private int daysToSync;
    private int[] dataTypes;
    /**
     * Copied from the constructor argument; looked up by data type value and passed to
     * googleFitToCache when converting values.
     */
    private final Map<Integer, String> unitsByType = new HashMap<>(); // Units will vary based on locale.
    private Network network;
    /**
     * Filled by fetchReadings during doInBackground and handed to the listener in onPostExecute;
     * it is a different map from the stored tokens read inside doInBackground.
     */
    private final Map<Integer, String> pageTokens = new HashMap<>();
    private SyncListener listener;

    /**
     * onPostExecute calls exactly one of these two methods per run.
     */
    public interface SyncListener {
        void onReadingsReceived(List<FlowsheetReading> readings, Map<Integer, String> pageTokens);
        void onSyncFinished(boolean noReadingsFound);
    }

    @Override
    public List<FlowsheetReading> doInBackground(Void... params) {
        // Missing credentials or no types give null, which onPostExecute reports as
        // onSyncFinished(false).
        if (StringUtils2.isNullOrWhiteSpace(patientId) || StringUtils2.isNullOrWhiteSpace(clientSecret) ||
                dataTypes == null || dataTypes.length == 0) {
            return null;
        }

        List<FlowsheetReading> readings = new ArrayList<>();
        Date syncEndDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(syncEndDate);
        // The window runs back daysToSync calendar days from now at the same time of day; with
        // daysToSync 7 it starts exactly one week ago.
        calendar.add(Calendar.DATE, -daysToSync);
        Date syncStartDate = calendar.getTime();

        boolean noReadingsFound = true;
        boolean anyTypeSucceeded = false;
        int[] filteredDataTypes = filterDataTypes(dataTypes);
        // This local map shadows the field and only supplies the token each fetch resumes from.
        Map<Integer, String> pageTokens = GoogleFitPageTokens.getPageTokens(patientId, filteredDataTypes);
        Set<String> dataTypeStrings = new HashSet<>();

        for (int dataType: filteredDataTypes) { // Steps and distance will return a single reading with the day's total
            FlowsheetDataType type = FlowsheetDataType.toDataType(dataType);

            // Types that share the same request content are fetched only once.
            if (dataTypeStrings.contains(type.getGoogleFitRestRequestContent())) {
                continue;
            }
            dataTypeStrings.add(type.getGoogleFitRestRequestContent());

            try {
                List<FlowsheetReading> newReadings = fetchReadings(syncStartDate, syncEndDate, dataType, pageTokens.get(dataType));
                anyTypeSucceeded = true;
                if (!newReadings.isEmpty()) {
                    readings.addAll(newReadings);
                    noReadingsFound = false;
                }
            } catch (IOException e) {
                GoogleFitLogger.logConnectionFailure(context, e, externalLinkId);
                return null;
            } catch (IllegalStateException | JSONException e) {
                GoogleFitLogger.logSyncError(context, type, e, externalLinkId);
                noReadingsFound = false;
            }
        }

        // If every attempted type failed the result is null. If no type was attempted, the empty
        // list falls through to the success path.
        if (!anyTypeSucceeded && !dataTypeStrings.isEmpty()) {
            return null;
        }

        if (noReadingsFound) {
            GoogleFitLogger.logSyncSuccessNoData(context, externalLinkId);
        }

        // The last sync time is recorded only when the run reaches here, including when it found
        // no data.
        setLastSyncTime(patientId, Calendar.getInstance(LocaleUtil.getCurrentLocale()).getTimeInMillis());

        return readings;
    }

    @Override
    public void onPostExecute(List<FlowsheetReading> readings) {
        if (readings == null) {
            listener.onSyncFinished(false);
        } else if (readings.isEmpty()) {
            listener.onSyncFinished(true);
        } else {
            listener.onReadingsReceived(readings, pageTokens);
        }
    }

    /**
     * For example, {SYSTOLIC, DIASTOLIC, STEPS} gives {SYSTOLIC, STEPS} and {SYSTOLIC} gives {};
     * DIASTOLIC is always dropped, because each systolic point also carries the diastolic value.
     * Duplicates collapse, and the output order follows HashSet iteration.
     */
    private int[] filterDataTypes(int[] dataTypes) {
        Set<Integer> set = new HashSet<>();
        int i = 0;
        for (int type: dataTypes) {
            set.add(type);
        }
        // Blood pressure is requested once, as systolic, and only when diastolic is enabled too
        if (set.contains(FlowsheetDataType.SYSTOLIC.getValue()) && !set.contains(FlowsheetDataType.DIASTOLIC.getValue())) {
            set.remove(FlowsheetDataType.SYSTOLIC.getValue());
        } else {
            set.remove(FlowsheetDataType.DIASTOLIC.getValue());
        }
        int[] output = new int[set.size()];
        for (Integer val: set) {
            output[i] = val;
            i++;
        }
        return output;
    }

    /**
     * Returns the cached token while it is unexpired, otherwise refreshes it; null means the
     * refresh failed with an auth or JSON error, and an IOException from the refresh propagates to
     * doInBackground.
     */
    private String getAccessToken() throws IOException {
        String currToken = "";

        // Stored as "<token>&&&<expiry millis>"
        String tokenString = ThisDevice.getAccessToken(patientId);
        if (!StringUtils2.isNullOrWhiteSpace(tokenString)) {
            String [] splitString = tokenString.split("&&&");
            if (splitString.length == 2) {
                try {
                    // The token is reused while now is at or before the stored expiry; a malformed
                    // expiry is ignored, which leads to a refresh.
                    if (Calendar.getInstance().getTimeInMillis() <= Long.parseLong(splitString[1])) {
                        currToken = splitString[0];
                    }
                } catch (NumberFormatException ignored) {}
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(currToken)) {
            GoogleFitAuthToken tokenDetails;
            try {
                tokenDetails = GoogleFitTokenClient.refreshAccessToken(accountName, scope, clientSecret, network);
            } catch (GoogleAuthException | JSONException e) {
                GoogleFitLogger.logReauthenticationError(context, e, externalLinkId);
                return null;
            }

            currToken = tokenDetails.getToken();
            // The token is cached only when it is non-blank with a positive expiry. A failed write
            // is logged but the token is still returned, so this sync proceeds.
            if (!StringUtils2.isNullOrWhiteSpace(currToken) && (tokenDetails.getExpiresAt() > 0L)) {
                try {
                    GoogleFitManager.storeTokenWithExpiry(patientId, currToken, tokenDetails.getExpiresAt());
                } catch (Exception e) {
                    GoogleFitLogger.logAccessTokenWriteFailure(context);
                }
            } else {
                GoogleFitLogger.logReauthenticationError(context, new IllegalStateException("Received blank access token"), externalLinkId);
            }
        }

        return currToken;
    }

    /**
     * Builds a numeric Google Fit reading; truncateSeconds marks a daily total, which also drops
     * the origin source.
     */
    private FlowsheetReading createReading(int dataTypeValue, long readingTime, String originSourceId, boolean truncateSeconds) {
        FlowsheetReading reading = new FlowsheetReading();
        reading.setExternalSource(FlowsheetReadingExternalSource.GOOGLE_FIT);
        reading.setDataType(dataTypeValue);

        Calendar readingTimeCalendar = Calendar.getInstance();
        readingTimeCalendar.setTimeInMillis(readingTime);
        // For example, 14:37:52 becomes 00:00:00 for a daily total and 14:37:00 otherwise.
        if (truncateSeconds) {
            // Daily totals: zero out the hour and minute so all readings of a day share one time
            readingTimeCalendar.set(Calendar.HOUR_OF_DAY, readingTimeCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            readingTimeCalendar.set(Calendar.MINUTE, readingTimeCalendar.getActualMinimum(Calendar.MINUTE));
        }
        readingTimeCalendar.set(Calendar.SECOND, readingTimeCalendar.getActualMinimum(Calendar.SECOND));
        reading.setInstantTaken(readingTimeCalendar.getTime());

        reading.setValueType(FlowsheetRowValueType.NUMERIC);

        if (!truncateSeconds && !StringUtils2.isNullOrWhiteSpace(originSourceId)) {
            reading.setOriginalSource(TextHelper.trimToEmpty(originSourceId));
        }
        return reading;
    }

    private static String lastReadingKey(String patientId, int dataTypeValue) {
        return "Last Reading" + patientId + dataTypeValue;
    }

    /**
     * Fetches one page of points for one type and converts them to readings, recursing once for
     * steps or distance when a page token showed changed days. Auth or parse problems surface as
     * IllegalStateException or JSONException, and network errors as IOException.
     */
    private List<FlowsheetReading> fetchReadings(@NonNull Date startTime, @NonNull Date endTime, int dataTypeValue, String nextPageToken) throws IllegalStateException, JSONException, IOException {
        List<FlowsheetReading> readings = new ArrayList<>();
        FlowsheetDataType type = FlowsheetDataType.toDataType(dataTypeValue);

        if (type.getGoogleFitValueType() == null) {
            throw new IllegalStateException("Google Fit Value type is null");
        }

        String accessToken = getAccessToken();
        if (StringUtils2.isNullOrWhiteSpace(accessToken)) {
            throw new IllegalStateException("Access token null or empty");
        }

        // Without a page token, store a new one for the next sync
        if (StringUtils2.isNullOrWhiteSpace(nextPageToken)) {
            pageTokens.put(dataTypeValue, GoogleFitPageTokens.currentMinuteMillis());
        }

        String jsonString = "";
        // The per-patient, per-type flag that counts consecutive auth failures on this fetch.
        String randomOneFailPerSampleKey = patientId + dataTypeValue + "RandomFail";
        try {
            jsonString = GoogleFitTokenClient.fetchFlowsheetData(accessToken, startTime, endTime, dataTypeValue, nextPageToken, network);
        } catch (GoogleAuthException authException) {
            // Only report an auth failure as an error when it happens on two fetches in a row; a single failure
            // is logged as a warning.
            if (PrefsStore.getBoolean(randomOneFailPerSampleKey, false)) {
                PrefsStore.putBoolean(randomOneFailPerSampleKey, false);
                GoogleFitLogger.logReauthenticationError(context, authException, externalLinkId);
            } else {
                PrefsStore.putBoolean(randomOneFailPerSampleKey, true);
                GoogleFitLogger.logInitialFailure(context, authException, externalLinkId);
            }
        }

        // After a GoogleAuthException jsonString is still empty, so this check turns every auth
        // failure into an IllegalStateException for the caller.
        if (StringUtils2.isNullOrWhiteSpace(jsonString)) {
            throw new IllegalStateException("jsonString response is null");
        }

        // A successful download clears the flag, so the failure count starts again.
        PrefsStore.putBoolean(randomOneFailPerSampleKey, false);

        boolean isDistance = type == FlowsheetDataType.DISTANCE_WALKING_RUNNING;
        boolean isSteps = type == FlowsheetDataType.STEP_COUNT;
        // Steps and distance are stored as daily totals, which changes how points and page tokens
        // are handled below.
        boolean processAllPages = isDistance || isSteps;
        boolean isBloodPressure = type == FlowsheetDataType.SYSTOLIC;
        // Starts from the stored value and only grows through Math.max, so the saved time never
        // moves backwards.
        long lastReadingTime = getLastReadingTime(patientId, dataTypeValue);

        JSONObject webServiceResponse = new JSONObject(jsonString);

        if (webServiceResponse.has("nextPageToken")) {
            String token = webServiceResponse.getString("nextPageToken");
            if (!StringUtils2.isNullOrWhiteSpace(token)) {
                pageTokens.put(dataTypeValue, token);
            }
        }

        JSONArray jsonArray = null;
        int pointsLength = 0;
        if (webServiceResponse.has("point")) {
            jsonArray = webServiceResponse.getJSONArray("point");
            pointsLength = jsonArray.length();
        } else if (webServiceResponse.has("insertedDataPoint")) {
            jsonArray = webServiceResponse.getJSONArray("insertedDataPoint");
            pointsLength = jsonArray.length();
        }

        if (jsonArray == null) {
            throw new IllegalStateException("expected Json keys not found");
        }

        long steps_minSegmentTime = Long.MAX_VALUE;
        long steps_maxSegmentTime = 0;

        FlowsheetReading lastReading = null;
        for (int i = 0; i < pointsLength; i++) {
            JSONObject point = jsonArray.getJSONObject(i);
            String endTimeNanos = point.getString("endTimeNanos");

            // Dropping the last six digits turns nanoseconds into milliseconds, e.g. "5000000000"
            // becomes 5000; strings of six digits or fewer are skipped.
            if (endTimeNanos.length() > 6) { // Convert nanoseconds to milliseconds
                long readingTime = Long.parseLong(endTimeNanos.substring(0, endTimeNanos.length() - 6));
                if (readingTime < startTime.getTime()) { // Ignore data before requested time
                    continue;
                }
                lastReadingTime = Math.max(lastReadingTime, readingTime);

                if (processAllPages && !StringUtils2.isNullOrWhiteSpace(nextPageToken)) {
                    // Remember the range of changed days; those days are fetched again in full below
                    steps_minSegmentTime = Math.min(steps_minSegmentTime, readingTime);
                    steps_maxSegmentTime = Math.max(steps_maxSegmentTime, readingTime);
                    continue;
                }

                JSONArray dataArray = point.getJSONArray("value");
                if (dataArray.length() <= 0) {
                    continue;
                }

                // Only the first value is read, except for blood pressure, which also reads index
                // 1.
                JSONObject item = dataArray.getJSONObject(0);
                String originSourceId = point.getString("originDataSourceId");
                FlowsheetReading previousReading = lastReading;
                FlowsheetReading reading = createReading(dataTypeValue, readingTime, originSourceId, processAllPages);

                if (type.getGoogleFitValueType() == GoogleFitValueType.INTEGER_VALUE) {
                    int intVal = item.getInt(GoogleFitValueType.INTEGER_VALUE.getValueTypeString());
                    // The int cast drops any fraction of the converted value, so 1234.7 is stored
                    // as 1234.
                    double cacheVal = (int) type.googleFitToCache(intVal, unitsByType.get(type.getValue()));
                    reading.setNumericValue(cacheVal);

                    // Segments on the same day as the previous reading are added into it; two
                    // segments of 1200 and 800 steps on one day give a single reading of 2000.
                    if (isSteps && previousReading != null && isSameTime(previousReading, reading)) { // don't create individual readings for Google Fit split segments; consolidate
                        previousReading.setNumericValue(previousReading.getNumericValue() + reading.getNumericValue());
                    } else {
                        readings.add(reading);
                        lastReading = reading;
                    }
                } else if (type.getGoogleFitValueType() == GoogleFitValueType.FLOAT_POINT_VALUE) {
                    double doubleVal = item.getDouble(GoogleFitValueType.FLOAT_POINT_VALUE.getValueTypeString());
                    String units = unitsByType.get(type.getValue());
                    double cacheVal = type.googleFitToCache(doubleVal, units);
                    reading.setNumericValue(cacheVal);

                    if (isDistance && previousReading != null && isSameTime(previousReading, reading)) {
                        previousReading.setNumericValue(previousReading.getNumericValue() + reading.getNumericValue());
                    } else {
                        readings.add(reading);
                        lastReading = reading;
                    }

                    // Bloodpressure reading, value 0 is systolic, value 1 is diastolic
                    if (isBloodPressure) {
                        // The diastolic reading reuses the systolic type's units, time and origin
                        // source.
                        double diastolicCacheVal = FlowsheetDataType.DIASTOLIC.googleFitToCache(
                                dataArray.getJSONObject(1).getDouble(GoogleFitValueType.FLOAT_POINT_VALUE.getValueTypeString()), units);

                        FlowsheetReading diastolicReading = createReading(FlowsheetDataType.DIASTOLIC.getValue(), readingTime, originSourceId, false);
                        diastolicReading.setNumericValue(diastolicCacheVal);
                        readings.add(diastolicReading);
                    }
                }
            }
        }

        // The changed days are fetched again from the start of the earliest to the end of the
        // latest, so whole-day totals are rebuilt. The recursive call passes a blank token, so it
        // never reaches this branch again.
        if ((isDistance || isSteps) && steps_maxSegmentTime > 0L) {
            Date minTime = DateUtil.getStartOfDay(new Date(steps_minSegmentTime));
            Date maxTime = DateUtil.getEndOfDay(new Date(steps_maxSegmentTime));
            readings.addAll(fetchReadings(minTime, maxTime, dataTypeValue, ""));
        }

        // The time is written even when no new points arrived, in which case it keeps the stored
        // value.
        setLastReadingTime(patientId, dataTypeValue, lastReadingTime);

        return readings;
    }

    private boolean isSameTime(FlowsheetReading r1, FlowsheetReading r2) {
        // Compares calendar days only, so any two times on the same date count as the same reading
        // period.
        return DateUtil.isSameDay(r1.getInstantTaken(), r2.getInstantTaken());
    }

    /**
     * Returns 0 when no reading time has been stored for this patient and type.
     */
    public static long getLastReadingTime(String patientId, int dataTypeValue) {
        return PrefsStore.getLong(lastReadingKey(patientId, dataTypeValue), 0L);
    }

    private void setLastReadingTime(String patientId, int dataTypeValue, long time) {
        PrefsStore.putLong(lastReadingKey(patientId, dataTypeValue), time);
    }

    private static String lastSyncKey(String patientId) {
        return "Last Sync" + patientId;
    }

    /**
     * Returns 0 when this patient has never completed a sync.
     */
    public static long getLastSyncTime(String patientId) {
        return PrefsStore.getLong(lastSyncKey(patientId), 0L);
    }

    private void setLastSyncTime(String patientId, long time) {
        PrefsStore.putLong(lastSyncKey(patientId), time);
    }

    /**
     * PrefsStore is initialised here, on the calling thread, before doInBackground reads or writes
     * any preference; the units map is copied, and the page token map starts empty for each task.
     */
    public GoogleFitSyncTask(@NonNull Context context, String externalLinkId, String patientId, String clientSecret, String accountName, String scope, int daysToSync, int[] dataTypes,
                             Map<Integer, String> units, Network network, @NonNull SyncListener listener) {
        this.context = context;
        this.externalLinkId = externalLinkId;
        this.patientId = patientId;
        this.clientSecret = clientSecret;
        this.accountName = accountName;
        this.scope = scope;
        this.daysToSync = daysToSync;
        this.dataTypes = dataTypes;
        this.unitsByType.clear();
        this.unitsByType.putAll(units);
        this.network = network;
        this.pageTokens.clear();
        this.listener = listener;

        PrefsStore.init(this.context);
    }
}
