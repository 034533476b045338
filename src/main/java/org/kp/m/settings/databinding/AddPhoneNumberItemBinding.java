/*
 * Holds typed references to the views of the add-phone-number row and two variables bound into it:
 * an item state and the contact-info view model. Concrete subclasses supply the setters. The
 * static inflate methods build an instance from the item_add_phone_number layout, so callers get
 * the view tree and its binding in one call.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

/**
 * Every view field is final and assigned once in the constructor from the references a subclass
 * resolves, so they stay fixed for the life of the binding.
 */
public abstract class AddPhoneNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final Button addPhoneButton;
    @NonNull
    public final Space topDummySpace;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline paddingGuideline;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Guideline paddingEndGuideline;
    @NonNull
    public final Space bottomDummySpace;
    public org.kp.m.settings.contactinfo.viewmodel.itemstate.AddNumberItemState itemState;
    public org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel;

    public AddPhoneNumberItemBinding(Object bindingComponent, View root, int localFieldCount
        , Button addPhoneButton
        , Space topDummySpace
        , Guideline startGuideline
        , Guideline endGuideline
        , Guideline paddingGuideline
        , View dividerView
        , Guideline paddingEndGuideline
        , Space bottomDummySpace
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addPhoneButton = addPhoneButton;
        this.topDummySpace = topDummySpace;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.paddingGuideline = paddingGuideline;
        this.dividerView = dividerView;
        this.paddingEndGuideline = paddingEndGuideline;
        this.bottomDummySpace = bottomDummySpace;
    }
    public abstract void setItemState(@Nullable org.kp.m.settings.contactinfo.viewmodel.itemstate.AddNumberItemState itemState);
    public abstract void setViewModel(@Nullable org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel);

    @NonNull
    public static AddPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers with no custom component never
        // need the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding typed as this class. When attachToRoot is
        // true the inflated view is added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<AddPhoneNumberItemBinding>inflateInternal(inflater, R.layout.item_add_phone_number, root, attachToRoot, component);
    }
}
