package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.Calendar;
import java.util.Date;

/**
 * Class to represent a Care Team member in network data format.
 */
public class CareTeamMember extends ProviderSummary {

    /**
     * Roles are joined after the attending label and before the admitting fallback in getRoleText.
     */
    @com.google.gson.annotations.SerializedName("Roles")
    @Nullable
    private final String[] roles;

    @com.google.gson.annotations.SerializedName("TimeFrame")
    @Nullable
    private TimeFrame timeFrame;

    @com.google.gson.annotations.SerializedName("StartInstant")
    @Nullable
    private final Date startInstant;

    @com.google.gson.annotations.SerializedName("IsAdmitting")
    private final boolean isAdmitting;

    @com.google.gson.annotations.SerializedName("IsAttending")
    private final boolean isAttending;

    @com.google.gson.annotations.SerializedName("BackgroundColor")
    @Nullable
    private final String backgroundColor;

    @com.google.gson.annotations.SerializedName("LastInRoom")
    @Nullable
    private final Date lastInRoom;

    /**
     * Both entries build the object through the Parcel constructor, so reading must follow
     * writeToParcel field for field.
     */
    public static final Parcelable.Creator<CareTeamMember> CREATOR = new Parcelable.Creator<CareTeamMember>() {
        public CareTeamMember createFromParcel(Parcel in) {
            return new CareTeamMember(in);
        }

        public CareTeamMember[] newArray(int size) {
            return new CareTeamMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. The Parcel constructor reads in exactly this
        // order, so any change here must be mirrored there.
        super.writeToParcel(dest, flags);
        dest.writeString(backgroundColor);
        dest.writeStringArray(roles);
        dest.writeByte((byte) (isAdmitting ? 1 : 0));
        dest.writeByte((byte) (isAttending ? 1 : 0));
        // -1 marks a null time frame. The ordinal ties the parcel to TimeFrame's declaration
        // order, so reordering the enum would remap the values.
        dest.writeInt(timeFrame == null ? -1 : timeFrame.ordinal());
        // Long.MIN_VALUE marks a null date. A real Date at that exact instant would read back as
        // null.
        dest.writeLong(startInstant == null ? Long.MIN_VALUE : startInstant.getTime());
        dest.writeLong(lastInRoom != null ? lastInRoom.getTime() : Long.MIN_VALUE);
    }

    /**
     * Constructor for creating a CareTeamMember object by reading from a Parcel.
     *
     * @param in Parcel from which to read the CareTeamMember.
     */
    public CareTeamMember(Parcel in) {
        // This must read in the same order as writeToParcel: superclass, color, roles, two flags,
        // time frame, start, last in room.
        super(in);
        backgroundColor = in.readString();
        roles = in.createStringArray();
        isAdmitting = in.readByte() != 0;
        isAttending = in.readByte() != 0;

        int tmpTimeFrame = in.readInt();
        // A value that is neither -1 nor a valid ordinal throws ArrayIndexOutOfBoundsException.
        timeFrame = tmpTimeFrame == -1 ? null : TimeFrame.values()[tmpTimeFrame];

        long tmpStartInstant = in.readLong();
        startInstant = tmpStartInstant == Long.MIN_VALUE ? null : new Date(tmpStartInstant);

        long tmpLastInRoom = in.readLong();
        lastInRoom = tmpLastInRoom == Long.MIN_VALUE ? null : new Date(tmpLastInRoom);
    }

    /*
        Gets a string of all the care team member's roles in the following order:
        attending (if applicable), other roles, or admitting (if applicable and nothing else was set)

        All roles are separated by organization's custom string for "primary list separator"
     */
    @NonNull
    public String getRoleText(@NonNull final Context context) {
        // This stays empty when the member is not attending, has no roles and is not admitting.
        String roleText = "";

        // Attending is first in our role list
        if (isAttending) {
            roleText += context.getResources().getString(R.string.wp_care_team_roles_attending);
        }

        // Other roles
        if (roles != null && roles.length > 0) {
            String listSeparator = null;

            // The organization's separator is used only when a session context and organization
            // exist. Otherwise, or if it is blank, ", " is used.
            if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                listSeparator = SessionManager.get().getContext().getOrganization().getCustomString(context, IPEOrganization.OrganizationCustomString.LIST_SEPARATOR_PRIMARY);
            }

            if (StringUtils2.isNullOrWhiteSpace(listSeparator)) {
                listSeparator = ", ";
            }

            // If we already have a role and we're adding another one, we need to separate them with
            // the custom string the organization defined for the primary list separator
            if (!StringUtils2.isNullOrWhiteSpace(roleText)) {
                roleText += listSeparator;
            }

            // With the attending flag set and roles ["A", "B"], the result is "<attending text>,
            // A, B".
            roleText += TextUtils.join(listSeparator, roles);
        }

        // Fall back to admitting (if applicable and nothing has been set yet)
        if (StringUtils2.isNullOrWhiteSpace(roleText) && this.isAdmitting) {
            roleText = context.getResources().getString(R.string.wp_care_team_roles_admitting);
        }

        return roleText;
    }

    /**
     * This copy shares the same roles array reference instead of cloning it.
     */
    public CareTeamMember(CareTeamMember item) {
        super(item);
        this.roles = item.roles;
        this.isAdmitting = item.isAdmitting;
        this.isAttending = item.isAttending;
        this.backgroundColor = item.backgroundColor;
        this.timeFrame = item.timeFrame;
        this.startInstant = item.startInstant;
        this.lastInRoom = item.lastInRoom;
    }

    /**
     * Only the calendar year is compared, in the default time zone, so Dec 31 and Jan 1 count as
     * different years.
     */
    public final boolean isSameYear(@NonNull final Date d) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();

        other.setTime(d);

        return other.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    /**
     * Formats the date for display using DateFormatStyle.LONG_MONTH_DATE for current year
     * or DateFormatStyle.LONG_MONTH_DATE_YEAR for not current year.
     *
     * @param d Date to format
     * @return Formatted date
     */
    private String formatDate(@NonNull final Date d) {
        return DateUtil.getDateString(d, isSameYear(d)
                ? DateUtil.DateFormatStyle.LONG_MONTH_DATE
                : DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR);
    }

    /**
     * Returns text to describe the bio.
     * <p>
     * Dynamically constructed, takes into consideration:
     * <ul>
     * <li>Current member (past if not)</li>
     * <li>Start instant (only used on current)</li>
     * <li>Proxy (uses the patient's nickname)</li>
     * </ul>
     *
     * @param context        Application context
     * @param patientContext The current patient's context
     * @return A bio text, or null if none is available
     */
    @Nullable
    public String getBioText(@NonNull final Context context, @NonNull final PatientContext patientContext) {
        String subjectNickname = null;
        boolean isProxy = false;
        // Proxy wording is used only when a proxy's patient has a non-blank nickname. Otherwise
        // the plain wording is used.
        if (patientContext.isPatientProxy() && patientContext.getPatient() != null) {
            subjectNickname = patientContext.getPatient().getNickname();
            isProxy = !StringUtils2.isNullOrWhiteSpace(subjectNickname);
        }

        // Past and Future both make isCurrent false, so both get the "past" text.
        if (!isCurrent()) {
            Resources res = context.getResources();
            return isProxy
                    ? res.getString(R.string.wp_care_team_bio_member_past_proxy, subjectNickname)
                    : res.getString(R.string.wp_care_team_bio_member_past);
        }

        Date start = startInstant;
        // A current member with no start instant has no bio text.
        if (start == null) {
            return null;
        }

        // isToday compares against the device's local date.
        if (DateUtils.isToday(start.getTime())) {
            Resources res = context.getResources();
            return isProxy
                    ? res.getString(R.string.wp_care_team_bio_member_today_proxy, subjectNickname)
                    : res.getString(R.string.wp_care_team_bio_member_today);
        }

        // The since_proxy string takes the date first and the nickname second.
        String subjectStart = formatDate(start);
        Resources res = context.getResources();
        return isProxy
                ? res.getString(R.string.wp_care_team_bio_member_since_proxy, subjectStart, subjectNickname)
                : res.getString(R.string.wp_care_team_bio_member_since, subjectStart);
    }

    /**
     * Returns text to describe the member's last in room time.
     *
     * @param context        Application context
     * @param patientContext The current patient's context
     * @return A text to describe the member's last in room date/time, or null, if none is available.
     */
    @Nullable
    public String getLastInRoomText(@NonNull final Context context, @NonNull final PatientContext patientContext) {
        if (lastInRoom == null) {
            return null;
        }

        String patientProxyFriendlyNickname = null;
        boolean isProxy = false;
        if (patientContext.isPatientProxy() && patientContext.getPatient() != null) {
            patientProxyFriendlyNickname = patientContext.getPatient().getNickname();
            isProxy = !StringUtils2.isNullOrWhiteSpace(patientProxyFriendlyNickname);
        }

        // The time is formatted once and appears in all three wordings.
        String timeDisplay = DateUtil.getDateString(lastInRoom, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);

        if (DateUtils.isToday(lastInRoom.getTime())) {
            return isProxy
                    ? context.getString(R.string.wp_care_team_bio_last_in_room_today_proxy, patientProxyFriendlyNickname, timeDisplay)
                    : context.getString(R.string.wp_care_team_bio_last_in_room_today, timeDisplay);
        }

        // This is checked after today, so each date matches only one branch.
        if (DateUtil.isDateYesterday(lastInRoom)) {
            return isProxy
                    ? context.getString(R.string.wp_care_team_bio_last_in_room_yesterday_proxy, patientProxyFriendlyNickname, timeDisplay)
                    : context.getString(R.string.wp_care_team_bio_last_in_room_yesterday, timeDisplay);
        }

        String dateDisplay = formatDate(lastInRoom);
        return isProxy
                ? context.getString(R.string.wp_care_team_bio_last_in_room_date_proxy, patientProxyFriendlyNickname, dateDisplay, timeDisplay)
                : context.getString(R.string.wp_care_team_bio_last_in_room_date, dateDisplay, timeDisplay);
    }

    /**
     * Get the color to use for text display, based on whether they are currently on the team or their last in room date.
     *
     * @param context Application context
     * @return int color (defaults to black if none to display)
     */
    @ColorInt
    public int getDisplayColor(@NonNull final Context context) {
        // Black is used unless the member is grayed out or has a custom color.
        int col = context.getResources().getColor(R.color.wp_Black);

        // If the member is NOT current and there is no last in-room date, then gray out
        if (!isCurrent() && getLastInRoom() == null) {
            col = context.getResources().getColor(R.color.wp_SlightlySubtleTextColor);
        } else if (!StringUtils2.isNullOrWhiteSpace(backgroundColor)) {
            // The backgroundColor value is stored without '#'. parseColor needs RRGGBB or AARRGGBB
            // and throws IllegalArgumentException on anything else. The gray branch takes
            // precedence over this custom color.
            col = Color.parseColor('#' + backgroundColor);
        }

        return col;
    }

    /**
     * JSON maps the names "0" to "2", but the parcel stores ordinals, so the declaration order
     * must stay in step with them.
     */
    public enum TimeFrame {
        @com.google.gson.annotations.SerializedName("0")
        Past,
        @com.google.gson.annotations.SerializedName("1")
        Current,
        @com.google.gson.annotations.SerializedName("2")
        Future,
    }

    /**
     * Check if the current member is a current member of the care team.
     * If null, counts as a current member.
     *
     * @return true if member is current, false otherwise
     */
    public boolean isCurrent() {
        return timeFrame == null || timeFrame == TimeFrame.Current;
    }

    /**
     * Gets the last time this provider was actively in a room.
     * May be null if we do not have information about their last room.
     * @return     last time care team member was in a room
     */
    @Nullable
    public Date getLastInRoom() {
        return lastInRoom;
    }

    @Override
    public boolean isProviderIdEncrypted() {
        // Care team members always report an unencrypted provider ID.
        return false;
    }

    /**
     * This accessor is package-private and may return null.
     */
    Date getStartInstant() { return startInstant; }
}
