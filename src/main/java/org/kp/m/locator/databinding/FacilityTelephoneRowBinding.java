/*
 * Abstract data binding for one telephone row of the facility details screen. It has number,
 * extension, label and description text views, bound from a PhoneDirectoryEntry and the facility
 * details view model through the two abstract setters. The static inflate methods build it from
 * the locator_facility_details_telephone_row layout, and the three-argument form delegates to the
 * four-argument one.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.commons.model.locator.PhoneDirectoryEntry;
import org.kp.m.locator.R;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;

public abstract class FacilityTelephoneRowBinding extends ViewDataBinding {
    public final TextView numberTextView;
    public final TextView extensionTextView;
    public final TextView labelTextView;
    public final TextView descriptionTextView;
    /**
     * Both bound variables stay null until their setters run; the constructor stores only the four
     * views.
     */
    public PhoneDirectoryEntry mTelephoneNumber;
    public LocatorFacilityDetailsViewModel mViewModel;

    public FacilityTelephoneRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView numberTextView, TextView extensionTextView, TextView labelTextView, TextView descriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberTextView = numberTextView;
        this.extensionTextView = extensionTextView;
        this.labelTextView = labelTextView;
        this.descriptionTextView = descriptionTextView;
    }

    public abstract void setTelephoneNumber(@Nullable PhoneDirectoryEntry telephoneNumber);

    public abstract void setViewModel(@Nullable LocatorFacilityDetailsViewModel viewModel);

    @NonNull
    public static FacilityTelephoneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FacilityTelephoneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is declared to return a ViewDataBinding, so this cast depends on the
        // named layout producing a subclass of this type.
        return (FacilityTelephoneRowBinding) inflateInternal(inflater, R.layout.locator_facility_details_telephone_row, root, attachToRoot, component);
    }

}
