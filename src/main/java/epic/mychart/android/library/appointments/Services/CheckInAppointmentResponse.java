/*
 * Holds the result of a check-in, read from XML by parse or from a Parcel through CREATOR. The
 * arrival status travels as an int in both the XML and the Parcel and is turned back into an
 * ArrivalStatus by valueOf(int), which falls back to ERROR. Because the field also starts as
 * ERROR, a response with no status or an unknown number reads as an error.
 */
package epic.mychart.android.library.appointments.Services;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer to a check-in: how the patient arrived, whether eCheck-In may follow, and
 * the message to show (or the error).
 */
public class CheckInAppointmentResponse implements Parcelable {

    /**
     * Each status carries the int used in both the XML text and the Parcel.
     */
    public enum ArrivalStatus {
        ERROR(0),
        FRONT_DESK(1),
        SIT_DOWN(2);

        private final int value;

        ArrivalStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unmatched value gives ERROR.
         */
        public static ArrivalStatus valueOf(int value) {
            // Example: 2 gives SIT_DOWN, and 5 matches no status and gives ERROR.
            for (ArrivalStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return ERROR;
        }
    }

    public static final Parcelable.Creator<CheckInAppointmentResponse> CREATOR = new Parcelable.Creator<CheckInAppointmentResponse>() {
        @Override
        public CheckInAppointmentResponse createFromParcel(Parcel parcel) {
            return new CheckInAppointmentResponse(parcel);
        }

        @Override
        public CheckInAppointmentResponse[] newArray(int size) {
            return new CheckInAppointmentResponse[size];
        }
    };

    /**
     * Stays ERROR when the XML has no ArrivalStatus element.
     */
    private ArrivalStatus arrivalStatus = ArrivalStatus.ERROR;
    private boolean eCheckInAllowed;
    private String responseMessage;
    private String errorMessage;

    public CheckInAppointmentResponse() {
    }

    protected CheckInAppointmentResponse(Parcel parcel) {
        // Goes through valueOf(int), so an unknown stored number becomes ERROR instead of failing.
        arrivalStatus = ArrivalStatus.valueOf(parcel.readInt());
        eCheckInAllowed = parcel.readInt() == 1;
        responseMessage = parcel.readString();
        errorMessage = parcel.readString();
    }

    public ArrivalStatus getArrivalStatus() {
        return arrivalStatus;
    }

    public boolean isECheckInAllowed() {
        return eCheckInAllowed;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Reads the response from after its opening tag up to the end tag named endTag.
     */
    public void parse(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Looks at the current event first, as the other service responses do.
        int eventType = parser.getEventType();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser);
                if ("ArrivalStatus".equalsIgnoreCase(name)) {
                    // Text that is not an integer makes Integer.parseInt throw
                    // NumberFormatException, which parse does not catch; a number with no matching
                    // status becomes ERROR.
                    arrivalStatus = ArrivalStatus.valueOf(Integer.parseInt(parser.nextText().trim()));
                } else if ("IsECheckInAllowed".equalsIgnoreCase(name)) {
                    // Trimmed before parsing, so any letter case of "true" gives true and anything
                    // else gives false.
                    eCheckInAllowed = Boolean.parseBoolean(parser.nextText().trim());
                } else if ("ResponseMessage".equalsIgnoreCase(name)) {
                    responseMessage = parser.nextText();
                } else if ("ErrorMessage".equalsIgnoreCase(name)) {
                    errorMessage = parser.nextText();
                }
            }
            eventType = parser.next();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status is written as its int value, which valueOf(int) in the Parcel constructor
        // turns back; the write order must match the read order there.
        dest.writeInt(arrivalStatus.getValue());
        dest.writeInt(eCheckInAllowed ? 1 : 0);
        dest.writeString(responseMessage);
        dest.writeString(errorMessage);
    }
}
