/*
 * Reads compose limits from a JSON object using org.json opt lookups, so a missing key gives false
 * for the flags, 0 for the attachment count and NaN for the maximum attachment size; the getters
 * just return these parsed values.
 */
package org.kp.m.messages.data.model.bff;

import org.json.JSONObject;

public class MessageConfig {

    public double maxAttachmentSize;
    public int maxAttachmentsNumber;
    public boolean showViewers;
    public boolean allowConfidentialMsg;

    public MessageConfig(JSONObject object) {
        allowConfidentialMsg = object.optBoolean("allowConfMsg");
        maxAttachmentsNumber = object.optInt("attchMaxNumber");
        maxAttachmentSize = object.optDouble("attchMaxSize");
        showViewers = object.optBoolean("showViewers");

    }

    public boolean canShowViewers() {
        return showViewers;
    }

    public double getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public int getMaxAttachmentsNumber() {
        return maxAttachmentsNumber;
    }

    public boolean isAllowConfidentialMsg() {
        return allowConfidentialMsg;
    }
}
