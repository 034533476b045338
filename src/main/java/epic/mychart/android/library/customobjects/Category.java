/*
 * Holds one coded server value with its name and title. parseFromXml fills them from value, name
 * and title child elements, and the Parcel constructor and writeToParcel carry them between
 * screens. The setters turn null into "", so value and name set through them are never null.
 */
package epic.mychart.android.library.customobjects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A coded value of a server list (a specialty, a language, a sex...): its code (Value), its name and
 * its title.
 */
public class Category implements IParcelable {

    private String value = "";
    private String name = "";
    private String title = "";

    public Category() {
    }

    protected Category(Parcel in) {
        // Read in the order value, name, title, the same order writeToParcel writes them.
        value = in.readString();
        name = in.readString();
        title = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value != null ? value : "";
    }

    /** The name; a value given without a name is its own name. */
    public String getName() {
        // Example: value "A1" with no name gives "A1", while value "A1" with name "First" gives
        // "First". The stored name itself stays empty.
        return name.isEmpty() ? value : name;
    }

    public void setName(@Nullable String name) {
        this.name = name != null ? name : "";
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("value".equalsIgnoreCase(tag)) {
                    // Goes through the setters, so the null-to-empty rule holds for parsed text
                    // too. title is assigned directly.
                    setValue(parser.nextText());
                } else if ("name".equalsIgnoreCase(tag)) {
                    setName(parser.nextText());
                } else if ("title".equalsIgnoreCase(tag)) {
                    // Matched ignoring case, as are value and name. An element not present leaves
                    // its field as "".
                    title = parser.nextText();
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
        dest.writeString(value);
        dest.writeString(name);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
