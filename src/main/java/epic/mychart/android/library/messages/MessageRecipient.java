/*
 * Models one message recipient, filled from a MessageRecipientInfo, from an XML element read with
 * a pull parser, or from a Parcel, and written back to a Parcel in a fixed field order that the
 * private Parcel constructor must mirror. buildDisplayName builds a label from the name, PCP flag,
 * template and out-of-contact date. updateDisplayName caches that label, and getDisplayName
 * returns the plain name until the cache is filled. isSentBy looks for a send entry matching this
 * id in another recipient's delimited id. getImageSource picks a photo cache key from the ser id
 * or the photo URL.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.component.messaging.MessageRecipientInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.images.ProviderPhotoCache;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MessageRecipient implements IParcelable, ImageSource2 {
    /**
     * Defaults to empty rather than null; isSentBy compares each parsed segment id against this
     * value.
     */
    private String recipientId = "";
    private String name;
    private String legalName;
    private boolean pcp;
    private String pcpType = "";
    private Date outOfContactEndDate;
    private String photoUrl;
    private boolean hasProviderPhotoOnBlob;
    /**
     * The info constructor and parseFromXml set this to UNKNOWN, while the Parcel constructor
     * restores it from the written enum name.
     */
    private MessageRecipientTemplate template;
    private String serId = "";
    /**
     * Holds the result of buildDisplayName and is set only through updateDisplayName.
     */
    private String composedName;
    private OrganizationInfo organization;

    @Override
    public int describeContents() {
        return 0;
    }

    public enum MessageRecipientTemplate {
        UNKNOWN,
        OFFICE,
        LIST
    }


    public String getRecipientId() {
        return recipientId;
    }

    private void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getLegalName() {
        return legalName;
    }

    private void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    private boolean isPcp() {
        return pcp;
    }

    private void setPcp(boolean pcp) {
        this.pcp = pcp;
    }

    public String getPcpType() {
        return pcpType;
    }

    private void setPcpType(String pcpType) {
        this.pcpType = pcpType;
    }

    private Date getOutOfContactEndDate() {
        return outOfContactEndDate;
    }

    private void setOutOfContactEndDate(Date outOfContactEndDate) {
        this.outOfContactEndDate = outOfContactEndDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    private MessageRecipientTemplate getTemplate() {
        return template;
    }

    /**
     * Maps the server's template string to the enum; any other text, including an empty one, gives
     * UNKNOWN.
     */
    private void parseTemplate(String s) {
        switch (s) {
            case "WPMessageRecipientTemplateOffice":
                template = MessageRecipientTemplate.OFFICE;
                break;
            case "WPMessageRecipientTemplateList":
                template = MessageRecipientTemplate.LIST;
                break;
            default:
                template = MessageRecipientTemplate.UNKNOWN;
        }
    }

    public String getSerId() {
        return serId;
    }

    public MessageRecipient() {
    }

    public MessageRecipient(MessageRecipientInfo recipient) {
        name = recipient.getName();
        recipientId = recipient.getId();
        pcp = recipient.isPcp();
        pcpType = recipient.getPcpType();
        outOfContactEndDate = recipient.getOutOfContactEndDate();
        // The info object supplies no template, so UNKNOWN is used, which leaves the name
        // unchanged in buildDisplayName; legal name, ser id and organization also stay unset here.
        template = MessageRecipientTemplate.UNKNOWN;
        photoUrl = recipient.getPhotoUrl();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misreads every later field.
     */
    private MessageRecipient(Parcel in) {
        name = in.readString();
        legalName = in.readString();
        recipientId = in.readString();
        pcp = in.readInt() != 0;
        pcpType = in.readString();
        photoUrl = in.readString();
        long oocTimeLong = in.readLong();
        // -1 is the value writeToParcel writes for a null date, so it is read back as no date.
        if (oocTimeLong != -1) {
            outOfContactEndDate = new Date(oocTimeLong);
        }
        // A null template is written as an empty string, which makes valueOf throw
        // IllegalArgumentException; catching it restores null.
        try {
            template = MessageRecipientTemplate.valueOf(in.readString());
        }
        catch (IllegalArgumentException e) {
            template = null;
        }
        serId = in.readString();
        // OrganizationInfo's class loader is passed so the nested Parcelable can be created.
        organization = in.readParcelable(OrganizationInfo.class.getClassLoader());
    }

    @Override
    public void parseFromXml(XmlPullParser xpp, String callerEndTag) throws XmlPullParserException, IOException {
        // Steps past the caller's start tag; the loop then runs until XmlParser reports the
        // caller's end tag.
        int eventType = xpp.next();

        // Initialize the template
        template = MessageRecipientTemplate.UNKNOWN;

        while (XmlParser.isInsideElement(xpp, eventType, callerEndTag)) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = XmlParser.getElementName(xpp);

                    // Tag names are matched after US lower-casing, so case in the XML does not
                    // matter; unknown tags are skipped.
                    switch (TextHelper.toLowerCaseUs(tagName)) {
                        case "objectid":
                            setRecipientId(xpp.nextText());
                            break;
                        case "name":
                            setName(xpp.nextText());
                            break;
                        case "ispcp":
                            // Boolean.valueOf returns true only for "true" in any case; other text
                            // such as "1" gives false.
                            setPcp(Boolean.valueOf(xpp.nextText()));
                            break;
                        case "pcptype":
                            setPcpType(xpp.nextText());
                            break;
                        case "oocenddate":
                            setOutOfContactEndDate(DateUtil.parseDate(xpp.nextText()));
                            break;
                        case "legalname":
                            setLegalName(xpp.nextText());
                            break;
                        case "hasproviderphotoonblob":
                            this.hasProviderPhotoOnBlob = Boolean.valueOf(xpp.nextText());
                            break;
                        case "providerphotourl":
                        // Both tag names fill the same field after surrounding whitespace is
                        // trimmed; if both appear, the later one wins.
                        case "photourl":
                            photoUrl = xpp.nextText().trim();
                            break;
                        case "reciptemplate":
                            parseTemplate(xpp.nextText());
                            break;
                        case "serid":
                            serId = xpp.nextText();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // nextText in the cases above has already consumed up to that element's end tag, so
            // this moves on to the next sibling event.
            eventType = xpp.next();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(legalName);
        dest.writeString(recipientId);
        dest.writeInt(pcp ? 1 : 0);
        dest.writeString(pcpType);
        // A null URL is written as empty and so reads back as "" rather than null; getImageSource
        // treats both as blank.
        dest.writeString(photoUrl == null ? "" : photoUrl);
        dest.writeLong(outOfContactEndDate == null ? -1 : outOfContactEndDate.getTime());
        // Writes the enum name so the reader can use valueOf; null becomes "" to mark a missing
        // template.
        dest.writeString(template == null ? "" : template.name());
        dest.writeString(serId);
        dest.writeParcelable(organization, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MessageRecipient> CREATOR = new Parcelable.Creator<MessageRecipient>() {
        @Override
        public MessageRecipient createFromParcel(Parcel in) {
            return new MessageRecipient(in);
        }

        @Override
        public MessageRecipient[] newArray(int size) {
            return new MessageRecipient[size];
        }
    };

    @Override
    public String toString() {
        return getName();
    }

    public String buildDisplayName(Context context) {
        String name = getName();

        if (isPcp()) {
            // Each formatting step wraps the previous result, so the PCP marker is applied
            // innermost and the out-of-contact date outermost.
            name = String.format(context.getString(R.string.wp_compose_templatepcp), name, CustomStrings.getString(context, CustomStrings.StringType.PCP_INDICATOR));
        }

        // UNKNOWN matches no case and leaves the name as it is.
        switch (getTemplate()) {
            case OFFICE:
                name = String.format(context.getString(R.string.wp_compose_templateoffice), name);
                break;
            case LIST:
                name = String.format(context.getString(R.string.wp_compose_templatelist), name);
                break;
        }
        if (getOutOfContactEndDate() != null) {
            // Appends the out-of-contact end date, formatted by DateUtil in its DATE style.
            name = String.format(context.getString(R.string.wp_compose_ooctemplate), name, DateUtil.formatDate(context, getOutOfContactEndDate(), DateUtil.DateFormatType.DATE));
        }
        return name;
    }

    public void updateDisplayName(Context context) {
        composedName = buildDisplayName(context);
    }

    public String getDisplayName() {
        // Falls back to the raw name when updateDisplayName was never called or produced an empty
        // string.
        if (!TextHelper.isEmpty(composedName)) {
            return composedName;
        }
        return getName();
    }

    /**
     * The argument carries the delimited id, and this object is the candidate sender. For example,
     * with the argument's id "r 12|s 34" and this id "34", the last segment splits into ["s","34"]
     * and the method returns true. With "r 34" alone it returns false.
     */
    public boolean isSentBy(MessageRecipient recipient) {
        //The ID is a pipe-delimited string of <s|r> <recipient id>, so we need to pull out the senders
        String[] recipients = recipient.getRecipientId().split("\\|");

        //Loop through each recipient, looking for the send event
        for (int i = recipients.length - 1; i >= 0; i--) {
            //Split up the string to get the send/receive indicator and recipient id
            String[] parts = recipients[i].split("\\s+");
            // Segments that do not split into exactly two tokens are ignored; the "s" indicator is
            // matched case-insensitively, but the id must match exactly.
            if (parts.length == 2 && parts[0].equalsIgnoreCase("s") && parts[1].equals(recipientId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getProviderPhotoUrl() {
        return getPhotoUrl();
    }
    @Override
    public boolean hasProviderPhotoOnBlob() {
        return hasProviderPhotoOnBlob;
    }
    @Override
    public String getFormattedSerId() {
        // Used both as the test in getImageSource and as the input to its cache key.
        return TextHelper.trimToEmpty(getSerId());
    }

    @Override
    public OrganizationInfo getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationInfo organization) {
        this.organization = organization;
    }

    @Override
    public String getImageSource() {
        String imageSource = null;
        // The ser id takes priority and gives a key scoped by organization; otherwise a non-blank
        // photo URL gives an org-scoped key; if both are blank the result is null.
        if (!StringUtils2.isNullOrWhiteSpace(getFormattedSerId())) {
            imageSource = ProviderPhotoCache.buildKey(getFormattedSerId(), getOrganization());
        } else if (!StringUtils2.isNullOrWhiteSpace(getProviderPhotoUrl())) {
            imageSource = ProviderPhotoCache.buildOrgScopedKey(getProviderPhotoUrl());
        }
        return imageSource;
    }
}
