package com.brivitra.patientengagement.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Organization details that travel by Parcel, Java serialization or Gson, using the JSON keys on
 * the fields below.
 */
public class PEOrganizationInfo implements Parcelable, Serializable, OrganizationDetails, ImageDataSource {

    /**
     * The read order must match writeToParcel exactly: id, name, logo, status, external flag, link
     * type, then date.
     */
    public PEOrganizationInfo(Parcel in) {
        _organizationId = in.readString();
        _organizationName = in.readString();
        _logoUrl = in.readString();
        _linkStatus = in.readInt();
        _isExternal = in.readInt() == 1;
        _organizationLinkType = in.readInt();
        // A value of -1 marks a null refresh date; any other value is epoch milliseconds.
        long longVal = in.readLong();
        if (longVal != -1){
            _refreshDate = new Date(longVal);
        }else{
            _refreshDate = null;
        }
    }

    public static final Creator<PEOrganizationInfo> CREATOR = new Creator<PEOrganizationInfo>() {
        @Override
        public PEOrganizationInfo createFromParcel(Parcel in) {
            return new PEOrganizationInfo(in);
        }

        @Override
        public PEOrganizationInfo[] newArray(int size) {
            return new PEOrganizationInfo[size];
        }
    };

    /**
     * Gets the organization ID
     * @return the organization ID
     */
    @Override
    public @NonNull String getOrganizationID() {
        return _organizationId;
    }

    /**
     * Gets the organization name
     * @return the organization name
     */
    @Override
    public String getOrganizationName() {
        return _organizationName;
    }

    /**
     * Gets the organization logo URL
     * @return the logo URL
     */
    @Override
    public String getLogoUrl() {
        return _logoUrl;
    }

    /**
     * Gets the image url contained in this data source
     * @return the image url contained in this data source
     */
    @Override
    public @NonNull String getImageURL() {
        return _logoUrl;
    }

    /**
     * Gets the date of the last known link status
     * @return the date of the last known link status
     */
    @Override
    public Date getLastRefreshDate() {
        return _refreshDate;
    }

    @Override
    public int getLinkStatus() {
        return _linkStatus;
    }

    @Override
    public boolean isExternal(){
        return _isExternal;
    }

    @Override
    public int getOrganizationLinkType(){
        return _organizationLinkType;
    }

    public enum OrganizationLinkType{
        Undefined(0), MyChart(1), Fhir(2), Dxr(3);

        private int mValue;

        OrganizationLinkType(int value){
            mValue = value;
        }

        /**
         * Values with no matching constant map to Undefined, so callers never get null.
         */
        public static OrganizationLinkType getEnum(int value){
            for (OrganizationLinkType type : values()){
                if (type.getValue() == value){
                    return type;
                }
            }
            return OrganizationLinkType.Undefined;
        }

        public int getValue() {
            return mValue;
        }
    }

    @SerializedName("OrganizationID")
    private String _organizationId;

    @SerializedName("OrganizationName")
    private String _organizationName;

    @SerializedName("LogoUrl")
    private String _logoUrl;

    @SerializedName("LinkStatus")
    private int _linkStatus;

    @SerializedName("IsExternal")
    private boolean _isExternal;

    @SerializedName("OrganizationLinkType")
    private int _organizationLinkType;

    @SerializedName("RefreshDate")
    private Date _refreshDate;

    /**
     * Encapsulates an organization's id, name and logo URL
     * @param id the unique identifier of the organization
     * @param name the name of the organization
     * @param logoUrl a string URL to the organization logo
     * @param linkStatus the enumerated link status
     * @param isExternal indicates whether the organization is external
     */
    public PEOrganizationInfo(
            String id,
            String name,
            String logoUrl,
            int linkStatus,
            boolean isExternal
    ) {
        // Link type defaults to 0 (Undefined) and the refresh date to null.
        this(id, name, logoUrl, linkStatus, isExternal, 0, null);
    }

    /**
     * Encapsulates an organization's id, name and logo URL
     * @param id the unique identifier of the organization
     * @param name the name of the organization
     * @param logoUrl a string URL to the organization logo
     * @param linkStatus the enumerated link status
     * @param isExternal indicates whether the organization is external
     * @param linkType the organization link type
     * @param lastRefreshDate indicates last date of latest link status
     */
    public PEOrganizationInfo(
            String id,
            String name,
            String logoUrl,
            int linkStatus,
            boolean isExternal,
            int linkType,
            Date lastRefreshDate
    ) {
        _organizationId = id;
        _organizationName = name;
        _logoUrl = logoUrl;
        _linkStatus = linkStatus;
        _isExternal = isExternal;
        _organizationLinkType = linkType;
        _refreshDate = lastRefreshDate;
    }

    public PEOrganizationInfo() {
        // Empty strings rather than nulls, with status 0 and not external.
        this("", "", "", 0, false);
    }

    public PEOrganizationInfo(OrganizationDetails organizationDetails) {
        this(
                organizationDetails.getOrganizationID(),
                organizationDetails.getOrganizationName(),
                organizationDetails.getLogoUrl(),
                organizationDetails.getLinkStatus(),
                organizationDetails.isExternal(),
                organizationDetails.getOrganizationLinkType(),
                organizationDetails.getLastRefreshDate()
        );
    }

    /**
     * Escaped because String.split takes a regex and a bare ^ would be a start anchor.
     */
    private static final String COMMUNITY_LINK_STATUS_FIELD_DELIMITER = "\\^";

    /**
     * Create instance of PEOrganization from formatted string.
     * @param encoded a formatted string that represents an organization.
     */
    public PEOrganizationInfo(String encoded) {
        if (encoded == null)
        {
            return;
        }

        // A negative limit keeps trailing empty fields
        String [] split = encoded.split(COMMUNITY_LINK_STATUS_FIELD_DELIMITER, -1);
        // With the negative limit, "12^Clinic^2^" still yields four fields and an empty logo URL.
        if(split.length == 4)
        {
            _organizationId = split[0];
            _organizationName = split[1];
            // Throws NumberFormatException if the third field is not an integer.
            _linkStatus = Integer.parseInt(split[2]);
            _logoUrl = split[3];
            // Only organizations parsed from this format are marked external.
            _isExternal = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_organizationId);
        dest.writeString(_organizationName);
        dest.writeString(_logoUrl);
        dest.writeInt(_linkStatus);
        dest.writeInt(_isExternal ? 1 : 0);
        dest.writeInt(_organizationLinkType);

        // Writes -1 for a null date so the Parcel constructor can restore null.
        if(null == _refreshDate){
            dest.writeLong(-1);
        }else{
            dest.writeLong(_refreshDate.getTime());
        }
    }
}
