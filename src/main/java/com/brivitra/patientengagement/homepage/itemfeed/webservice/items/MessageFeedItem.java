/*
 * MessageFeedItem is the feed cell for a message, holding the sender, subject and body preview
 * read from JSON. It also serves as a ProviderImageSource, supplying the sender's photo URL,
 * provider ID and blob check for the image loader. Its primary action is rebuilt on each call so
 * that message links point to "legacymessagedetail".
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Feed item implementation for displaying a message
 */
public class MessageFeedItem extends FeedItem implements ProviderImageSource {

    @SerializedName("SenderDisplayText")
    private String _senderDisplayText;
    @SerializedName("SubjectDisplayText")
    private String _subjectDisplayText;
    @SerializedName("SenderSerId")
    private String _senderSerId;
    @SerializedName("SenderPhotoUrl")
    private String _senderPhotoUrl;
    @SerializedName("SenderPhotoBlobKey")
    private String _senderPhotoBlobKey;
    @SerializedName("BodyPreviewDisplayText")
    private String _bodyPreviewDisplayText;
    @SerializedName("HasNoPreview")
    private boolean _hasNoPreview;

    public String getBodyPreviewDisplayText() {
        return _bodyPreviewDisplayText;
    }

    @Override
    @NonNull
    public String getImageURL() {
        return getSenderPhotoUrl();
    }

    @Override
    @Nullable
    public OrganizationDetails getOrganization() {
        return getCareEverywhereInformation();
    }

    private String getSenderPhotoUrl() {
        return _senderPhotoUrl;
    }

    private String getSenderSerId() {
        return _senderSerId;
    }

    @Override
    @Nullable
    public Action getPrimaryAction() {
        Action oldAction = _primaryAction;
        String actionUri = "";
        if (oldAction != null && oldAction.getUri() != null) {
            actionUri = oldAction.getUri();

            String pattern = "Messaging/Review";
            // Pattern.quote makes the slash and other characters match literally.
            Pattern p = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(actionUri);
            if (m.find()) {
                // The "(?i)" prefix keeps the replacement case-insensitive, like the find above
                // it.
                actionUri = actionUri.replaceAll("(?i)" + Pattern.quote(pattern), "legacymessagedetail");
            } else {
                pattern = "messagedetail";
                p = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE);
                m = p.matcher(actionUri);
                if (m.find()) {
                    actionUri = actionUri.replaceAll("(?i)" + Pattern.quote(pattern), "legacymessagedetail");
                } else {
                    actionUri = "";
                }
            }
        }
        // With no stored action there is nothing to rebuild, so null is returned.
        if (oldAction == null) {
            return null;
        }
        return new Action(actionUri, oldAction.getDisplayText(), oldAction.getType(), oldAction.getIconKey());
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_message;
    }

    @Override
    public boolean hasImageOnBlob() {
        return isBlobPhoto();
    }

    /**
     * Both must be non-blank, because the blob is found by its key together with the sender ID.
     */
    private boolean isBlobPhoto() {
        // A blob is stored by a non-null blob key and a blobId which is the serID of the provider
        return !StringUtils2.isNullOrWhiteSpace(_senderPhotoBlobKey) && !StringUtils2.isNullOrWhiteSpace(_senderSerId);
    }

    public boolean hasNoPreview() {
        return _hasNoPreview;
    }

    @Override
    @NonNull
    public String getProviderID() {
        return getSenderSerId();
    }

    @Override
    public boolean isProviderIdEncrypted() {
        return true;
    }

    public String getSenderDisplayText() {
        return _senderDisplayText;
    }

    public String getSubjectDisplayText() {
        return _subjectDisplayText;
    }
}
