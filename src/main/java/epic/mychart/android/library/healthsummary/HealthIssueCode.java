/*
 * Holds one diagnosis code for a health issue: its value, a numeric code system and whether it is
 * marked primary. Instances are filled either from XML by parseFromXml or from a Parcel through
 * CREATOR. HealthIssue keeps a list of them, and its selectPrimaryCode picks the first one whose
 * isValid returns true.
 */
package epic.mychart.android.library.healthsummary;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Creating a class to hold diagnosis codes attached to the disease items
 */

public class HealthIssueCode implements IParcelable {

    // The unique id for the health issue code object.
    private String value;

    // The system the code belongs to.
    private int codeSystem;

    // Bool of whether the object is the primary code for the diagnosis
    private boolean primary;

    /**
     * Fields must be read in exactly the order writeToParcel writes them (string, int, then a
     * one-element boolean array), or every later value is misread.
     */
    public HealthIssueCode(Parcel p) {
        value = p.readString();
        codeSystem = p.readInt();
        boolean arr[] = new boolean[1];
        p.readBooleanArray(arr);
        primary = arr[0];
    }

    public HealthIssueCode() {
        super();
    }

    //region SETTERS

    public void setValue(String value) {
        this.value = value;
    }

    public void setCodeSystem(String codeSystem) {
        // A null or non-numeric string makes Integer.valueOf throw NumberFormatException, so the
        // code system becomes -1, which isValid treats as invalid; for example "12" stores 12 and
        // "abc" stores -1.
        try{
            this.codeSystem = Integer.valueOf(codeSystem);
        }catch(NumberFormatException e){
            this.codeSystem = -1;
        }
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
    //endregion

    //region GETTERS

    public boolean isValid() {
        // True only when all three hold: the code is flagged primary, has a non-blank value and
        // has a parsed code system; a primary code with system -1 is still rejected.
        return primary && !StringUtils2.isNullOrWhiteSpace(value) && codeSystem != -1;
    }

    public String getValue() {
        return value;
    }

    public int getCodeSystem() {
        return codeSystem;
    }
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(value);
        parcel.writeInt(codeSystem);
        // The boolean goes out as a one-element array because the constructor reads it back with
        // readBooleanArray into an array of length 1.
        parcel.writeBooleanArray(new boolean[]{primary});
    }

    public static final Parcelable.Creator<HealthIssueCode> CREATOR = new Parcelable.Creator<HealthIssueCode>() {
        @Override
        public HealthIssueCode createFromParcel(Parcel parcel) {
            return new HealthIssueCode(parcel);
        }

        @Override
        public HealthIssueCode[] newArray(int i) {
            return new HealthIssueCode[i];
        }
    };

    @Override
    public void parseFromXml(XmlPullParser parser, String rootTag) throws XmlPullParserException, IOException {
        // Reads events until the closing rootTag is reached; tags other than the three handled
        // below are skipped.
        int event = parser.next();
        while (XmlParser.isInsideElement(parser, event, rootTag)) {
            if (event == XmlPullParser.START_TAG) {
                // Tag names are compared in lower case, so "CodeSystem" and "codesystem" both
                // match.
                String currentTag = StringUtils2.usLowerCase(XmlParser.getElementName(parser).toLowerCase(Locale.US));
                switch (currentTag) {
                case "id":
                    setValue(parser.nextText());
                    break;
                case "codesystem":
                    setCodeSystem(parser.nextText());
                    break;
                case "isprimary":
                    try {
                        // Boolean.valueOf gives true only for "true" in any letter case; any other
                        // text gives false, and a failure while reading the text also leaves the
                        // code non-primary.
                        setPrimary(Boolean.valueOf(parser.nextText()));
                    } catch (Exception ex) {
                        setPrimary(false);
                    }
                    break;
                }
            }
            event = parser.next();
        }

    }
}
