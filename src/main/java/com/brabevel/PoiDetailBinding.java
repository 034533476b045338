/*
 * Inflates the POI detail layout, attaches it to the given parent, and resolves the child views
 * the layout must contain, returning them as fields of one immutable object. Inflate looks the
 * children up one at a time in a fixed order, storing each resource id before its search. The
 * first lookup that returns null ends the chain, and the shared exit throws with that id's
 * resource name. The private constructor runs only when every lookup succeeds, so no field of a
 * returned binding is null. Views are searched beneath the inflated root, not elsewhere in parent.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.helper_views.PTRLoader;
import com.brabevel.core.map.views.helper_views.PoiDetailInformationView;
import com.brabevel.core.map.views.helper_views.PoiOpeningTagView;

public final class PoiDetailBinding {
    /**
     * Root of the inflated layout, cast to ConstraintLayout in inflate; getRoot hands it out typed
     * as View, so callers that need the ConstraintLayout must cast it back.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Looked up first, under R.id.openingHoursCaret; if it is absent, the error message names that
     * id and no other lookup runs.
     */
    @NonNull
    public final ImageView openingHoursCaret;
    /**
     * Kept as a plain View, so no cast can fail for this lookup; only its absence stops inflate.
     */
    @NonNull
    public final View openingHoursClickerView;
    /**
     * Cast to RecyclerView; a view of another type under R.id.openingHoursRecyclerView makes
     * inflate throw ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final RecyclerView openingHoursRecyclerView;
    /**
     * Typed as PoiOpeningTagView, so the view under R.id.openingHoursTag must be that class or a
     * subclass for the cast to pass.
     */
    @NonNull
    public final PoiOpeningTagView openingHoursTag;
    /**
     * Found under R.id.openingHoursText; any TextView subclass passes the cast.
     */
    @NonNull
    public final TextView openingHoursText;
    /**
     * A plain View like openingHoursClickerView; inflate checks only that it exists.
     */
    @NonNull
    public final View peekHeightView;
    /**
     * One of four RecyclerView fields, each resolved from its own id; the binding sets no adapter
     * or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView poiDetailActionsRecyclerView;
    /**
     * Found under R.id.poiDetailButtonText inside the inflated subtree, not anywhere else in
     * parent.
     */
    @NonNull
    public final TextView poiDetailButtonText;
    /**
     * An ImageView that the binding only stores; no click listener is set here, so click handling
     * is left to the caller.
     */
    @NonNull
    public final ImageView poiDetailCloseButton;
    /**
     * TextView from R.id.poiDetailDescriptionView; the binding neither reads nor sets its text.
     */
    @NonNull
    public final TextView poiDetailDescriptionView;
    /**
     * RecyclerView from R.id.poiDetailImagesRecyclerView, resolved before the inner container and
     * the root cast.
     */
    @NonNull
    public final RecyclerView poiDetailImagesRecyclerView;
    @NonNull
    public final ConstraintLayout poiDetailInnerContainer;
    /**
     * Looked up after the root is cast, so this lookup is never reached when the inflated root is
     * not a ConstraintLayout.
     */
    @NonNull
    public final TextView poiDetailReadMoreView;
    /**
     * ImageView from R.id.poiDetailSingleImage, stored beside poiDetailSingleImageCard as a
     * separate field.
     */
    @NonNull
    public final ImageView poiDetailSingleImage;
    /**
     * Cast to the androidx CardView, the class imported here; a view of another class under this
     * id fails the cast.
     */
    @NonNull
    public final CardView poiDetailSingleImageCard;
    /**
     * RecyclerView from R.id.poiDetailTagsRecyclerView, searched under the inflated view like
     * every other field.
     */
    @NonNull
    public final RecyclerView poiDetailTagsRecyclerView;
    /**
     * CardView from R.id.poiDetailTakeMeThereCard; its lookup comes just before the title
     * container check.
     */
    @NonNull
    public final CardView poiDetailTakeMeThereCard;
    /**
     * Found under R.id.poiDetailsTitleText, whose id has the plural poiDetails prefix that most
     * neighbouring ids lack.
     */
    @NonNull
    public final TextView poiDetailsTitleText;
    /**
     * Typed as PoiDetailInformationView rather than TextView, and the cast in inflate uses that
     * class.
     */
    @NonNull
    public final PoiDetailInformationView poiDistanceText;
    /**
     * Same type as poiDistanceText but resolved from its own id, R.id.poiDurationText.
     */
    @NonNull
    public final PoiDetailInformationView poiDurationText;
    /**
     * TextView from R.id.poiLocationText, reached only after the location alert lookup succeeds.
     */
    @NonNull
    public final TextView poiLocationText;
    /**
     * CardView from R.id.poiLogoContainerCard, checked before the logo image and its loader.
     */
    @NonNull
    public final CardView poiLogoContainerCard;
    /**
     * ImageView from R.id.poiLogoImage, resolved between the logo card and the logo loader.
     */
    @NonNull
    public final ImageView poiLogoImage;
    /**
     * One of two PTRLoader fields; routeToPoiLoader is the other, and each comes from its own id.
     */
    @NonNull
    public final PTRLoader poiLogoImageLoader;
    /**
     * Cast to LinearLayout; a different container type under R.id.poiMultiInformationView throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout poiMultiInformationView;
    /**
     * The androidx NestedScrollView; a platform ScrollView under this id would fail the cast.
     */
    @NonNull
    public final NestedScrollView poiNestedScrollView;
    /**
     * PoiDetailInformationView from R.id.poiPriceInformationText, the third of the four fields of
     * this type.
     */
    @NonNull
    public final PoiDetailInformationView poiPriceInformationText;
    /**
     * The fourth PoiDetailInformationView field, after distance, duration and price.
     */
    @NonNull
    public final PoiDetailInformationView poiReviewText;
    /**
     * PTRLoader from R.id.routeToPoiLoader, resolved near the end of the chain, just before the
     * shadow check.
     */
    @NonNull
    public final PTRLoader routeToPoiLoader;
    /**
     * The final lookup in inflate; a plain View, so inflate checks only that it exists.
     */
    @NonNull
    public final View viewNotchPoiDetail;

    /**
     * Private, so a binding can only come from inflate, which has already null-checked every
     * argument; the constructor just stores them in parameter order.
     */
    private PoiDetailBinding(ConstraintLayout rootView, ImageView openingHoursCaret, View openingHoursClickerView, RecyclerView openingHoursRecyclerView, PoiOpeningTagView openingHoursTag, TextView openingHoursText, View peekHeightView, RecyclerView poiDetailActionsRecyclerView, TextView poiDetailButtonText, ImageView poiDetailCloseButton, TextView poiDetailDescriptionView, RecyclerView poiDetailImagesRecyclerView, ConstraintLayout poiDetailInnerContainer, TextView poiDetailReadMoreView, ImageView poiDetailSingleImage, CardView poiDetailSingleImageCard, RecyclerView poiDetailTagsRecyclerView, CardView poiDetailTakeMeThereCard, TextView poiDetailsTitleText, PoiDetailInformationView poiDistanceText, PoiDetailInformationView poiDurationText, TextView poiLocationText, CardView poiLogoContainerCard, ImageView poiLogoImage, PTRLoader poiLogoImageLoader, LinearLayout poiMultiInformationView, NestedScrollView poiNestedScrollView, PoiDetailInformationView poiPriceInformationText, PoiDetailInformationView poiReviewText, PTRLoader routeToPoiLoader, View viewNotchPoiDetail) {
        this.rootView = rootView;
        this.openingHoursCaret = openingHoursCaret;
        this.openingHoursClickerView = openingHoursClickerView;
        this.openingHoursRecyclerView = openingHoursRecyclerView;
        this.openingHoursTag = openingHoursTag;
        this.openingHoursText = openingHoursText;
        this.peekHeightView = peekHeightView;
        this.poiDetailActionsRecyclerView = poiDetailActionsRecyclerView;
        this.poiDetailButtonText = poiDetailButtonText;
        this.poiDetailCloseButton = poiDetailCloseButton;
        this.poiDetailDescriptionView = poiDetailDescriptionView;
        this.poiDetailImagesRecyclerView = poiDetailImagesRecyclerView;
        this.poiDetailInnerContainer = poiDetailInnerContainer;
        this.poiDetailReadMoreView = poiDetailReadMoreView;
        this.poiDetailSingleImage = poiDetailSingleImage;
        this.poiDetailSingleImageCard = poiDetailSingleImageCard;
        this.poiDetailTagsRecyclerView = poiDetailTagsRecyclerView;
        this.poiDetailTakeMeThereCard = poiDetailTakeMeThereCard;
        this.poiDetailsTitleText = poiDetailsTitleText;
        this.poiDistanceText = poiDistanceText;
        this.poiDurationText = poiDurationText;
        this.poiLocationText = poiLocationText;
        this.poiLogoContainerCard = poiLogoContainerCard;
        this.poiLogoImage = poiLogoImage;
        this.poiLogoImageLoader = poiLogoImageLoader;
        this.poiMultiInformationView = poiMultiInformationView;
        this.poiNestedScrollView = poiNestedScrollView;
        this.poiPriceInformationText = poiPriceInformationText;
        this.poiReviewText = poiReviewText;
        this.routeToPoiLoader = routeToPoiLoader;
        this.viewNotchPoiDetail = viewNotchPoiDetail;
    }

    /**
     * Returns rootView typed as View; it is the same instance inflate added to parent.
     */
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent must not be null: it supplies layout params to inflate and receives addView directly.
     */
    @NonNull
    public static PoiDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, so
        // the lookups below search only that subtree.
        View view = inflater.inflate(R.layout.poi_detail_layout, parent, false);
        // The view is attached before any lookup runs, so if a required child is missing the
        // exception is thrown after the inflated view is already in parent.
        parent.addView(view);
        // Each step writes its resource id into id before searching; the nested ifs stop at the
        // first null, and the code after the nest reads id to name that view.
        int id = R.id.openingHoursCaret;
        // findChildViewById searches the views below view for the id; a found view of the wrong
        // class makes the cast throw ClassCastException.
        ImageView openingHoursCaret = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (openingHoursCaret != null) {
            id = R.id.openingHoursClickerView;
            // No cast here, so any view class under this id is accepted.
            View openingHoursClickerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (openingHoursClickerView != null) {
                id = R.id.openingHoursRecyclerView;
                RecyclerView openingHoursRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (openingHoursRecyclerView != null) {
                    id = R.id.openingHoursTag;
                    PoiOpeningTagView openingHoursTag = (PoiOpeningTagView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (openingHoursTag != null) {
                        id = R.id.openingHoursText;
                        TextView openingHoursText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (openingHoursText != null) {
                            id = R.id.peekHeightView;
                            View peekHeightView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (peekHeightView != null) {
                                id = R.id.poiDetailActionsRecyclerView;
                                RecyclerView poiDetailActionsRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (poiDetailActionsRecyclerView != null) {
                                    id = R.id.poiDetailButtonText;
                                    TextView poiDetailButtonText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (poiDetailButtonText != null) {
                                        id = R.id.poiDetailCloseButton;
                                        ImageView poiDetailCloseButton = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (poiDetailCloseButton != null) {
                                            id = R.id.poiDetailDescriptionView;
                                            TextView poiDetailDescriptionView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (poiDetailDescriptionView != null) {
                                                id = R.id.poiDetailImagesRecyclerView;
                                                RecyclerView poiDetailImagesRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (poiDetailImagesRecyclerView != null) {
                                                    id = R.id.poiDetailInnerContentContainer;
                                                    // Must be found for the chain to continue, like each
                                                    // lookup here.
                                                    ConstraintLayout poiDetailInnerContainer = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (poiDetailInnerContainer != null) {
                                                        // The inflated view is cast here, after eleven
                                                        // lookups, so a root of another class fails with
                                                        // ClassCastException rather than the missing-view
                                                        // message.
                                                        ConstraintLayout root = (ConstraintLayout)view;
                                                        id = R.id.poiDetailReadMoreView;
                                                        TextView poiDetailReadMoreView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (poiDetailReadMoreView != null) {
                                                            id = R.id.poiDetailSingleImage;
                                                            ImageView poiDetailSingleImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (poiDetailSingleImage != null) {
                                                                id = R.id.poiDetailSingleImageCard;
                                                                CardView poiDetailSingleImageCard = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (poiDetailSingleImageCard != null) {
                                                                    id = R.id.poiDetailTagsRecyclerView;
                                                                    RecyclerView poiDetailTagsRecyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (poiDetailTagsRecyclerView != null) {
                                                                        id = R.id.poiDetailTakeMeThereCard;
                                                                        CardView poiDetailTakeMeThereCard = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (poiDetailTakeMeThereCard != null) {
                                                                            // Only its presence is required for the chain to
                                                                            // continue; it is not passed to the constructor.
                                                                            id = R.id.poiDetailTitleContainer;
                                                                            RelativeLayout poiDetailTitleContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (poiDetailTitleContainer != null) {
                                                                                id = R.id.poiDetailsTitleText;
                                                                                TextView poiDetailsTitleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (poiDetailsTitleText != null) {
                                                                                    // Checked for presence only, like the title
                                                                                    // container above.
                                                                                    id = R.id.poiDetailsViewContainer;
                                                                                    CardView poiDetailsViewContainer = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (poiDetailsViewContainer != null) {
                                                                                        id = R.id.poiDistanceText;
                                                                                        PoiDetailInformationView poiDistanceText = (PoiDetailInformationView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (poiDistanceText != null) {
                                                                                            id = R.id.poiDurationText;
                                                                                            PoiDetailInformationView poiDurationText = (PoiDetailInformationView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (poiDurationText != null) {
                                                                                                // Required for the chain to continue; it is not
                                                                                                // passed to the constructor.
                                                                                                id = R.id.poiLocationAlertView;
                                                                                                ImageView poiLocationAlertView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (poiLocationAlertView != null) {
                                                                                                    id = R.id.poiLocationText;
                                                                                                    TextView poiLocationText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (poiLocationText != null) {
                                                                                                        id = R.id.poiLogoContainerCard;
                                                                                                        CardView poiLogoContainerCard = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (poiLogoContainerCard != null) {
                                                                                                            id = R.id.poiLogoImage;
                                                                                                            ImageView poiLogoImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (poiLogoImage != null) {
                                                                                                                id = R.id.poiLogoImageLoader;
                                                                                                                PTRLoader poiLogoImageLoader = (PTRLoader)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                if (poiLogoImageLoader != null) {
                                                                                                                    id = R.id.poiMultiInformationView;
                                                                                                                    LinearLayout poiMultiInformationView = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                    if (poiMultiInformationView != null) {
                                                                                                                        id = R.id.poiNestedScrollView;
                                                                                                                        NestedScrollView poiNestedScrollView = (NestedScrollView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                        if (poiNestedScrollView != null) {
                                                                                                                            id = R.id.poiPriceInformationText;
                                                                                                                            PoiDetailInformationView poiPriceInformationText = (PoiDetailInformationView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                            if (poiPriceInformationText != null) {
                                                                                                                                id = R.id.poiReviewText;
                                                                                                                                PoiDetailInformationView poiReviewText = (PoiDetailInformationView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                if (poiReviewText != null) {
                                                                                                                                    id = R.id.routeToPoiLoader;
                                                                                                                                    PTRLoader routeToPoiLoader = (PTRLoader)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (routeToPoiLoader != null) {
                                                                                                                                        // Checked for presence only; inflate fails if it is
                                                                                                                                        // absent.
                                                                                                                                        id = R.id.shadow;
                                                                                                                                        View shadow = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (shadow != null) {
                                                                                                                                            id = R.id.viewNotchPoiDetail;
                                                                                                                                            View viewNotchPoiDetail = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (viewNotchPoiDetail != null) {
                                                                                                                                                // Reached only when every lookup above returned
                                                                                                                                                // non-null.
                                                                                                                                                return new PoiDetailBinding(root, openingHoursCaret, openingHoursClickerView, openingHoursRecyclerView, openingHoursTag, openingHoursText, peekHeightView, poiDetailActionsRecyclerView, poiDetailButtonText, poiDetailCloseButton, poiDetailDescriptionView, poiDetailImagesRecyclerView, root, poiDetailReadMoreView, poiDetailSingleImage, poiDetailSingleImageCard, poiDetailTagsRecyclerView, poiDetailTakeMeThereCard, poiDetailsTitleText, poiDistanceText, poiDurationText, poiLocationText, poiLogoContainerCard, poiLogoImage, poiLogoImageLoader, poiMultiInformationView, poiNestedScrollView, poiPriceInformationText, poiReviewText, routeToPoiLoader, viewNotchPoiDetail);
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
        }

        // Reached only after some lookup returned null; id holds that lookup's resource id, and
        // getResourceName turns it into the full package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
