package epic.mychart.android.library.personalize;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Wrapper class for a Person session object and its associated display name, color, photo
 */
public class PersonalPreferenceItem {
    /**
     * Transient: the Person is not serialized; only the annotated fields go into the save request.
     */
    private transient Person session;
    @SerializedName("PatientIndex")
    private int patientIndex;
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * Null means no color chosen; getColor and isColorChanged fall back to the session.
     */
    @SerializedName("ColorIndex")
    private Integer colorIndex;
    @SerializedName("Photo")
    private PhotoPayload photo;
    @SerializedName("PhotoStatus")
    private PersonalPhotoStatus photoStatus;

    @NonNull
    public Person getSession() {
        return session;
    }

    /**
     * Returns the display name associated with this session.
     *
     * @return The display name.
     */
    public String getDisplayName() {
        // Falls back to the session nickname until a new name is set.
        return (displayName != null) ? displayName : session.getNickname();
    }

    /**
     * Returns the color associated with this session.
     *
     * @param context The context to use.
     *
     * @return The color.
     */
    @ColorInt
    public int getColor(@NonNull Context context) {

        if (colorIndex != null) {
            return SessionUtil.getServer().getBrandingConfiguration().getPersonColorAt(context, colorIndex);
        } else {
            return session.getColor(context);
        }
    }

    /**
     * Returns the photo associated with this session.
     *
     * @param context     The context to use.
     *
     * @return The photo, or null if no such photo is set.
     */
    public Bitmap getPhoto(@NonNull Context context) {

        // A photo deleted by the user is not shown
        if(photoStatus == PersonalPhotoStatus.PHOTO_DELETED) {
            return null;
        }
        // Prefer a newly set photo over the session's current photo
        return photo != null ? photo.getBitmap() : session.getPhoto(context, false, null);
    }

    /**
     * Updates the display name to use for the session. The display name is
     * reverted to the session's full name by entering a string consisting
     * entirely of whitespace.
     *
     * @param displayName The display name to set.
     */
    public void setDisplayName(String displayName) {
        // Trimmed before use, so the argument must be non-null. Whitespace-only input stores the
        // full name, not an empty string.
        String display = displayName.trim();
        if (StringUtils2.isNullOrWhiteSpace(display)) {
            this.displayName = session.getFullname();
        } else {
            this.displayName = display;
        }
    }

    /**
     * Updates the photo to use for the session.
     *
     * @param photo The photo to set.
     */
    public void setPhoto(Bitmap photo) {
        // Even a null bitmap creates a payload (with no data) and marks the photo as set.
        this.photo = new PhotoPayload(photo);
        this.photoStatus = PersonalPhotoStatus.PHOTO_SET;
    }

    /**
     * Clears the photo for this session.
     */
    public void clearPhoto() {
        this.photo = null;
        this.photoStatus = PersonalPhotoStatus.PHOTO_DELETED;
    }

    /**
     * Updates the color index to use for the session.
     *
     * @param colorIndex The color to set.
     */
    public void setColorIndex(Integer colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * Saves the display name, color, and photo.
     */
    public void saveChanges() {
        if (displayName != null) {
            session.updateNickname(displayName);
        }

        if (colorIndex != null) {
            session.updateColorIndex(colorIndex);
        }

        // Save the photo information in memory
        if (this.photo != null) {
            // A new photo takes precedence. clearPhoto nulls the payload, so the deleted branch
            // runs only after a clear with no later set.
            session.updatePhoto(this.photo.getBitmap());
        } else if (photoStatus == PersonalPhotoStatus.PHOTO_DELETED) {
            session.updatePhoto(null);
        }
    }

    /**
     * Whether the display name, photo, or color have changed (i.e. differ from what patient sees right now)
     *
     * @return Boolean whether this item's properties differ from the actual patient values
     */
    public boolean hasChanges(@NonNull Context context) {
        return isDisplayNameChanged() || isColorChanged(context) || isPhotoChanged();
    }

    /**
     * Whether this item's color has changed from the color set for the patient
     *
     * @param context Current context
     * @return Boolean indicating if color changed on this item but not yet persisted.
     */
    private boolean isColorChanged(@NonNull Context context) {
        if (colorIndex == null) {
            return false;
        }
        // The session's current color is mapped back to a proxy index so it can be compared with
        // the chosen index.
        int patientColorIndex = SessionUtil.getServer().getBrandingConfiguration().getPersonColorIndex(context, session.getColor(context));
        // colorIndex is unboxed here, so the comparison is by value.
        return colorIndex != patientColorIndex;
    }

    /**
     * Whether display name has changed from the display name set for actual session
     *
     * @return Boolean indicating if display name changed but not yet persisted.
     */
    private boolean isDisplayNameChanged() {
        if (displayName == null) {
            return false;
        }
        return !displayName.equals(session.getNickname());
    }

    /**
     * Whether photo has changed from the photo (if any) set for the actual session
     *
     * @return Boolean indicating if photo changed but not yet persisted.
     */
    private boolean isPhotoChanged() {
        // Payload will be set only if there IS a new photo
        boolean photoSet = this.photo != null;
        // We must track whether photo has been explicitly deleted by user, which also constitutes a change from whatever existed
        boolean photoDeleted = this.photoStatus == PersonalPhotoStatus.PHOTO_DELETED;

        // Any newly set photo counts as a change, even if it is the same image.
        return photoSet || photoDeleted;
    }

    /**
     * Creates a new instance describing the specified session.
     *
     * @param context The context to use.
     * @param session The session to describe.
     */
    public PersonalPreferenceItem(Context context, Person session) {
        // -1 when the session does not carry a patient index.
        patientIndex = (session instanceof PatientIndex) ? ((PatientIndex) session).getPatientIndex() : -1;
        this.session = session;

        // PHOTO_SET here only mirrors the existing photo. With no payload, isPhotoChanged still
        // reports no change.
        if (session.getPhoto(context, false, null) != null) {
            photoStatus = PersonalPhotoStatus.PHOTO_SET;
        } else {
            photoStatus = PersonalPhotoStatus.NO_PHOTO;
        }
    }

    public PersonalPhotoStatus getPhotoStatus() {
        return photoStatus;
    }
}
