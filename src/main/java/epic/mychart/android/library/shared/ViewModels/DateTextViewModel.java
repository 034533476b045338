/*
 * Holds the month, day and year strings and an accessibility description for one date. All four
 * are computed once in the constructor by DateUtil formatters and afterwards only read through the
 * getters, as DateView.setViewModel does.
 */
package epic.mychart.android.library.shared.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.utilities.DateUtil;

import java.util.Date;
import java.util.TimeZone;

public class DateTextViewModel
{
    @Nullable
    private String monthText;
    @Nullable
    private String contentDescription;
    @Nullable
    private String dayText;
    @Nullable
    private String yearText;

    @Nullable
    public String getDayText()
    {
        return dayText;
    }

    @Nullable
    public String getContentDescription()
    {
        return contentDescription;
    }

    @Nullable
    public String getMonthText()
    {
        return monthText;
    }

    @Nullable
    public String getYearText()
    {
        return yearText;
    }

    /**
     * The time zone may be null; it is passed unchanged to every formatter, so all four strings
     * use the same zone.
     */
    public DateTextViewModel(@NonNull Date date, @Nullable TimeZone timeZone)
    {
        monthText = DateUtil.formatMonth(date, timeZone);
        contentDescription = DateUtil.formatDateForAccessibility(date, timeZone);
        dayText = DateUtil.formatDay(date, timeZone);
        yearText = DateUtil.formatYear(date, timeZone);
    }
}
