/*
 * Binds the kpca_fragment_stay_in_touch layout, whose root must be a ConstraintLayout, to five
 * typed child fields. inflate delegates to bind, which checks each id in order and builds the
 * instance only if all are found. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

/**
 * View binding for KpcaFragmentStayInTouch
 */
public final class KpcaFragmentStayInTouchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final MaterialButton confirmEmailButton;

    @NonNull
    public final MaterialButton stayInTouchChangeEmailButton;

    @NonNull
    public final TextView stayInTouchTextview;

    @NonNull
    public final Toolbar toolbar;

    private KpcaFragmentStayInTouchBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull MaterialButton confirmEmailButton,
            @NonNull MaterialButton stayInTouchChangeEmailButton,
            @NonNull TextView stayInTouchTextview, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.confirmEmailButton = confirmEmailButton;
        this.stayInTouchChangeEmailButton = stayInTouchChangeEmailButton;
        this.stayInTouchTextview = stayInTouchTextview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFragmentStayInTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then optionally adds the root itself, so bind always gets the
     * layout's root. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static KpcaFragmentStayInTouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first absent id. A view of the wrong class
     * under an id throws ClassCastException at its assignment.
     */
    @NonNull
    public static KpcaFragmentStayInTouchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.confirm_email_button;
            MaterialButton confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailButton == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_change_email_button;
            MaterialButton stayInTouchChangeEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchChangeEmailButton == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_textview;
            TextView stayInTouchTextview = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchTextview == null) {
                break missingId;
            }

            // Uses the shared R.id.toolbar value, but the search under this rootView limits the
            // match to this layout.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and only runs after all five lookups
            // succeed.
            return new KpcaFragmentStayInTouchBinding((ConstraintLayout) rootView, buttonLayout,
                    confirmEmailButton, stayInTouchChangeEmailButton, stayInTouchTextview, toolbar);
        }
        // Example: if stay_in_touch_change_email_button is missing, button_layout and
        // confirm_email_button were already found, stay_in_touch_textview and toolbar are never
        // looked up, and the message names stay_in_touch_change_email_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
