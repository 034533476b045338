/*
 * Declares the title, subtitle and city text views of the pharmacy detail name header and its two
 * variables, a PharmacyNameHeaderItemState and a PharmacyDetailViewModel. It also inflates the
 * header layout through the androidx data binding library. The three-argument inflate uses the
 * default binding component and hands off to the four-argument form. That form calls
 * inflateInternal with R.layout.item_state_pharmacy_detail_name_header and casts the result to
 * this type.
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

import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNameHeaderItemState;

public abstract class PharmacyDetailNameHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView headerTitleTextView;
    @NonNull
    public final TextView headerSubtitleTextView;
    @NonNull
    public final TextView headerCityTextView;
    // variables
    public PharmacyNameHeaderItemState mViewState;
    /**
     * Held beside mViewState; the constructor sets neither variable, so both start null.
     */
    public PharmacyDetailViewModel mViewModel;

    /**
     * Stores the three resolved views after passing the component, root and local field count to
     * ViewDataBinding.
     */
    public PharmacyDetailNameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView headerTitleTextView, TextView headerSubtitleTextView,
                                           TextView headerCityTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitleTextView = headerTitleTextView;
        this.headerSubtitleTextView = headerSubtitleTextView;
        this.headerCityTextView = headerCityTextView;
    }

    @NonNull
    public static org.kp.m.locator.databinding.PharmacyDetailNameHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload taking an explicit binding component, which may be null and is passed on unchanged.
     */
    @NonNull
    @Deprecated
    public static org.kp.m.locator.databinding.PharmacyDetailNameHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (org.kp.m.locator.databinding.PharmacyDetailNameHeaderBinding)inflateInternal(inflater, R.layout.item_state_pharmacy_detail_name_header, root, attachToParent, component);
    }

}
