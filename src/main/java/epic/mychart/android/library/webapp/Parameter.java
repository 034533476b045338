/*
 * Adds XML parsing, URI encoding and Parcel support to a name/value pair type whose _name and
 * _value fields come from its superclass. parseFromXml fills the pair from Name and Value child
 * elements. toEncodedPair and joinParameters turn one pair or a list of pairs into an "&"-joined
 * query or form string, with each name and value encoded by Uri.encode. The Parcel constructor and
 * the no-argument constructor hand their work to the superclass constructors.
 */
package epic.mychart.android.library.webapp;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A named parameter.
 */
public class Parameter extends com.brivitra.patientengagement.core.mychartweb.Parameter implements IParcelable
{

    public Parameter()
    {
        // Starts with empty name and value so that parseFromXml can fill in only the elements
        // present; a missing Name or Value stays "".
        super("", "");
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag))
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Lowercasing lets "Name" and "name" match alike; any other child element is
                // skipped.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US))
                {
                    case "name":
                        setName(parser.nextText());
                        break;
                    case "value":
                        setValue(parser.nextText());
                        break;
                }
            }

            eventType = parser.next();
        }
    }

    private void setName(String name)
    {
        this._name = name;
    }

    private String getEncodedName()
    {
        // Uri.encode escapes characters such as space and "=" so that a name cannot break the
        // name=value form.
        return Uri.encode(this.getName());
    }

    public void setValue(String value)
    {
        this._value = value;
    }

    public String getEncodedValue()
    {
        return Uri.encode(this.getValue());
    }

    public static String joinParameters(List<Parameter> params)
    {
        final String paramPairSeparator = "&";

        // A null or empty list gives "" rather than null, so callers can use the result as a POST
        // body directly.
        if (params == null || params.size() <= 0)
        {
            return "";
        }
        else
        {
            List<String> encodedPairs = new ArrayList<>(params.size());
            for (Parameter param : params)
            {
                encodedPairs.add(param.toEncodedPair());
            }

            // For pairs ("a","1") and ("b","2") this joins "a=1" and "b=2" into "a=1&b=2"; a
            // single pair gives no separator.
            return TextUtils.join(paramPairSeparator, encodedPairs);
        }
    }

    public String toEncodedPair()
    {
        // Name and value are encoded apart, so an "=" inside the value becomes "%3D" and only the
        // middle "=" splits the pair.
        return this.getEncodedName() + "=" + this.getEncodedValue();
    }

    @Override
    public String getName()
    {
        return this._name;
    }

    @Override
    public String getValue()
    {
        return this._value;
    }

    @Override
    public String toString()
    {
        // Unlike toEncodedPair, the raw name and value are joined here with no encoding.
        return getName() + "=" + getValue();
    }

    /**
     * Serializes Parameter objects as an IParcelable
     */
    public static final Parcelable.Creator<Parameter> CREATOR = new Parcelable.Creator<Parameter>()
    {
        @Override
        public Parameter createFromParcel(Parcel in)
        {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size)
        {
            return new Parameter[size];
        }
    };

    /**
     * This constructor is used for rehydration via an IParcelable.
     *
     * @param src The parcel used to instantiate the object.
     */
    public Parameter(Parcel src)
    {
        super(src);
    }

    public Parameter(String name, String value)
    {
        super(name, value);
    }
}
