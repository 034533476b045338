/*
 * Gives typed access to the home screen's shimmer placeholder view and its bound shimmer state,
 * and inflates that row's layout.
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
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.widget.ShimmerLayout;

public abstract class ItemHomeShimmerBinding extends ViewDataBinding {
    public DashboardUiModel.ShimmerUiModel shimmerState;
    public final ShimmerLayout shimmerView;

    /**
     * Stores the shimmer view; the shimmer state is left for the binding to set.
     */
    public ItemHomeShimmerBinding(Object obj, View view, int i, ShimmerLayout shimmerLayout) {
        super(obj, view, i);
        this.shimmerView = shimmerLayout;
    }

    @NonNull
    public static ItemHomeShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the home shimmer layout and casts its generated binding to this type.
        return (ItemHomeShimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_shimmer, root, attachToRoot, component);
    }
}
