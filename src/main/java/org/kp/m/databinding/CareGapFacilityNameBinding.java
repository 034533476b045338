/*
 * Binds one text view, the facility name row of the care-gap list, inflated from
 * item_caregap_list_facility_name. The three-argument inflate adds the default binding component
 * and calls the four-argument one, which passes the layout to ViewDataBinding.inflateInternal.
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
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsHeaderItemState;

public abstract class CareGapFacilityNameBinding extends ViewDataBinding {
    public final AppCompatTextView facilityNameView;
    /**
     * This class declares no setter, so this field changes only by direct assignment.
     */
    public CareGapsHeaderItemState mItemState;

    public CareGapFacilityNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView facilityNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facilityNameView = facilityNameView;
    }

    /**
     * Pass a null root to get a view with no parent. attachToRoot adds the view to root only when
     * root is non-null.
     */
    @NonNull
    public static CareGapFacilityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CareGapFacilityNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CareGapFacilityNameBinding>inflateInternal(inflater, R.layout.item_caregap_list_facility_name, root, attachToRoot, component);
    }
}
