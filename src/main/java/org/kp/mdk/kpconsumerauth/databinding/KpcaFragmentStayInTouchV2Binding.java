/*
 * Binds the views of the kpca_fragment_stay_in_touch_v2 layout to typed final fields: a ScrollView
 * root holding email and phone inputs with their TextInputLayouts and labels, two info texts, a
 * LinearLayout, a confirm button and a toolbar. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every child by id and only then calls the private constructor. A successful bind leaves
 * the root and all eleven child fields set to non-null views. A failed lookup stops with an
 * exception instead of returning a partly filled object.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentStayInTouchV2Binding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reached only through getRoot, which returns
     * it already typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * bind checks ids in the same order as these fields, so this button's id is checked first and
     * is the one reported if it alone is missing.
     */
    @NonNull
    public final MaterialButton confirmContactInfoButton;

    /**
     * Bound from its own id, separately from stayInTouchEmailInputLayout; the edit text and its
     * TextInputLayout wrapper are two distinct views.
     */
    @NonNull
    public final TextInputEditText stayInTouchEmailInput;

    @NonNull
    public final TextInputLayout stayInTouchEmailInputLayout;

    @NonNull
    public final TextView stayInTouchEmailLabel;

    @NonNull
    public final TextView stayInTouchFieldInfo;

    /**
     * Held as a LinearLayout. If the view under this id has another type, the assignment in bind
     * fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout stayInTouchPhoneInfoText;

    @NonNull
    public final TextInputEditText stayInTouchPhoneInput;

    @NonNull
    public final TextInputLayout stayInTouchPhoneInputLayout;

    @NonNull
    public final TextView stayInTouchPhoneLabel;

    @NonNull
    public final TextView stayInTouchReviewInfoText;

    /**
     * R.id.toolbar is the same id the secret-questions binding looks up, so the search stays
     * confined to views under this binding's root.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so an instance can only come from bind, which passes views it has already checked
     * for null.
     */
    private KpcaFragmentStayInTouchV2Binding(@NonNull ScrollView rootView,
            @NonNull MaterialButton confirmContactInfoButton,
            @NonNull TextInputEditText stayInTouchEmailInput,
            @NonNull TextInputLayout stayInTouchEmailInputLayout,
            @NonNull TextView stayInTouchEmailLabel, @NonNull TextView stayInTouchFieldInfo,
            @NonNull LinearLayout stayInTouchPhoneInfoText,
            @NonNull TextInputEditText stayInTouchPhoneInput,
            @NonNull TextInputLayout stayInTouchPhoneInputLayout,
            @NonNull TextView stayInTouchPhoneLabel, @NonNull TextView stayInTouchReviewInfoText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.confirmContactInfoButton = confirmContactInfoButton;
        this.stayInTouchEmailInput = stayInTouchEmailInput;
        this.stayInTouchEmailInputLayout = stayInTouchEmailInputLayout;
        this.stayInTouchEmailLabel = stayInTouchEmailLabel;
        this.stayInTouchFieldInfo = stayInTouchFieldInfo;
        this.stayInTouchPhoneInfoText = stayInTouchPhoneInfoText;
        this.stayInTouchPhoneInput = stayInTouchPhoneInput;
        this.stayInTouchPhoneInputLayout = stayInTouchPhoneInputLayout;
        this.stayInTouchPhoneLabel = stayInTouchPhoneLabel;
        this.stayInTouchReviewInfoText = stayInTouchReviewInfoText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root rather than the parent; a
        // given parent still supplies the layout parameters. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch_v2, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KpcaFragmentStayInTouchV2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        // id is assigned before each search, so after a break it still names the view that was not
        // found. For example, if only the email label is absent, the three earlier lookups succeed
        // and id is R.id.stay_in_touch_email_label at the throw.
        missingId: {
            id = R.id.confirm_contact_info_button;
            MaterialButton confirmContactInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmContactInfoButton == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_email_input;
            TextInputEditText stayInTouchEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchEmailInput == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_email_input_layout;
            TextInputLayout stayInTouchEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchEmailInputLayout == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_email_label;
            TextView stayInTouchEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchEmailLabel == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_field_info;
            TextView stayInTouchFieldInfo = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchFieldInfo == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_phone_info_text;
            LinearLayout stayInTouchPhoneInfoText = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchPhoneInfoText == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_phone_input;
            TextInputEditText stayInTouchPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchPhoneInput == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_phone_input_layout;
            TextInputLayout stayInTouchPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchPhoneInputLayout == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_phone_label;
            TextView stayInTouchPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchPhoneLabel == null) {
                break missingId;
            }

            id = R.id.stay_in_touch_review_info_text;
            TextView stayInTouchReviewInfoText = ViewBindings.findChildViewById(rootView, id);
            if (stayInTouchReviewInfoText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only if all eleven lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a ScrollView.
            return new KpcaFragmentStayInTouchV2Binding((ScrollView) rootView, confirmContactInfoButton, stayInTouchEmailInput, stayInTouchEmailInputLayout, stayInTouchEmailLabel, stayInTouchFieldInfo, stayInTouchPhoneInfoText, stayInTouchPhoneInput, stayInTouchPhoneInputLayout, stayInTouchPhoneLabel, stayInTouchReviewInfoText, toolbar);
        }
        // getResourceName turns the int id into a name of the form package:id/entry for the
        // message. It throws Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
