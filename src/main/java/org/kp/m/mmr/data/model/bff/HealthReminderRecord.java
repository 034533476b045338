/*
 * Health reminder built from one JSON object of the healthAdvisories array. It maps statusText to
 * status and lastDone to lastDoneDate.
 */
package org.kp.m.mmr.data.model.bff;

import org.json.JSONObject;
import org.kp.m.mmr.data.model.HealthReminder;

public class HealthReminderRecord extends HealthReminder {
    /**
     * These five fields hide the same-named fields of HealthReminder. Every accessor and toString
     * here uses this class's copies, so the inherited ones keep their initial values.
     */
    public String name = null;
    public String status = null;
    public String lastDoneDate = null;
    public String learnMoreLink = null;
    /**
     * Keeps "Default" only with the no-argument constructor. The JSON constructor overwrites it,
     * giving an empty string when statusColor is absent.
     */
    public String statusColor = "Default";

    public HealthReminderRecord() {

    }

    /**
     * JSON keys differ from field names: {"statusText":"Due","lastDone":"x"} gives status "Due"
     * and lastDoneDate "x".
     */
    public HealthReminderRecord(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        this.status = jsonObject.optString("statusText");
        this.lastDoneDate = jsonObject.optString("lastDone");
        this.statusColor = jsonObject.optString("statusColor");
        this.learnMoreLink = jsonObject.optString("learnMoreLink");
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLastDoneDate() {
        return this.lastDoneDate;
    }

    @Override
    public void setLastDoneDate(String date) {
        this.lastDoneDate = date;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getLearnMoreLink() {
        return this.learnMoreLink;
    }

    @Override
    public void setLearnMoreLink(String learnMoreLink) {
        this.learnMoreLink = learnMoreLink;
    }

    @Override
    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    @Override
    public String getStatusColor() {
        return statusColor;
    }

    @Override
    public String toString() {
        return " Name: " + this.name
                + " StatusText: " + this.status
                + " LastDone: " + this.lastDoneDate
                + " StatusColor: " + this.statusColor
                + " LearnMoreLink: " + this.learnMoreLink;
    }
}
