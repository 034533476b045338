/*
 * TestResultFeedItem is the feed cell for a test result, holding the ordering provider, result
 * details and a comment preview read from JSON. As a ProviderImageSource it supplies the
 * provider's photo URL, and its ID is URL-decoded before use as the provider ID. hasComment tells
 * the view whether a comment preview exists.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Feed item implementation for displaying a test result
 */
public class TestResultFeedItem extends FeedItem implements ProviderImageSource {
    @SerializedName("ProviderDisplayText")
    private String _providerDisplayText;
    @SerializedName("ProviderSerId")
    private String _providerSerId;
    @SerializedName("ProviderPhotoUrl")
    private String _providerPhotoUrl;
    @SerializedName("ProviderPhotoBlobKey")
    private String _providerPhotoBlobKey;
    @SerializedName("ResultDetailsDisplayText")
    private String _resultDetailsDisplayText;
    @SerializedName("CommentPreviewDisplayText")
    private String _commentPreviewDisplayText;

    public String getCommentPreviewDisplayText() {
        return _commentPreviewDisplayText;
    }

    @Override
    @NonNull
    public String getImageURL() {
        return getProviderPhotoUrl();
    }

    @Override
    @Nullable
    public OrganizationDetails getOrganization() {
        return getCareEverywhereInformation();
    }

    public String getProviderDisplayText() {
        return _providerDisplayText;
    }

    @Override
    @NonNull
    public String getProviderID() {
        return getProviderSerId();
    }

    @Override
    public boolean isProviderIdEncrypted() {
        return true;
    }

    public String getResultDetailsDisplayText() {
        return _resultDetailsDisplayText;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_test_result;
    }

    @Override
    public boolean hasImageOnBlob() {
        return isBlobPhoto();
    }

    /**
     * This checks the raw, still encoded ID, while getProviderID returns the decoded form.
     */
    private boolean isBlobPhoto() {
        // A blob is stored by a non-null blob key and a blobId which is the serID of the provider
        return !StringUtils2.isNullOrWhiteSpace(_providerPhotoBlobKey) && !StringUtils2.isNullOrWhiteSpace(_providerSerId);
    }

    /**
     * Decodes percent escapes, so "ab%2Bc" becomes "ab+c", and a literal "+" becomes a space.
     * UTF-8 is a charset every Java platform must support, so the catch returning null is not
     * expected to run.
     */
    private String getProviderSerId() {
        try {
            return URLDecoder.decode(_providerSerId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A whitespace-only preview counts as no comment.
     */
    public boolean hasComment() {
        return !StringUtils2.isNullOrWhiteSpace(getCommentPreviewDisplayText());
    }

    private String getProviderPhotoUrl() {
        return _providerPhotoUrl;
    }
}
