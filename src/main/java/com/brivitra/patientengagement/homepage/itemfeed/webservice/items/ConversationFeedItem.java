/*
 * Feed item for a message conversation card: holds the subject, sender, preview and date texts
 * read from JSON and uses the conversation layout. As a ProviderImageSource it lets the sender's
 * photo load either from a blob or from a URL. It passes the sender's SER ID as an encrypted
 * provider ID and the care-everywhere organization as the photo's organization.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Class to define a notification that has occurred
 */
public class ConversationFeedItem extends FeedItem implements ProviderImageSource {

    /**
     * String fields start as empty strings rather than null.
     */
    @SerializedName(value = "HthId")
    private String _hthId = "";

    @SerializedName(value = "SubjectDisplayText")
    private String _subjectDisplayText = "";

    @SerializedName(value = "SenderDisplayText")
    private String _senderDisplayText = "";

    @SerializedName(value = "BodyPreviewDisplayText")
    private String _bodyPreviewDisplayText = "";

    @SerializedName(value = "SenderSerId")
    private String _senderSerId = "";

    @SerializedName(value = "SenderWprId")
    private String _senderWprId = "";

    @SerializedName(value = "SenderPhotoUrl")
    private String _senderPhotoUrl = "";

    @SerializedName(value = "HasNoPreview")
    private boolean _hasNoPreview;

    @SerializedName(value = "DateSentDisplayText")
    private String _dateSentDisplayText = "";

    @SerializedName(value = "IsSenderMyChartUser")
    private boolean _isSenderMyChartUser;

    /**
     * -1 is held until a tab color is set.
     */
    @SerializedName(value = "TabColor")
    private int _tabColor = -1;

    @SerializedName(value = "SenderPhotoBlobKey")
    private String _senderPhotoBlobKey = "";

    private String getSenderPhotoUrl() {
        return _senderPhotoUrl;
    }

    private String getSenderSerId() {
        return _senderSerId;
    }

    /**
     * A null or blank blob key means the photo is not stored as a blob.
     */
    private boolean isBlobPhoto() {
        return !StringUtils2.isNullOrWhiteSpace(_senderPhotoBlobKey);
    }

    public boolean hasNoPreview() {
        return _hasNoPreview;
    }

    public String getSenderDisplayText() {
        return _senderDisplayText;
    }

    public String getBodyPreviewDisplayText() {
        return _bodyPreviewDisplayText;
    }

    public String getDateSentDisplayText() {
        return _dateSentDisplayText;
    }

    public boolean getIsSenderMyChartUser() {
        return _isSenderMyChartUser;
    }

    public int getTabColor() {
        return _tabColor;
    }

    public String getSenderWprId() {
        return _senderWprId;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_conversation;
    }

    public String getSubjectDisplayText() {
        return _subjectDisplayText;
    }

    /**
     * Returns the inherited care-everywhere information, which may be null.
     */
    @Nullable
    @Override
    public OrganizationDetails getOrganization() {
        return getCareEverywhereInformation();
    }

    @NonNull
    @Override
    public String getProviderID() {
        return getSenderSerId();
    }

    /**
     * Fixed to true: the sender SER ID is always treated as encrypted.
     */
    @Override
    public boolean isProviderIdEncrypted() {
        return true;
    }

    /**
     * True only when both the blob key and the sender SER ID are non-blank; a blob key alone is
     * not enough.
     */
    @Override
    public boolean hasImageOnBlob() {
        return isBlobPhoto() && !StringUtils2.isNullOrWhiteSpace(_senderSerId);
    }

    /**
     * Returns the photo URL field, which is an empty string unless it has been set.
     */
    @NonNull
    @Override
    public String getImageURL() {
        return getSenderPhotoUrl();
    }

}
