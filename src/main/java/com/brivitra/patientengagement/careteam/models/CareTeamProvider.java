/*
 * Care team provider model, read from JSON by the Gson field names shown and carried between
 * components as a Parcelable. The Parcel constructor and writeToParcel extend the parent's layout
 * with the featured flag, feature priority, presence flags, nickname and permission flag in one
 * fixed order. getDetails builds the four sort options for the provider list. Each comparator
 * breaks featured-order ties with its own keys and finally by name, and treats any pair that is
 * not two providers as equal.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

/**
 * Represents a care team provider.
 * Featured providers are sorted ahead of the others by every sort option.
 */
public class CareTeamProvider extends CareTeamMember implements CareTeamMemberInfo{

    /**
     * Read together with featurePriority only when both providers being compared are featured.
     */
    @SerializedName("IsFeatured")
    private final boolean featured;

    /**
     * Lower values sort first among featured providers; ignored for non-featured ones.
     */
    @SerializedName("FeaturePriority")
    private final int featurePriority;

    @SerializedName("IsThereNow")
    private final boolean thereNow;

    @SerializedName("WasAddedViaRTLS")
    private final boolean addedViaRtls;

    /**
     * The name the patient gave a member the patient is not permitted to see in full; null when none.
     */
    @SerializedName("Nickname")
    @Nullable
    private String nickname;

    @SerializedName("IsPermitted")
    private boolean permitted;

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the parent's fields; each
     * boolean travels as a byte where nonzero means true.
     */
    public CareTeamProvider(Parcel in){
        super(in);
        featured = in.readByte() != 0;
        featurePriority = in.readInt();
        thereNow = (in.readByte() != 0);
        addedViaRtls = (in.readByte() != 0);
        nickname = in.readString();
        permitted = (in.readByte() != 0);
    }

    public static final Creator<CareTeamProvider> CREATOR = new Creator<CareTeamProvider>() {
        @Override
        public CareTeamProvider createFromParcel(Parcel in) {
            return new CareTeamProvider(in);
        }

        @Override
        public CareTeamProvider[] newArray(int size) {
            return new CareTeamProvider[size];
        }
    };

    /**
     * Featured beats non-featured. Two featured providers compare by priority difference; for
     * example, priorities 2 and 5 give -3, so priority 2 goes first. Two non-featured providers
     * tie at 0, leaving the caller's next key to decide.
     */
    public final int compareFeaturedTo(CareTeamProvider providerSort) {
        if (featured && providerSort.featured) {
            return featurePriority - providerSort.featurePriority;
        } else if (featured) {
            return -1;
        } else if (providerSort.featured) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Static form used as the first step of every comparator below.
     */
    public static int compareByFeatured(CareTeamProvider p1, CareTeamProvider p2){
        return p1.compareFeaturedTo(p2);
    }

    public boolean getFeatured() {
        return featured;
    }

    public boolean getThereNow() {
        return thereNow;
    }

    public boolean getAddedViaRtls() { return addedViaRtls; }

    @Nullable
    public String getNickname() { return nickname; }

    public boolean isPermitted() { return permitted; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeInt(featurePriority);
        dest.writeByte((byte) (thereNow ? 1 : 0));
        dest.writeByte((byte) (addedViaRtls ? 1 : 0));
        dest.writeString(nickname);
        dest.writeByte((byte) (permitted ? 1 : 0));
    }

    @NonNull
    @Override
    public ArrayList<CareTeamList.SortOption> getDetails(@NonNull final Context context) {
        // Each option holds a menu item id, a localized label and a comparator; labels are
        // resolved now, while role text is resolved later during sorting with the same context.
        ArrayList<CareTeamList.SortOption> ret = new ArrayList<>();
        ret.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_recency_item, context.getResources().getString(R.string.wp_care_team_sorting_recency_option), new Comparator<CareTeamMemberInfo>() {
            @Override
            public int compare(CareTeamMemberInfo f1, CareTeamMemberInfo f2) {
                if(f1 instanceof CareTeamProvider && f2 instanceof CareTeamProvider) {
                    CareTeamProvider p1 = (CareTeamProvider) f1;
                    CareTeamProvider p2 = (CareTeamProvider) f2;
                    // Recency order: featured order, then current members before others, then
                    // newest start instant, then name.
                    int b = compareByFeatured(p1, p2);
                    if (b != 0) {
                        return b;
                    } else if (p1.isCurrent() && !p2.isCurrent()) {
                        return -1;
                    } else if (!p1.isCurrent() && p2.isCurrent()) {
                        return 1;
                    }
                    // A missing start instant becomes the earliest possible date, so under the
                    // reversed compare below it sorts after every dated provider.
                    Date p1D = p1.getStartInstant() != null ? p1.getStartInstant() : new Date(Long.MIN_VALUE);
                    Date p2D = p2.getStartInstant() != null ? p2.getStartInstant() : new Date(Long.MIN_VALUE);

                    // The arguments are swapped to get descending order: a later start returns
                    // negative and comes first.
                    int c = p2D.compareTo(p1D);
                    // Equal dates fall back to String.compareTo on names, which is case-sensitive.
                    return (c != 0) ? c : p1.getName().compareTo(p2.getName());
                }
                // Pairs that are not both providers count as equal.
                return 0;
            }
        }));
        ret.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_name_item, context.getResources().getString(R.string.wp_care_team_sorting_name_option), new Comparator<CareTeamMemberInfo>() {
            @Override
            public int compare(CareTeamMemberInfo f1, CareTeamMemberInfo f2) {
                if(f1 instanceof CareTeamProvider && f2 instanceof CareTeamProvider){
                    CareTeamProvider p1 = (CareTeamProvider) f1;
                    CareTeamProvider p2 = (CareTeamProvider) f2;
                    int b = compareByFeatured(p1, p2);
                    if (b != 0) {
                        return b;
                    }
                    else {
                        // Falls back to name order only when featured order ties.
                        return p1.getName().compareTo(p2.getName());
                    }
                }
                return 0;
            }
        }));
        ret.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_role_item, context.getResources().getString(R.string.wp_care_team_sorting_role_option), new Comparator<CareTeamMemberInfo>() {
            @Override
            public int compare(CareTeamMemberInfo f1, CareTeamMemberInfo f2) {
                if(f1 instanceof CareTeamProvider && f2 instanceof CareTeamProvider){

                    CareTeamProvider p1 = (CareTeamProvider) f1;
                    CareTeamProvider p2 = (CareTeamProvider) f2;
                    int b = compareByFeatured(p1, p2);
                    if (b != 0) {
                        return b;
                    }

                    // Role text is looked up with the captured context on every comparison; equal
                    // roles fall back to name.
                    int c = p1.getRoleText(context).compareTo(p2.getRoleText(context));
                    if(c != 0) {
                        return c;
                    } else {
                        return p1.getName().compareTo(p2.getName());
                    }
                } else
                    return 0;
            }
        }));
        ret.add(new CareTeamList.SortOption(R.id.wp_careteam_providerlist_filter_menu_sortby_most_recently_visited_item, context.getResources().getString(R.string.wp_care_team_sorting_most_recently_visited_option), new Comparator<CareTeamMemberInfo>() {
            @Override
            public int compare(CareTeamMemberInfo f1, CareTeamMemberInfo f2) {
                if(f1 instanceof CareTeamProvider && f2 instanceof CareTeamProvider){
                    CareTeamProvider p1 = (CareTeamProvider) f1;
                    CareTeamProvider p2 = (CareTeamProvider) f2;
                    int b = compareByFeatured(p1, p2);
                    if (b != 0) {
                        return b;
                    }
                    // Same pattern as recency but keyed on the last time in the room; providers
                    // with no recorded time sort after those that have one.
                    Date p1D = p1.getLastInRoom() != null ? p1.getLastInRoom() : new Date(Long.MIN_VALUE);
                    Date p2D = p2.getLastInRoom() != null ? p2.getLastInRoom() : new Date(Long.MIN_VALUE);
                    int c = p2D.compareTo(p1D);

                    return (c != 0) ? c : p1.getName().compareTo(p2.getName());
                } else
                    return 0;
            }
        }));
        return ret;
    }
}
