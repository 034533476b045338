/*
 * Holds one selectable option of a custom list as three strings: abbreviation, value and
 * patient-friendly name. The strings are filled either by parseFromXml, which reads child elements
 * until the parent element closes, or by the Parcel constructor, which reads them back in the
 * order writeToParcel wrote them. getName and getDisplayName show the patient-friendly name, or
 * the value when that name is blank.
 */
package epic.mychart.android.library.trackmyhealth;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.custominterfaces.SelectableItem;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An option in a custom list.
 *
 */
public class CustomListOption implements IParcelable, SelectableItem {

    public static final Map<String, String> cache = new HashMap<>();

    /**
     * Field creator for reading an options from a parcel object.
     */
    public static final Parcelable.Creator<CustomListOption> CREATOR = new Parcelable.Creator<CustomListOption>() {
        @Override
        public CustomListOption createFromParcel(Parcel source) {
            return new CustomListOption(source);
        }

        @Override
        public CustomListOption[] newArray(int size) {
            return new CustomListOption[size];
        }
    };

    /**
     * Fields start as empty strings, so an option whose XML lacks one of these tags keeps an empty
     * string rather than null.
     */
    private String abbreviation = "";
    private String value = "";
    private String patientFriendlyName = "";

    private static final String ABBREVIATION_TAG = "abbreviation";
    private static final String VALUE_TAG = "value";
    private static final String PATIENTFRIENDLYNAME_TAG = "patientfriendlyname";

    public CustomListOption() {
        // Required empty public constructor
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String parent) throws XmlPullParserException, IOException{
        int eventType;

        // The parser is advanced before the first check, so the loop starts at the event after the
        // parent's start tag. It ends once XmlParser.isInsideElement reports that the parent
        // element has closed.
        do {
            eventType = parser.next();

            if(eventType == XmlPullParser.START_TAG) {
                // The element name is lower-cased with US rules before matching, so a tag written
                // "PatientFriendlyName" still matches the lower-case constant; unrecognised tags
                // are ignored.
                String tag = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));
                switch(tag){
                    case(ABBREVIATION_TAG):
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the loop continues with the next sibling.
                        setAbbreviation(XmlParser.parseText(parser.nextText(), true));
                        break;
                    case(VALUE_TAG):
                        setValue(XmlParser.parseText(parser.nextText(), true));
                        break;
                    case(PATIENTFRIENDLYNAME_TAG):
                        setPatientFriendlyName(XmlParser.parseText(parser.nextText(), true));
                        break;
                }
            }

        } while(XmlParser.isInsideElement(parser, eventType, parent));
    }

    //region Getters
    public String getValue() {
        return value;
    }

    //endregion

    //region Setters
    private void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPatientFriendlyName(String patientFriendlyName) {
        this.patientFriendlyName = patientFriendlyName;
    }
    //endregion

    //region Additional
    /**
     * Get the option display name; patient friendly name given precedence.
     * @return String for option name
     */
    public String getDisplayName(){
        // If the friendly name is "  " or null, the value is returned instead; if both are empty,
        // an empty string results.
        if (!StringUtils2.isNullOrWhiteSpace(patientFriendlyName)) {
            return patientFriendlyName;
        } else {
            return value;
        }
    }

    @Override
    public String getName() {
        return getDisplayName();
    }
    //endregion

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor below, or the fields
        // would be swapped on unparcelling.
        parcel.writeString(this.abbreviation);
        parcel.writeString(this.value);
        parcel.writeString(this.patientFriendlyName);
    }

    public CustomListOption(Parcel parcel) {
        abbreviation = parcel.readString();
        value = parcel.readString();
        patientFriendlyName = parcel.readString();
    }
    //endregion
}
