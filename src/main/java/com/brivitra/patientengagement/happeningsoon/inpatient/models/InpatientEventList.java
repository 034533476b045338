/*
 * Gson-filled list of inpatient events that buildSections groups into up to four sections:
 * yesterday, earlier today, later today and tomorrow. Each section is sorted by start time and is
 * added only if it is non-empty, and events starting on any other day are dropped. Each event's
 * start and end come from its ISO strings when they parse, otherwise from its plain instants, and
 * the headers come from the given Context. The flag passed to HappeningSoonData is true for
 * yesterday and earlier today and false for later today and tomorrow.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.models.HappeningSoonData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class InpatientEventList {

    @SerializedName("Events")
    @Nullable
    private ArrayList<HappeningSoonEvent> events;

    public ArrayList<HappeningSoonData> buildSections(Context context) {
        // A null context or a missing Events list yields an empty list instead of failing.
        if (context == null || events == null) {
            return new ArrayList<>();
        }

        ArrayList<HappeningSoonEvent> yesterday = new ArrayList<>();
        ArrayList<HappeningSoonEvent> earlierToday = new ArrayList<>();
        ArrayList<HappeningSoonEvent> laterToday = new ArrayList<>();
        ArrayList<HappeningSoonEvent> tomorrow = new ArrayList<>();
        // Taken once so that every event today is compared against the same instant.
        Date currentDate = new Date();

        for (HappeningSoonEvent happeningSoonEvent : events) {
            // The parsed date is not stored on the event, so sortEvents parses the ISO string
            // again for each comparison.
            Date startDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(happeningSoonEvent.getStartIsoTime());
            if (startDate == null) { // Fall back to the non-ISO instant
                startDate = happeningSoonEvent.getStartInstant();
            }

            // If still null, we can't categorize so skip the event
            if (startDate == null) {
                continue;
            }

            Date endDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(happeningSoonEvent.getEndIsoTime());
            if (endDate == null) { // Fall back to the non-ISO instant
                endDate = happeningSoonEvent.getEndInstant();
            }

            if (endDate == null) {
                // With no end time, an event is placed by its start alone: a 08:00 event viewed at
                // 09:00 goes to earlier today.
                endDate = startDate; // If null, set endDate to match startDate
            }

            if (DateUtil.isDateYesterday(startDate)) {
                yesterday.add(happeningSoonEvent);
            } else if (DateUtil.isDateToday(startDate)) {
                // Today's events are split on end time, not start: an event from 08:00 to 10:00
                // viewed at 09:00 is still running and goes to later today.
                if (endDate.before(currentDate)) {
                    earlierToday.add(happeningSoonEvent);
                } else {
                    laterToday.add(happeningSoonEvent);
                }
            } else if (DateUtil.isDateTomorrow(startDate)) {
                tomorrow.add(happeningSoonEvent);
            }
        }

        ArrayList<HappeningSoonData> sections = new ArrayList<>();

        if (yesterday.size() > 0) {
            sortEvents(yesterday);
            String header = context.getString(R.string.wp_happening_soon_section_name_yesterday);
            sections.add(new HappeningSoonData(yesterday, header, true));
        }

        if (earlierToday.size() > 0) {
            sortEvents(earlierToday);
            String header = context.getString(R.string.wp_happening_soon_section_name_earlier_today);
            sections.add(new HappeningSoonData(earlierToday, header, true));
        }

        if (laterToday.size() > 0) {
            sortEvents(laterToday);
            String header = context.getString(R.string.wp_happening_soon_section_name_later_today);
            sections.add(new HappeningSoonData(laterToday, header, false));
        }

        if (tomorrow.size() > 0) {
            sortEvents(tomorrow);
            String header = context.getString(R.string.wp_happening_soon_section_name_tomorrow);
            sections.add(new HappeningSoonData(tomorrow, header, false));
        }

        return sections;
    }

    /**
     * Sorts in place, earliest start first. Each event uses its ISO time when it parses,
     * otherwise its start instant, which must then be non-null.
     */
    public final void sortEvents(ArrayList<HappeningSoonEvent> events) {
        Collections.sort(events, new Comparator<HappeningSoonEvent>() {
            public int compareEvents(HappeningSoonEvent h1, HappeningSoonEvent h2) {
                Date h1IsoDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(h1.getStartIsoTime());
                Date h2IsoDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(h2.getStartIsoTime());

                // When only one side parsed, that parsed date is compared against the other
                // event's plain instant, so mixed sources share one ordering.
                if (h1IsoDate != null && h2IsoDate != null) {
                    return h1IsoDate.compareTo(h2IsoDate);
                } else {
                    // Fall back to the non-ISO instant for any event whose ISO time did not parse
                    return (h1IsoDate != null ? h1IsoDate : h1.getStartInstant())
                            .compareTo(h2IsoDate != null ? h2IsoDate : h2.getStartInstant());
                }
            }

            @Override
            public int compare(HappeningSoonEvent h1, HappeningSoonEvent h2) {
                return this.compareEvents(h1, h2);
            }

            @Override
            public boolean equals(Object obj) {
                return false;
            }
        });
    }
}
