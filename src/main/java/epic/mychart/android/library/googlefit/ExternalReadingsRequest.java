/*
 * Builds the XML body of an add-external-readings request from a list of flowsheet readings, or an
 * empty string when the source id or link id is blank or the list is empty. Each uploadable
 * reading becomes one NewFlowsheetReading element holding its value, time taken, a fixed
 * not-edited flag, strict metadata with the source id and loose metadata with source name, network
 * preference, enabled rows and an optional original source. The constructor fixes all inputs, so
 * toXml is a pure function of them and can be called more than once with the same result.
 */
package epic.mychart.android.library.googlefit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.trackmyhealth.FlowsheetDataType;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.trackmyhealth.FlowsheetReadingExternalSource;
import epic.mychart.android.library.utilities.DateUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
* Represents an "add external readings" service request.
*/
public final class ExternalReadingsRequest {
    /**
     * Holds its own copy of the caller's readings: the constructor clears and refills it, so later
     * changes to the caller's list are not seen here.
     */
    private final List<FlowsheetReading> readings = new ArrayList<>();
    private final String sourceId;
    private final String externalLinkId;
    private final FlowsheetDataType dataType;
    /**
     * Written into every reading's NetworkType metadata as one of two fixed labels.
     */
    private final boolean wifiOnly;
    /**
     * Passed through unchanged as every reading's EnabledRows metadata value.
     */
    private final String enabledRows;
    private final boolean manualSync;

    public ExternalReadingsRequest(String sourceId, String externalLinkId, List<FlowsheetReading> readings, boolean wifiOnly, String enabledRows, boolean manualSync) {
        this.sourceId = sourceId;
        this.externalLinkId = externalLinkId;
        // toXml writes each reading's own data type, so this field does not reach the request.
        this.dataType = FlowsheetDataType.UNKNOWN;
        this.readings.clear();
        this.readings.addAll(readings);
        this.wifiOnly = wifiOnly;
        this.enabledRows = enabledRows;
        this.manualSync = manualSync;
    }

    // Escapes reading text so it can't break the XML request.
    private static String escapeXml(String value) {
        // TextUtils.htmlEncode replaces markup characters such as <, > and & with entities, so a<b
        // becomes a&lt;b; null stays null, and StringBuilder.append then writes the text null.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @NonNull
    public String toXml() throws IOException {

        // Any blank identifier or an empty list gives an empty string instead of a partial
        // document, so a caller can test for empty before sending.
        if (StringUtils2.isNullOrWhiteSpace(sourceId) || StringUtils2.isNullOrWhiteSpace(externalLinkId)
                || readings.isEmpty()) {
            return "";
        }

        StringBuilder xmlStringBuilder = new StringBuilder();
        // Root element with the namespaces every child relies on; the i prefix declared here is
        // used for the nil Line element below.
        xmlStringBuilder.append("<AddExternalReadingsRequest xmlns=\"urn:Epic-com:MyChartMobile.2014.Services\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");

        // External link
        xmlStringBuilder.append("<ExternalLinkID>");
        xmlStringBuilder.append(externalLinkId);
        xmlStringBuilder.append("</ExternalLinkID>");

        xmlStringBuilder.append("<Readings>");
        for (FlowsheetReading reading : readings) {
            // Skip readings that are not to be uploaded.
            if (!reading.isUploadable()) {
                continue;
            }

            xmlStringBuilder.append("<NewFlowsheetReading>");

            // Exactly one value element is chosen by value type, and a type outside these three
            // cases writes none. Only the text values pass through escapeXml; the numeric text is
            // written as getNumericValueString(false) returns it.
            switch (reading.getValueType()) {
                case NUMERIC:
                    xmlStringBuilder.append("<NumericValue>");
                    xmlStringBuilder.append(reading.getNumericValueString(false));
                    xmlStringBuilder.append("</NumericValue>");
                    break;
                case STRING:
                    xmlStringBuilder.append("<StringValue>");
                    xmlStringBuilder.append(escapeXml(reading.getStringValue()));
                    xmlStringBuilder.append("</StringValue>");
                    break;
                case CUSTOM_LIST:
                    xmlStringBuilder.append("<CustomListValue>");
                    xmlStringBuilder.append(escapeXml(reading.getStringValue()));
                    xmlStringBuilder.append("</CustomListValue>");
                    break;
            }

            // Reading date
            xmlStringBuilder.append("<InstantTaken>");
            // The time is formatted in the server date format, with null passed as the first
            // argument.
            xmlStringBuilder.append(DateUtil.formatDate(null, reading.getInstantTaken(), DateUtil.DateFormatType.SERVER));
            xmlStringBuilder.append("</InstantTaken>");

            // Not editing anything.
            xmlStringBuilder.append("<IsEdited>").append(Boolean.toString(false)).append("</IsEdited>");
            // Line is sent as an explicit nil rather than left out.
            xmlStringBuilder.append("<Line i:nil=\"true\"></Line>");

            // Source ID
            xmlStringBuilder.append("<StrictMetadata>");
            // The source id goes under the fixed key 1; each key/value pair repeats the arrays
            // namespace because it is a separate element.
            xmlStringBuilder.append("<KeyValueOfstringstring xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            xmlStringBuilder.append("<Key>");
            xmlStringBuilder.append("1");
            xmlStringBuilder.append("</Key>");
            xmlStringBuilder.append("<Value>");
            xmlStringBuilder.append(sourceId);
            xmlStringBuilder.append("</Value>");
            xmlStringBuilder.append("</KeyValueOfstringstring>");
            xmlStringBuilder.append("</StrictMetadata>");

            xmlStringBuilder.append("<LooseMetadata>");

            // Source name
            xmlStringBuilder.append("<KeyValueOfstringstring xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            xmlStringBuilder.append("<Key>");
            xmlStringBuilder.append("SourceName");
            xmlStringBuilder.append("</Key>");
            xmlStringBuilder.append("<Value>");
            xmlStringBuilder.append("Google Fit");
            xmlStringBuilder.append("</Value>");
            xmlStringBuilder.append("</KeyValueOfstringstring>");

            // Network
            xmlStringBuilder.append("<KeyValueOfstringstring xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            xmlStringBuilder.append("<Key>");
            xmlStringBuilder.append("NetworkType");
            xmlStringBuilder.append("</Key>");
            xmlStringBuilder.append("<Value>");
            xmlStringBuilder.append(wifiOnly ? "WiFi Only" : "WiFi and Cellular");
            xmlStringBuilder.append("</Value>");
            xmlStringBuilder.append("</KeyValueOfstringstring>");

            // Enabled rows
            xmlStringBuilder.append("<KeyValueOfstringstring xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            xmlStringBuilder.append("<Key>");
            xmlStringBuilder.append("EnabledRows");
            xmlStringBuilder.append("</Key>");
            xmlStringBuilder.append("<Value>");
            xmlStringBuilder.append(enabledRows);
            xmlStringBuilder.append("</Value>");
            xmlStringBuilder.append("</KeyValueOfstringstring>");

            // Original source
            if (!StringUtils2.isNullOrWhiteSpace(reading.getOriginalSource())) {
                xmlStringBuilder.append("<KeyValueOfstringstring xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
                xmlStringBuilder.append("<Key>");
                xmlStringBuilder.append("OriginalSource");
                xmlStringBuilder.append("</Key>");
                xmlStringBuilder.append("<Value>");
                xmlStringBuilder.append(escapeXml(reading.getOriginalSource()));
                xmlStringBuilder.append("</Value>");
                xmlStringBuilder.append("</KeyValueOfstringstring>");
            }

            xmlStringBuilder.append("</LooseMetadata>");
            xmlStringBuilder.append("<ExternalSource>");
            // Every reading is tagged with the Google Fit external source value, whatever the
            // reading's own external source holds.
            xmlStringBuilder.append(FlowsheetReadingExternalSource.GOOGLE_FIT.getValue());
            xmlStringBuilder.append("</ExternalSource>");

            xmlStringBuilder.append("<DataType>");
            xmlStringBuilder.append(reading.getDataType());
            xmlStringBuilder.append("</DataType>");

            xmlStringBuilder.append("</NewFlowsheetReading>");

        }
        xmlStringBuilder.append("</Readings>");

        xmlStringBuilder.append("<DevicePlatform>");
        xmlStringBuilder.append("4");
        xmlStringBuilder.append("</DevicePlatform>");

        // The manual sync flag is written once per request, after all readings.
        xmlStringBuilder.append("<IsManualSync>").append(Boolean.toString(manualSync)).append("</IsManualSync>");

        xmlStringBuilder.append("</AddExternalReadingsRequest>");

        return xmlStringBuilder.toString();
    }

}
