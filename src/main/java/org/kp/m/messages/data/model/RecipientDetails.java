package org.kp.m.messages.data.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.kp.m.commons.util.DateFormatters;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Recipient entry with a PCP flag and an optional end date for being out of contact.
 */
public class RecipientDetails {

    public KaiserDeviceLog log;
    public boolean pcp = false;
    public String name = null;
    public Date outOfContactEndDate = null;
    public String recipientID = null;

    /**
     * Create a recipient object
     */
    public RecipientDetails(Boolean pcp, String name, String recipientID, String date) {
        // pcp is unboxed here, so a null Boolean throws before any other field is set.
        this.pcp = pcp;
        this.name = name;
        this.recipientID = recipientID;
        try {
            // A blank date leaves outOfContactEndDate null. An unparsable date is caught below and
            // also leaves it null.
            if (!TextUtils2.isKpBlank(date)) {
                outOfContactEndDate = ((SimpleDateFormat) DateFormatters.getOutOfOfficeFormatter().get()).parse(date);
            }
        } catch (Exception e) {
            // The logger is not set while the object is being constructed.
            if (log != null) {
                log.w("Messages:Recipient", "error parsing end out of contact date");
            }
        }
    }

    /**
     * Get is pcp
     *
     * @return the pcp
     */
    public boolean getIsPCP() {
        return this.pcp;
    }

    /**
     * Get name
     *
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Get out of contact end date
     *
     * @return the out of contact end date
     */
    public Date getOutOfContactEndDate() {
        return this.outOfContactEndDate;
    }

    /**
     * Get the recipient ID
     * @return recipientID
     */
    public String getRecipientID() {
        return this.recipientID;
    }

}
