/*
 * Inflates the search panel layout and binds its grid, carousel, filter bar, list, text field,
 * overlay, loader, message text, images and containers. Sixteen required lookups run one after
 * another. The first null among them stops binding with a NullPointerException that names its
 * resource, and views found before it are discarded. One separator view is looked up last and may
 * be absent. The inflated view is not attached to the container, so the caller must add getRoot to
 * the hierarchy.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.helper_views.PTRLoader;
import com.brabevel.core.map.views.poi.PoiDetailsCarouselView;

/**
 * Holds final references only; instances come solely from inflate because the constructor is
 * private.
 */
public final class SearchViewBinding {
    public final RecyclerView categoriesGrid;
    public final FrameLayout collapsePoiGroup;
    public final ImageView collapseSearchViewImg;
    public final PoiDetailsCarouselView poiDetailsCarousel;
    /**
     * Found as a plain View with no cast, so the layout may use any view type for the handle.
     */
    public final View searchFragmentHandle;
    public final LinearLayout searchLayoutContainer;
    public final FrameLayout searchListParent;
    public final ExpandableListView searchRecyclerView;
    /**
     * The inflated root itself; it is the same object as root, exposed publicly.
     */
    public final LinearLayout searchRoot;
    /**
     * The only optional view: it is null when the layout has no searchBarSeparator child.
     */
    public final View searchBarSeparator;
    /**
     * Bound from the searchFiltersHorizontalScrollView ID.
     */
    public final HorizontalScrollView searchViewBar;
    public final LinearLayout searchFiltersLayout;
    public final ConstraintLayout searchViewBarLayout;
    public final EditText searchViewEt;
    public final View searchViewEtOverlay;
    public final PTRLoader searchViewLoader;
    public final TextView searchViewMessageTv;
    public final ImageView searchViewRightImg;
    /**
     * Private reference to the root returned by getRoot and getRootLayout.
     */
    private final LinearLayout root;

    /**
     * Returns the root as a LinearLayout; getRoot returns the same object typed as View.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    /**
     * The container is used only as the inflation parent for layout parameters; it is never added
     * to.
     */
    public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false and no addView follows, so the returned root has no parent until
        // the caller adds it.
        View view = inflater.inflate(R.layout.search_view, container, false);
        // id is overwritten before each required lookup so the final exception can name whichever
        // view was missing.
        int id = R.id.categories_grid;
        // The grid's adapter and layout manager are not set here.
        RecyclerView categoriesGrid = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (categoriesGrid != null) {
            id = R.id.collapsePoiGroup;
            FrameLayout collapsePoiGroup = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (collapsePoiGroup != null) {
                id = R.id.collapseSearchViewImg;
                ImageView collapseSearchViewImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (collapseSearchViewImg != null) {
                    id = R.id.poiDetailsCarouselView;
                    // The element at this ID must be a PoiDetailsCarouselView or the cast throws
                    // ClassCastException.
                    PoiDetailsCarouselView poiDetailsCarousel = (PoiDetailsCarouselView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (poiDetailsCarousel != null) {
                        id = R.id.searchFiltersHorizontalScrollView;
                        HorizontalScrollView searchViewBar = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (searchViewBar != null) {
                            id = R.id.searchFiltersLayout;
                            LinearLayout searchFiltersLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (searchFiltersLayout != null) {
                                // The top element must be a LinearLayout; it later fills both root
                                // and searchRoot.
                                LinearLayout searchRoot = (LinearLayout) view;
                                id = R.id.searchFragmentHandle;
                                View searchFragmentHandle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (searchFragmentHandle != null) {
                                    id = R.id.searchLayoutContainer;
                                    LinearLayout searchLayoutContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (searchLayoutContainer != null) {
                                        id = R.id.search_list_parent;
                                        FrameLayout searchListParent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (searchListParent != null) {
                                            id = R.id.searchRecyclerView;
                                            ExpandableListView searchRecyclerView = (ExpandableListView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (searchRecyclerView != null) {
                                                id = R.id.searchViewBarLayout;
                                                ConstraintLayout searchViewBarLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (searchViewBarLayout != null) {
                                                    id = R.id.searchViewEt;
                                                    EditText searchViewEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (searchViewEt != null) {
                                                        id = R.id.searchViewEtOverlay;
                                                        // The overlay, like the handle, needs no particular
                                                        // view class.
                                                        View searchViewEtOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (searchViewEtOverlay != null) {
                                                            id = R.id.searchViewLoader;
                                                            // PTRLoader is a custom view; a different class at
                                                            // this ID fails the cast.
                                                            PTRLoader searchViewLoader = (PTRLoader) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (searchViewLoader != null) {
                                                                id = R.id.searchViewMessageTv;
                                                                TextView searchViewMessageTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (searchViewMessageTv != null) {
                                                                    id = R.id.searchViewRightImg;
                                                                    ImageView searchViewRightImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (searchViewRightImg != null) {
                                                                        // Looked up with its ID passed directly and never
                                                                        // checked, so a missing separator yields null rather
                                                                        // than an exception. id is not updated here because
                                                                        // no error can name this view.
                                                                        View searchBarSeparator = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.searchBarSeparator);
                                                                        // Arguments are positional and their order differs
                                                                        // from the field order. searchRoot is passed twice,
                                                                        // first as root and again as the eighth argument,
                                                                        // and the separator comes last.
                                                                        return new SearchViewBinding(searchRoot, categoriesGrid, collapsePoiGroup, collapseSearchViewImg, poiDetailsCarousel, searchViewBar, searchFiltersLayout, searchRoot, searchFragmentHandle, searchLayoutContainer, searchListParent, searchRecyclerView, searchViewBarLayout, searchViewEt, searchViewEtOverlay, searchViewLoader, searchViewMessageTv, searchViewRightImg, searchBarSeparator);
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
        // Reached only when a required lookup returns null; getResourceName turns id into its full
        // package:type/name text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every parameter except the separator is non-null when called from inflate.
     */
    private SearchViewBinding(LinearLayout root, RecyclerView categoriesGrid, FrameLayout collapsePoiGroup, ImageView collapseSearchViewImg, PoiDetailsCarouselView poiDetailsCarousel, HorizontalScrollView searchViewBar, LinearLayout searchFiltersLayout, LinearLayout searchRoot, View searchFragmentHandle, LinearLayout searchLayoutContainer, FrameLayout searchListParent, ExpandableListView searchRecyclerView, ConstraintLayout searchViewBarLayout, EditText searchViewEt, View searchViewEtOverlay, PTRLoader searchViewLoader, TextView searchViewMessageTv, ImageView searchViewRightImg, View searchBarSeparator) {
        // Assignment order has no effect; all fields are final and set once here.
        this.searchBarSeparator = searchBarSeparator;
        this.root = root;
        this.categoriesGrid = categoriesGrid;
        this.collapsePoiGroup = collapsePoiGroup;
        this.collapseSearchViewImg = collapseSearchViewImg;
        this.poiDetailsCarousel = poiDetailsCarousel;
        this.searchViewBar = searchViewBar;
        this.searchFiltersLayout = searchFiltersLayout;
        this.searchRoot = searchRoot;
        this.searchFragmentHandle = searchFragmentHandle;
        this.searchLayoutContainer = searchLayoutContainer;
        this.searchListParent = searchListParent;
        this.searchRecyclerView = searchRecyclerView;
        this.searchViewBarLayout = searchViewBarLayout;
        this.searchViewEt = searchViewEt;
        this.searchViewEtOverlay = searchViewEtOverlay;
        this.searchViewLoader = searchViewLoader;
        this.searchViewMessageTv = searchViewMessageTv;
        this.searchViewRightImg = searchViewRightImg;
    }

    /**
     * Serves callers that only need a View, such as when adding the root to a parent.
     */
    public final View getRoot() {
        return this.root;
    }
}
