/*
 * Describes one test result from the server, listed among the supporting results in CovidStatus.
 * The result date is parsed as a date only, while the collect and resulting instants are parsed
 * with time of day, and their time zones stay raw strings for callers to pair with them. Every
 * parse runs again on each getter call.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class TestResult implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Key")
    private String key;

    @SerializedName("Name")
    private String name;

    @SerializedName("OrganizationInfo")
    private PEOrganizationInfo organizationInfo;

    @SerializedName("Status")
    private DetectionStatus status;

    @SerializedName("ResultDate")
    private String resultDate;

    @SerializedName("ResultingLabName")
    private String resultingLabName;

    @SerializedName("OrderingProviderName")
    private String orderingProviderName;

    @SerializedName("OrderingProviderId")
    private String orderingProviderId;

    @SerializedName("IsHealthWalletSupported")
    private boolean isHealthWalletSupported;

    /**
     * Arrives as a string, not a number, and is returned unchanged.
     */
    @SerializedName("StatusHoursAgo")
    private String statusHoursAgo;

    @SerializedName("HasCollectTime")
    private boolean hasCollectTime;

    @SerializedName("CollectInstISO")
    private String collectInstIso;

    @SerializedName("CollectTZ")
    private String collectTz;

    @SerializedName("HasResultingTime")
    private boolean hasResultingTime;

    @SerializedName("ResultingInstISO")
    private String resultingInstIso;

    @SerializedName("ResultingTZ")
    private String resultingTz;

    @SerializedName("CanShowH2GDetailsLocally")
    private boolean canShowH2gDetailsLocally;

    public TestResult() {}

    /**
     * Parsed with the date-time variant of DateUtil, unlike getResultDate, so the time of day is
     * kept.
     */
    public @Nullable Date getCollectInstant() {return DateUtil.getDateTimeFromServerDateFormat(collectInstIso);}
    public String getCollectTz() {return collectTz;}

    public String getId() { return id; }

    public String getKey() { return key; }

    public String getName() { return name; }

    public String getOrderingProviderName() { return orderingProviderName; }

    public PEOrganizationInfo getOrganizationInfo() { return organizationInfo; }

    public @Nullable Date getResultDate() { return DateUtil.getDateFromServerDateFormat(resultDate); }

    public @Nullable Date getResultingInstant() {
        return DateUtil.getDateTimeFromServerDateFormat(resultingInstIso);
    }
    public String getResultingLabName() {return resultingLabName;}
    public String getResultingTz() {return resultingTz;}

    public DetectionStatus getStatus() { return status; }

    public String getStatusHoursAgo() { return statusHoursAgo; }

    /**
     * Server flags read as sent; they are not derived from the instant strings.
     */
    public boolean hasCollectTime() {return hasCollectTime;}

    /**
     * True if either instant parses or the lab name has non-whitespace text, ignoring the
     * hasCollectTime and hasResultingTime flags. Example: no instants and a blank lab name give
     * false, while the same with a named lab gives true.
     */
    public boolean hasResultTiming() { return (getCollectInstant() != null || getResultingInstant() != null || !StringUtils2.isNullOrWhiteSpace(resultingLabName)); }

    public boolean hasResultingTime() {return hasResultingTime;}

    public boolean isCanShowH2gDetailsLocally() {
        return canShowH2gDetailsLocally;
    }
}
