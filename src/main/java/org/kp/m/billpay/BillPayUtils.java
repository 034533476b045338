/*
 * Formatting helpers for bill pay: currency amounts from doubles and due dates from year-month-day
 * text. Failures are logged to the given device log.
 */
package org.kp.m.billpay;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.kp.m.commons.util.DateFormatters;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class BillPayUtils implements BillPayConstants {
    /**
     * Positive and negative subpatterns: 1234.5 becomes "$1,234.50" and -12.3 becomes "$-12.30".
     * The grouping and decimal symbols are taken from the default locale.
     */
    public static String currencyPattern = "$#,##0.00;$-#,##0.00";
    /**
     * One SimpleDateFormat per thread, since that class is not safe to share across threads.
     */
    public static final ThreadLocal<SimpleDateFormat> isoDateFormatter = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.US);
        }
    };

    public static String getFormattedAmount(@Nullable Double amount, KaiserDeviceLog kaiserDeviceLog) {
        if (amount == null) {
            return "";
        }
        String formattedAmount = "";
        try {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            decimalFormat.applyPattern(currencyPattern);
            formattedAmount = decimalFormat.format(amount);
        } catch (NumberFormatException unused) {
            kaiserDeviceLog.e("BillPay:BillPayUtils", "exception while formatting double");
        }
        return formattedAmount;
    }

    public static String getFormattedMedicalBillDueDate(String dueDate, KaiserDeviceLog kaiserDeviceLog) {
        try {
            if (TextUtils2.isNotKpBlank(dueDate)) {
                // Parses with the year-month-day formatter and reformats with the month-day-year
                // one. Blank input is returned as is.
                Date date = DateFormatters.getYearMonthDayFormatter().get().parse(dueDate);
                return DateFormatters.getMmDdYyyyFormatter().get().format(date);
            }
            return dueDate;
        } catch (ParseException e) {
            kaiserDeviceLog.w("BillPay:BillPayUtils", e.getMessage(), e);
            new ParseException("Unparseable date: \"$billDate\"", 0).getMessage();
            // An unparseable date is logged as a warning and yields an empty string.
            return "";
        }
    }
}
