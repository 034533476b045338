package epic.mychart.android.library.images;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;

/**
 * The request for calling the Provider Blob Photo Service. This component builds the XML necessary to perform the request.
 *
 */
public class ProviderPhotoRequest {
    private String serId;
    private OrganizationInfo organizationInfo;

    /**
     * The provider photo request.
     *
     * @param serId The SER ID for which we request a blob resource ticket.
     * @param organizationInfo The org for the provider record.
     */
    public ProviderPhotoRequest(final String serId, final OrganizationInfo organizationInfo) {
        this.serId = serId;
        this.organizationInfo = organizationInfo;
    }

    /**
     * Builds the XML request.
     * @return The XML request.
     * @throws IOException if the XML cannot be written.
     */
    public String buildRequestXml() throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2016_Service);
        builder.startDocument();
        builder.startElement("GetProviderPhotoBlobRequest");
        // SerID is always written. The organization elements are written only when org info is
        // given.
        builder.addElement("SerID", this.serId);
        if(this.organizationInfo != null){
            builder.addElement("OrganizationID", this.organizationInfo.getOrganizationID());
            // String.valueOf writes the flag as the text true or false.
            builder.addElement("IsExternal", String.valueOf(this.organizationInfo.isExternal()));
        }
        // Always asks for a ticket. BlobLoadCallback uses it when the response carries no photo.
        builder.addElement("UseBlobResourceTicket", String.valueOf(true));
        builder.endElement("GetProviderPhotoBlobRequest");
        builder.endDocument();

        return builder.toString();
    }
}
