/*
 * Holds the confirmation and reminder settings of a slot, parsed from its JSON. The schedule and
 * reschedule request builders read the three dates and the send flag from it and copy them into
 * their payloads.
 */
package org.kp.m.appts.model.appointments.ncal;

import org.json.JSONObject;

public class ConfirmationInfo {

    public boolean sendConfirmationNotice = false;
    public String earliestConfirmationDate = null;
    public String reminderCode = null;
    public String earliestMailReminderDate = null;
    public String earliestTelephoneReminderDate = null;

	/**
	 * Leaves every string null and the flag false.
	 */
	public ConfirmationInfo() {
	}

    @Override
    public ConfirmationInfo clone() {
        ConfirmationInfo retval = new ConfirmationInfo(null);
        retval.earliestConfirmationDate = this.earliestConfirmationDate;
        retval.earliestMailReminderDate = this.earliestMailReminderDate;
        retval.earliestTelephoneReminderDate = this.earliestTelephoneReminderDate;
        retval.reminderCode = this.reminderCode;
        retval.sendConfirmationNotice = this.sendConfirmationNotice;
        return retval;
    }	

    /**
     * With a null object the strings stay null. With a parsed object, missing keys become empty
     * strings through optString. The reschedule builder calls trim on these dates, which works on
     * an empty string but throws on null.
     */
    public ConfirmationInfo(JSONObject jo) {
        if (jo == null) {
            return;
        }

        reminderCode = jo.optString("reminderCode");
        // optBoolean yields false when the key is missing.
        sendConfirmationNotice = jo.optBoolean("sendConfirmationNotice");
        earliestConfirmationDate = jo.optString("earliestConfirmationDate");
        earliestMailReminderDate = jo.optString("earliestMailReminderDate");
        earliestTelephoneReminderDate = jo.optString("earliestTelephoneReminderDate");
    }

    public String getEarliestConfirmationDate() {
        return earliestConfirmationDate;
    }
	
    public String getEarliestMailReminderDate() {
        return earliestMailReminderDate;
    }


	public String getEarliestTelephoneReminderDate() {
		return earliestTelephoneReminderDate;
	}


	public String getReminderCode() {
        return reminderCode;
    }

    public boolean getSendConfirmationNotice() {
        return sendConfirmationNotice;
    }

    public void setReminderCode(String reminderCode) {
        this.reminderCode = reminderCode;
    }

}
