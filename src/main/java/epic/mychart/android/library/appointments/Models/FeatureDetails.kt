/*
 * Holds a feature's id, label and icon, filled by the constructor, by parseFromXml from an XML
 * element, or from a Parcel. writeToParcel and the Parcel constructor use the same order (id,
 * label, icon), so any change to one must be matched in the other.
 */
package epic.mychart.android.library.appointments.Models

import android.os.Parcel
import android.os.Parcelable
import epic.mychart.android.library.custominterfaces.IXmlParsable
import epic.mychart.android.library.utilities.XmlParser
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

class FeatureDetails(featureId: String = "", label: String = "", icon: String = "") : Parcelable, IXmlParsable {
    var featureId: String = featureId
        private set
    var label: String = label
        private set
    var icon: String = icon
        private set

    /**
     * The !! makes a null string in the parcel throw. writeToParcel only writes non-null fields,
     * so its own output reads back cleanly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun parseFromXml(parser: XmlPullParser, stopElementName: String?) {
        var eventType = parser.next()
        // Events are consumed until the parser leaves stopElementName. Unknown tags are ignored,
        // and a field whose tag is absent keeps its constructor value.
        while (XmlParser.isInsideElement(parser, eventType, stopElementName)) {
            if (eventType == XmlPullParser.START_TAG) {
                val elementName = XmlParser.getElementName(parser)
                // Locale.US makes the lowercasing independent of the device locale, so tag
                // matching does not change under locales with special casing rules.
                when (elementName.lowercase(Locale.US)) {
                    "featureid" -> featureId = parser.nextText()
                    "label" -> label = parser.nextText()
                    "icon" -> icon = parser.nextText()
                }
            }
            eventType = parser.next()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(featureId)
            writeString(label)
            writeString(icon)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeatureDetails> {
        override fun createFromParcel(parcel: Parcel): FeatureDetails {
            return FeatureDetails(parcel)
        }

        override fun newArray(size: Int): Array<FeatureDetails?> {
            return arrayOfNulls(size)
        }
    }
}
