package epic.mychart.android.library.alerts;

import android.content.Context;

import androidx.annotation.Nullable;

import epic.mychart.android.library.alerts.models.DummyAlert;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.Date;

/**
 * The date an alert is about (a visit, a result, an expiration), shown as date and, when the alert
 * carries one, time. The date is the alert's DATE option, as the server writes dates.
 */
public class AlertDateFormatter implements IWPFormattedDate {

    @Nullable
    private final Date date;
    private final boolean includeTime;
    @Nullable
    private final Context context;

    private AlertDateFormatter(@Nullable Context context, @Nullable Date date, boolean includeTime) {
        this.context = context;
        this.date = date;
        this.includeTime = includeTime;
    }

    /** The date of the alert, without its time. */
    public static AlertDateFormatter create(Context context, DummyAlert alert) {
        return create(context, alert, false);
    }

    /** The date of the alert, with its time when includeTime is set. */
    public static AlertDateFormatter create(Context context, DummyAlert alert, boolean includeTime) {
        return new AlertDateFormatter(context, DateUtil.parseServerDate(alert.getInfo().getValue(AlertInfo.AlertInfoKey.DATE)), includeTime);
    }

    /** A date the server wrote. */
    public static AlertDateFormatter fromDateString(@Nullable String dateString) {
        return new AlertDateFormatter(null, DateUtil.parseServerDate(dateString), false);
    }

    @Override
    public String getFormattedDate() {
        return date != null ? DateUtil.formatDate(context, date) : "";
    }

    @Override
    public String getFormattedTime() {
        return date != null && includeTime ? DateUtil.formatDate(context, date, DateUtil.DateFormatType.TIME) : "";
    }

    @Override
    public boolean isToday() {
        return DateUtil.isToday(date);
    }

    /** The formatted date: the alerts pass this object itself as a format argument of their texts. */
    @Override
    public String toString() {
        return getFormattedDate();
    }
}
