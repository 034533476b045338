/*
 * Data-binding base for the "other action" row of the get-care options. It shows a primary and a
 * secondary text, bound to a DashboardCardUiModel and a GetCareViewModel. Its static inflate
 * methods create it from item_get_care_other_action.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel;
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel;

public abstract class ItemGetCareOtherActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * This DashboardUiModel is the getcareoption one, not the dashboard.viewmodel class with the
     * same simple name used by other bindings here.
     */
    public DashboardUiModel.DashboardCardUiModel mItemView;
    public GetCareViewModel mViewModel;

    public ItemGetCareOtherActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ItemGetCareOtherActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGetCareOtherActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_get_care_other_action through inflateInternal; root may be null, and then
        // attachToRoot has no parent to attach to.
        return ViewDataBinding.<ItemGetCareOtherActionBinding>inflateInternal(inflater, R.layout.item_get_care_other_action, root, attachToRoot, component);
    }
}
