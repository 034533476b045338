/*
 * Models one scheduled inpatient event, built either by Gson from JSON or from a Parcel, and turns
 * it into the strings and icon a schedule list shows. Displayed times prefer the ISO strings
 * parsed with their time zone and fall back to the plain instants when parsing yields null.
 * writeToParcel and the Parcel constructor must handle the same eleven values in the same order,
 * with a zero end time standing for no end. Creator text and avatar icons are produced only for
 * user events; other types get fixed labels or drawables.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.CircleAvatarDrawable;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;
import com.brivitra.patientengagement.happeningsoon.models.TimeDisplayStyle;
import com.brivitra.patientengagement.happeningsoon.utilities.HappeningSoonTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents a high-level event in a patient's schedule.
 */
@SuppressWarnings("unused")
public class HappeningSoonEvent implements HappeningSoonEventItem, Parcelable {

    @SerializedName("EventId")
    private final String eventId;

    @SerializedName("DisplayName")
    private final String displayName;

    /**
     * For display this is only a fallback when startIsoTime does not parse; see getSubtitle,
     * getTime and getDay.
     */
    @SerializedName("StartInstant")
    private final Date startInstant;

    /**
     * Not final because the Parcel constructor first builds a Date and then replaces a zero time
     * with null.
     */
    @SerializedName("EndInstant")
    private Date endInstant;

    @SerializedName("Precision")
    private final TimeDisplayStyle precision;

    @SerializedName("Type")
    private final EventType2 type;

    /**
     * Server-formatted timestamp; when it parses, it takes priority over startInstant in
     * getSubtitle, getTime and getDay.
     */
    @SerializedName("StartISOTime")
    private final String startIsoTime;

    @SerializedName("EndISOTime")
    private final String endIsoTime;

    @SerializedName("CreatingUser")
    private final String creatingUser;

    @SerializedName("CreatingUserName")
    private final String creatingUserName;

    /**
     * When true, creator text says the event was last modified rather than created.
     */
    @SerializedName("IsPtEditedEvent")
    private final boolean isPtEditedEvent;

    /**
     * Reads values in exactly the order writeToParcel writes them; a change on one side must be
     * mirrored on the other, or every later field reads shifted data.
     */
    public HappeningSoonEvent(Parcel in) {
        eventId = in.readString();
        displayName = in.readString();
        startInstant = new Date(in.readLong());
        endInstant = new Date(in.readLong());
        // Zero is the marker writeToParcel uses for a missing end, so an end at exactly the epoch
        // also comes back as null.
        if (endInstant.getTime() == 0) {
            endInstant = null;
        }
        // valueOf needs the constant name, so this works only while the toString written by
        // writeToParcel returns that name; any other string throws IllegalArgumentException.
        precision = TimeDisplayStyle.valueOf(in.readString());
        type = EventType2.valueOf(in.readString());
        startIsoTime = in.readString();
        endIsoTime = in.readString();
        creatingUser = in.readString();
        creatingUserName = in.readString();
        // Any string other than "TRUE", including null, reads as false.
        isPtEditedEvent = "TRUE".equals(in.readString());
    }

    /**
     * Returns null unless this is a user event with a creator id and the current user can be
     * resolved; otherwise it picks one of four strings by whether the creator is the current user
     * and whether a patient edited the event. Example: creatingUser "42", current user id "42" and
     * isPtEditedEvent true give the last-modified-by-current-user string. A different user with a
     * blank creatingUserName also yields null.
     */
    @Nullable
    @Override
    public String getCreatorName(Context context) {
        if (type == EventType2.USER_EVENT && !StringUtils2.isNullOrWhiteSpace(creatingUser)) {
            // Defer to the Component API to get the current user's details.
            ApplicationComponent applicationComponent =
                    ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            // Each lookup step may come back empty, and any gap means no creator text rather than
            // an error.
            if (applicationComponent == null) {
                return null;
            }

            UserContext userContext = applicationComponent.getCurrentUserContext();
            if (userContext == null) {
                return null;
            }

            Person currentUser = userContext.getUser();
            if (currentUser == null) {
                return null;
            }

            // Compare the event creator to the current user to determine whether to use the
            // current user or creating user name in the displayed string
            if (StringUtils2.isEqual(currentUser.getIdentifier(), creatingUser)) {
                return context.getString(isPtEditedEvent
                        ? R.string.wp_happening_soon_user_event_last_modified_by_current_user
                        : R.string.wp_happening_soon_user_event_created_by_current_user
                );
            } else if (!StringUtils2.isNullOrWhiteSpace(creatingUserName)) {
                return isPtEditedEvent
                        ? context.getString(R.string.wp_happening_soon_user_event_last_modified_by_other_user, creatingUserName)
                        : context.getString(R.string.wp_happening_soon_user_event_created_by_other_user, creatingUserName);
            }
        }

        return null;
    }

    public String getEventId() {
        return eventId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Date getStartInstant() {
        return startInstant;
    }

    public Date getEndInstant() {
        return endInstant;
    }

    public EventType2 getType() {
        return type;
    }

    public String getStartIsoTime() {
        return startIsoTime;
    }

    public String getEndIsoTime() {
        return endIsoTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * startInstant, precision and type must be non-null here since each is dereferenced; a null
     * endInstant is written as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(displayName);
        dest.writeLong(startInstant.getTime());
        dest.writeLong(endInstant != null ? endInstant.getTime() : 0);
        dest.writeString(precision.toString());
        dest.writeString(type.toString());
        dest.writeString(startIsoTime);
        dest.writeString(endIsoTime);
        dest.writeString(creatingUser);
        dest.writeString(creatingUserName);
        dest.writeString(isPtEditedEvent ? "TRUE" : "FALSE");
    }

    /**
     * Rebuilds events through the Parcel constructor, which must stay in step with writeToParcel.
     */
    public static final Creator<HappeningSoonEvent> CREATOR = new Creator<HappeningSoonEvent>() {
        @Override
        public HappeningSoonEvent createFromParcel(Parcel in) {
            return new HappeningSoonEvent(in);
        }

        @Override
        public HappeningSoonEvent[] newArray(int size) {
            return new HappeningSoonEvent[size];
        }
    };

    /**
     * Delivers the icon through the callback because user avatars can arrive late. Fixed types get
     * a drawable at once. For user events, user must be non-null; a circular avatar is built from
     * the first nickname letter and the user's color, once with the photo getPhoto returns
     * directly and again with any image the listener delivers, so the callback may run twice.
     */
    @Override
    public void loadIcon(Context context, Person user, final IconCallback callback) {
        switch (type) {
            case APPOINTMENT:
            case HOV_APPOINTMENT:
                callback.onIconLoaded(ContextCompat.getDrawable(context, R.drawable.event_schedule));
                break;
            case NURSING_TASK:
                callback.onIconLoaded(ContextCompat.getDrawable(context, R.drawable.event_nursing));
                break;
            case SURGERY:
                callback.onIconLoaded(ContextCompat.getDrawable(context, R.drawable.event_surgery));
                break;
            case MEDICATION_ADMINISTRATION:
                callback.onIconLoaded(ContextCompat.getDrawable(context, R.drawable.event_medication));
                break;
            case USER_EVENT:
                // A space is used when the nickname is null or empty; a nickname "ab" gives 'a'.
                char initials = ' ';
                final String nickname = user.getNickname();
                if (nickname != null && !nickname.isEmpty()) {
                    initials = nickname.charAt(0);
                }

                // Copied into a final local so the anonymous listener below can capture it.
                final char finalInitials = initials;
                final int color = user.getColor(context);

                Bitmap defaultPhoto = user.getPhoto(context, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @Nullable ImageSource imageSource) {
                        callback.onIconLoaded(new CircleAvatarDrawable(context, bitmapDrawable.getBitmap(), finalInitials, color, 2.0f));
                    }

                    // On failure nothing is sent, so the callback receives only the avatar built
                    // from the default photo.
                    @Override
                    public void onImageLoadFailed(@NonNull ImageSource imageSource) {
                        // do nothing
                    }
                });

                // Sent unconditionally, even when a loaded photo also arrives through the
                // listener.
                callback.onIconLoaded(new CircleAvatarDrawable(context, defaultPhoto, initials, color, 2.0f));

                break;
        }
    }

    /**
     * Uses the same start-time fallback as getTime, formatted as a single time with the event's
     * precision.
     */
    @Override
    public String getSubtitle(Context context) {
        Date startDate = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(startIsoTime);
        if (startDate == null) {
            startDate = startInstant;
        }

        return HappeningSoonTimeUtil.getTimeDescription(startDate, precision, context);
    }

    /**
     * Shows a span only when an end exists and falls strictly after the start. Example: start
     * 09:00 and end 10:30 give a span; an end of 09:00, or no end at all, gives just the start
     * time.
     */
    @Override
    public String getTime(Context context) {
        Date start = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(startIsoTime);
        if (start == null) {
            start = startInstant;
        }

        Date end = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(endIsoTime);
        if (end == null) {
            end = endInstant;
        }

        if (end != null && end.after(start)) {
            // Specify start and end time
            return HappeningSoonTimeUtil.getTimeSpanDescription(start, end, precision, context);
        } else {
            return HappeningSoonTimeUtil.getTimeDescription(start, precision, context);
        }
    }

    @Override
    public String getDay(Context context) {
        Date start = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(startIsoTime);
        if (start == null) {
            start = startInstant;
        }

        // The relative day comes from the start alone; the end never affects it.
        return HappeningSoonTimeUtil.getRelativeDayString(start, context);
    }

    /**
     * Medication administrations share one generic title instead of their own display name.
     */
    @Override
    public String getTitle(Context context) {
        if (type == EventType2.MEDICATION_ADMINISTRATION) {
            return context.getString(R.string.wp_happening_soon_medications);
        } else {
            return getDisplayName();
        }
    }
}
