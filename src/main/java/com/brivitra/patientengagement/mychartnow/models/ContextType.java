/*
 * Maps each kind of MyChart Now stay to its server identifier and to the strings, icons, colours
 * and animations the encounter screens show for it. Lookups go from the server's text to a
 * constant by identifier, while stored keys and tab names use the Java constant name, so the two
 * spellings differ for Emergency. Most resource getters branch only on isEmergency, so None shares
 * the inpatient resources; the rest return the same resource for every type.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.mychartnow.R;

import java.util.Date;

/**
 * The kind of stay a MyChart Now encounter is. The server names it by its identifier ("Inpatient",
 * "ED"); None stands for no current stay. The parcel keeps the ordinal.
 */
public enum ContextType {
    /**
     * None's empty identifier means an empty string from the server maps to None, and
     * getStringFromValue(None) gives back an empty string.
     */
    None(""),
    Inpatient("Inpatient"),
    /**
     * The parcel stores constants by ordinal, so new constants go at the end and existing ones
     * keep their order.
     */
    Emergency("ED");

    private final String identifier;

    ContextType(String identifier) {
        this.identifier = identifier;
    }

    /**
     * The type with the given identifier (case ignored); null when none has it.
     */
    @Nullable
    public static ContextType getValueFromString(@Nullable String value) {
        if (value == null) {
            return null;
        }
        // Only the identifier is compared, not the constant name: "ed" yields Emergency, but
        // "Emergency" yields null.
        for (ContextType type : values()) {
            if (type.identifier.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Nullable
    public static String getStringFromValue(@Nullable ContextType type) {
        return type == null ? null : type.identifier;
    }

    /**
     * Names the type in stored keys.
     */
    public String uniqueIdentifier() {
        // Gives the constant name, for example "Emergency" rather than "ED", so for Emergency a
        // key written here does not map back through getValueFromString; Inpatient does, because
        // its name and identifier match.
        return name();
    }

    /**
     * Each text and image choice below that varies by type asks only this, so None and Inpatient
     * get the same resources.
     */
    private boolean isEmergency() {
        return this == Emergency;
    }

    public CharSequence getShortDescription(@NonNull Context context, @Nullable PatientContext patientContext) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_short_description : R.string.wp_now_inpatient_short_description);
    }

    public CharSequence getActivityHeader(@NonNull Context context, @Nullable PatientContext patientContext) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_activity_header : R.string.wp_now_inpatient_activity_header);
    }

    public CharSequence getOtherActivityListTitle(@NonNull Context context) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_other_activities_title : R.string.wp_now_inpatient_other_activities_title);
    }

    public CharSequence getWelcomeHeader(@NonNull Context context, @Nullable PatientContext patientContext, @NonNull NowEncounter encounter) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_welcome_header : R.string.wp_now_inpatient_welcome_header);
    }

    public CharSequence getWelcomeGreeting(@NonNull Context context, @Nullable PatientContext patientContext, @NonNull NowEncounter encounter) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_welcome_greeting : R.string.wp_now_inpatient_welcome_greeting);
    }

    @StringRes
    public int getGenericErrorMessage() {
        return isEmergency() ? R.string.wp_now_emergency_generic_error : R.string.wp_now_inpatient_generic_error;
    }

    /**
     * "Admitted Jan 5" style text for the start of the stay.
     */
    public CharSequence getStartDateString(@NonNull Context context, @NonNull Date start) {
        // The date is first formatted in the medium month-and-date style and then passed as the
        // string resource's format argument, so both resources must take one argument.
        return context.getString(isEmergency() ? R.string.wp_now_emergency_start_date : R.string.wp_now_inpatient_start_date,
                DateUtil.getDateString(start, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE));
    }

    public CharSequence getEndDateString(@NonNull Context context, @NonNull Date end) {
        return context.getString(isEmergency() ? R.string.wp_now_emergency_end_date : R.string.wp_now_inpatient_end_date,
                DateUtil.getDateString(end, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE));
    }

    @DrawableRes
    public int getIcon() {
        return isEmergency() ? R.drawable.wp_now_emergency_icon : R.drawable.wp_now_inpatient_icon;
    }

    @DrawableRes
    public int getStartDateIcon() {
        // The start and end date icons are the same for every type.
        return R.drawable.wp_now_start_date_icon;
    }

    @DrawableRes
    public int getEndDateIcon() {
        return R.drawable.wp_now_end_date_icon;
    }

    @DrawableRes
    public int getItemFeedLocationIcon() {
        return R.drawable.wp_now_location_icon;
    }

    @DrawableRes
    public int getItemFeedStartBackgroundImage() {
        return R.drawable.wp_now_header_start_background;
    }

    @DrawableRes
    public int getItemFeedEndBackgroundImage() {
        return R.drawable.wp_now_header_end_background;
    }

    @Nullable
    public Drawable getItemFeedHeaderBackgroundImage(@NonNull Context context) {
        // ContextCompat.getDrawable resolves the drawable against the context's theme; callers
        // must allow for the null the annotation permits.
        return ContextCompat.getDrawable(context, isEmergency() ? R.drawable.wp_now_emergency_header_background : R.drawable.wp_now_inpatient_header_background);
    }

    @RawRes
    public int getHeaderBackgroundAnimation() {
        // The header and welcome header use the same animation for every type.
        return R.raw.wp_now_header_animation;
    }

    @DrawableRes
    public int getHeaderIcon() {
        return getIcon();
    }

    @DrawableRes
    public int getFooterImageLeft() {
        // The footer images reuse the item feed's start and end background drawables.
        return R.drawable.wp_now_header_start_background;
    }

    @DrawableRes
    public int getFooterImageRight() {
        return R.drawable.wp_now_header_end_background;
    }

    @RawRes
    public int getWelcomeHeaderAnimation() {
        return R.raw.wp_now_header_animation;
    }

    /**
     * "Admitted" / "Arrived" over the start date; the accessible form is a full phrase.
     */
    public CharSequence getStartDateLabel(@NonNull Context context, boolean forAccessibility) {
        // Two choices pick one of four strings. For example, an accessible label for an emergency
        // stay reads the emergency accessibility resource, and any other type reads the inpatient
        // one.
        if (isEmergency()) {
            return context.getString(forAccessibility ? R.string.wp_now_emergency_start_date_label_accessibility : R.string.wp_now_emergency_start_date_label);
        }
        return context.getString(forAccessibility ? R.string.wp_now_inpatient_start_date_label_accessibility : R.string.wp_now_inpatient_start_date_label);
    }

    public CharSequence getEndDateLabel(@NonNull Context context, boolean forAccessibility) {
        if (isEmergency()) {
            return context.getString(forAccessibility ? R.string.wp_now_emergency_end_date_label_accessibility : R.string.wp_now_emergency_end_date_label);
        }
        return context.getString(forAccessibility ? R.string.wp_now_inpatient_end_date_label_accessibility : R.string.wp_now_inpatient_end_date_label);
    }

    /**
     * The switcher tab for this stay is named after the stay, whatever the activity.
     */
    public String getTabName(@Nullable ActivityType activityType) {
        // Not localized: Emergency's tab reads "Emergency" and None's reads "None".
        return name();
    }

    @DrawableRes
    public int getTabIcon(@Nullable ActivityType activityType) {
        return getIcon();
    }

    @ColorInt
    public int getHeaderBackgroundColor(@NonNull Context context) {
        // Returns a resolved colour value rather than a resource id, unlike the drawable getters.
        return ContextCompat.getColor(context, isEmergency() ? R.color.wp_now_emergency_header_background : R.color.wp_now_inpatient_header_background);
    }

    @ColorInt
    public int getItemFeedHeaderTextColor(@NonNull Context context) {
        // The header text colour is the same for every type.
        return ContextCompat.getColor(context, R.color.wp_now_header_text);
    }
}
