/*
 * Holds one alert's options as parsed from XML and carries them between Android components as a
 * Parcelable. parseXml fills a plain value from the Value element and a map keyed by AlertInfoKey
 * from the other child elements, and the alert models read both through getValue. The parcel form
 * writes the value, the entry count, then an ordinal and a string per entry, and the Parcel
 * constructor reads them back in that same order.
 */
package epic.mychart.android.library.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The options of an alert: its plain value (the "Value" element) and the values kept under the
 * keys an alert type reads (each option element named by its key).
 */
public class AlertInfo implements Parcelable {

    public enum AlertInfoKey {
        ACCOUNT,
        AMOUNT_DUE,
        DATE,
        DESCRIPTION,
        EMAIL,
        GUARANTOR_COUNT,
        IS_OVERDUE,
        IS_USER_INITIATED_ARRIVAL_ALLOWED,
        KEY,
        N,
        NAME,
        NOTIFICATION_PREFERENCES_CAUSES,
        NOW_ENCOUNTER_CSN,
        NUMBER_OF_DAY,
        NUMBER_OF_ENCOUNTER_ALERTS,
        PHONE,
        SUBJECT,
        VIDEO_VISIT_REMOTE_ORGANIZATION_ID,
        VIDEO_VISIT_REMOTE_ORGANIZATION_NAME,
        VISIT_TYPE;

        @Nullable
        static AlertInfoKey fromElement(String name) {
            // Underscores and case are ignored on both sides, so elements named NumberOfDay and
            // number_of_day both give NUMBER_OF_DAY; a name matching no key gives null.
            String key = name.replace("_", "").toLowerCase(Locale.US);
            for (AlertInfoKey infoKey : values()) {
                if (infoKey.name().replace("_", "").toLowerCase(Locale.US).equals(key)) {
                    return infoKey;
                }
            }
            return null;
        }
    }

    @Nullable
    private String value;
    /**
     * EnumMap keeps entries in key declaration order, so the parcel writes them in that order too.
     */
    private final Map<AlertInfoKey, String> values = new EnumMap<>(AlertInfoKey.class);

    public AlertInfo() {
    }

    protected AlertInfo(Parcel in) {
        value = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Keys travel as ordinals, so the constants of AlertInfoKey must keep their order
            // between writing and reading a parcel; reordering them would put stored values under
            // the wrong keys.
            values.put(AlertInfoKey.values()[in.readInt()], in.readString());
        }
    }

    /**
     * Reads the options element the parser stands on, up to its end tag.
     */
    public void parseXml(XmlPullParser parser, String elementName) throws XmlPullParserException, IOException {
        // The parser must stand on the options element; the loop ends at the matching end tag,
        // with case ignored, or at the end of the document.
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && elementName.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // nextText runs for every child before its name is checked and moves the parser to
                // that child's end tag; it throws when a child holds elements of its own, so every
                // option element must carry text only.
                String text = parser.nextText();
                if ("value".equalsIgnoreCase(name)) {
                    value = text;
                } else {
                    AlertInfoKey key = AlertInfoKey.fromElement(name);
                    if (key != null) {
                        // Unknown names are dropped, and a key that appears twice keeps the last
                        // text read.
                        values.put(key, text);
                    }
                }
            }
            eventType = parser.next();
        }
    }

    /** The alert's plain value. */
    @Nullable
    public String getValue() {
        return value;
    }

    /** The value kept under a key, or null. */
    @Nullable
    public String getValue(AlertInfoKey key) {
        return values.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // The count goes first so that the Parcel constructor knows how many ordinal and string
        // pairs follow.
        dest.writeInt(values.size());
        for (Map.Entry<AlertInfoKey, String> entry : values.entrySet()) {
            dest.writeInt(entry.getKey().ordinal());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<AlertInfo> CREATOR = new Creator<AlertInfo>() {
        @Override
        public AlertInfo createFromParcel(Parcel in) {
            return new AlertInfo(in);
        }

        @Override
        public AlertInfo[] newArray(int size) {
            return new AlertInfo[size];
        }
    };
}
