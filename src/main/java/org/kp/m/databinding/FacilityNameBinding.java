/*
 * Binds one facility name text view for a dynamic care gaps item, with the
 * DynamicCareGapsFacilityNameItemState kept in a public field that callers set directly. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * item_dynamic_care_gaps_facility_name, and the short form only fills in the default binding
 * component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFacilityNameItemState;

public abstract class FacilityNameBinding extends ViewDataBinding {
    public DynamicCareGapsFacilityNameItemState itemState;
    public final AppCompatTextView facilityNameView;
    /**
     * The facility name view is fixed at construction, and itemState starts null.
     */
    public FacilityNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView facilityNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facilityNameView = facilityNameView;
    }
    @NonNull
    public static FacilityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The annotation allows null as bindingComponent, and the cast relies on the layout producing
     * this binding type.
     */
    @Deprecated
    @NonNull
    public static FacilityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FacilityNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_facility_name, root, attachToRoot, bindingComponent);
    }
}
