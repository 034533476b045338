/*
 * FeedItem is the Gson model shared by every home-feed cell. It holds the identifier, icon keys,
 * display text, audit data and up to three actions that the action-button control reads through
 * ActionSource. The class-level JsonAdapter sends every deserialization requested as FeedItem
 * through FeedItemAdapter, which may return a subclass. Subclasses override getViewHolderLayoutId
 * and the display hooks. The hidden flag is local state that is never read from JSON and that
 * drives shouldShowSideBar.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Default implementation of a returned feed cell.  Serves as a container for base information
 * shared across all cells.
 */
@JsonAdapter(FeedItemAdapter.class)
public class FeedItem extends AbstractFeedItem
        implements FeedActionButtonsControl.ActionSource {

    @SerializedName("Identifier")
    private String _identifier;
    @SerializedName("IconKey")
    protected String _iconKey;
    @SerializedName("SubiconKey")
    private String _subiconKey;
    @SerializedName("TopicId")
    private int _topicId;
    @SerializedName("Priority")
    private double _priority;
    @SerializedName("DisplayText")
    protected String _displayText;
    @SerializedName("ActionAuditId")
    private String _actionAuditId;
    /**
     * Read through GsonUtil.ListToMapAdapter rather than Gson's default map handling.
     */
    @JsonAdapter(GsonUtil.ListToMapAdapter.class)
    @SerializedName("ActionAuditExtras")
    private Map<String, String> _actionAuditExtras;
    @SerializedName("CareEverywhereInformation")
    private CareEverywhereInformation _careEverywhereInformation;
    /**
     * Starts as true, so the watermark shows unless the JSON sets the flag to false.
     */
    @SerializedName("ShouldShowWatermark")
    private boolean _shouldShowWatermark = true;
    /**
     * Has no SerializedName, so it is not set from the server and is not copied by
     * FastPassFeedItem's reflective refresh.
     */
    private boolean _isHidden;
    @SerializedName("PrimaryAction")
    protected Action _primaryAction;
    @SerializedName("SecondaryAction")
    protected Action _secondaryAction;
    @SerializedName("TertiaryAction")
    protected Action _tertiaryAction;

    public Map<String, String> getActionAuditExtras() {
        return _actionAuditExtras;
    }

    public String getActionAuditId() {
        return _actionAuditId;
    }

    public CareEverywhereInformation getCareEverywhereInformation() {
        return _careEverywhereInformation;
    }

    public String getDisplayText() {
        return _displayText;
    }

    /**
     * The icon is looked up by key each time, using HomePageImages; the subicon works the same way
     * with its own key.
     */
    public ImageSource getIcon(Context context) {
        return HomePageImages.getMenuImageSource(context, _iconKey);
    }

    public String getIdentifier() {
        return _identifier;
    }

    /**
     * Any of the three actions may be null when the server omits it; subclasses such as
     * MessageFeedItem can rewrite what is returned.
     */
    @Override
    @Nullable
    public Action getPrimaryAction() {
        return _primaryAction;
    }

    @Override
    @Nullable
    public Action getSecondaryAction() {
        return _secondaryAction;
    }

    public ImageSource getSubicon(Context context) {
        return HomePageImages.getMenuImageSource(context, _subiconKey);
    }

    @Override
    @Nullable
    public Action getTertiaryAction() {
        return _tertiaryAction;
    }

    public int getTopicId() {
        return _topicId;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_base;
    }

    public boolean isHidden() {
        return _isHidden;
    }

    public void setHidden(boolean hidden) {
        _isHidden = hidden;
    }

    /**
     * Returns whether a side bar header should be shown.
     *
     * @return A boolean indicating whether a side bar should be visible.
     */
    @Override
    public boolean shouldShowSideBar() {
        // A hidden cell hides its side bar; PersonFeedItem overrides this to always return false.
        return !_isHidden;
    }

    /**
     * Returns whether a view should show the watermark.
     *
     * @return A boolean indicating whether the watermark icon should be visible.
     */
    public boolean shouldShowWatermark() {
        return _shouldShowWatermark;
    }
}
