/*
 * Models one care team provider that is filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. It holds role, specialty and department records,
 * action flags, and three maps from organization to the provider ID to use with it, one map per
 * action: messaging, direct scheduling and appointment requests. For each action, the helper
 * methods pick an organization and an ID. If the action's map has entries, they use its first
 * entry. If the map is empty but the matching flag is set, they use the base organization and ID.
 * Otherwise they return an empty organization or a null ID. toDirectSchedule and toMessageCopy
 * build copies that carry that choice, and getDetails builds list sort options that share the
 * collator field. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.enums.CareTeamStatus;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * CareTeamProvider2 represents a single care team member that is a provider.
 */
public class CareTeamProvider2
        extends ProviderSummary
        implements CareTeamMemberInfo, SchedulingComponent.CareTeamSchedulingTarget, MessagesComponent.MessageRecipient {

    /**
     * Role records read by getRoleText, getPcpType, isPcp and the first branch of getSpecialty;
     * may be null, and each reader checks for that before iterating.
     */
    @SerializedName("ProviderRoles")
    @Nullable private final ProviderRole[] providerRoles;
    /**
     * Second source for getSpecialty, consulted only when the first role has no non-blank
     * specialty name; only index 0 is ever read.
     */
    @SerializedName("Specialties")
    @Nullable private final Specialty[] specialties;
    /**
     * Last source for getSpecialty; only the first department's specialty is read.
     */
    @SerializedName("Departments")
    @Nullable private final Organization[] departments;

    //Conditions for actions
    @SerializedName("CanMessage")
    private final boolean canMessage;
    /**
     * This flag and canMessage are fallbacks: hasRequestAppointmentOrgs and hasMessageOrgs return
     * them only when their maps are null or empty.
     */
    @SerializedName("CanRequestAppointment")
    private final boolean canRequestAppointment;
    @SerializedName("IsNewSchedulingEnabled")
    private final boolean isNewSchedulingEnabled;
    /**
     * Only exposed through isNoProviderRecord; no other logic here reads it.
     */
    @SerializedName("HasNoProviderRecord")
    private final boolean hasNoProviderRecord;
    /**
     * Returned as is by canDirectSchedule(), and used by hasDirectScheduleOrgs when its map is
     * empty.
     */
    @SerializedName("CanDirectSchedule")
    private final boolean canDirectSchedule;
    @SerializedName("CanViewProviderDetails")
    private final boolean canViewProviderDetails;
    @SerializedName("CanHideProvider")
    private final boolean canHideProvider;

    //Care Team info
    @SerializedName("ProviderCareTeamStatus")
    private CareTeamStatus careTeamStatus;
    /**
     * Not final, like the care team status above it, so neither is fixed at construction; the
     * status can change through setCareTeamStatus.
     */
    @SerializedName("HasAccessToCommCenter")
    private boolean hasAccessToCommCenter;

    /**
     * Maps each organization to the provider ID valid within it. The maps start empty so that the
     * Parcel constructor can readMap into them.
     */
    @JsonAdapter(GsonUtil.ListToMapAdapter.class)
    @SerializedName("MessageOrgsWithProvIDs")
    private  Map<CareTeamOrganization, String> messageOrgsWithProvIds = new HashMap<>();
    /**
     * The first entry of this map drives getDirectScheduleOrganization and getDirectScheduleOrgId.
     */
    @JsonAdapter(GsonUtil.ListToMapAdapter.class)
    @SerializedName("DirectScheduleOrgsWithProvIDs")
    private  Map<CareTeamOrganization, String> directScheduleOrgsWithProvIds = new HashMap<>();
    /**
     * The first entry of this map drives getRequestAppointmentOrganization and
     * getRequestAppointmentOrgId.
     */
    @JsonAdapter(GsonUtil.ListToMapAdapter.class)
    @SerializedName("RequestAppointmentOrgsWithProvIDs")
    private  Map<CareTeamOrganization, String> requestAppointmentOrgsWithProvIds = new HashMap<>();

    /**
     * A value and name pair, parcelled entirely by NamedValue. Its name is what getSpecialty
     * returns.
     */
    public static class Specialty extends NamedValue implements Parcelable {

        public static final Parcelable.Creator<Specialty> CREATOR = new Parcelable.Creator<Specialty>() {
            @Override
            public Specialty createFromParcel(Parcel in) {
                return new Specialty(in);
            }

            @Override
            public Specialty[] newArray(int size) {
                return new Specialty[size];
            }
        };

        /**
         * Delegates to NamedValue, which reads value then name.
         */
        public Specialty(Parcel in) {
            super(in);
        }
    }

    /**
     * A department record; only its specialty is used, by getSpecialty.
     */
    public static class Organization implements Parcelable {
        @SerializedName("ID")
        @Nullable private final String id;
        @SerializedName("Name")
        @Nullable private final String name;
        @SerializedName("Specialty")
        @Nullable private final Specialty specialty;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order of id, name and specialty must match the reads in the Parcel
            // constructor below.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeParcelable(this.specialty, flags);
        }

        public Organization(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            // The class loader lets readParcelable instantiate the nested Specialty found in the
            // parcel.
            this.specialty = in.readParcelable(Organization.class.getClassLoader());
        }

        public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>() {
            @Override
            public Organization createFromParcel(Parcel source) {
                return new Organization(source);
            }

            @Override
            public Organization[] newArray(int size) {
                return new Organization[size];
            }
        };

        /**
         * Static accessor for the private field; the caller must pass a non-null organization, or
         * the field read throws.
         */
        public static Specialty getSpecialty(Organization organization) {
            return organization.specialty;
        }
    }

    /**
     * getRoleText and isPcp treat a value equal to "1" as primary care.
     */
    public static class PcpType extends NamedValue implements Parcelable {

        public static final Parcelable.Creator<PcpType> CREATOR = new Parcelable.Creator<PcpType>() {
            @Override
            public PcpType createFromParcel(Parcel in) {
                return new PcpType(in);
            }

            @Override
            public PcpType[] newArray(int size) {
                return new PcpType[size];
            }
        };

        public PcpType(Parcel in) {
            super(in);
        }
    }

    /**
     * The relationship's non-blank name is the second choice for role text in getRoleText.
     */
    public static class Relationship extends NamedValue implements Parcelable {

        public static final Parcelable.Creator<Relationship> CREATOR = new Parcelable.Creator<Relationship>() {
            @Override
            public Relationship createFromParcel(Parcel in) {
                return new Relationship(in);
            }

            @Override
            public Relationship[] newArray(int size) {
                return new Relationship[size];
            }
        };

        public Relationship(Parcel in) {
            super(in);
        }
    }

    public static class ProviderRole implements Parcelable {
        @SerializedName("Relationship")
        @Nullable private final Relationship relationship;
        @SerializedName("PCPType")
        @Nullable private final PcpType pcpType;
        @SerializedName("Specialty")
        @Nullable private final Specialty specialty;

        /**
         * Reads relationship, PCP type and specialty in the same order that writeToParcel writes
         * them.
         */
        public ProviderRole(Parcel in) {
            this.relationship = in.readParcelable(Relationship.class.getClassLoader());
            this.pcpType = in.readParcelable(PcpType.class.getClassLoader());
            this.specialty = in.readParcelable(Specialty.class.getClassLoader());
        }

        /**
         * Gets relationship
         *
         * @return object Relationship
         */
        public static Relationship getRelationship(ProviderRole providerRole) {
            return providerRole.relationship;
        }

        /**
         * Gets Pcp type
         *
         * @return object PcpType
         */
        public static PcpType getPcpType(ProviderRole providerRole) {
            return providerRole.pcpType;
        }

        /**
         * Gets specialty
         *
         * @return object Specialty
         */
        public static Specialty getSpecialty(ProviderRole providerRole) {
            return providerRole.specialty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.relationship, flags);
            dest.writeParcelable(this.pcpType, flags);
            dest.writeParcelable(this.specialty, flags);
        }

        public static final Parcelable.Creator<ProviderRole> CREATOR = new Parcelable.Creator<ProviderRole>() {
            @Override
            public ProviderRole createFromParcel(Parcel source) {
                return new ProviderRole(source);
            }

            @Override
            public ProviderRole[] newArray(int size) {
                return new ProviderRole[size];
            }
        };
    }

    /**
     * Reads the superclass fields first, then this class's fields in writeToParcel order; a change
     * to one side without the other misaligns every later field. Booleans arrive as bytes, where
     * any non-zero byte means true.
     */
    public CareTeamProvider2(Parcel in) {
        super(in);
        this.providerRoles = in.createTypedArray(ProviderRole.CREATOR);
        this.specialties = in.createTypedArray(Specialty.CREATOR);
        this.departments = in.createTypedArray(Organization.CREATOR);
        this.canMessage = in.readByte() != 0;
        this.canRequestAppointment = in.readByte() != 0;
        this.isNewSchedulingEnabled = in.readByte() != 0;
        this.hasNoProviderRecord = in.readByte() != 0;
        this.canDirectSchedule = in.readByte() != 0;
        this.canViewProviderDetails = in.readByte() != 0;
        this.canHideProvider = in.readByte() != 0;
        // writeToParcel writes NoStatus for a null status, so a null status comes back as
        // NoStatus, not null.
        this.careTeamStatus = CareTeamStatus.fromValue(in.readByte());
        this.hasAccessToCommCenter = in.readByte() != 0;
        // readMap adds the entries into the maps created at field initialization; the class loader
        // lets it recreate the CareTeamOrganization keys.
        in.readMap(messageOrgsWithProvIds, CareTeamOrganization.class.getClassLoader());
        in.readMap(directScheduleOrgsWithProvIds, CareTeamOrganization.class.getClassLoader());
        in.readMap(requestAppointmentOrgsWithProvIds, CareTeamOrganization.class.getClassLoader());
    }

    //Creates a copy of the provider to change which organization is selected
    public CareTeamProvider2 (CareTeamProvider2 curProvider){
        // Shallow copy: the arrays, maps and enum are shared references. The copy diverges only
        // through later setters such as setProviderId and setOrganizations on the superclass
        // fields.
        super(curProvider);
        this.providerRoles = curProvider.providerRoles;
        this.specialties = curProvider.specialties;
        this.departments = curProvider.departments;
        this.canMessage =  curProvider.canMessage;
        this.canRequestAppointment = curProvider.canRequestAppointment;
        this.isNewSchedulingEnabled =  curProvider.isNewSchedulingEnabled;
        this.hasNoProviderRecord =  curProvider.hasNoProviderRecord;
        this.canDirectSchedule =  curProvider.canDirectSchedule;
        this.canViewProviderDetails = curProvider.canViewProviderDetails;
        this.canHideProvider = curProvider.canHideProvider;
        this.careTeamStatus =  curProvider.careTeamStatus;
        this.hasAccessToCommCenter = curProvider.hasAccessToCommCenter;
        // The copy shares these map instances, so adding or removing entries on either provider
        // shows in both.
        this.messageOrgsWithProvIds = curProvider.messageOrgsWithProvIds;
        this.directScheduleOrgsWithProvIds = curProvider.directScheduleOrgsWithProvIds;
        this.requestAppointmentOrgsWithProvIds = curProvider.requestAppointmentOrgsWithProvIds;
    }


    @NonNull
    @Override
    public String getRoleText(@NonNull final Context context) {
        // Returns the role text of the first role that yields any. Within one role, the order is:
        // a PCP type value "1" gives the localized primary care string, then a non-blank
        // relationship name, then a non-blank PCP type name. A role with none of these is skipped,
        // and with no match the result is "". For example, roles [relationship "Nurse"], [PCP
        // value "1"] give "Nurse", because the first role already matches.
        if (providerRoles != null) {
            for (ProviderRole providerRole : providerRoles) {
                if (ProviderRole.getPcpType(providerRole) != null && ProviderRole.getPcpType(providerRole).value != null && ProviderRole.getPcpType(providerRole).value.equals("1")) {
                    return context.getResources().getString(R.string.wp_care_team_roles_pcp);
                } else if (ProviderRole.getRelationship(providerRole) != null && !StringUtils2.isNullOrWhiteSpace(ProviderRole.getRelationship(providerRole).name)) {
                    return ProviderRole.getRelationship(providerRole).name;
                } else if (ProviderRole.getPcpType(providerRole) != null && !StringUtils2.isNullOrWhiteSpace(ProviderRole.getPcpType(providerRole).name)) {
                    return ProviderRole.getPcpType(providerRole).name;
                }
            }
        }
        return "";
    }

    /**
     * Returns if the provider can be direct scheduled
     *
     * @return boolean
     */
    @Override
    public boolean canDirectSchedule() {
        return canDirectSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns if the provider can be hidden
     *
     * @return boolean
     */
    public boolean isCanHideProvider() {
        return canHideProvider;
    }

    @Override
    public String getId() {
        // Also the fallback ID in getMessageOrgId, getDirectScheduleOrgId and
        // getRequestAppointmentOrgId when their maps are empty.
        return getProviderID();
    }

    @Override
    public Date getOutOfContactEndDate() {
        // Providers carry no out-of-contact period here, so this is always null.
        return null;
    }

    @Override
    public PEOrganizationInfo getPEOrganization() {
        // Order of choice: the direct schedule organization, then the request appointment
        // organization, then the base organization.
        CareTeamOrganization organization = null;
        if (hasDirectScheduleOrgs()) {
            organization = getDirectScheduleOrganization();
        }
        else if (hasRequestAppointmentOrgs()) {
            organization = getRequestAppointmentOrganization();
        }
        else {
            organization = getOrganization();
        }

        // The chosen getter can fall back to getOrganization(), which may be null; an empty
        // organization keeps the constructor call below from dereferencing null.
        if (organization == null) {
            organization = new CareTeamOrganization();
        }
        return new PEOrganizationInfo(organization.getOrganizationID(), organization.getOrganizationName(), organization.getLogoUrl(), organization.getLinkStatus(), organization.isExternal());
    }

    @Override
    public PEOrganizationInfo getPEOrganizationForMessage() {
        // Uses the message organization when messaging is possible, otherwise the base
        // organization, with the same null guard as getPEOrganization.
        CareTeamOrganization organization = null;
        if (hasMessageOrgs()) {
            organization = getMessageOrganization();
        }
        else {
            organization = getOrganization();
        }

        if (organization == null) {
            organization = new CareTeamOrganization();
        }
        return new PEOrganizationInfo(organization.getOrganizationID(), organization.getOrganizationName(), organization.getLogoUrl(), organization.getLinkStatus(), organization.isExternal());
    }

    @Override
    public String getPcpType() {
        // Returns the first role's non-null PCP type value, whatever it is, unlike isPcp, which
        // looks only for "1"; it returns "" when there are no roles or no values.
        if (providerRoles == null){
            return "";
        }

        for (ProviderRole providerRole : providerRoles) {
            if (ProviderRole.getPcpType(providerRole) != null && ProviderRole.getPcpType(providerRole).value != null) {
                return ProviderRole.getPcpType(providerRole).value;
            }
        }
        return "";
    }

    @Override
    public String getPhotoUrl() {
        return getImageURL();
    }

    /**
     * Returns if provider details can be viewed
     *
     * @return boolean
     */
    public boolean isCanViewProviderDetails() {
        return canViewProviderDetails;
    }


    /**
     * Returns the organization to direct schedule the provider from
     *
     * @return object CareTeamOrganization
     */
    public CareTeamOrganization getDirectScheduleOrganization() {
        // With map {A→"p7"} this returns A. With an empty map and the flag set, it returns
        // getOrganization(). With an empty map and the flag clear, it returns a new empty
        // organization.
        if (!hasDirectScheduleOrgs())
        {
            return new CareTeamOrganization();
        }

        if (directScheduleOrgsWithProvIds != null && directScheduleOrgsWithProvIds.size() > 0) {
            // When the map holds several organizations, which one comes first depends on the map's
            // iteration order.
            return directScheduleOrgsWithProvIds.entrySet().iterator().next().getKey();
        }
        return getOrganization();
    }

    @Override
    public boolean isIdEncrypted() {
        // Provider IDs held here are always reported as not encrypted.
        return false;
    }

    /**
     * Returns if the provider is pcp
     *
     * @return boolean
     */
    @Override
    public boolean isPcp(){
        // Returns true when any role has a PCP type value exactly equal to "1"; a null roles array
        // means false.
        if (providerRoles == null){
            return false;
        }


        for (ProviderRole providerRole : providerRoles) {
            if (ProviderRole.getPcpType(providerRole) != null && ProviderRole.getPcpType(providerRole).value != null && ProviderRole.getPcpType(providerRole).value.equals("1")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isProviderIdEncrypted() {
        return false;
    }
    /**
     * Returns the message organization to message the provider from
     *
     * @return object CareTeamOrganization
     */
    public CareTeamOrganization getMessageOrganization() {
        if (!hasMessageOrgs())
        {
            return new CareTeamOrganization();
        }

        if (messageOrgsWithProvIds != null && messageOrgsWithProvIds.size() > 0) {
            return messageOrgsWithProvIds.entrySet().iterator().next().getKey();
        }
        return getOrganization();
    }

    /**
     * Returns the request appointment organization
     *
     * @return object CareTeamOrganization
     */
    public CareTeamOrganization getRequestAppointmentOrganization() {
        if (!hasRequestAppointmentOrgs())
        {
            return new CareTeamOrganization();
        }

        if (requestAppointmentOrgsWithProvIds != null && requestAppointmentOrgsWithProvIds.size() > 0) {
            return requestAppointmentOrgsWithProvIds.entrySet().iterator().next().getKey();
        }
        return getOrganization();
    }

    /**
     * Returns the provider id for the direct schedule organization
     *
     * @return string
     */
    public String getDirectScheduleOrgId() {
        // Returns null when direct scheduling is not possible. The ID comes from the same first
        // entry whose key getDirectScheduleOrganization returns, so the two match as long as the
        // map is not changed between the calls. For example, {A→"p7"} gives "p7", and an empty map
        // with the flag set gives getId().
        if (!hasDirectScheduleOrgs())
        {
            return null;
        }

        if (directScheduleOrgsWithProvIds != null && directScheduleOrgsWithProvIds.size() > 0) {
            return directScheduleOrgsWithProvIds.entrySet().iterator().next().getValue();
        }
        return getId();
    }

    /**
     * Returns if the provider has organizations to message from or can be messaged
     *
     * @return boolean
     */
    public boolean hasMessageOrgs(){
        // A non-empty map returns true even when canMessage is false; the flag decides only when
        // the map is null or empty.
        if (messageOrgsWithProvIds != null) {
            if (messageOrgsWithProvIds.size() > 0) {
                return true;
            }
        }
        return canMessage;
    }

    /**
     * Returns the provider id for the message organization
     *
     * @return string
     */
    public String getMessageOrgId() {
        // Follows the same three cases as getDirectScheduleOrgId, using the message map and the
        // canMessage flag.
        if (!hasMessageOrgs())
        {
            return null;
        }

        if (messageOrgsWithProvIds != null && messageOrgsWithProvIds.size() > 0) {
            return messageOrgsWithProvIds.entrySet().iterator().next().getValue();
        }
        return getId();
    }

    /**
     * Returns the provider id for the request appointment organization
     *
     * @return string
     */
    public String getRequestAppointmentOrgId() {
        // Follows the same three cases as getDirectScheduleOrgId, using the request appointment
        // map and its flag.
        if (!hasRequestAppointmentOrgs())
        {
            return null;
        }

        if (requestAppointmentOrgsWithProvIds != null && requestAppointmentOrgsWithProvIds.size() > 0) {
            return requestAppointmentOrgsWithProvIds.entrySet().iterator().next().getValue();
        }
        return getId();
    }

    /**
     * Returns the care team status
     *
     * @return enum CareTeamStatus
     */
    public CareTeamStatus getCareTeamStatus() {
        return careTeamStatus;
    }

    /**
     * Gets the specialty name
     *
     * @return string
     */
    @NonNull
    public String getSpecialty() {
        Specialty specialty;
        // Only index 0 of each array is checked, in this order: the first role's specialty, then
        // the first specialties entry, then the first department's specialty. An entry with a
        // blank name is passed over, so the result is either a non-blank name or "".
        if (providerRoles != null && providerRoles.length > 0 && ProviderRole.getSpecialty(providerRoles[0]) != null && !StringUtils2.isNullOrWhiteSpace(ProviderRole.getSpecialty(providerRoles[0]).name)) {
            specialty = ProviderRole.getSpecialty(providerRoles[0]);
        } else if (specialties != null && specialties.length > 0 && !StringUtils2.isNullOrWhiteSpace(specialties[0].name)) {
            specialty = specialties[0];
        } else if (departments != null && departments.length > 0 && Organization.getSpecialty(departments[0]) != null && !StringUtils2.isNullOrWhiteSpace(Organization.getSpecialty(departments[0]).name)) {
            specialty = Organization.getSpecialty(departments[0]);
        } else {
            return "";
        }
        return specialty.name;
    }

    /**
     * Gets if access to comm center
     *
     * @return HasAccessToCommCenter
     */
    public boolean isAccessToCommCenter() {
        return hasAccessToCommCenter;
    }

    /**
     * Returns if the provider has no provider record
     *
     * @return boolean
     */
    public boolean isNoProviderRecord() {
        return hasNoProviderRecord;
    }

    /**
     * Returns if the provider has organizations to direct schedule from or can be direct scheduled
     *
     * @return boolean
     */
    public boolean hasDirectScheduleOrgs() {
        // A non-empty map wins over canDirectSchedule; the flag decides only when the map is null
        // or empty.
        if (directScheduleOrgsWithProvIds != null) {
            if (directScheduleOrgsWithProvIds.size() > 0) {
                return true;
            }
        }
        return canDirectSchedule;
    }

    /**
     * Returns if the provider has organizations to request an appointment from or can have appointments requested
     *
     * @return boolean
     */
    public boolean hasRequestAppointmentOrgs(){
        if (requestAppointmentOrgsWithProvIds != null) {
            if (requestAppointmentOrgsWithProvIds.size() > 0) {
                return true;
            }
        }
        return canRequestAppointment;
    }
    /**
     * Returns a copy of the provider with changed properties to display as a schedulable target
     *
     * @return object CareTeamProvider2
     */
    public CareTeamProvider2 toDirectSchedule() {
        // The copy gets the direct schedule ID and organization when direct scheduling is
        // possible, otherwise the request appointment pair. When neither is possible, the copy
        // keeps the original provider ID and organizations.
        CareTeamProvider2 copy = new CareTeamProvider2(this);
        if (copy.hasDirectScheduleOrgs()) {
            copy.setProviderId(copy.getDirectScheduleOrgId());
            copy.setOrganizations(new CareTeamOrganization[]{copy.getDirectScheduleOrganization()});
        }
        else if (copy.hasRequestAppointmentOrgs()) {
            copy.setProviderId(copy.getRequestAppointmentOrgId());
            copy.setOrganizations(new CareTeamOrganization[]{copy.getRequestAppointmentOrganization()});
        }

        return copy;
    }

    /**
     * Returns a copy of the provider with changed properties to display as a messageable target
     *
     * @return object CareTeamProvider2
     */
    public CareTeamProvider2 toMessageCopy() {
        CareTeamProvider2 copy = new CareTeamProvider2(this);
        // Applied unconditionally: without message organizations, the copy's provider ID becomes
        // null and its organizations become one empty CareTeamOrganization.
        copy.setProviderId(copy.getMessageOrgId());
        copy.setOrganizations(new CareTeamOrganization[] {copy.getMessageOrganization()});

        return copy;
    }

    /**
     * Returns if the organization is external
     *
     * @return boolean
     */
    public boolean isExternalOrganization() {
        // Unlike getPEOrganization, there is no null guard here; getOrganization() must return
        // non-null.
        return getOrganization().isExternal();
    }


    /**
     * Returns flag indicating if the provider is hidden
     *
     * @return boolean
     */
    public boolean isHidden() {
        // A null status gives false.
        return careTeamStatus == CareTeamStatus.Hidden;
    }

    /**
     * Returns flag indicating if new scheduling is enabled
     *
     * @return boolean
     */
    public boolean isNewSchedulingEnabled() {
        return isNewSchedulingEnabled;
    }

    /**
     * sets care team status
     *
     * @param status care team status.
     */
    public void setCareTeamStatus(CareTeamStatus status) {
        this.careTeamStatus = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(this.providerRoles, flags);
        dest.writeTypedArray(this.specialties, flags);
        dest.writeTypedArray(this.departments, flags);
        dest.writeByte((byte) (this.canMessage ? 1 : 0));
        dest.writeByte((byte) (this.canRequestAppointment ? 1 : 0));
        dest.writeByte((byte) (this.isNewSchedulingEnabled ? 1 : 0));
        dest.writeByte((byte) (this.hasNoProviderRecord ? 1 : 0));
        dest.writeByte((byte) (this.canDirectSchedule ? 1 : 0));
        dest.writeByte((byte) (this.canViewProviderDetails ? 1 : 0));
        dest.writeByte((byte) (this.canHideProvider ? 1 : 0));
        // Writes the enum's value as one byte, with a null status written as NoStatus; the Parcel
        // constructor reads it back through CareTeamStatus.fromValue.
        dest.writeByte((byte) (this.careTeamStatus == null ? CareTeamStatus.NoStatus : this.careTeamStatus).getValue());
        dest.writeByte((byte) (this.hasAccessToCommCenter ? 1 : 0));
        // The three maps are written in message, direct schedule, request appointment order, which
        // is the order the constructor reads them in.
        dest.writeMap(this.messageOrgsWithProvIds);
        dest.writeMap(this.directScheduleOrgsWithProvIds);
        dest.writeMap(this.requestAppointmentOrgsWithProvIds);
    }

    /**
     * The Android Parcelable contract requires this static CREATOR field; it routes to the Parcel
     * constructor.
     */
    public static final Creator<CareTeamProvider2> CREATOR = new Creator<CareTeamProvider2>() {
        @Override
        public CareTeamProvider2 createFromParcel(Parcel source) {
            return new CareTeamProvider2(source);
        }

        @Override
        public CareTeamProvider2[] newArray(int size) {
            return new CareTeamProvider2[size];
        }
    };

    /**
     * Returns names, ids for available sort options
     *
     * @param context
     * @return A List<SortOption>
     */
    @NonNull
    @Override
    public ArrayList<CareTeamList.SortOption> getDetails(@NonNull final Context context) {
        // Apart from setting the collator field, the result does not depend on this provider's
        // data. It returns four options, relevance, name, role and specialty, each with a menu
        // item ID, a localized label and a comparator.
        ArrayList<CareTeamList.SortOption> sortOptions = new ArrayList<>();

        // The collator uses the current app locale. Canonical decomposition makes composed and
        // decomposed accented forms compare equal, and secondary strength ignores case
        // differences. The comparators read the collator field at compare time, so a later
        // getDetails call on this instance replaces the collator that earlier returned options
        // use.
        collator = java.text.Collator.getInstance(LocaleUtil2.currentPELocale().toLocale());
        collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        collator.setStrength(Collator.SECONDARY);

        sortOptions.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_relevance_item,
                context.getResources().getString(R.string.wp_care_team_sorting_relevance_option),
                new Comparator<CareTeamMemberInfo>() {
                    @Override
                    public int compare(CareTeamMemberInfo lhs, CareTeamMemberInfo rhs) {
                        // Treats every pair as equal, so a stable sort keeps the list in its
                        // incoming order.
                        return 0;
                    }
                }));
        sortOptions.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_name_item,
                context.getResources().getString(R.string.wp_care_team_sorting_name_option),
                new Comparator<CareTeamMemberInfo>() {
                    @Override
                    public int compare(CareTeamMemberInfo lhs, CareTeamMemberInfo rhs) {
                        return collator.compare(lhs.getName(), rhs.getName());
                    }
                }));
        sortOptions.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_role_item,
                context.getResources().getString(R.string.wp_care_team_sorting_role_option),
                new Comparator<CareTeamMemberInfo>() {
                    @Override
                    public int compare(CareTeamMemberInfo lhs, CareTeamMemberInfo rhs) {
                        // Members with a non-blank role sort before those with a blank one. Two
                        // non-blank roles compare by collator, and equal or both-blank roles fall
                        // back to the name. For example, "Nurse" versus "" gives -1.
                        String lhsRole = lhs.getRoleText(context);
                        String rhsRole = rhs.getRoleText(context);

                        if (!StringUtils2.isNullOrWhiteSpace(lhsRole) && StringUtils2.isNullOrWhiteSpace(rhsRole)) {
                            return -1;
                        } else if (StringUtils2.isNullOrWhiteSpace(lhsRole) && !StringUtils2.isNullOrWhiteSpace(rhsRole)) {
                            return 1;
                        }

                        int roleCompare = collator.compare(lhsRole, rhsRole);
                        if (roleCompare != 0) {
                            return roleCompare;
                        } else {
                            return collator.compare(lhs.getName(), rhs.getName());
                        }
                    }
                }));
        sortOptions.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_specialty_item,
                context.getResources().getString(R.string.wp_care_team_sorting_specialty_option),
                new Comparator<CareTeamMemberInfo>() {
                    @Override
                    public int compare(CareTeamMemberInfo lhs, CareTeamMemberInfo rhs) {
                        // The specialty comparison applies only when both members are providers;
                        // any other pair, or equal specialties, falls through to the name
                        // comparison below.
                        if (lhs instanceof CareTeamProvider2 && rhs instanceof CareTeamProvider2) {
                            CareTeamProvider2 lhsProvider = (CareTeamProvider2) lhs;
                            CareTeamProvider2 rhsProvider = (CareTeamProvider2) rhs;

                            String lhsSpecialty = lhsProvider.getSpecialty();
                            String rhsSpecialty = rhsProvider.getSpecialty();

                            // Same rule as for roles: a non-blank specialty sorts before a blank
                            // one.
                            if (!StringUtils2.isNullOrWhiteSpace(lhsSpecialty) && StringUtils2.isNullOrWhiteSpace(rhsSpecialty)) {
                                return -1;
                            } else if (StringUtils2.isNullOrWhiteSpace(lhsSpecialty) && !StringUtils2.isNullOrWhiteSpace(rhsSpecialty)) {
                                return 1;
                            }

                            int specialtyCompare = collator.compare(lhsSpecialty, rhsSpecialty);
                            if (specialtyCompare != 0) {
                                return specialtyCompare;
                            }
                        }
                        return collator.compare(lhs.getName(), rhs.getName());
                    }
                }));
        return sortOptions;
    }

    /**
     * Base for value and name records. The fields are package-private so that the enclosing class
     * can read .value and .name directly.
     */
    public abstract static class NamedValue implements Parcelable {
        @SerializedName("Value")
        @Nullable final String value;
        @SerializedName("Name")
        @Nullable final String name;

        /**
         * Reads value then name, the same order writeToParcel writes them.
         */
        public NamedValue(Parcel in) {
            this.value = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeString(this.name);
        }
    }

    /**
     * Null until getDetails sets it; all of getDetails's comparators except relevance read it.
     */
    public Collator collator;
}
