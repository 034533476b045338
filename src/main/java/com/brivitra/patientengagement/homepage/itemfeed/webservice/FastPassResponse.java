package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to accepting or declining a fast-pass (earlier appointment) offer: whether
 * it worked, a message for the patient, which answer it was and the offer as it now stands.
 */
public class FastPassResponse {

    public enum ResponseStatus {
        @SerializedName("0")
        UNKNOWN,
        @SerializedName("1")
        SUCCESS,
        @SerializedName("2")
        FAILURE
    }

    @SerializedName("Status")
    private ResponseStatus status;

    @SerializedName("Message")
    private String message;

    @SerializedName("RequestType")
    private int requestType;

    @SerializedName("FeedItem")
    private FastPassFeedItem feedItem;

    public ResponseStatus getStatus() {
        return status == null ? ResponseStatus.UNKNOWN : status;
    }

    public String getMessage() {
        return message;
    }

    public FastPassFeedItem.RequestType getRequestType() {
        return FastPassFeedItem.RequestType.getEnumForValue(requestType);
    }

    public FastPassFeedItem getFeedItem() {
        return feedItem;
    }
}
