/*
 * Gives typed access to a loading placeholder row's root layout, shimmer view and divider, and
 * inflates that row's layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.widget.ShimmerLayout;

public abstract class ItemGetCareShimmerBinding extends ViewDataBinding {
    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final ShimmerLayout shimmerView;

    /**
     * The arguments arrive as root layout, shimmer view, then divider. Each is kept under its own
     * field so callers can reach the shimmer and divider directly.
     */
    public ItemGetCareShimmerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ShimmerLayout shimmerLayout, View view2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.shimmerView = shimmerLayout;
        this.dividerView = view2;
    }

    @NonNull
    public static ItemGetCareShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGetCareShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the shimmer row layout and casts its generated binding to this type.
        return (ItemGetCareShimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_get_care_shimmer, root, attachToRoot, component);
    }
}
