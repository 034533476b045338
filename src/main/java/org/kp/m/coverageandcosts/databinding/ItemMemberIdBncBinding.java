/*
 * Declares the binding for the member-ID row in item_member_id_bnc_layout: an icon, a title text,
 * a value text and a chevron, plus a bindable view model and feature item state. inflate builds it
 * from that layout, and a concrete subclass implements the two setters that push state into the
 * views.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemMemberIdBncBinding extends ViewDataBinding {

    /**
     * Both bindable fields start null, and the setters accept null as well.
     */
    @Bindable
    public CoverageAndCostsViewModel mViewModel;
    @Bindable
    public CoverageAndCostsFeatureItemState mInfoItem;

    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final ImageView chevronImageView;

    public ItemMemberIdBncBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImageView, TextView titleTextView, TextView valueTextView, ImageView chevronImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
        this.chevronImageView = chevronImageView;
    }

    @NonNull
    public static ItemMemberIdBncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMemberIdBncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding mapped to item_member_id_bnc_layout. The cast throws
        // ClassCastException if that is a different class.
        return (ItemMemberIdBncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_id_bnc_layout, root, attachToRoot, component);
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
