/*
 * Carries the outcome of saving notification preferences as five flags: whether the save
 * succeeded, whether the phone number is valid, whether the email or phone is mismatched, and
 * whether contact verification is disabled. parseFromXml fills the flags from the server's XML
 * reply, and the Parcel constructor and writeToParcel move them between components as one boolean
 * array.
 */
package epic.mychart.android.library.accountsettings;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Information about the response given when saving notification preferences.
 */
public class SaveNotificationPreferencesResponse implements IParcelable {
    /**
     * All five flags default to false, which is also their value when a tag is missing from the
     * reply.
     */
    private boolean isPhoneValid;
    private boolean success;
    private boolean hasMismatchedEmail;
    private boolean hasMismatchedPhone;
    private boolean contactVerificationDisabled;

    public static final Parcelable.Creator<SaveNotificationPreferencesResponse> CREATOR =
        new Parcelable.Creator<SaveNotificationPreferencesResponse>() {
            public SaveNotificationPreferencesResponse createFromParcel(Parcel in) {
                return new SaveNotificationPreferencesResponse(in);
            }

            public SaveNotificationPreferencesResponse[] newArray(int size) {
                return new SaveNotificationPreferencesResponse[size];
            }
        };

    /**
     * Parses SaveNotificationPreferencesResponse from the xml
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String outerTag)
        throws XmlPullParserException, IOException {
        int eventType = parser.next();

        while (XmlParser.isInsideElement(parser, eventType, outerTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));

                if (tag.equals("isphonevalid")) {
                    isPhoneValid = Boolean.valueOf(parser.nextText().trim());
                } else if (tag.equals("success")) {
                    success = Boolean.valueOf(parser.nextText().trim());
                } else if (tag.equalsIgnoreCase("hasMismatchedEmail")) {
                    hasMismatchedEmail = Boolean.valueOf(parser.nextText().trim());
                } else if (tag.equalsIgnoreCase("hasMismatchedPhone")) {
                    hasMismatchedPhone = Boolean.valueOf(parser.nextText().trim());
                } else if (tag.equalsIgnoreCase("contactVerificationDisabled")) {
                    contactVerificationDisabled = Boolean.valueOf(parser.nextText().trim());
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Convenience constructor to extract values from a Parcel
     * @param in the {@code Parcel} containing object data
     */
    public SaveNotificationPreferencesResponse(Parcel in) {
        // The array length and index order must match writeToParcel exactly: phone valid, success,
        // mismatched email, mismatched phone, verification disabled.
        boolean[] bools = new boolean[5];
        in.readBooleanArray(bools);
        isPhoneValid = bools[0];
        success = bools[1];
        hasMismatchedEmail = bools[2];
        hasMismatchedPhone = bools[3];
        contactVerificationDisabled = bools[4];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all flags as one array in the same fixed order the Parcel constructor reads them.
        dest.writeBooleanArray(new boolean[]{isPhoneValid(), isSuccess(), getHasMismatchedEmail(), getHasMismatchedPhone(), isContactVerificationDisabled()});
    }

    public SaveNotificationPreferencesResponse() {
    }

    /**
     * @return True if the email is mismatched, else false.
     */
    public boolean getHasMismatchedEmail() {
        return hasMismatchedEmail;
    }

    /**
     * @return True if the phone is mismatched, else false.
     */
    public boolean getHasMismatchedPhone() {
        return hasMismatchedPhone;
    }

    /**
     * @return True if ContactVerificationDisabled, else false.
     */
    public boolean isContactVerificationDisabled() {
        return contactVerificationDisabled;
    }



    /**
     * @return True if phone number is valid, else false
     */
    public boolean isPhoneValid() {
        return isPhoneValid;
    }

    /**
     * @return True if preferences were successfully saved, false if not.
     */
    public boolean isSuccess() {
        return success;
    }

}
