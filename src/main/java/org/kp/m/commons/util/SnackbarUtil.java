/*
 * Builds a styled Snackbar for a view, and enables or disables a whole view tree.
 */
package org.kp.m.commons.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.snackbar.Snackbar;

import org.kp.mobile.core.R;

/**
 * Utility class that handles functions involving Snackbars
 */

public abstract class SnackbarUtil {
    public static Snackbar getSnackBar(String snackbarMessage, View parentLayout) {
        int LENGTH_INDEFINITE = 10000;
        // Snackbar.make treats a positive duration as milliseconds, so this snackbar hides after
        // 10000 ms unless dismissed sooner.
        final Snackbar snackbar = Snackbar.make(parentLayout, snackbarMessage, LENGTH_INDEFINITE);
        View view = snackbar.getView();
        // The cast holds only when Snackbar.make attached the snackbar under a CoordinatorLayout;
        // other parents give layout params of another class and a ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // getDimension returns pixels as a float; the int cast drops the fraction.
        int hSpc = (int) parentLayout.getContext().getResources().getDimension(R.dimen.s_horizontal_spacing);
        int vSpc = (int) parentLayout.getContext().getResources().getDimension(R.dimen.s_vertical_spacing);
        // Side margins of hSpc, none on top and vSpc below lift the bar off the bottom edge.
        params.setMargins(hSpc, 0, hSpc, vSpc);
        view.setLayoutParams(params);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(parentLayout.getContext(), R.color.colorWhite));
        TextViewCompat.setTextAppearance((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text), org.kp.m.commons.R.style.global_small_text_book_inky);
        snackbar.getView().setElevation(parentLayout.getContext().getResources().getDimensionPixelSize(org.kp.m.commons.R.dimen.snackbar_elevation));
        return snackbar;
    }


    /**
     * Sets the view first, then each child depth-first, so every descendant of a ViewGroup ends in
     * the same enabled state.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(idx), enabled);
            }
        }
    }
}
