package com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Model object used to represent custom items in the "Explore More" group.
 */
public class ExploreMoreItem implements FeedActionButtonsControl.ActionSource,
                                        PagerFeedCell.PagerItem {

    /**
     * Primary action's URI as a string.
     */
    @SerializedName("PrimaryUri")
    protected String primaryUri;

    /**
     * Primary action's display text.
     */
    @SerializedName("PrimaryUriDisplayText")
    protected String primaryUriDisplayText;

    /**
     * Secondary action's URI as a string.
     */
    @SerializedName("SecondaryUri")
    protected String secondaryUri;

    /**
     * Secondary action's display text.
     */
    @SerializedName("SecondaryUriDisplayText")
    protected String secondaryUriDisplayText;

    /**
     * This item's title.
     */
    @SerializedName("TitleDisplayText")
    private String title;

    /**
     * This item's body text.
     */
    @SerializedName("BodyDisplayText")
    private String body;

    /**
     * Content's icon to be used in the card.
     */
    @SerializedName("IconKey")
    private String iconKey;

    /**
     * Encrypted LPP ID.
     */
    @SerializedName("EncryptedLppId")
    @Nullable
    private String encryptedLppId;

    /**
     * Encrypted CCT ID.
     */
    @SerializedName("EncryptedCctId")
    @Nullable
    private String encryptedCctId;

    /**
     * The map containing extra information about auditing for this item.
     */
    @SerializedName("ActionAuditExtras")
    @Nullable
    private Map<String, String> actionAuditExtras;

    /**
     * @return The item's body display text.
     */
    public String getBody() {
        return body;
    }

    /**
     * @return The item's encrypted CCT ID.
     */
    @Nullable
    public String getEncryptedCctId() {
        return encryptedCctId;
    }

    /**
     * @return The identifier for the icon key to display on the card.
     */
    public String getIconKey() {
        // This returns the item's own IconKey field. It is separate from the icon key of any
        // Action built below.
        return iconKey;
    }

    /**
     * @return The item's title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * A new REDIRECT Action is built on each call from the primary URI and text. Both may be null
     * if the response left them out.
     */
    @Override
    public Action getPrimaryAction() {
        return new Action(primaryUri, primaryUriDisplayText, Action.ActionUriType.REDIRECT);
    }

    /**
     * This is built the same way as the primary action, from the secondary URI and display text.
     */
    @Override
    public Action getSecondaryAction() {
        return new Action(secondaryUri, secondaryUriDisplayText, Action.ActionUriType.REDIRECT);
    }

    /**
     * The item has no third action; callers get null here.
     */
    @Override
    public Action getTertiaryAction() {
        return null;
    }
}
