/*
 * Holds only an organization identifier and resolves it to an IPEOrganization, and from there to
 * its users, through SessionManager on each call. It parcels that single string. Equality and hash
 * both depend on the identifier alone, and equals demands the exact class.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.List;

public class OrganizationContext implements Parcelable {

    public static final Creator<OrganizationContext> CREATOR = new Creator<OrganizationContext>() {
        @Override
        public OrganizationContext createFromParcel(Parcel in) {
            return new OrganizationContext(in);
        }

        @Override
        public OrganizationContext[] newArray(int size) {
            return new OrganizationContext[size];
        }
    };

    /**
     * Package-visible; the equals and hashCode methods of subclasses in this package read it
     * directly.
     */
    String _orgIdentifier;

    public OrganizationContext(@NonNull String orgIdentifier) {
        _orgIdentifier = orgIdentifier;
    }

    public OrganizationContext(Parcel parcel) {
        _orgIdentifier = parcel.readString();
    }

    public @Nullable
    IPEOrganization getOrganization() {
        SessionManager sessionManager = SessionManager.get();
        // Looked up on every call instead of being cached, so the result follows the session's
        // current set of organizations.
        return sessionManager.findOrganization(_orgIdentifier);
    }

    public @Nullable
    List<User2> getUsers() {
        IPEOrganization org = this.getOrganization();
        return SessionManager.get().getUsers(org);
    }

    @Override
    public boolean equals(Object obj) {
        // Demands exactly this class, so a subclass instance with the same organization identifier
        // is never equal.
        if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(OrganizationContext.class)) {
            OrganizationContext context = (OrganizationContext) obj;
            return StringUtils2.isEqual(context._orgIdentifier, this._orgIdentifier);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null identifier hashes to 0 instead of throwing.
        return _orgIdentifier == null ? 0 : _orgIdentifier.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_orgIdentifier);
    }
}
