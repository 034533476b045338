/*
 * Inflates the navigation footer layout, attaches it to a parent and keeps typed references to its
 * cancel button, cancel text, distance text and POI name text. inflate looks up each child by ID
 * and throws if any is absent, so a returned binding always holds four non-null views. The private
 * constructor only stores the views that were found. The root is exposed through both
 * getRootLayout and getRoot, which return the same object.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabevel.core.R;

/**
 * This class contains references to the view created with XML.
 */
public final class NavigationFooterBinding {
    /**
     * Root of the inflated layout; it must be a ConstraintLayout or the cast in inflate fails.
     */
    private final ConstraintLayout rootView;

    public final CardView cancelButton;

    public final TextView cancelText;

    public final TextView distanceText;

    public final TextView poiNameText;

    public ConstraintLayout getRootLayout()
    {
        return this.rootView;
    }

    /**
     * Inflate the navigation footer view and add it to the parent.
     *
     * @param inflater Layout inflater.
     * @param parent View group to add this view.
     *
     * @return Navigation footer view binding instance.
     */
    public static NavigationFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        // Inflating with attachToRoot false lets parent supply layout parameters but returns the
        // footer view itself rather than parent, which the lookups and the cast below need; the
        // view is then attached by hand.
        View view = inflater.inflate(R.layout.view_navigation_footer, parent, false);

        // The view is attached before the lookups, so if one of them throws, the footer stays in
        // parent without a binding.
        parent.addView(view);

        // findChildViewById searches only inside the inflated footer, and the result is cast to
        // CardView, so the view with this ID must be one.
        CardView navigationFooterCancelBtn = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navigationFooterCancelBtn);

        if (navigationFooterCancelBtn == null) {
            // The message names the missing ID by its resource name, read from the view's
            // resources.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationFooterCancelBtn)));
        }

        TextView navigationFooterCancelTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navigationFooterCancelTxt);

        if (navigationFooterCancelTxt == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationFooterCancelTxt)));
        }

        TextView navigationFooterDistanceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navigationFooterDistanceTv);

        if ( navigationFooterDistanceTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationFooterDistanceTv)));
        }

        TextView navigationFooterPoiNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navigationFooterPoiNameTv);

        if ( navigationFooterPoiNameTv == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationFooterPoiNameTv)));
        }

        // Field names differ from the layout IDs: navigationFooterCancelBtn becomes cancelButton,
        // navigationFooterDistanceTv becomes distanceText, and the other two follow the same
        // pattern.
        return new NavigationFooterBinding((ConstraintLayout) view,
                navigationFooterCancelBtn,
                navigationFooterCancelTxt,
                navigationFooterDistanceTv,
                navigationFooterPoiNameTv);
    }

    private NavigationFooterBinding(ConstraintLayout rootView, CardView navigationFooterCancelBtn,
                                    TextView navigationFooterCancelTxt, TextView navigationFooterDistanceTv,
                                    TextView navigationFooterPoiNameTv) {
        this.rootView = rootView;
        this.cancelButton = navigationFooterCancelBtn;
        this.cancelText = navigationFooterCancelTxt;
        this.distanceText = navigationFooterDistanceTv;
        this.poiNameText = navigationFooterPoiNameTv;
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public View getRoot() {
        return rootView;
    }
}
