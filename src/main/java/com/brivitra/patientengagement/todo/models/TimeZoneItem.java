package com.brivitra.patientengagement.todo.models;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A time zone as the to-do reminders show and compare it: its id (e.g. "America/Chicago"), the
 * city part of the id, its standard name and abbreviation, and its offset from UTC at a given
 * instant (now unless one is given). An unknown id reads as GMT.
 */
public class TimeZoneItem implements Comparable<TimeZoneItem> {
    private final TimeZone timeZone;
    private final Date instant;
    private boolean current;
    private boolean selected;

    public TimeZoneItem(@Nullable String timeZoneId) {
        this(timeZoneId, null);
    }

    public TimeZoneItem(@Nullable String timeZoneId, @Nullable Date instant) {
        this.timeZone = TimeZone.getTimeZone(timeZoneId == null ? "GMT" : timeZoneId);
        this.instant = instant;
    }

    private Date getInstant() {
        return instant != null ? instant : new Date();
    }

    public String getTimeZoneId() {
        return timeZone.getID();
    }

    public String getId() {
        return timeZone.getID();
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * The offset from UTC in milliseconds at the instant, daylight saving included.
     */
    public int getOffset() {
        return getOffsetMillis();
    }

    /**
     * The standard offset from UTC in milliseconds, without daylight saving.
     */
    public int getRawOffset() {
        return timeZone.getRawOffset();
    }

    public String getDisplayName() {
        return getStandardName();
    }

    /**
     * The offset from UTC in milliseconds, daylight saving included.
     */
    public int getOffsetMillis() {
        return timeZone.getOffset(getInstant().getTime());
    }

    /**
     * The last part of the id with underscores as spaces ("America/New_York" gives "New York").
     */
    public String getCityName() {
        String id = timeZone.getID();
        int slash = id.lastIndexOf('/');
        return (slash >= 0 ? id.substring(slash + 1) : id).replace('_', ' ');
    }

    public String getStandardName() {
        return timeZone.getDisplayName(timeZone.inDaylightTime(getInstant()), TimeZone.LONG, Locale.getDefault());
    }

    public String getAbbreviation() {
        return timeZone.getDisplayName(timeZone.inDaylightTime(getInstant()), TimeZone.SHORT, Locale.getDefault());
    }

    /**
     * "GMT-05:00" style offset text.
     */
    public String getDisplayOffset() {
        int minutes = getOffsetMillis() / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Same zone id. */
    @Override
    public boolean equals(Object other) {
        return other instanceof TimeZoneItem && ((TimeZoneItem) other).getTimeZoneId().equals(getTimeZoneId());
    }

    @Override
    public int hashCode() {
        return getTimeZoneId().hashCode();
    }

    /** West to east by offset, then by city name. */
    @Override
    public int compareTo(TimeZoneItem other) {
        int byOffset = Integer.compare(getOffsetMillis(), other.getOffsetMillis());
        return byOffset != 0 ? byOffset : getCityName().compareTo(other.getCityName());
    }
}
