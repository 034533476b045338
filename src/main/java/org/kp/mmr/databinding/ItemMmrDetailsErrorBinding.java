/*
 * Base binding for the item_mmr_details_error layout. It holds the error item's title,
 * description, icon, call-for-assistance button and root layout, plus the model field that a
 * subclass fills and binds. Its inflate methods build the view tree and return the binding for it.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMmrDetailsErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final Button callForAssistanceButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Current error model, written by the subclass setter. It is read both when binding and when
     * the button is tapped, and it stays null until a model is set.
     */
    public org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel mModel;

    public ItemMmrDetailsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView descriptionTextView,
                                      Button callForAssistanceButton,
                                      ImageView iconView,
                                      TextView titleTextView,
                                      ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.callForAssistanceButton = callForAssistanceButton;
        this.iconView = iconView;
        this.titleTextView = titleTextView;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot behave as in
     * LayoutInflater.inflate; a non-null root also supplies layout params.
     */
    @NonNull
    public static ItemMmrDetailsErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMmrDetailsErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // Passing a parent with attachToRoot false sizes the item from its XML layout params
        // without adding it to that parent.
        return ViewDataBinding.<ItemMmrDetailsErrorBinding>inflateInternal(inflater, org.kp.m.medicalrecords.R.layout.item_mmr_details_error, root, attachToRoot, bindingComponent);
    }
}
