/*
 * Carries the starting URL for an in-app web view, the list of hosts it may visit, and an optional
 * host name and user session, across Android component boundaries as a Parcelable. The
 * two-argument constructor delegates with a null host and null user context. The Parcel
 * constructor and writeToParcel must read and write the fields in the same order, so any new field
 * has to be added at the same position in both.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;

public class DirectUrlArgs implements Parcelable {

    public final String directUrl;
    /**
     * Hosts the loaded page may navigate to; the Parcel constructor always sets it to a non-null
     * list, even when the parcel held none.
     */
    public ArrayList allowedHosts;
    public final String myChartHost;
    public UserContext userContext;

    public DirectUrlArgs(@NonNull String directUrl, @NonNull ArrayList<String> allowedHosts) {
        this(directUrl, allowedHosts, null, null);
    }

    public DirectUrlArgs(@NonNull String directUrl, @NonNull ArrayList<String> allowedHosts, @Nullable String myChartHost, @Nullable UserContext userContext) {
        this.directUrl = directUrl;
        this.allowedHosts = allowedHosts;
        this.myChartHost = myChartHost;
        this.userContext = userContext;
    }

    /**
     * Reads fields in the order written by writeToParcel: URL, host list, host name, then user
     * context.
     */
    public DirectUrlArgs(Parcel in) {
        directUrl = in.readString();

        ArrayList<String> tempAllowedHosts = new ArrayList<>();
        in.readStringList(tempAllowedHosts);
        // A parcel holding an empty list and one holding no list both end up here as a fresh empty
        // list.
        if (!tempAllowedHosts.isEmpty()) {
            allowedHosts = tempAllowedHosts;
        } else {
            allowedHosts = new ArrayList<>();
        }

        myChartHost = in.readString();

        // The UserContext class loader is passed so the nested Parcelable can be rebuilt; a null
        // written by writeParcelable comes back as null.
        userContext = in.readParcelable(UserContext.class.getClassLoader());
    }

    public static final Creator<DirectUrlArgs> CREATOR = new Creator<DirectUrlArgs>() {
        @Override
        public DirectUrlArgs createFromParcel(Parcel in) {
            return new DirectUrlArgs(in);
        }

        @Override
        public DirectUrlArgs[] newArray(int size) {
            return new DirectUrlArgs[size];
        }
    };

    @NonNull
    public ArrayList<String> getAllowedHosts() {
        return allowedHosts;
    }

    @NonNull
    public String getDirectUrl() {
        return directUrl;
    }

    @Nullable
    public String getMyChartHost() {
        return myChartHost;
    }

    @Nullable
    public UserContext getUserContext() {
        return userContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(directUrl);
        // Written as a string list so the Parcel constructor can read it back with readStringList.
        dest.writeStringList(allowedHosts);
        dest.writeString(myChartHost);
        dest.writeParcelable(userContext, flags);
    }
}
