/*
 * Binds the kpca_front_door_fragment layout to twelve typed final fields. The layout is a
 * ScrollView root with two RecyclerViews, several image views, a LinearLayout with its own image
 * and text, a title, a ConstraintLayout, a progress bar and a sign-in button. The inflate methods
 * create the tree and hand it to bind, which checks each child id in field order and only then
 * builds the binding. A returned instance therefore holds no null views, and the first missing id
 * in that order is the one reported.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontDoorFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * One of two RecyclerViews here. This one comes from R.id.alert_recycler_view, while
     * recyclerView comes from R.id.recyclerView, so they are distinct views.
     */
    @NonNull
    public final RecyclerView alertRecyclerView;

    @NonNull
    public final ImageView backgroundImageView;

    /**
     * Held as a LinearLayout. The image and text bound below are separate fields, found by their
     * own ids under the same root.
     */
    @NonNull
    public final LinearLayout biometricButton;

    @NonNull
    public final ImageView biometricImageView;

    @NonNull
    public final TextView biometricText;

    @NonNull
    public final ImageView blueBackgroundImageView;

    @NonNull
    public final TextView dashboardTitle;

    /**
     * Typed and looked up as a ConstraintLayout from R.id.frameLayout. A view of another type
     * under that id makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final ImageView kpLogoImageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton signInButton;

    /**
     * Private, with arguments in field order. bind is the only caller and passes views already
     * checked for null.
     */
    private KpcaFrontDoorFragmentBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView alertRecyclerView, @NonNull ImageView backgroundImageView,
            @NonNull LinearLayout biometricButton, @NonNull ImageView biometricImageView,
            @NonNull TextView biometricText, @NonNull ImageView blueBackgroundImageView,
            @NonNull TextView dashboardTitle, @NonNull ConstraintLayout frameLayout,
            @NonNull ImageView kpLogoImageView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton signInButton) {
        this.rootView = rootView;
        this.alertRecyclerView = alertRecyclerView;
        this.backgroundImageView = backgroundImageView;
        this.biometricButton = biometricButton;
        this.biometricImageView = biometricImageView;
        this.biometricText = biometricText;
        this.blueBackgroundImageView = blueBackgroundImageView;
        this.dashboardTitle = dashboardTitle;
        this.frameLayout = frameLayout;
        this.kpLogoImageView = kpLogoImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.signInButton = signInButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the ScrollView root itself; a
        // parent, when present, supplies layout parameters.
        View root = inflater.inflate(R.layout.kpca_front_door_fragment, parent, false);
        // If attachToParent is true and parent is null, the call fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KpcaFrontDoorFragmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        // Lookups run top to bottom, so with both the title and the logo missing, id holds
        // R.id.dashboard_title when control reaches the throw, because that id is checked before
        // R.id.kp_logo_image_view.
        missingId: {
            id = R.id.alert_recycler_view;
            RecyclerView alertRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (alertRecyclerView == null) {
                break missingId;
            }

            id = R.id.background_image_view;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.biometric_button;
            LinearLayout biometricButton = ViewBindings.findChildViewById(rootView, id);
            if (biometricButton == null) {
                break missingId;
            }

            id = R.id.biometric_image_view;
            ImageView biometricImageView = ViewBindings.findChildViewById(rootView, id);
            if (biometricImageView == null) {
                break missingId;
            }

            id = R.id.biometric_text;
            TextView biometricText = ViewBindings.findChildViewById(rootView, id);
            if (biometricText == null) {
                break missingId;
            }

            id = R.id.blue_background_image_view;
            ImageView blueBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (blueBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.dashboard_title;
            TextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitle == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.kp_logo_image_view;
            ImageView kpLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (kpLogoImageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            // Reached only when all twelve views were found. The ScrollView cast throws
            // ClassCastException for any other root type.
            return new KpcaFrontDoorFragmentBinding((ScrollView) rootView, alertRecyclerView, backgroundImageView, biometricButton, biometricImageView, biometricText, blueBackgroundImageView, dashboardTitle, frameLayout, kpLogoImageView, progressBar, recyclerView, signInButton);
        }
        // Resolves the numeric id to its package:id/entry name. An id without a name raises
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
