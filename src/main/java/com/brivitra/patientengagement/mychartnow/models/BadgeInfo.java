/*
 * Holds one badge count that Gson reads from the JSON key BadgeCount; it stays 0 when that key is
 * absent.
 */
package com.brivitra.patientengagement.mychartnow.models;

import com.google.gson.annotations.SerializedName;

public class BadgeInfo {
    @SerializedName("BadgeCount")
    private int count;

    public int getCount() {
        return count;
    }
}
