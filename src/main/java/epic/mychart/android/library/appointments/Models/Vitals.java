/*
 * Keeps six vital readings as raw strings, filled from XML by parseFromXml or from a Parcel
 * through CREATOR. getReadingCount counts the readings that hold non-blank text, and hasReadings
 * builds on it. writeToParcel and the Parcel constructor move the six strings in one fixed order,
 * and that order must match on both sides.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The vitals taken at a past appointment, each as the text the server sent (null when not taken).
 */
public class Vitals implements IParcelable {
    public static final Parcelable.Creator<Vitals> CREATOR = new Parcelable.Creator<Vitals>() {
        @Override
        public Vitals createFromParcel(Parcel parcel) {
            return new Vitals(parcel);
        }

        @Override
        public Vitals[] newArray(int size) {
            return new Vitals[size];
        }
    };

    private String bloodPressure;
    private String pulse;
    private String temperature;
    private String respiration;
    private String height;
    private String weight;

    public Vitals() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines would silently put, say,
     * the pulse text into bloodPressure.
     */
    protected Vitals(Parcel parcel) {
        bloodPressure = parcel.readString();
        pulse = parcel.readString();
        temperature = parcel.readString();
        respiration = parcel.readString();
        height = parcel.readString();
        weight = parcel.readString();
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getPulse() {
        return pulse;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getRespiration() {
        return respiration;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * How many of the readings were taken.
     */
    public int getReadingCount() {
        int count = 0;
        // A reading counts only if it is non-null and not blank after trimming: with bloodPressure
        // "120/80", pulse "  " and the rest null, the count is 1.
        for (String reading : new String[]{bloodPressure, pulse, temperature, respiration, height, weight}) {
            if (reading != null && !reading.trim().isEmpty()) {
                count++;
            }
        }
        return count;
    }

    public boolean hasReadings() {
        // True as soon as one of the six readings has non-blank text.
        return getReadingCount() > 0;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "bloodpressure":
                    // Both "BloodPressure" and "BP" fill the same field; if both are present,
                    // whichever comes later wins.
                    case "bp":
                        bloodPressure = parser.nextText();
                        break;
                    case "pulse":
                        pulse = parser.nextText();
                        break;
                    case "temperature":
                        temperature = parser.nextText();
                        break;
                    case "respiration":
                        respiration = parser.nextText();
                        break;
                    case "height":
                        height = parser.nextText();
                        break;
                    case "weight":
                        weight = parser.nextText();
                        break;
                    default:
                        break;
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
        // The order here is the contract with the Parcel constructor above.
        dest.writeString(bloodPressure);
        dest.writeString(pulse);
        dest.writeString(temperature);
        dest.writeString(respiration);
        dest.writeString(height);
        dest.writeString(weight);
    }
}
