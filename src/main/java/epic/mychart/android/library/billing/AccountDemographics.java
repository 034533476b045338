/*
 * Holds a bill's demographic name, city, postal code and address lines, and carries them between
 * components through a Parcel. parseFromXml reads nothing, so an instance built from XML keeps
 * every field unset.
 */
package epic.mychart.android.library.billing;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents billing demographics.
 */
public class AccountDemographics implements IParcelable {
    private String name;
    private String city;
    private String postalCode;
    /**
     * Null on a default-constructed instance; only the Parcel constructor creates the list.
     */
    private List<String> addressLines;

    /**
     * Instantiates AccountDemographics from the Parcel {@code data}.
     * @param data the Parcel containing information for this AccountDemographics
     */
    public AccountDemographics(Parcel data) {
        this.setName(data.readString());
        this.setCity(data.readString());
        this.setPostalCode(data.readString());
        // A new list is created because readStringList fills an existing list instead of returning
        // one.
        addressLines = new ArrayList<>();
        data.readStringList(addressLines);
    }

    /**
     * Leaves the parser where it is, so the caller's loop goes on to read the child elements
     * itself.
     */
    @Override
    public void parseFromXml(XmlPullParser xmlParser, String rootElementName) throws XmlPullParserException, IOException {
        // Demographics are not read from XML.
    }

    /**
     * Instantiates new AccountDemographics.
     */
    public AccountDemographics() {

    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: name, city, postal code, then the address
        // lines.
        dest.writeString(this.name);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeList(this.addressLines);
    }

    public static final Parcelable.Creator<AccountDemographics> CREATOR = new Parcelable.Creator<AccountDemographics>() {
        @Override
        public AccountDemographics createFromParcel(Parcel data) {
            return new AccountDemographics(data);
        }

        @Override
        public AccountDemographics[] newArray(int size) {
            return new AccountDemographics[size];
        }
    };

}
