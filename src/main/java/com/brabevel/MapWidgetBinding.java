/*
 * Inflates the map widget layout, whose root is a CoordinatorLayout, and exposes its buttons,
 * loader, toast views, level selector, tracking-mode button, path finding, POI details and route
 * summary views as public final fields. inflate is the only way to get an instance. It walks
 * twenty required ids in a fixed order and throws on the first one the layout lacks, so a returned
 * binding never holds null. The optional parent only supplies layout parameters; the root is never
 * attached to it here, so adding it to a hierarchy is left to the caller.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brabevel.core.R;
import com.brabevel.core.map.views.level_selector.LevelSelectorView;
import com.brabevel.core.map.views.pathfinding.PathFindingView;
import com.brabevel.core.map.views.poi.PoiDetailsView;
import com.brabevel.core.map.views.route.RouteSummaryView;
import com.brabevel.core.map.views.tracking_mode.PTRMapTrackingModeButton;

/**
 * View binding for the map widget layout (fragment_map_widget).
 */
public final class MapWidgetBinding {
    /**
     * Root of the inflated hierarchy, kept private and reached through getRootLayout and getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageButton arButton;

    @NonNull
    public final LinearLayout bottomControlsLayout;

    /**
     * Typed only as View, so a caller that needs a more specific type must cast it.
     */
    @NonNull
    public final View cloudView;

    @NonNull
    public final LinearLayout customToastContainer;

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final LevelSelectorView levelSelectorView;

    @NonNull
    public final FrameLayout loader;

    @NonNull
    public final TextView loaderExitButton;

    @NonNull
    public final PTRMapTrackingModeButton mapTrackingModeChangeFab;

    @NonNull
    public final PathFindingView pathFindingView;

    @NonNull
    public final PoiDetailsView poiDetailsView;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final LinearLayout rightSideButtonsContainer;

    @NonNull
    public final RouteSummaryView routeSummaryView;

    @NonNull
    public final TextView statusToastMessage;

    @NonNull
    public final CardView statusToastMessageParent;

    @NonNull
    public final TextView textToastMessage;

    /**
     * The parameter order differs from both the field order and the lookup order, with
     * bottomControlsLayout last, so any change to this signature must be matched at the single
     * call in inflate.
     */
    private MapWidgetBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton arButton,
                             @NonNull View cloudView, @NonNull LinearLayout customToastContainer,
                             @NonNull TextView exitButton, @NonNull LevelSelectorView levelSelectorView,
                             @NonNull FrameLayout loader, @NonNull TextView loaderExitButton,
                             @NonNull PTRMapTrackingModeButton mapTrackingModeChangeFab,
                             @NonNull PathFindingView pathFindingView, @NonNull PoiDetailsView poiDetailsView,
                             @NonNull ProgressBar progressCircular, @NonNull LinearLayout rightSideButtonsContainer,
                             @NonNull RouteSummaryView routeSummaryView, @NonNull TextView statusToastMessage,
                             @NonNull CardView statusToastMessageParent, @NonNull TextView textToastMessage,
                             @NonNull LinearLayout bottomControlsLayout) {
        this.rootView = rootView;
        this.bottomControlsLayout = bottomControlsLayout;
        this.arButton = arButton;
        this.cloudView = cloudView;
        this.customToastContainer = customToastContainer;
        this.exitButton = exitButton;
        this.levelSelectorView = levelSelectorView;
        this.loader = loader;
        this.loaderExitButton = loaderExitButton;
        this.mapTrackingModeChangeFab = mapTrackingModeChangeFab;
        this.pathFindingView = pathFindingView;
        this.poiDetailsView = poiDetailsView;
        this.progressCircular = progressCircular;
        this.rightSideButtonsContainer = rightSideButtonsContainer;
        this.routeSummaryView = routeSummaryView;
        this.statusToastMessage = statusToastMessage;
        this.statusToastMessageParent = statusToastMessageParent;
        this.textToastMessage = textToastMessage;
    }

    /**
     * Same instance as getRoot, typed as CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MapWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so a non-null parent is used only to generate the root's layout
        // parameters; with a null parent none come from it.
        View rootView = inflater.inflate(R.layout.fragment_map_widget, parent, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            // Each lookup reassigns id before searching, which is what lets the failure path
            // report exactly the view whose lookup broke out of the block.
            id = R.id.arButton;
            ImageButton arButton = ViewBindings.findChildViewById(rootView, id);
            if (arButton == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cloudView;
            View cloudView = ViewBindings.findChildViewById(rootView, id);
            if (cloudView == null) {
                break missingId;
            }

            id = R.id.custom_toast_container;
            LinearLayout customToastContainer = ViewBindings.findChildViewById(rootView, id);
            if (customToastContainer == null) {
                break missingId;
            }

            id = R.id.exitButton;
            TextView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.levelSelectorView;
            LevelSelectorView levelSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (levelSelectorView == null) {
                break missingId;
            }

            id = R.id.loader;
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loader_exit_button;
            TextView loaderExitButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderExitButton == null) {
                break missingId;
            }

            // mapFragmentHolder, and later searchFragmentHolder, are required in the same way, so
            // a layout that lacks either cannot be inflated through this binding.
            id = R.id.mapFragmentHolder;
            FrameLayout mapFragmentHolder = ViewBindings.findChildViewById(rootView, id);
            if (mapFragmentHolder == null) {
                break missingId;
            }

            id = R.id.mapTrackingModeChangeFAB;
            PTRMapTrackingModeButton mapTrackingModeChangeFab = ViewBindings.findChildViewById(rootView, id);
            if (mapTrackingModeChangeFab == null) {
                break missingId;
            }

            id = R.id.pathFindingView;
            PathFindingView pathFindingView = ViewBindings.findChildViewById(rootView, id);
            if (pathFindingView == null) {
                break missingId;
            }

            id = R.id.poiDetailsView;
            PoiDetailsView poiDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (poiDetailsView == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups: a root that is not a
            // CoordinatorLayout throws ClassCastException only after the first twelve views were
            // found, and before the remaining eight are checked.
            CoordinatorLayout coordinatioroot = (CoordinatorLayout) rootView;

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.right_side_buttons_container;
            LinearLayout rightSideButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightSideButtonsContainer == null) {
                break missingId;
            }

            id = R.id.routeSummaryView;
            RouteSummaryView routeSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryView == null) {
                break missingId;
            }

            // findChildViewById's generic result is cast to CoordinatorLayout at this assignment,
            // so a view of another class under this id fails with ClassCastException here.
            id = R.id.searchFragmentHolder;
            CoordinatorLayout searchFragmentHolder = ViewBindings.findChildViewById(rootView, id);
            if (searchFragmentHolder == null) {
                break missingId;
            }

            id = R.id.status_toast_message;
            TextView statusToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (statusToastMessage == null) {
                break missingId;
            }

            id = R.id.status_toast_message_parent;
            CardView statusToastMessageParent = ViewBindings.findChildViewById(rootView, id);
            if (statusToastMessageParent == null) {
                break missingId;
            }

            id = R.id.text_toast_message;
            TextView textToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (textToastMessage == null) {
                break missingId;
            }

            // bottomControlsLayout is looked up last, so if it and an earlier view are both
            // missing, the earlier one is reported.
            id = R.id.bottomControlsLayout;
            LinearLayout bottomControlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlsLayout == null) {
                break missingId;
            }

            // The argument order follows the constructor signature, with bottomControlsLayout
            // last; coordinatioroot is the same object as rootView.
            return new MapWidgetBinding(coordinatioroot, arButton, cloudView,
                    customToastContainer, exitButton, levelSelectorView, loader, loaderExitButton,
                    mapTrackingModeChangeFab, pathFindingView, poiDetailsView, progressCircular,
                    rightSideButtonsContainer, routeSummaryView, statusToastMessage,
                    statusToastMessageParent, textToastMessage, bottomControlsLayout);
        }
        // Example: if arButton through routeSummaryView are all found but searchFragmentHolder is
        // absent, id was last set to R.id.searchFragmentHolder, and getResourceName turns it into
        // the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
