/*
 * Inflates one carousel item card and resolves its eleven child views in a fixed order. The first
 * missing child stops the chain and is named in the thrown message. The view is not attached to
 * parent here: parent only supplies layout params, so attaching the returned root is the caller's
 * job. A returned binding therefore has every field non-null, with getRoot and getRootCard both
 * giving the card.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.helper_views.PTRLoader;

public final class PoiDetailsCarouselItemBinding {
    /**
     * The inflated root, cast to CardView in inflate after six child lookups have succeeded.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final CardView imageCard;
    /**
     * PTRLoader from R.id.poiCarouselImgLoader, resolved just after imageCard.
     */
    @NonNull
    public final PTRLoader imageLoader;
    @NonNull
    public final TextView itemDescription;
    /**
     * Typed as CardView, so inflate's cast requires a CardView under
     * R.id.poiCarouselItemDetailBtn.
     */
    @NonNull
    public final CardView detailButton;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final RelativeLayout itemRelativeLayout;
    /**
     * Also a CardView, from R.id.poiCarouselItemTakeMeThereBtn; the binding sets no listener on
     * it.
     */
    @NonNull
    public final CardView takeMeThereButton;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView levelText;
    /**
     * Found under R.id.poiDetailTagRecyclerView, the one id in this chain without the poiCarousel
     * prefix.
     */
    @NonNull
    public final RecyclerView tagRecyclerView;

    /**
     * Same object as getRoot, but kept as CardView so callers can use card methods without
     * casting.
     */
    @NonNull
    public final CardView getRootCard() {
        return this.rootView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PoiDetailsCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot false returns the card itself and leaves parent unchanged, unlike the other
        // bindings in this package that call addView.
        View view = inflater.inflate(R.layout.poi_details_carousel_item_layout, parent, false);
        // id is overwritten before each lookup so the failure path can name whichever one returned
        // null.
        int id = R.id.poiCarouselDurationTxt;
        TextView durationText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (durationText != null) {
            id = R.id.poiCarouselImageCard;
            CardView imageCard = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageCard != null) {
                id = R.id.poiCarouselImgLoader;
                PTRLoader imageLoader = (PTRLoader)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (imageLoader != null) {
                    id = R.id.poiCarouselItemDesc;
                    TextView itemDescription = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (itemDescription != null) {
                        id = R.id.poiCarouselItemDetailBtn;
                        CardView detailButton = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (detailButton != null) {
                            id = R.id.poiCarouselItemImg;
                            ImageView itemImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (itemImage != null) {
                                // Cast only after six lookups succeed, so a non-CardView root is
                                // reported as a ClassCastException only when those children exist.
                                CardView rootCard = (CardView)view;
                                id = R.id.poiCarouselItemRelativeLayout;
                                RelativeLayout itemRelativeLayout = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (itemRelativeLayout != null) {
                                    id = R.id.poiCarouselItemTakeMeThereBtn;
                                    CardView takeMeThereButton = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (takeMeThereButton != null) {
                                        id = R.id.poiCarouselItemTitle;
                                        TextView itemTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (itemTitle != null) {
                                            id = R.id.poiCarouselLevelTxt;
                                            TextView levelText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (levelText != null) {
                                                id = R.id.poiDetailTagRecyclerView;
                                                RecyclerView tagRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (tagRecyclerView != null) {
                                                    // Arguments follow the constructor's parameter
                                                    // order, with the root card first.
                                                    return new PoiDetailsCarouselItemBinding(rootCard, durationText, imageCard, imageLoader, itemDescription, detailButton, itemImage, itemRelativeLayout, takeMeThereButton, itemTitle, levelText, tagRecyclerView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the resource id of the lookup that returned null; getResourceName gives its
        // full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from inflate, which passes only non-null views.
     */
    private PoiDetailsCarouselItemBinding(CardView rootView, TextView durationText,
                                          CardView imageCard, PTRLoader imageLoader, TextView itemDescription,
                                          CardView detailButton, ImageView itemImage, RelativeLayout itemRelativeLayout,
                                          CardView takeMeThereButton, TextView itemTitle,
                                          TextView levelText, RecyclerView tagRecyclerView) {
        this.rootView = rootView;
        this.durationText = durationText;
        this.imageCard = imageCard;
        this.imageLoader = imageLoader;
        this.itemDescription = itemDescription;
        this.detailButton = detailButton;
        this.itemImage = itemImage;
        this.itemRelativeLayout = itemRelativeLayout;
        this.takeMeThereButton = takeMeThereButton;
        this.itemTitle = itemTitle;
        this.levelText = levelText;
        this.tagRecyclerView = tagRecyclerView;
    }
}
