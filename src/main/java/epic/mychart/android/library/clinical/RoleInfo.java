/*
 * Holds a provider's role as three Category values and moves it two ways. parseFromXml fills it
 * from the web service XML by handing each known child element to Category's own parse. The Parcel
 * constructor and writeToParcel carry it between screens. The fields start as empty Category
 * objects, so a role whose XML lacks one of them still returns a non-null value from that getter.
 */
package epic.mychart.android.library.clinical;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.Category;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A provider's role: its category and its primary and secondary specialties.
 */
public class RoleInfo implements IParcelable {

    private Category category = new Category();
    private Category primarySpecialty = new Category();
    private Category secondarySpecialty = new Category();

    public RoleInfo() {
    }

    /**
     * Leaves category as the empty default. The specialties are stored as given, so null arguments
     * stay null.
     */
    public RoleInfo(Category primarySpecialty, Category secondarySpecialty) {
        this.primarySpecialty = primarySpecialty;
        this.secondarySpecialty = secondarySpecialty;
    }

    protected RoleInfo(Parcel in) {
        // Reads category, primary, then secondary, the order writeToParcel writes them. Changing
        // one order without the other swaps the values between fields.
        category = in.readParcelable(Category.class.getClassLoader());
        primarySpecialty = in.readParcelable(Category.class.getClassLoader());
        secondarySpecialty = in.readParcelable(Category.class.getClassLoader());
    }

    public Category getCategory() {
        return category;
    }

    public Category getPrimarySpecialty() {
        return primarySpecialty;
    }

    public Category getSecondarySpecialty() {
        return secondarySpecialty;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("category".equalsIgnoreCase(tag)) {
                    // A fresh Category replaces the default. Its parse consumes events up to this
                    // element's own end tag, so the next() below resumes after that element.
                    category = new Category();
                    category.parseFromXml(parser, tag);
                } else if ("primaryspecialty".equalsIgnoreCase(tag)) {
                    primarySpecialty = new Category();
                    primarySpecialty.parseFromXml(parser, tag);
                } else if ("secondaryspecialty".equalsIgnoreCase(tag)) {
                    secondarySpecialty = new Category();
                    secondarySpecialty.parseFromXml(parser, tag);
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
        // Written as Parcelables, so each Category's own writeToParcel runs. The order must match
        // the one the Parcel constructor reads back.
        dest.writeParcelable(category, flags);
        dest.writeParcelable(primarySpecialty, flags);
        dest.writeParcelable(secondarySpecialty, flags);
    }

    /**
     * Android rebuilds a RoleInfo from a Parcel through this CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RoleInfo> CREATOR = new Parcelable.Creator<RoleInfo>() {
        @Override
        public RoleInfo createFromParcel(Parcel in) {
            return new RoleInfo(in);
        }

        @Override
        public RoleInfo[] newArray(int size) {
            return new RoleInfo[size];
        }
    };
}
