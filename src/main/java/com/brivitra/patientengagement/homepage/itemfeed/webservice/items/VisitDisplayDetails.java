/*
 * Carries the date, time, place and provider strings of one visit, already formatted by the server
 * and read through getters. Only the date and year are computed. getDate parses the ISO string
 * through a component API looked up in ComponentRegistry on each call. getYear takes the year from
 * that parsed date and falls back to the server's Year number when no date can be built.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class VisitDisplayDetails {

    @SerializedName("ArrivalLocationDisplayText")
    @Nullable
    private String _arrivalLocationDisplayText;

    @SerializedName("DateIso")
    private String _dateIso;

    @SerializedName("DayDisplayText")
    private String _dayDisplayText;

    @SerializedName("DepartmentDisplayText")
    private String _departmentDisplayText;

    @SerializedName("MonthDisplayText")
    private String _monthDisplayText;

    @SerializedName("ProviderDisplayText")
    @Nullable
    private String _providerDisplayText;

    @SerializedName("TimeDisplayText")
    @Nullable
    private String _timeDisplayText;

    @SerializedName("WeekdayDisplayText")
    private String _weekdayDisplayText;

    /**
     * Read only as the fallback of getYear when getDate returns null.
     */
    @SerializedName("Year")
    private int _year;

    @SerializedName("YearDisplayText")
    private String _yearDisplayText;

    @Nullable
    public String getArrivalLocationDisplayText() { return _arrivalLocationDisplayText; }

    /**
     * Returns null when the component API is not registered or DateIso is null or blank; otherwise
     * it returns whatever the API's server-date parser gives.
     */
    @Nullable
    public Date getDate() {
        IMyChartRefComponentAPI refComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (refComponentAPI != null && !StringUtils2.isNullOrWhiteSpace(_dateIso)) {
            return refComponentAPI.getDateFromServerDateFormat(_dateIso);
        }
        return null;
    }

    public String getDayDisplayText() {
        return _dayDisplayText;
    }

    public String getDepartmentDisplayText() { return _departmentDisplayText; }

    public String getMonthDisplayText() { return _monthDisplayText; }

    @Nullable
    public String getProviderDisplayText() {
        return _providerDisplayText;
    }

    @Nullable
    public String getTimeDisplayText() {
        return _timeDisplayText;
    }

    public String getWeekdayDisplayText() {
        return _weekdayDisplayText;
    }

    /**
     * Calendar.getInstance uses the default time zone, so the year is read in local time. Each
     * call parses DateIso again through getDate.
     */
    public int getYear() {
        Date date = getDate();
        if (date == null) {
            return _year;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public String getYearDisplayText() { return _yearDisplayText; }
}
