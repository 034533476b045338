package epic.mychart.android.library.healthsummary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A class representing a single Immunization.
 */
public class Immunization extends HealthSummaryItem implements IParcelable
{
    /**
     * name and immunizationId may be null. dates is non-null after either constructor, and
     * writeToParcel relies on it staying non-null.
     */
    private String name;
    private String immunizationId;
    private List<Date> dates;

    /**
     * The empty constructor
     */
    public Immunization() {
        // Starts empty rather than null so an immunization that never received dates can still be
        // written to a Parcel.
        dates = new ArrayList<>(0);
    }

    /**
     * Field order here must match the Parcel constructor exactly: name, ID, date count, then the
     * dates as epoch milliseconds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
       dest.writeString(name);
       // A null ID is written as an empty string, so after a round trip getImmunizationId returns
       // "" instead of null.
       dest.writeString(immunizationId == null ? "" : immunizationId);
       // The count goes ahead of the array so the reader can size its buffer before readLongArray,
       // which expects the lengths to agree.
       dest.writeInt(dates.size());
       long[] dateLongs = new long[dates.size()];
       int i = 0;
       for (Date date : dates) {
           dateLongs[i] = date.getTime();
           i++;
       }
       dest.writeLongArray(dateLongs);
    }

    /**
     * This is the constructor used by the CREATOR
     * @param in Incoming Parcel
     */
    public Immunization(Parcel in) {
        // Reads in the same order writeToParcel wrote; swapping the two strings would swap name
        // and ID.
        name = in.readString();
        immunizationId = in.readString();
        int size= in.readInt();
        // The buffer length comes from the count written before the array, e.g. 2 dates give a
        // two-element array.
        long[] dateLongs = new long[size];
        in.readLongArray(dateLongs);
        dates = new ArrayList<>(size);
        for (long dateLong: dateLongs) {
           dates.add(new Date(dateLong));
        }
    }

    /**
     * Reads the name, ID and dates of this immunization from the parser
     * @param parser the parser to get data from
     * @param limitTag  The XML tag to stop parsing at
     * @throws XmlPullParserException if the XML could not be parsed
     * @throws IOException if the input could not be read
     */
    @Override
    public void parseFromXml(XmlPullParser parser, String limitTag)
            throws XmlPullParserException, IOException {
        int type = parser.next();
        // Runs until the end of limitTag. Unrecognized tags are not skipped as a unit, so the loop
        // also walks through their children.
        while(XmlParser.isInsideElement(parser, type, limitTag)) {
            if (type == XmlPullParser.START_TAG) {
                // Tag names are lowercased first, so "ImmID" and "immid" both match.
                String tag = StringUtils2.usLowerCase(XmlParser.getElementName(parser));
                switch (tag) {
                    case "immid":
                        setImmunizationId(parser.nextText());
                        break;
                    case "name":
                        setName(parser.nextText());
                        break;
                    case "dates":
                        List<Date> dateList = new ArrayList<>();
                        // This inner loop shares type with the outer one and starts on the Dates
                        // start tag. It stops on the Dates end tag, which the outer advance then
                        // steps past.
                        while(XmlParser.isInsideElement(parser, type, "Dates")) {
                            if (type == XmlPullParser.START_TAG && XmlParser.getElementName(parser).equalsIgnoreCase("dateTime")) {
                                dateList.add(DateUtil.parseDateTime(parser.nextText()));
                            }
                            type = parser.next();
                        }
                        // The parsed list replaces any earlier dates rather than adding to them.
                        // An empty Dates element yields an empty list.
                        setDates(dateList);
                        break;
                    default:
                        break;
                }
            }
            type = parser.next();
        }
    }

    /**
     * Returns the list of dates for this immunization
     * @return  the list of dates for this immunization
     */
    public List<Date> getDates()
    {
        return dates;
    }

    /**
     * Sets the list of dates for this immunization
     * @param dates the new dates for this immunization
     */
    public void setDates(List<Date> dates)
    {
        this.dates = dates;
    }

    /**
     * Retrieves the name for this immunization
     * @return the name for this immunization
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name for this immunization
     * @param name the new name for this immunization
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns the ID for this immunization
     * @return  the ID for this immunization
     */
    public String getImmunizationId() {
        return immunizationId;
    }

    /**
     * Sets the ID for this immunization
     * @param immunizationId    the id for this immunization
     */
    public void setImmunizationId(String immunizationId)
    {
        this.immunizationId = immunizationId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<Immunization> CREATOR = new Parcelable.Creator<Immunization>()
    {
        @Override
        public Immunization createFromParcel(Parcel in)
        {
            return new Immunization(in);
        }

        @Override
        public Immunization[] newArray(int size)
        {
            return new Immunization[size];
        }
    };

    /**
     * Builds a new source on each call, and its methods read the current ID and name each time
     * they run.
     */
    public InlineEducationSource getEducationContext() {
        return new InlineEducationSource() {
            @NonNull
            @Override
            public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
                return InlineEducationContextProvider.InlineEducationType.IMMUNIZATIONS;
            }

            @NonNull
            @Override
            public String getInlineEducationContextID() {
                // A null ID maps to "" to keep the NonNull contract.
                return getImmunizationId() != null ? getImmunizationId() : "";
            }

            @NonNull
            @Override
            public String getInlineEducationSearchTerm() {
                // Search by name only when there is no ID to look up
                return StringUtils2.isNullOrWhiteSpace(getImmunizationId()) ? getName() : "";
            }

            @Override
            public boolean hasEducationSource() {
                // With neither a name nor an ID there is nothing to look up, so the provider is
                // not consulted.
                if (StringUtils2.isNullOrWhiteSpace(getName()) && StringUtils2.isNullOrWhiteSpace(getImmunizationId())) {
                    return false;
                }
                return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(
                        getInlineEducationContext());
            }
        };
    }
}
