/*
 * Binds the kpca_front_door_button layout, a LinearLayout root wrapping one MaterialButton, to
 * typed fields. Both inflate methods end in bind. bind requires the button id under the root,
 * casts the root to LinearLayout, and throws with the button's resource name if the button is
 * missing.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontDoorButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.button_item; it is never null in a constructed instance, since bind returns
     * only after finding it.
     */
    @NonNull
    public final MaterialButton buttonItem;

    private KpcaFrontDoorButtonBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonItem) {
        this.rootView = rootView;
        this.buttonItem = buttonItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines so the inflater returns this layout's root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.kpca_front_door_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KpcaFrontDoorButtonBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.button_item;
            MaterialButton buttonItem = ViewBindings.findChildViewById(rootView, id);
            if (buttonItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new KpcaFrontDoorButtonBinding((LinearLayout) rootView, buttonItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
