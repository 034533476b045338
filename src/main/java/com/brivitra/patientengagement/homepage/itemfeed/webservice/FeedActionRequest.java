package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The audit record sent when a feed card's button is pressed: the card's topic and item, the
 * organization it came from, the action and the audit id and extras the card carries.
 */
public class FeedActionRequest {
    @SerializedName("TopicId")
    private final int topicId;

    @SerializedName("OrganizationID")
    private final String organizationId;

    @SerializedName("ActionId")
    private final String actionId;

    @SerializedName("ItemIdentifier")
    private final String itemIdentifier;

    @SerializedName("ActionAuditId")
    private final String actionAuditId;

    @SerializedName("ActionAuditExtras")
    private final Map<String, String> actionAuditExtras;

    public FeedActionRequest(int topicId, String organizationId, String actionId, String itemIdentifier,
                             String actionAuditId, Map<String, String> actionAuditExtras) {
        this.topicId = topicId;
        this.organizationId = organizationId;
        this.actionId = actionId;
        this.itemIdentifier = itemIdentifier;
        this.actionAuditId = actionAuditId;
        this.actionAuditExtras = actionAuditExtras;
    }
}
