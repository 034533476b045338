/*
 * Parcelable context that names one user within one organization by identifier only; the parent
 * class holds the organization identifier. Users and patients are not stored here but looked up
 * through SessionManager on each call, so results follow the current session and become null once
 * it is cleared. getPersonList combines the user with their patients, and hasProxySubjects relies
 * on that combined list.
 */
package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an authenticated user within an organization.
 *
 * Construct with an organization and user identifier.
 */
public class UserContext extends OrganizationContext {
    /**
     * Parcelable needs this static creator to rebuild instances; it reads through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserContext> CREATOR = new Parcelable.Creator<UserContext>() {
        public UserContext createFromParcel(Parcel in) {
            return new UserContext(in);
        }

        public UserContext[] newArray(int size) {
            return new UserContext[size];
        }
    };
    String _userIdentifier;

    public UserContext(String organizationIdentifier, String userIdentifier) {
        super(organizationIdentifier);
        _userIdentifier = userIdentifier;
    }

    /**
     * Reads in the same order that writeToParcel writes: the parent's fields first, then the user
     * identifier.
     */
    public UserContext(Parcel in) {
        super(in);
        _userIdentifier = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal. Equality compares
        // user and organization identifiers.
        if (o.getClass().equals(UserContext.class)) {
            return isSameUser((UserContext) o);
        } else {
            return false;
        }
    }

    @Nullable
    public List<Patient2> getPatients() {
        return SessionManager.get().getPatients(getOrganization(), getUser());
    }

    @Nullable
    public List<Person> getPersonList() {
        List<Person> personList = new ArrayList<>();
        // The user is included only if they are not tied to a patient themselves and not
        // restricted to proxy access. Example: an unrestricted user with two patients gives three
        // entries.
        if (getUser() != null && getUser().getPatient() == null && !getUser().isRestrictedToProxySubjectAccess()) {
            personList.add(getUser());
        }
        if (getPatients() != null && getPatients().size() > 0) {
            personList.addAll(getPatients());
        }
        return personList;
    }

    @Nullable
    public User2 getUser() {
        IPEOrganization org = getOrganization();
        if (org == null) {
            return null;
        }
        return SessionManager.get().findUser(org.getIdentifier(), _userIdentifier);
    }

    /**
     * Checks if the logged-in user has at least one proxy associated with them.
     *
     * @return whether or not the logged-in user has any proxies (i.e. an array of person has more
     * than one element)
     */
    public boolean hasProxySubjects() {
        // Example: a restricted user with one patient yields a one-entry list, so this returns
        // false; the same user with two patients returns true.
        return getPersonList().size() > 1;
    }

    public boolean isSameUser(UserContext otherUserContext) {
        if (otherUserContext == null)
            return false;
        return StringUtils2.isEqual(otherUserContext._userIdentifier,_userIdentifier) &&
                StringUtils2.isEqual(otherUserContext._orgIdentifier,_orgIdentifier);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(_userIdentifier);
    }
}
