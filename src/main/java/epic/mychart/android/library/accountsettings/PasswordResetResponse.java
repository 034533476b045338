/*
 * Carries the server's answer to a password change: a status code and the minimum and maximum
 * allowed lengths. parseFromXml fills it from the XML reply, and the Parcel constructor and
 * writeToParcel carry the same three values between components. PasswordChangeActivity reads the
 * status to pick a message and uses the lengths in the length-error text.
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
 * Information about the response given when changing a password.
 */
public class PasswordResetResponse implements IParcelable {

    /**
     * Numbering follows the server's integer status codes; getEnum maps unrecognized codes to
     * PasswordStatusUnknown.
     */
    public enum PasswordStatus {
        PasswordStatusUnknown(0),
        PasswordStatusSuccess(1),
        PasswordStatusErrorIncorrectOld(2),
        PasswordStatusErrorIncorrectLength(3),
        PasswordStatusErrorAlphanumeric(4),
        PasswordStatusErrorCase(5),
        PasswordStatusErrorSpecialCharacters(6),
        PasswordStatusErrorID(7),
        PasswordStatusTooManyAttempts(8),
        PasswordStatusExpired(9),
        PasswordStatusErrorReusedTooSoon(10);

        int mValue;
        PasswordStatus(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static PasswordStatus getEnum(int value) {
            for(PasswordStatus s : values()) {
                if (s.getValue() == value) {
                    return s;
                }
            }

            return PasswordStatusUnknown;
        }
    }

    /**
     * Stays null until a non-empty passwordstatus element is parsed or the Parcel constructor
     * runs. The lengths default to 0 when absent.
     */
    private PasswordStatus status;
    private int minLength;
    private int maxLength;

    public static final Parcelable.Creator<PasswordResetResponse> CREATOR
            = new Parcelable.Creator<PasswordResetResponse>() {
        public PasswordResetResponse createFromParcel(Parcel in) {
            return new PasswordResetResponse(in);
        }

        public PasswordResetResponse[] newArray(int size) {
            return new PasswordResetResponse[size];
        }
    };

    @Override
    public void parseFromXml(XmlPullParser parser, String tagName) throws XmlPullParserException, IOException {
        int evt = parser.getEventType();
        while (XmlParser.isInsideElement(parser, evt, tagName)) {
            if (evt == XmlPullParser.START_TAG) {
                String name = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));
                if (name.equals("passwordstatus")) {
                    String strStatus = parser.nextText().trim();
                    if (!strStatus.isEmpty()) {
                        // An unrecognized code such as 42 becomes PasswordStatusUnknown.
                        status = PasswordStatus.getEnum(Integer.valueOf(strStatus));
                    }
                } else if (name.equals("minpasswordlength")) {
                    String minPasswordLength = parser.nextText().trim();
                    if (!minPasswordLength.isEmpty()) {
                        minLength = Integer.valueOf(minPasswordLength);
                    }
                } else if (name.equals("maxpasswordlength")) {
                    String maxPasswordLength = parser.nextText().trim();
                    if (!maxPasswordLength.isEmpty()) {
                        maxLength = Integer.valueOf(maxPasswordLength);
                    }
                }
            }
            evt = parser.next();
        }
    }

    public PasswordResetResponse() {
    }

    /**
     * Convenience constructor to extract values from a parcel
     * @param in the parcel containing the object data
     */
    public PasswordResetResponse(Parcel in) {
        status = PasswordStatus.getEnum(in.readInt());
        minLength = in.readInt();
        maxLength = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PasswordStatus getStatus() {
        return status;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status is stored as its integer code and restored through getEnum on the reading
        // side.
        dest.writeInt(status.getValue());
        dest.writeInt(minLength);
        dest.writeInt(maxLength);
    }

}
