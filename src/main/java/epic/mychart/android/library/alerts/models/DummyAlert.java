package epic.mychart.android.library.alerts.models;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A representation of an alert retrieved from the alerts stream. DummyAlerts represent any/all different kinds of alerts in 1 class. The specific alert classes (BaseAlert subclasses such as BillingAutopayErrorsAlert) are built from it.
 */
public class DummyAlert implements IParcelable
{
    /**
     * Parsed from the "priority" element. It defaults to 0 in the no-argument constructor and is
     * the last value in the parcel.
     */
    private int priority;
    private int count;
    private String key;
    private final AlertInfo info;
    private AlertType alertType = AlertType.NONE;
    private int patientIndex;
    private boolean persistent = false;

    /**
     * Used before parseXml: starts with priority 0 and an empty AlertInfo for the "options"
     * element to fill.
     */
    public DummyAlert()
    {
        priority = 0;
        info = new AlertInfo();
    }

    @Override
    public void parseFromXml(XmlPullParser xpp, String parentNode) throws XmlPullParserException, IOException
    {
        // The first next() moves past the start tag of parentNode. The loop then runs until the
        // parser leaves that element.
        int eventType = xpp.next();
        while (XmlParser.isInsideElement(xpp, eventType, parentNode))
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Tag names are lower-cased with the US locale, so "Priority" and "PRIORITY" both
                // match.
                switch (TextHelper.toLowerCaseUs(XmlParser.getElementName(xpp)))
                {
                    case "priority":
                        // Unlike count, there is no empty-text fallback here. Non-numeric text
                        // throws NumberFormatException out of parseXml.
                        priority = Integer.valueOf(xpp.nextText());
                        break;
                    case "count":
                        String temp = xpp.nextText();
                        // Empty text gives a count of 0. Non-numeric text still throws
                        // NumberFormatException.
                        count = TextHelper.isEmpty(temp) ? 0 : Integer.parseInt(temp);
                        break;
                    case "key":
                        key = xpp.nextText();
                        break;
                    case "type":
                        // The namespace is read while the parser is still on the start tag.
                        // Outside the MyChart 2010 service namespace, the type is a numeric code;
                        // inside it, the type is a name.
                        String nameSpace = xpp.getNamespace();
                        String alertName = xpp.nextText();
                        if (!nameSpace.equals(XmlParser.getNamespaceUri(CustomAsyncTask.Namespace.MyChart_2010_Service)))
                            alertType = AlertType.fromInt(Integer.valueOf(alertName));
                        else
                            alertType = AlertType.fromString(alertName);
                        break;
                    case "patientindex":
                        // A missing or unparseable index falls back to the local user's index.
                        patientIndex = TextHelper.parseIntOrDefault(xpp.nextText(), SessionUtil.getLocalUserIndex());
                        break;
                    case "options":
                        // AlertInfo reads the whole Options element itself, so the loop resumes
                        // after its end tag.
                        info.parseXml(xpp, "Options");
                        break;
                    case "ispersistent":
                        // Only the text "true", ignoring case, sets this flag. Anything else
                        // leaves it false.
                        persistent = Boolean.valueOf(xpp.nextText());
                        break;
                }
            }
            eventType = xpp.next();
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: count, key, type,
     * patientIndex, info, persistent, priority. Changing one side without the other corrupts every
     * field after the change.
     */
    public DummyAlert(Parcel in)
    {
        count = in.readInt();
        key = in.readString();
        // The type travels as its integer code, so fromInt must invert getTypeInt for every type.
        alertType = AlertType.fromInt(in.readInt());
        patientIndex = in.readInt();
        info = in.readParcelable(AlertInfo.class.getClassLoader());
        persistent = in.readByte() != 0;
        priority = in.readInt();
    }

    public void setPatientIndex(int patientIndex) { this.patientIndex = patientIndex; }

    /**
     * Get the {@link AlertInfo} containing information about this alert. Keep in mind that the information in this object is going to be completely dynamic based on the alert.
     */
    public AlertInfo getInfo() { return info; }

    /**
     * Get the {@link AlertType} of this alert. This corresponds to the type of data contained in {@link DummyAlert#info}.
     */
    public AlertType getAlertType() { return alertType; }

    /**
     * Get the number of this alert. Some alert types have numbers associated with them (i.e Unread Messages has the number of unread messages).
     */
    public int getCount() { return count; }

    /**
     * @return The patient index of the alert.
     */
    public int getPatientIndex() { return patientIndex; }

    /**
     * @return 0 always.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Get the priority of this alert.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Save the values of this alert to a {@link Parcel}.
     * @param flags Flags describing the contents of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order must match the Parcel constructor.
        dest.writeInt(count);
        dest.writeString(key);
        dest.writeInt(alertType.getTypeInt());
        dest.writeInt(patientIndex);
        dest.writeParcelable(info, flags);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte((byte)(persistent ? 1 : 0));
        dest.writeInt(priority);
    }

    public static final Parcelable.Creator<DummyAlert> CREATOR
            = new Parcelable.Creator<DummyAlert>()
    {
        @Override
        public DummyAlert createFromParcel(Parcel in)
        {
            return new DummyAlert(in);
        }

        @Override
        public DummyAlert[] newArray(int size)
        {
            return new DummyAlert[size];
        }
    };
}
