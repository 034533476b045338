package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.DayWeekMonthYear;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.googlefit.GoogleFitInfo;
import epic.mychart.android.library.googlefit.GoogleFitJobScheduler;
import epic.mychart.android.library.googlefit.GoogleFitLinksFragment;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackMyHealthUtils {
    public static double parseDoubleOrNegative(String input) {
        try {
            return Double.valueOf(input);
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }
    public static int parseIntOrNegative(String input) {
        try {
            return Integer.valueOf(input);
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    public static int getNormalColor(Context context) {
        return ColorUtil.getColor(context, R.color.wp_tmh_normal);
    }

    public static void saveRangePosition(int position) {
        PrefsStore.putInt("epic.mychart.android.library.trackmyhealth.FlowsheetDetailFragment#KEY_RANGE_POSITION", position);
    }

    public static int getBlackColor(Context context) {
        return ColorUtil.getColor(context, R.color.wp_Black);
    }

    /**
     * Utility method to determine if a string can be parsed to a number.
     *
     * @param input The input to be tested.
     * @return true if it can be parsed into a double primitive, else false.
     */
    public static boolean isNumeric(String input) {
        if (StringUtils2.isNullOrWhiteSpace(input)) {
            return false;
        }

        try {
            Double.parseDouble(input);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Returns the saved range position, defaulting to the month position.
     */
    public static int getRangePosition(boolean positionFlag) {
        return PrefsStore.getInt("epic.mychart.android.library.trackmyhealth.FlowsheetDetailFragment#KEY_RANGE_POSITION",
                DayWeekMonthYear.MONTH.getPosition(positionFlag));
    }

    public static boolean isReadingAbsent(Flowsheet flowsheet, Date readingDate) {
        Calendar cal = Calendar.getInstance(LocaleUtil.getCurrentLocale());
        cal.setTime(readingDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Set<Long> recordedTimes = getRecordedTimestamps(flowsheet);
        if (recordedTimes == null) return false;

        if (flowsheet.isDateOnly()) {
            long key = DateUtil.getDayKey(year, month, day);
            return !recordedTimes.contains(key);
        } else {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            Long minuteKey = DateUtil.getMinuteKey(year, month, day, hour, minute);
            return !recordedTimes.contains(minuteKey);
        }
    }

    public static int getStatusTextColor(Context context, boolean abnormal) {
        if (abnormal) {
            return getNegativeTextColor(context);
        } else {
            return getBlackColor(context);
        }
    }

    public static int getNegativeTextColor(Context context) {
        return SessionUtil.getServer().getTheme().getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR);
    }

    public static boolean isOutOfRange(double readingValue, FlowsheetRow row) {
        if (row.hasUpperLimit() && readingValue > row.getUpperLimit()) {
            return true;
        }
        if (row.hasLowerLimit() && readingValue < row.getLowerLimit()) {
            return true;
        }
        return false;
    }

    /**
     * Retrieves the current readings for a date and returns them as a map.
     * @param flowsheet The flowsheet these readings were recorded on.
     * @param date The date of the readings to look up.
     * @return A map from reading key to reading.
     */
    public static HashMap<String, FlowsheetReading> getReadingsForDate(Flowsheet flowsheet, Date date) {
        boolean isDateOnly = flowsheet.isDateOnly();

        HashMap<String, FlowsheetReading> readings = new HashMap<>();
        List<FlowsheetReading> flowsheetReadings = SessionUtil.getFlowsheetReadings(flowsheet.getId());
        if (flowsheetReadings == null || flowsheetReadings.isEmpty()) {
            return readings;
        }

        boolean foundDateYet = false;
        for (int i = flowsheetReadings.size() - 1; i >= 0; i--) {
            FlowsheetReading reading = flowsheetReadings.get(i);
            if (isDateMatch(date, reading.getDate(), isDateOnly)) {
                foundDateYet = true;
                readings.put(reading.getKey(), reading);
            } else if (foundDateYet) {
                break;
            }
        }
        return readings;
    }

    /**
     * Starts the readings activity for a given date.
     *
     * @param fragment The fragment to make the call for
     * @param flowsheetInfo The flowsheet with the readings to display
     * @param date The date of the readings to display
     */
    public static void startAddReadingActivity(@NonNull Fragment fragment,
                                               @NonNull Flowsheet flowsheetInfo,
                                               @NonNull Date date) {
        boolean isRecording = !isReadingAbsent(flowsheetInfo, date);
        HashMap<String, FlowsheetReading> readings = getReadingsForDate(flowsheetInfo, date);

        Intent intent = AddFlowsheetReadingsActivity.createIntentWithReadings(fragment.getContext(),
                                                                              flowsheetInfo,
                                                                              date,
                                                                              readings,
                                                                              isRecording);
        fragment.startActivityForResult(intent, 12345);
    }

    private static boolean isDateMatch(Date date1, Date date2, boolean isDateOnly) {
        return isDateOnly
                ? DateUtil.isSameDay(date1, date2)
                : DateUtil.isSameMinute(date1, date2);
    }

    /**
     * Returns a list of the recorded timestamps for this flowsheet. May be either in a minute-to-minute
     *     fashion or day-to-day fashion, depending on if this flowsheet is date-only or not.
     *
     * The format is a list of longs in the form which the DateUtil recognizes for minute times and
     *     for day keys.
     *
     * Null means we don't recognize this flowsheet.
     */
    private static Set<Long> getRecordedTimestamps(Flowsheet flowsheet) {
        List<FlowsheetReading> readings = SessionUtil.getFlowsheetReadings(flowsheet.getId());
        if (readings == null) {
            return null;
        }

        boolean isDateOnly = flowsheet.isDateOnly();

        Calendar calendar;
        Set<Long> timestamps = new HashSet<>();
        for (FlowsheetReading reading : readings) {
            if (reading.isAbsent()) continue;
            Date date = reading.getDate();

            calendar = Calendar.getInstance(LocaleUtil.getCurrentLocale());
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            if (isDateOnly) {
                timestamps.add((long) DateUtil.getDayKey(year, month, day));
            } else {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                long minuteKey = DateUtil.getMinuteKey(year, month, day, hour, minute);
                timestamps.add(minuteKey);
            }
        }
        return timestamps;
    }

    /**
     * Retrieves the date of the last reading recorded for a specific data type.
     * @param flowsheet The flowsheet the readings belong to.
     * @param dataType The data type to look for.
     * @return The last date recorded for the data type, or null if we don't recognize this flowsheet.
     */
    public static Date getReadingDate(Flowsheet flowsheet, String dataType) {
        Map<String, Date> lastReadings = SessionUtil.getLastReadings(flowsheet.getId());
        if (lastReadings == null) return null;
        return lastReadings.get(dataType);
    }

    @StringRes
    public static int getGoogleFitConnectLabel(GoogleFitJobScheduler googleFitManager) {
        boolean syncEnabled = googleFitManager.isConfigured();
        GoogleFitInfo currentInfo = GoogleFitInfo.getCurrent();
        boolean hasLinkedDevices = currentInfo != null && !currentInfo.getLinkedDevices().isEmpty();

        return syncEnabled || hasLinkedDevices
                ? R.string.wp_track_my_health_manage_connections
                : R.string.wp_connect_to_google_fit;
    }

    public static void showGoogleFitSyncDialog(@NonNull Context context,
                                               GoogleFitJobScheduler googleFitManager,
                                               @NonNull GoogleFitSyncListener listener) {
        // Don't do anything if we haven't connected to a google fit account
        if (!googleFitManager.isConfigured()) {
            return;
        }

        int[] enabledRows = googleFitManager.getEnabledRows();
        int[] disabledRows = googleFitManager.getDisabledRows();

        Set<String> newRowNames = new HashSet<>();
        Set<Integer> newRowIds = new HashSet<>();

        GoogleFitInfo info = GoogleFitInfo.getCurrent();
        if (info == null) {
            return;
        }

        // Loop through the rows we're allowed to sync and see if any of them
        // have never been enabled or disabled
        for (int dataType : info.getDataTypeIds()) {
            if (!isDataTypeTracked(dataType, enabledRows, disabledRows)) {
                newRowNames.add(FlowsheetDataType.toDataType(dataType).getName(context));
                newRowIds.add(dataType);
            }
        }

        // Ask the user if the app should sync the new data types
        if (!newRowNames.isEmpty()) {
            final String appName = MyChartManager.getApplicationName(context);
            final String manageStr = context.getString(R.string.wp_track_my_health_manage_connections);
            DialogHelper.showTwoButtonDialogWithText(
                    context,
                    "",
                    context.getString(R.string.wp_google_fit_new_rows_available_to_sync,
                                      joinDataTypeNames(context, newRowNames), appName, manageStr),
                    context.getString(R.string.wp_google_fit_new_rows_available_to_sync_positive),
                    context.getString(R.string.wp_google_fit_new_rows_available_to_sync_negative),
                    new DialogHelper.AlertDialogActionListener() {
                        @Override
                        public void onPositive(DialogInterface dialog, int which) {
                            listener.onConfirm();
                        }

                        @Override
                        public void onNegative(DialogInterface dialog, int which) {
                            Set<Integer> disabledRows = GoogleFitLinksFragment.loadDisabledRows();
                            disabledRows.addAll(newRowIds);
                            GoogleFitLinksFragment.saveDisabledRows(disabledRows);
                            listener.onCancel();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }
            ).setCancelable(false);
        }
    }

    private static String joinDataTypeNames(@NonNull Context context, Set<String> names) {
        final String separator = CustomStrings.getString(context, CustomStrings.StringType.LIST_SEPARATOR_PRIMARY);
        return TextHelper.joinWithSeparator(names, separator);
    }

    private static boolean isDataTypeTracked(int dataType, int[] enabledRows, int[] disabledRows) {
        if (enabledRows != null && enabledRows.length > 0) {
            for (int id : enabledRows) {
                if (id == dataType) return true;
            }
        }
        if (disabledRows != null && disabledRows.length > 0) {
            for (int id : disabledRows) {
                if (id == dataType) return true;
            }
        }

        // Also check data types that are disabled individually
        for (Integer integer : GoogleFitLinksFragment.loadDisabledRows()) {
            if (integer == dataType) return true;
        }

        return false;
    }
}
