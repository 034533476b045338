/*
 * Reads a Gson-mapped list of time-zone strings and wraps each one in a TimeZoneItem on request.
 */
package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeZoneList {
    @SerializedName("TimeZones")
    private ArrayList<String> timeZones = new ArrayList<>();

    public TimeZoneList() {
    }

    /**
     * Builds a new list on each call, keeping the service order, one item per string. An empty or
     * missing key gives an empty list.
     */
    public ArrayList<TimeZoneItem> getTimeZoneItems() {
        ArrayList<TimeZoneItem> temp = new ArrayList<>();
        for (String timeZone : timeZones) {
            temp.add(new TimeZoneItem(timeZone));
        }
        return temp;
    }
}
