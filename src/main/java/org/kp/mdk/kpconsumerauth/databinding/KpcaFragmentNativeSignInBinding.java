/*
 * Wraps the view tree inflated from R.layout.kpca_fragment_native_sign_in, whose root must be a
 * LinearLayout, and exposes its required child views as typed final fields, so callers avoid
 * repeated id lookups and casts. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up twenty-two children by id in a fixed order and hands them to the private
 * constructor, and it is the only place an instance is built. If any child is missing, bind throws
 * instead of returning a partly filled object, so every field of a returned binding is non-null.
 * Fields are set once and never reassigned.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * View binding for KpcaFragmentNativeSignIn
 */
public final class KpcaFragmentNativeSignInBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, typed as LinearLayout because bind casts it. It is the
     * one field that is not found by id, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Flow helper positions the views it references rather than drawing content
     * of its own. It is still a required lookup target, so bind fails if the layout drops it.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final ImageView kpLogoImageViewNative;

    @NonNull
    public final TextView kpcaBiometricsNotSaved;

    @NonNull
    public final LinearLayout kpcaBiometricsNotSavedContainer;

    @NonNull
    public final TextView kpcaConditionsFooterMessageAnd;

    @NonNull
    public final TextView kpcaConditionsFooterMessagePp;

    @NonNull
    public final TextView kpcaConditionsFooterMessageTnc;

    @NonNull
    public final TextView kpcaConditionsFooterMessageTop;

    @NonNull
    public final MaterialButton kpcaNativeSignInButton;

    @NonNull
    public final ConstraintLayout kpcaNativeSignInContainer;

    /**
     * The edit text and its TextInputLayout are looked up under separate ids and stored as
     * separate fields, so the layout needs both ids even though callers may only read text from
     * this one.
     */
    @NonNull
    public final TextInputEditText kpcaNativeSignInPasswordEdittext;

    @NonNull
    public final TextInputLayout kpcaNativeSignInPasswordLayout;

    @NonNull
    public final TextInputEditText kpcaNativeSignInUseridEdittext;

    @NonNull
    public final TextInputLayout kpcaNativeSignInUseridLayout;

    @NonNull
    public final TextView kpcaRegisterForAccountButton;

    @NonNull
    public final LinearLayout kpcaRememberMeContainer;

    @NonNull
    public final SwitchMaterial kpcaRememberMeSwitch;

    @NonNull
    public final TextView kpcaSignInHelpButton;

    @NonNull
    public final LinearLayout kpcaSignInHelpContainer;

    @NonNull
    public final MaterialToolbar nativeSignInAppbar;

    @NonNull
    public final AppBarLayout nativeSignInAppbarLayout;

    @NonNull
    public final LinearLayout tncPrivacyPolicyLaunchContainer;

    private KpcaFragmentNativeSignInBinding(@NonNull LinearLayout rootView, @NonNull Flow flow,
            @NonNull ImageView kpLogoImageViewNative, @NonNull TextView kpcaBiometricsNotSaved,
            @NonNull LinearLayout kpcaBiometricsNotSavedContainer,
            @NonNull TextView kpcaConditionsFooterMessageAnd,
            @NonNull TextView kpcaConditionsFooterMessagePp,
            @NonNull TextView kpcaConditionsFooterMessageTnc,
            @NonNull TextView kpcaConditionsFooterMessageTop,
            @NonNull MaterialButton kpcaNativeSignInButton,
            @NonNull ConstraintLayout kpcaNativeSignInContainer,
            @NonNull TextInputEditText kpcaNativeSignInPasswordEdittext,
            @NonNull TextInputLayout kpcaNativeSignInPasswordLayout,
            @NonNull TextInputEditText kpcaNativeSignInUseridEdittext,
            @NonNull TextInputLayout kpcaNativeSignInUseridLayout,
            @NonNull TextView kpcaRegisterForAccountButton,
            @NonNull LinearLayout kpcaRememberMeContainer,
            @NonNull SwitchMaterial kpcaRememberMeSwitch, @NonNull TextView kpcaSignInHelpButton,
            @NonNull LinearLayout kpcaSignInHelpContainer,
            @NonNull MaterialToolbar nativeSignInAppbar,
            @NonNull AppBarLayout nativeSignInAppbarLayout,
            @NonNull LinearLayout tncPrivacyPolicyLaunchContainer) {
        this.rootView = rootView;
        this.flow = flow;
        this.kpLogoImageViewNative = kpLogoImageViewNative;
        this.kpcaBiometricsNotSaved = kpcaBiometricsNotSaved;
        this.kpcaBiometricsNotSavedContainer = kpcaBiometricsNotSavedContainer;
        this.kpcaConditionsFooterMessageAnd = kpcaConditionsFooterMessageAnd;
        this.kpcaConditionsFooterMessagePp = kpcaConditionsFooterMessagePp;
        this.kpcaConditionsFooterMessageTnc = kpcaConditionsFooterMessageTnc;
        this.kpcaConditionsFooterMessageTop = kpcaConditionsFooterMessageTop;
        this.kpcaNativeSignInButton = kpcaNativeSignInButton;
        this.kpcaNativeSignInContainer = kpcaNativeSignInContainer;
        this.kpcaNativeSignInPasswordEdittext = kpcaNativeSignInPasswordEdittext;
        this.kpcaNativeSignInPasswordLayout = kpcaNativeSignInPasswordLayout;
        this.kpcaNativeSignInUseridEdittext = kpcaNativeSignInUseridEdittext;
        this.kpcaNativeSignInUseridLayout = kpcaNativeSignInUseridLayout;
        this.kpcaRegisterForAccountButton = kpcaRegisterForAccountButton;
        this.kpcaRememberMeContainer = kpcaRememberMeContainer;
        this.kpcaRememberMeSwitch = kpcaRememberMeSwitch;
        this.kpcaSignInHelpButton = kpcaSignInHelpButton;
        this.kpcaSignInHelpContainer = kpcaSignInHelpContainer;
        this.nativeSignInAppbar = nativeSignInAppbar;
        this.nativeSignInAppbarLayout = nativeSignInAppbarLayout;
        this.tncPrivacyPolicyLaunchContainer = tncPrivacyPolicyLaunchContainer;
    }

    /**
     * Returns the same object given to bind. After inflate with attachToParent true, it already
     * has a parent, and adding it to another container throws IllegalStateException.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no container to build layout
     * params from, and the root stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so parent only supplies layout params. This way the
     * inflater returns the layout's own root, not parent, and bind receives the view it expects to
     * cast.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpca_fragment_native_sign_in, parent, false);
        if (attachToParent) {
            // Attaching is done here, after inflation. When attachToParent is true, parent must be
            // non-null, or this call throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required id in turn and stops at the first that is not found. A layout missing
     * several views therefore reports only the earliest one in this order. The labeled block lets
     * all twenty-two checks share one error path after it. It accepts any view tree holding these
     * ids, not only one from inflate, as long as the root is a LinearLayout.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still names the view that
            // failed. Moving a lookup ahead of its assignment would make the error report the
            // previous id.
            id = R.id.flow;
            // findChildViewById searches beneath rootView and returns null when the id is absent.
            // The result is assigned to the declared type without a check, so a view of a
            // different class under this id fails with ClassCastException, not the missing-view
            // error.
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.kp_logo_image_view_native;
            ImageView kpLogoImageViewNative = ViewBindings.findChildViewById(rootView, id);
            if (kpLogoImageViewNative == null) {
                break missingId;
            }

            id = R.id.kpca_biometrics_not_saved;
            TextView kpcaBiometricsNotSaved = ViewBindings.findChildViewById(rootView, id);
            if (kpcaBiometricsNotSaved == null) {
                break missingId;
            }

            id = R.id.kpca_biometrics_not_saved_container;
            LinearLayout kpcaBiometricsNotSavedContainer = ViewBindings.findChildViewById(rootView, id);
            if (kpcaBiometricsNotSavedContainer == null) {
                break missingId;
            }

            id = R.id.kpca_conditions_footer_message_and;
            TextView kpcaConditionsFooterMessageAnd = ViewBindings.findChildViewById(rootView, id);
            if (kpcaConditionsFooterMessageAnd == null) {
                break missingId;
            }

            id = R.id.kpca_conditions_footer_message_pp;
            TextView kpcaConditionsFooterMessagePp = ViewBindings.findChildViewById(rootView, id);
            if (kpcaConditionsFooterMessagePp == null) {
                break missingId;
            }

            id = R.id.kpca_conditions_footer_message_tnc;
            TextView kpcaConditionsFooterMessageTnc = ViewBindings.findChildViewById(rootView, id);
            if (kpcaConditionsFooterMessageTnc == null) {
                break missingId;
            }

            id = R.id.kpca_conditions_footer_message_top;
            TextView kpcaConditionsFooterMessageTop = ViewBindings.findChildViewById(rootView, id);
            if (kpcaConditionsFooterMessageTop == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_button;
            MaterialButton kpcaNativeSignInButton = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInButton == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_container;
            ConstraintLayout kpcaNativeSignInContainer = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInContainer == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_password_edittext;
            TextInputEditText kpcaNativeSignInPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInPasswordEdittext == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_password_layout;
            TextInputLayout kpcaNativeSignInPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInPasswordLayout == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_userid_edittext;
            TextInputEditText kpcaNativeSignInUseridEdittext = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInUseridEdittext == null) {
                break missingId;
            }

            id = R.id.kpca_native_sign_in_userid_layout;
            TextInputLayout kpcaNativeSignInUseridLayout = ViewBindings.findChildViewById(rootView, id);
            if (kpcaNativeSignInUseridLayout == null) {
                break missingId;
            }

            id = R.id.kpca_register_for_account_button;
            TextView kpcaRegisterForAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (kpcaRegisterForAccountButton == null) {
                break missingId;
            }

            id = R.id.kpca_remember_me_container;
            LinearLayout kpcaRememberMeContainer = ViewBindings.findChildViewById(rootView, id);
            if (kpcaRememberMeContainer == null) {
                break missingId;
            }

            id = R.id.kpca_remember_me_switch;
            SwitchMaterial kpcaRememberMeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (kpcaRememberMeSwitch == null) {
                break missingId;
            }

            id = R.id.kpca_sign_in_help_button;
            TextView kpcaSignInHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (kpcaSignInHelpButton == null) {
                break missingId;
            }

            id = R.id.kpca_sign_in_help_container;
            LinearLayout kpcaSignInHelpContainer = ViewBindings.findChildViewById(rootView, id);
            if (kpcaSignInHelpContainer == null) {
                break missingId;
            }

            id = R.id.native_sign_in_appbar;
            MaterialToolbar nativeSignInAppbar = ViewBindings.findChildViewById(rootView, id);
            if (nativeSignInAppbar == null) {
                break missingId;
            }

            id = R.id.native_sign_in_appbar_layout;
            AppBarLayout nativeSignInAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeSignInAppbarLayout == null) {
                break missingId;
            }

            id = R.id.tnc_privacy_policy_launch_container;
            LinearLayout tncPrivacyPolicyLaunchContainer = ViewBindings.findChildViewById(rootView, id);
            if (tncPrivacyPolicyLaunchContainer == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast requires rootView to be a
            // LinearLayout, and any other root type throws ClassCastException here, after all ids
            // were already found.
            return new KpcaFragmentNativeSignInBinding((LinearLayout) rootView, flow,
                    kpLogoImageViewNative, kpcaBiometricsNotSaved, kpcaBiometricsNotSavedContainer,
                    kpcaConditionsFooterMessageAnd, kpcaConditionsFooterMessagePp,
                    kpcaConditionsFooterMessageTnc, kpcaConditionsFooterMessageTop,
                    kpcaNativeSignInButton, kpcaNativeSignInContainer, kpcaNativeSignInPasswordEdittext,
                    kpcaNativeSignInPasswordLayout, kpcaNativeSignInUseridEdittext,
                    kpcaNativeSignInUseridLayout, kpcaRegisterForAccountButton,
                    kpcaRememberMeContainer, kpcaRememberMeSwitch, kpcaSignInHelpButton,
                    kpcaSignInHelpContainer, nativeSignInAppbar, nativeSignInAppbarLayout,
                    tncPrivacyPolicyLaunchContainer);
        }
        // Example: if kpca_remember_me_switch is absent but the sixteen views before it were
        // found, id still holds R.id.kpca_remember_me_switch. getResourceName then yields a name
        // of the form package:id/kpca_remember_me_switch for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the failure as NullPointerException, so code catching by type must catch that
        // class. bind only reads the tree, so nothing has been changed when this is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
