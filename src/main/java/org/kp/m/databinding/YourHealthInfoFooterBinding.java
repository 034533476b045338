/*
 * Abstract binding for the your-health-info footer in preventive care, with no view fields of its
 * own. It has two public mutable fields, for the YourHealthInfoFooterItemState and the
 * PreventiveCareViewModel. The three-argument inflate supplies DataBindingUtil's default component
 * to the four-argument overload, which inflates R.layout.item_your_health_info_footer through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoFooterItemState;

public abstract class YourHealthInfoFooterBinding extends ViewDataBinding {
    public YourHealthInfoFooterItemState yourHealthInfoFooterItem;
    /**
     * Neither field is final or assigned here, so both stay null until something outside sets
     * them.
     */
    public PreventiveCareViewModel viewModel;

    public YourHealthInfoFooterBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static YourHealthInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static YourHealthInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (YourHealthInfoFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_your_health_info_footer, root, attachToRoot, component);
    }
}
