package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.google.gson.annotations.SerializedName;

/**
 * One launchable tile of an encounter. iconDrawable is transient, so Gson and the Parcel both skip
 * it, and a parcel round trip loses it.
 */
@SuppressWarnings("unused")
public class Feature2 implements Parcelable, ImageDataSource, ImageSource {

    @NonNull
    @Override
    public String getImageURL() {
        return imageUrl;
    }

    /**
     * The JSON carries these as the strings "2" and "3".
     */
    public enum FeatureType {
        @SerializedName("2")
        EPIC_RELEASED,
        @SerializedName("3")
        CUSTOM
    }

    /**
     * Checks if this feature properly represents a custom icon.
     */
    public boolean isValidCustomIcon() {
        // Only a CUSTOM feature with the Custom activity needs deep-link ids. Every other
        // combination counts as valid, including a null type.
        boolean valid = true;
        if(type == FeatureType.CUSTOM && activity == ActivityType.Custom) {
            valid = hasDeepLinkIds();
        }
        return valid;
    }

    public final boolean hasDeepLinkIds(){
        //We need to check if the LaunchUri contains web or mobile webids.
        if(StringUtils2.isNullOrWhiteSpace(launchUri)) {
            return false;
        }
        Uri uri = Uri.parse(launchUri);
        // Either id is enough. "app?webid=12" passes, while a blank "app?webid=%20" with no
        // androidid fails.
        return !StringUtils2.isNullOrWhiteSpace(uri.getQueryParameter("webid")) || !StringUtils2.isNullOrWhiteSpace(uri.getQueryParameter("androidid"));
    }

    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private FeatureType type;
    @SerializedName("Activity")
    private ActivityType activity;
    @SerializedName("ImageURL")
    private String imageUrl;
    @SerializedName("LaunchURI")
    private String launchUri;
    @SerializedName("BadgeCount")
    @Nullable
    private Integer badgeCount;

    public transient @Nullable BitmapDrawable iconDrawable;

    public Feature2(){
        // Constructor for Gson parsing
    }

    public Feature2(Parcel in) {
        this.name = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : FeatureType.values()[tmpType];
        int tmpActivity = in.readInt();
        this.activity = tmpActivity == -1 ? null : ActivityType.values()[tmpActivity];
        this.imageUrl = in.readString();
        this.launchUri = in.readString();
        // A Serializable keeps null apart from 0, which hasBadgeCount() relies on.
        this.badgeCount = (Integer)in.readSerializable();
    }

    public ActivityType getActivity() {
        return activity;
    }

    public String getLaunchUri() {
        return launchUri;
    }

    /**
     * After this call hasBadgeCount() is always true and the calculated count is never used again.
     */
    public void setBadgeCount(int value) {
        this.badgeCount = value;
    }

    public boolean hasBadgeCount() {
        return this.badgeCount != null;
    }

    /**
     * A count from the server or the setter wins. Otherwise it is worked out from the patient's
     * alerts of this activity's types, and it is 0 when there is no activity, context or
     * encounter.
     */
    public int getBadgeCount(EncounterContext encounterContext) {
        if(this.badgeCount != null)
            return this.badgeCount;
        else {
            int calculatedBadge = 0;
            if (activity != null && encounterContext != null && encounterContext.getEncounter() != null)
                calculatedBadge = IPEAlert.PEAlertType.getEncounterBadgeCountForAlertTypes(encounterContext.getEncounter().getAlerts(encounterContext.getPatient()), activity.getEncounterSpecificAlertTypes());
            return calculatedBadge;
        }
    }

    /**
     * Returns the drawable which represents the icon image for this feature, or create it from a res file if it does not exist yet.
     *
     * If no drawable is able to be generated, this will return null
     * @param context Context used to load the image if needed.
     */
    public @Nullable Drawable loadIcon(@Nullable Context context) {
        // A drawable set on iconDrawable takes priority. The resource fallback is loaded on every
        // call and never cached.
        if(iconDrawable != null) {
            return iconDrawable;
        }
        if(context != null) {
            return context.getDrawable(getIconRes());
        }
        return null;
    }

    /**
     * Returns the resource representing the icon for this feature.
     */
    @DrawableRes
    public int getIconRes() {
        if (activity == null) {
            // Placeholder icon for a feature without an activity.
            return R.drawable.wp_now_icon_missing;
        } else {
            return activity.getIcon();
        }
    }

    /**
     * Returns the drawable which represents the classic icon image for this feature, or create it from a res file if it does not exist yet.
     *
     * If no drawable is able to be generated, this will return null
     * @param context Context used to load the image if needed.
     */
    public @Nullable Drawable loadClassicIcon(@Nullable Context context) {
        // Uses the same iconDrawable as loadIcon, so once it is set both methods return the same
        // image.
        if(iconDrawable != null) {
            return iconDrawable;
        }
        if(context != null) {
            return context.getDrawable(getClassicIconRes());
        }
        return null;
    }

    public final int getClassicIconRes() {
        if (activity == null) {
            return R.drawable.wp_now_icon_missing;
        } else {
            return activity.getClassicIcon();
        }
    }
    /**
     * Gets the display name for the feature from the server.
     * Returns the display name for the NOW feature defined at the server.
     * If the server has no name provided, the default name for the NOW feature is used
     * instead.
     * @return the display name for the feature.
     */
    public String getDisplayName(@Nullable Context context, @Nullable PatientContext patientContext) {
        String displayName;

        // Try to use the name provided by the server first
        if(StringUtils2.isNullOrWhiteSpace(name) && context != null) {
                displayName = activity.getDefaultName(context, patientContext);
        } else {
            // Use the name provided by the server
            displayName = name;
        }
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Same order as the Parcel constructor, with -1 standing for a null enum.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.activity == null ? -1 : this.activity.ordinal());
        dest.writeString(this.imageUrl);
        dest.writeString(this.launchUri);
        dest.writeSerializable(this.badgeCount);
    }

    public static final Creator<Feature2> CREATOR = new Creator<Feature2>() {
        @Override
        public Feature2 createFromParcel(Parcel source) {
            return new Feature2(source);
        }

        @Override
        public Feature2[] newArray(int size) {
            return new Feature2[size];
        }
    };
}
