package com.brivitra.patientengagement.todo.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * The provider a to-do message went to, as the server describes it; it is also what the
 * medical advice link carries (as JSON) to preselect that provider.
 *
 * The provider detail view is built from these values in the order of its parameters: after
 * the messaging flag come the scheduling flag (getOrganizationId), the external flag
 * (getOrganizationName), the organization id (getLocation) and the photo flag (isExternal).
 */
public class MessageRecipient implements Parcelable {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("PhotoUrl")
    private String photoUrl;
    @SerializedName("Specialty")
    private String specialty;
    @SerializedName("Department")
    private String department;
    @SerializedName("CanReceiveMessages")
    private boolean canReceiveMessages;
    @SerializedName("CanSchedule")
    private boolean canSchedule;
    @SerializedName("IsExternal")
    private boolean external;
    @SerializedName("OrganizationID")
    private String organizationId;
    @SerializedName("ShowPhoto")
    private boolean showPhoto;
    @SerializedName("Description")
    private String description;

    /** A recipient named by its id, at the given organization. */
    public MessageRecipient(String id, PEOrganizationInfo organization, boolean canReceiveMessages) {
        this.id = id;
        this.organizationId = organization == null ? null : organization.getOrganizationID();
        this.canReceiveMessages = canReceiveMessages;
    }

    protected MessageRecipient(Parcel in) {
        id = in.readString();
        name = in.readString();
        photoUrl = in.readString();
        specialty = in.readString();
        department = in.readString();
        canReceiveMessages = in.readInt() != 0;
        canSchedule = in.readInt() != 0;
        external = in.readInt() != 0;
        organizationId = in.readString();
        showPhoto = in.readInt() != 0;
        description = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getDepartment() {
        return department;
    }

    public boolean canReceiveMessages() {
        return canReceiveMessages;
    }

    /** Whether the provider can be scheduled with. */
    public boolean getOrganizationId() {
        return canSchedule;
    }

    /** Whether the provider is outside the organization. */
    public boolean getOrganizationName() {
        return external;
    }

    /** The organization the provider belongs to. */
    public String getLocation() {
        return organizationId;
    }

    /** Whether the provider's photo is shown. */
    public boolean isExternal() {
        return showPhoto;
    }

    /** The name, else the department, else empty. */
    public CharSequence getDisplayName(Context context) {
        if (!StringUtils2.isNullOrWhiteSpace(name)) {
            return name;
        }
        return department == null ? "" : department;
    }

    public CharSequence getDescription() {
        return description == null ? "" : description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeString(specialty);
        dest.writeString(department);
        dest.writeInt(canReceiveMessages ? 1 : 0);
        dest.writeInt(canSchedule ? 1 : 0);
        dest.writeInt(external ? 1 : 0);
        dest.writeString(organizationId);
        dest.writeInt(showPhoto ? 1 : 0);
        dest.writeString(description);
    }

    public static final Creator<MessageRecipient> CREATOR = new Creator<MessageRecipient>() {
        @Override
        public MessageRecipient createFromParcel(Parcel in) {
            return new MessageRecipient(in);
        }

        @Override
        public MessageRecipient[] newArray(int size) {
            return new MessageRecipient[size];
        }
    };
}
