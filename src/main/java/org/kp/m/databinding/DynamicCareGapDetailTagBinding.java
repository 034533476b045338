/*
 * Binds an icon and a text view for one detail tag on the dynamic care-gaps screen, inflated from
 * item_dynamic_care_gaps_detail_tag. It carries a DynamicCareGapsDetailTagItemState with no
 * setter. The three-argument inflate fills in the default component and calls the four-argument
 * one, which passes the layout to inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailTagItemState;

public abstract class DynamicCareGapDetailTagBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView tagView;
    /**
     * Nothing in this class assigns this field, and no setter is declared.
     */
    public DynamicCareGapsDetailTagItemState mItemState;

    public DynamicCareGapDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.tagView = tagView;
    }

    /**
     * Root may be null. The result then has no parent, whatever attachToRoot says.
     */
    @NonNull
    public static DynamicCareGapDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicCareGapDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DynamicCareGapDetailTagBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_detail_tag, root, attachToRoot, component);
    }
}
